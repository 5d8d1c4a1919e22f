/*
 * Lists favourite recipes, each row with a name, a picture and an unfavourite button. While a row
 * binds, an animated GIF from the raw resources fills the placeholder, and Glide loads the recipe
 * image from the string returned by getImages. Once that image is ready, the placeholder is hidden
 * and the recipe image is shown. Tapping the name opens DetailsActivity, and tapping the button
 * hands the position to the OnUnfavouriteRecipe callback.
 */
package com.nornedex.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.R;
import com.nornedex.view.Design.DetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class Recyclerfavourites extends RecyclerView.Adapter<Recyclerfavourites.FavouriteHolder> {


    ArrayList<Bean_Recipes> recipes;
    Context context;
    LayoutInflater inflater;
    /**
     * This has to be set before any unfavourite tap, because the button handler calls it without
     * checking for null.
     */
    public OnUnfavouriteRecipe OnUnfavouriteRecipe;

    public void setOnUnfavouriteRecipe(OnUnfavouriteRecipe onUnfavouriteRecipe) {
        this.OnUnfavouriteRecipe = onUnfavouriteRecipe;
    }

    public Recyclerfavourites(ArrayList<Bean_Recipes> recipes, Context context) {
        this.recipes = recipes;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public FavouriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_favourites, null);
        FavouriteHolder holder = new FavouriteHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteHolder holder, final int position) {
        // Joining with "" makes a null name show as the text "null".
        holder.nameText.setText("" + recipes.get(position).getRecipeName());
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("RecipeID", recipes.get(position));
                context.startActivity(intent);
            }
        });

        // The placeholder GIF is loaded again on every bind, so each row starts from the
        // placeholder until its own image arrives.
        Glide.with(context).load(R.raw.giph).asGif().into(holder.placeholderImage);
        // Both listener callbacks return false, which lets Glide go on and handle the failure or
        // set the image into the target itself.
        Glide.with(context).load(recipes.get(position).getImages()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On failure nothing is switched, so the placeholder stays visible and the recipe
                // image keeps its earlier visibility.
                return false;
            }

            @Override

            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The views are swapped only once the image is ready, so the placeholder shows
                // while the image loads.
                holder.recipeImage.setVisibility(View.VISIBLE);
                holder.placeholderImage.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.recipeImage);
        holder.unfavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, and the callback decides what to
                // remove or update.
                OnUnfavouriteRecipe.OnUnfavouriteRecipe(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    /**
     * Reports the position of the row whose unfavourite button was tapped.
     */
    public interface OnUnfavouriteRecipe {
        void OnUnfavouriteRecipe(int position);

    }

    /**
     * Holds the name, both images and the button of one row, looked up once when the row is
     * created.
     */
    public class FavouriteHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        /**
         * Each row keeps its own views, so a bind loads into the row it binds.
         */
        ImageView recipeImage, placeholderImage, unfavouriteButton;

        public FavouriteHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.listfav_tvname);
            recipeImage = itemView.findViewById(R.id.listfav_iv_Image);
            placeholderImage = itemView.findViewById(R.id.image_imagePlaceHolder);
            unfavouriteButton = itemView.findViewById(R.id.listfavourites_ivunfav);
        }
    }
}
