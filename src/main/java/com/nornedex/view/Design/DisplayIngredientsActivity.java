/*
 * Lists every ingredient from DB_IngredientsName with a checkbox. Ticks are tracked in
 * lisSelectedIngredients, and a search box filters the rows. The button sends the IDs of the
 * ticked ingredients, joined by commas, to SelectedRecipesActivity. The adapter reports checkbox
 * taps back through IngredientsItemClickListener, and this activity owns both the full list and
 * the selection state.
 */
package com.nornedex.view.Design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.nornedex.Bean.Bean_Ingredients;
import com.nornedex.DBHelperSecondVersion.DB_IngredientsName;
import com.nornedex.DBHelperSecondVersion.DB_SelectedRecipes;
import com.nornedex.R;
import com.nornedex.view.Adapter.AdapterIngredients;

import java.util.ArrayList;
import java.util.List;

public class DisplayIngredientsActivity extends AppCompatActivity  implements SearchView.OnQueryTextListener {

    RecyclerView recyclerView;
    AdapterIngredients adapter;
    public ArrayList<Bean_Ingredients> listIngredients;
    DB_IngredientsName dbIngredientsName;
    CheckBox checkBox;
    Button btn_showitems;
    /**
     * Holds the ingredients in the order they were ticked; it drives both the toast count and the
     * IDs sent on.
     */
    List<Bean_Ingredients> lisSelectedIngredients;
    DB_SelectedRecipes selectedRecipesDb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingredients);
        selectedRecipesDb=new DB_SelectedRecipes(this);

        getSupportActionBar().setTitle("Ingredients");
        recyclerView = findViewById(R.id.ingredients_recyclerview);

        checkBox = findViewById(R.id.checkbox);
        btn_showitems = findViewById(R.id.btn_ingredientsList);

        btn_showitems.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(DisplayIngredientsActivity.this, SelectedRecipesActivity.class);

                // The selected IDs travel as one comma-separated string under this extra key.
                i.putExtra("lisSelectedIngredients",getSelectedIngredientIds());
                startActivity(i);
            }
        });

        lisSelectedIngredients = new ArrayList<>();
        dbIngredientsName = new DB_IngredientsName(getApplicationContext());
        listIngredients = dbIngredientsName.getIngredients();
        adapter = new AdapterIngredients(listIngredients, this);
        // The adapter reports checkbox taps by position in the list it shows, which the search may
        // have filtered. The handler flips isSelected on the bean the adapter shows at that index
        // and keeps the selected list in step. Row clicks do nothing.
        adapter.setCheckClickListener(new IngredientsItemClickListener() {
            @Override
            public void checkBoxClick(int position) {
                Bean_Ingredients tempIngredient = adapter.bean_ingredients.get(position);
                tempIngredient.setSelected(!tempIngredient.isSelected());
                // Because the flag toggles, one tick adds the bean and the next tick on it removes
                // that same object again.
                if (tempIngredient.isSelected())
                    lisSelectedIngredients.add(tempIngredient);
                else
                    lisSelectedIngredients.remove(tempIngredient);
                Toast.makeText(DisplayIngredientsActivity.this, "Selected Ingredients  = " + lisSelectedIngredients.size(), Toast.LENGTH_SHORT).show();
                // Redraws only that row so its checkbox shows the new state.
                adapter.notifyItemChanged(position);
            }


            @Override
            public void onItemClick(View view, int position) {

            }
        });


        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setAdapter(adapter);

    }
    /**
     * Joins the IDs with commas and no trailing separator. For example, selections 4, 9 and 15
     * give "4,9,15", a single 4 gives "4", and no selection gives an empty string.
     */
    String getSelectedIngredientIds()
    {
        String ingredientIds="";
        for (int i = 0; i < lisSelectedIngredients.size(); i++) {

            if(i==0)
                ingredientIds=lisSelectedIngredients.get(i).getIngredientsId()+"";
            else
                ingredientIds+=","+ lisSelectedIngredients.get(i).getIngredientsId();
        }
    return  ingredientIds;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        final MenuItem searchitem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchitem.getActionView(); // get the actionview
        searchView.setOnQueryTextListener(this); // this is a listener for the text search
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        s=s.toLowerCase(); // Setting to lower case
        ArrayList<Bean_Ingredients> ingredientList = new ArrayList<> ();
        // Filters from the full listIngredients each time, so clearing the query brings every row
        // back. The same bean objects go into the filtered list, so selection flags carry over
        // between the two views.
        for(Bean_Ingredients oc : listIngredients ){

            if(oc.getIngredientsName().toLowerCase().contains(s)){ // Comparing the lower case data
                ingredientList.add(oc);
            }
        }
   adapter.updatelist(ingredientList);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }
}
