/*
 * Shows the names of a chosen set of recipes, one text per row. Tapping a name opens
 * DetailsActivity with that recipe's bean under "RecipeID". The rows come from
 * bean_selectedRecipes, and updatelist replaces that list with a copy and redraws all rows.
 */
package com.nornedex.view.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.R;
import com.nornedex.view.Design.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterSelectedRecipes extends RecyclerView.Adapter<AdapterSelectedRecipes.RecipeHolder> {
    public List<Bean_Recipes> bean_allRecipes;
    public List<Bean_Recipes> bean_selectedRecipes;
    private int rowLayout;

    Context context;
    LayoutInflater inflater;

    public AdapterSelectedRecipes(ArrayList<Bean_Recipes> bean_selectedRecipes, Activity activity) {
        this.bean_selectedRecipes = bean_selectedRecipes;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public RecipeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout, because there is one view type.
        View view = inflater.inflate(R.layout.actitivity_display_selectedrecipe_name, null);
        RecipeHolder holder = new RecipeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeHolder holder, final int position) {
        // Joining with "" turns a null name into the text "null" instead of passing null to
        // setText.
        holder.nameText.setText("" + bean_selectedRecipes.get(position).getRecipeName());
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                // The bean is read from the current list when tapped, at the position captured
                // when the row was bound.
                intent.putExtra("RecipeID", bean_selectedRecipes.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of bean_selectedRecipes, the same list that onBindViewHolder
        // reads.
        return bean_selectedRecipes.size();
    }

    public void updatelist(ArrayList<Bean_Recipes> bean_recipes) {
        // A fresh copy is built, so the adapter no longer shares a list with the caller.
        this.bean_selectedRecipes = new ArrayList<>();
        this.bean_selectedRecipes.addAll(bean_recipes);
        notifyDataSetChanged();
    }

    /**
     * Holds the one name view of a row, looked up when the row is created.
     */
    class RecipeHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public RecipeHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_display_selectedrecipe_name);
        }

    }

}
