/*
 * Shows each category as a row with its name and, for five known names, a matching picture, and
 * opens SubCategoryActivity when a row is tapped. onBindViewHolder sets the text and the image,
 * and wires both the frame and the name text to openSubCategory. openSubCategory passes the
 * category id and name to the next screen. updatelists swaps in a copy of a new list and redraws
 * every row.
 */
package com.nornedex.view.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.Bean.Bean_Category;
import com.nornedex.R;
import com.nornedex.view.Design.SubCategoryActivity;

import java.util.ArrayList;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.CategoryHolder> {

    ArrayList<Bean_Category> categories;
    Activity activity;
    LayoutInflater inflater;

    public AdapterCategory(ArrayList<Bean_Category> bean_categories, Activity activity) {
        this.categories = bean_categories;
        this.activity = activity;
        // The inflater is fetched once here and reused by every onCreateViewHolder call.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_display_name, null);
        CategoryHolder holder = new CategoryHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryHolder holder, final int position) {
        // The click listeners below capture the position of this bind, and each one reads the list
        // again when it is tapped.
        holder.nameText.setText(categories.get(position).getCategoryName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSubCategory(position);
            }
        });
        // The name text gets the same action as the frame, so a tap on either one opens the same
        // category.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 openSubCategory(position);
            }
        });
        // Names must match exactly, case included, so "mexican" gets no picture. For a name
        // outside these five, no image is set here, and the view keeps whatever drawable it
        // already holds.
        if(categories.get(position).getCategoryName().equals("Mexican")){
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.mexican_image));
        }
        if(categories.get(position).getCategoryName().equals("Chinese")){
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.chinese_image));
        }
        if(categories.get(position).getCategoryName().equals("Italian")){
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.italian_image));
        }
        if(categories.get(position).getCategoryName().equals("Indian")){
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.indian_image));
        }
        if(categories.get(position).getCategoryName().equals("Thai")){
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.thai_image));
        }
    }
    void openSubCategory(int position){
        Bundle bundle=new Bundle();
        // The receiving screen has to read the id as a String under the key "CatagoryId", and the
        // name under "Title".
        bundle.putString("CatagoryId", categories.get(position).getCategoryID());
        Intent intent = new Intent(activity, SubCategoryActivity.class);
        intent.putExtra("Title",categories.get(position).getCategoryName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        // The count comes from the current list, so it changes once updatelists swaps the list.
        return categories.size();
    }

    public void updatelists(ArrayList<Bean_Category> bean_category) {
        // A new list is built, so later changes to the caller's list do not show until updatelists
        // is called again.
        categories = new ArrayList<>();
        categories.addAll(bean_category);
        notifyDataSetChanged();
    }


    /**
     * Holds one row's text, frame and image, looked up once when the row is created so that a bind
     * does not search the view again.
     */
    class CategoryHolder extends RecyclerView.ViewHolder {
        TextView nameText ;
        FrameLayout container;
        ImageView image;
        public CategoryHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_display_name_recipe);
            container=itemView.findViewById(R.id.framelayout_category);
            image=itemView.findViewById(R.id.iv_display_image);

        }

    }


}
