/*
 * Lists the recipes that use any of the ingredients whose ids DisplayIngredientsActivity sends,
 * comma-separated, under "lisSelectedIngredients". With nothing ticked the list stays empty.
 */
package com.nornedex.view.Design;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.DBHelperSecondVersion.DB_SelectedRecipes;
import com.nornedex.R;
import com.nornedex.view.Adapter.AdapterSelectedRecipes;

import java.util.ArrayList;

public class SelectedRecipesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<Bean_Recipes> listRecipes = new ArrayList<>();
    AdapterSelectedRecipes adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_recipe);
        recyclerView = findViewById(R.id.all_recipe_recyclerview);
        String ingredientIds = getIntent().getStringExtra("lisSelectedIngredients");
        // The query pastes the ids into IN (...), which is invalid SQL when there are none.
        if (!ingredientIds.isEmpty()) {
            listRecipes = new DB_SelectedRecipes(this).getRecipe(ingredientIds, ingredientIds.split(",").length);
        }
        adapter = new AdapterSelectedRecipes(listRecipes, this);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setAdapter(adapter);
    }
}
