/*
 * Shows categories through AdapterCategory in a single-column RecyclerView. Before that, it reads
 * an intent string extra into extratext, and the list given to the adapter is the listcategory
 * field.
 */
package com.nornedex.view.Design;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nornedex.Bean.Bean_Category;
import com.nornedex.R;
import com.nornedex.bal.Bal_CategoryName;
import com.nornedex.view.Adapter.AdapterCategory;

import java.util.ArrayList;

public class AllRecipeActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    ArrayList<Bean_Category> listcategory;
    AdapterCategory adapter;
    String extratext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_recipe);
        recyclerView=findViewById(R.id.all_recipe_recyclerview);
        extratext=""+getIntent().getStringExtra(extratext);
        listcategory = Bal_CategoryName.getInstance().getCategory();
        adapter=new AdapterCategory(listcategory,this);
        // A GridLayoutManager with a span count of 1 puts one item on each row, so the grid
        // behaves like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
        recyclerView.setAdapter(adapter);




    }
}
