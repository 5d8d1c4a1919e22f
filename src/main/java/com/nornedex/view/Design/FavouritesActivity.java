/*
 * Lists the favourite recipes that DB_Unfavourite returns, or an empty-state text when there are
 * none. The list is reloaded on every resume. Each row's unfavourite callback writes Favourite 0
 * for that recipe and removes the row. A clear-all menu item asks for confirmation before clearing
 * the database and the on-screen list.
 */
package com.nornedex.view.Design;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.DBHelperSecondVersion.DB_Unfavourite;
import com.nornedex.R;
import com.nornedex.dal.Dal_Recipes;
import com.nornedex.view.Adapter.Recyclerfavourites;

import java.util.ArrayList;

public class FavouritesActivity extends AppCompatActivity {


    DB_Unfavourite unfavouriteDb;
    ArrayList<Bean_Recipes> favourites;
    TextView emptyText;
    RecyclerView recyclerView;
    Recyclerfavourites adapter;
    int position;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.listfav_clear, menu);
        return true;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favourites);
        setTitle("Favourites");

        // initViews must run here because loadFavourites, called from onResume after onCreate,
        // uses recyclerView, unfavouriteDb and emptyText.
        initViews();

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // With an empty list the tap is ignored; otherwise the confirmation dialog decides.
            // Both paths reach the superclass call.
            case R.id.clear_all:

                if (favourites.isEmpty()) {
                    break;
                } else {
                    clear();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    public void clear() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    // On Yes, the database is updated first; then the in-memory list is emptied,
                    // the adapter refreshed and the empty-state text shown.
                    case DialogInterface.BUTTON_POSITIVE:
                        Dal_Recipes.getInstance().deleteall();
                        ContentValues values = new ContentValues();
                        values.put(DB_Unfavourite._Favourite, 0);
                        new DB_Unfavourite(FavouritesActivity.this).updateRecipeUnFavourite(favourites.get(position).getRecipeID(), values);
                        favourites.clear();
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(View.VISIBLE);
                        //Yes button clicked
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);// dialog is not closed by touching outside it
        builder.setMessage("Are you sure you want to clear history?").setPositiveButton("Yes", dialogClickListener)//set positive button
                .setNegativeButton("No", dialogClickListener).show();//set negative button

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list match the database each time the screen comes
        // back.
        loadFavourites();
    }
    void initViews() {
        recyclerView = findViewById(R.id.activityaddfav_rcvfavourites);
        unfavouriteDb = new DB_Unfavourite(this);

        emptyText = findViewById(R.id.tv_clear);
    }

    void loadFavourites() {
        // Each load creates a new list and adapter, and the unfavourite callback is registered
        // again on the new adapter.
        favourites = unfavouriteDb.getRecipeUnFavourite();
        adapter = new Recyclerfavourites(favourites, this);

        recyclerView.setAdapter(adapter);

        adapter.setOnUnfavouriteRecipe(new Recyclerfavourites.OnUnfavouriteRecipe() {
            @Override
            public void OnUnfavouriteRecipe(int pos) {

                // Clears the flag in the database first, then removes the row at the same index
                // from the list and notifies the adapter, so data and screen stay aligned.
                ContentValues values = new ContentValues();
                values.put(DB_Unfavourite._Favourite, 0);
                new DB_Unfavourite(FavouritesActivity.this).updateRecipeUnFavourite(favourites.get(pos).getRecipeID(), values);
                favourites.remove(pos);
                adapter.notifyItemRemoved(pos);
                // Rebinds the rows after the removed one so they pick up their shifted positions.
                adapter.notifyItemRangeChanged(pos, favourites.size());


            }


        });


        // Shows either the list or the empty text, never both, based on the count loaded here.
        if (favourites.size()==0)
        {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

        }

    }
}
