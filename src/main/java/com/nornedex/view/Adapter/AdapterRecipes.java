/*
 * Shows a numbered list of recipe names. Tapping a row opens DetailsActivity with the whole
 * Bean_Recipes under the key "RecipeID". updatelist replaces the list with a copy and redraws
 * every row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.R;
import com.nornedex.view.Design.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecipes extends RecyclerView.Adapter<AdapterRecipes.RecipeHolder> {
    public List<Bean_Recipes> bean_allRecipes;
    private int rowLayout;

    Context context;
    LayoutInflater inflater;

    public AdapterRecipes(ArrayList<Bean_Recipes> bean_allRecipes, Activity activity) {
        this.bean_allRecipes = bean_allRecipes;
        this.context = activity;
        // The inflater is fetched once here from the activity and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RecipeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_display_all_recipe_name, null);
        RecipeHolder holder = new RecipeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeHolder holder, final int position) {
        holder.nameText.setText(bean_allRecipes.get(position).getRecipeName());
        // Numbers start at 1, so position 0 shows "1." and position 4 shows "5.".
        holder.numberText.setText((position + 1) + ".");
        // Only the LinearLayout container gets a listener. It reads the list when tapped, using
        // the position captured at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailsActivity.class);
                // The value under "RecipeID" is the recipe bean itself, not its id, so the
                // receiver has to read an object.
                intent.putExtra("RecipeID", bean_allRecipes.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean_allRecipes.size();
    }


    public void updatelist(ArrayList<Bean_Recipes> bean_allRecipes) {
        // A new list is built, so later edits to the caller's list are not shown until updatelist
        // runs again.
        this.bean_allRecipes = new ArrayList<>();
        this.bean_allRecipes.addAll(bean_allRecipes);
        notifyDataSetChanged();
    }


    /**
     * Holds one row's container, name and number views, found once when the row is created.
     */
    class RecipeHolder extends RecyclerView.ViewHolder {

        TextView nameText, numberText;
        LinearLayout container;

        public RecipeHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.textview_allrecipe);
            nameText = itemView.findViewById(R.id.tv_display_all_recipe_name);
            numberText = itemView.findViewById(R.id.tv_common_number);
        }

    }


}
