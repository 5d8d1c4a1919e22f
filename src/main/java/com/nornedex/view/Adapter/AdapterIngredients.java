/*
 * Lists ingredients, each with a name and a checkbox whose state comes from isSelected on the
 * Bean_Ingredients. Tapping a name opens DisplayIngredientsActivity with that ingredient as an
 * extra and then notifies the optional IngredientsItemClickListener. Tapping the checkbox only
 * passes the position to that listener. The adapter itself changes no bean state, so a change to
 * the selection shows only after the list is rebound, for example through updatelist.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.nornedex.Bean.Bean_Ingredients;
import com.nornedex.R;
import com.nornedex.view.Design.DisplayIngredientsActivity;
import com.nornedex.view.Design.IngredientsItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdapterIngredients extends RecyclerView.Adapter<AdapterIngredients.IngredientHolder> {
    public List<Bean_Ingredients> bean_ingredients;
    IngredientsItemClickListener clickListener;
    Context context;

    LayoutInflater inflater;

    /**
     * The listener may be left unset, because both click handlers skip it when it is null.
     */
    public void setCheckClickListener(IngredientsItemClickListener listener) {
        clickListener = listener;
    }

    public AdapterIngredients(ArrayList<Bean_Ingredients> bean_Ingredients, Activity activity) {
        this.bean_ingredients = bean_Ingredients;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public IngredientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_display_ingredients_name, null);
        IngredientHolder holder = new IngredientHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientHolder holder, final int position) {
        holder.nameText.setText("" + bean_ingredients.get(position).getIngredientsName());
        // The checked state is set from the bean on every bind, so a recycled row shows its own
        // item's state instead of the state of the row it last showed.
        holder.checkBox.setChecked(bean_ingredients.get(position).isSelected());
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DisplayIngredientsActivity.class);
                // The whole bean is put as an extra, so this call compiles only because
                // Bean_Ingredients is Parcelable or Serializable.
                intent.putExtra("Ingredients_Id", bean_ingredients.get(position));
                context.startActivity(intent);
                // The listener runs after the activity has been started, and gets the tapped view
                // and the position.
                if (clickListener != null) clickListener.onItemClick(v, position);
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Only the position is passed, so the listener has to find the ingredient in
                    // its own copy of the data.
                    clickListener.checkBoxClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean_ingredients.size();
    }

    public void updatelist(ArrayList<Bean_Ingredients> bean_ingredients) {
        // The adapter keeps its own copy, so later changes to the passed list are not shown until
        // updatelist is called again.
        this.bean_ingredients = new ArrayList<>();
        this.bean_ingredients.addAll(bean_ingredients);
        notifyDataSetChanged();
    }

    class IngredientHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        CheckBox checkBox;

        public IngredientHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_display_all_ingredients_name);
            checkBox = view.findViewById(R.id.checkbox);
        }

    }

}
