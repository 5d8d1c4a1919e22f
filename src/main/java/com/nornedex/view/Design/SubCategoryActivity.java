/*
 * Lists the recipes of the category that AdapterCategory passes ("CatagoryId" and "Title") in a
 * single-column RecyclerView; a tap on a recipe opens its details.
 */
package com.nornedex.view.Design;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.R;
import com.nornedex.bal.Bal_Recipes;
import com.nornedex.view.Adapter.AdapterRecipes;

import java.util.ArrayList;

public class SubCategoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<Bean_Recipes> listRecipes;
    AdapterRecipes adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_recipe);
        // The toolbar title is the category name that AdapterCategory put in the "Title" extra.
        getSupportActionBar().setTitle(getIntent().getStringExtra("Title"));
        recyclerView = findViewById(R.id.all_recipe_recyclerview);
        // The id arrives as a String extra and must be decimal text such as "2". parseInt throws
        // on null or any other text.
        int categoryId = Integer.parseInt(getIntent().getExtras().getString("CatagoryId"));
        // Bal_Recipes filters its recipes by this category id.
        listRecipes = Bal_Recipes.getInstance().getRecipeByCategoryID(categoryId);
        adapter = new AdapterRecipes(listRecipes, this);
        // A span count of 1 gives one recipe per row, and the adapter numbers the rows "1.", "2."
        // and so on.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setAdapter(adapter);
    }
}
