/*
 * Converts MST_Recipe rows from the cursors that Dal_Recipes returns into Bean_Recipes objects,
 * through one lazily created shared instance. getRecipeByCategoryID builds a list holding every
 * row of one category, while getRecipeByID builds at most one object and returns null when no row
 * matches. Both methods close their cursor before returning, so no cursor leaves this class.
 */
package com.nornedex.bal;

import android.database.Cursor;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.dal.Dal_Recipes;

import java.util.ArrayList;

public class Bal_Recipes {

    static Bal_Recipes instance;

    private Bal_Recipes() {
    }

    public static Bal_Recipes getInstance() {
        if (instance == null) {
            instance = new Bal_Recipes();
        }
        return instance;
    }

    /*TO GET THE ALL RECIPES BY CATEGORYID*/
    public ArrayList<Bean_Recipes> getRecipeByCategoryID(int id) {
        ArrayList<Bean_Recipes> bean_recipes = new ArrayList<>();
        Cursor cursor;
        cursor = Dal_Recipes.getInstance().getAllRecipeByCategoryID(id);
        // On an empty cursor getCount is 0 and the loop never runs, so an unknown category yields
        // an empty list, not null.
        cursor.moveToFirst();
        // The loop runs getCount times and steps with moveToNext, so it reads each row once, in
        // the order the query gave them.
        for (int i = 0; i < cursor.getCount(); i++) {
            Bean_Recipes entity = new Bean_Recipes();
            entity.setRecipeID(cursor.getInt(cursor.getColumnIndex(Dal_Recipes._RecipeID)));
            entity.setCategoryID(cursor.getInt(cursor.getColumnIndex(Dal_Recipes.__CategoryID)));
            entity.setRecipeName(cursor.getString(cursor.getColumnIndex(Dal_Recipes._NAME)));
            entity.setMethods(cursor.getString(cursor.getColumnIndex(Dal_Recipes._Methods)));
            entity.setIngredients(cursor.getString(cursor.getColumnIndex(Dal_Recipes._Ingredients)));
            entity.setImages(cursor.getString(cursor.getColumnIndex(Dal_Recipes._Image)));
            entity.setPreparationTime(cursor.getString(cursor.getColumnIndex(Dal_Recipes._PreparationTime)));
            entity.setCookingTime(cursor.getString(cursor.getColumnIndex(Dal_Recipes._CookingTime)));
            entity.setReadyIn(cursor.getString(cursor.getColumnIndex(Dal_Recipes._ReadyIn)));
            bean_recipes.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return bean_recipes;
    }
    /*TO GET THE RECIPE BY RECIPE_ID*/
    public Bean_Recipes getRecipeByID(int id) {

        Cursor cursor;
        Bean_Recipes entity = null;
        cursor = Dal_Recipes.getInstance().getRecipeByID(id);
        // Checking the count first is what makes an unknown id return null instead of reading
        // columns from an empty cursor.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            entity = new Bean_Recipes();
            entity.setRecipeID(cursor.getInt(cursor.getColumnIndex(Dal_Recipes._RecipeID)));
            entity.setCategoryID(cursor.getInt(cursor.getColumnIndex(Dal_Recipes.__CategoryID)));
            entity.setRecipeName(cursor.getString(cursor.getColumnIndex(Dal_Recipes._NAME)));
            entity.setMethods(cursor.getString(cursor.getColumnIndex(Dal_Recipes._Methods)));
            entity.setIngredients(cursor.getString(cursor.getColumnIndex(Dal_Recipes._Ingredients)));
            entity.setImages(cursor.getString(cursor.getColumnIndex(Dal_Recipes._Image)));
            entity.setPreparationTime(cursor.getString(cursor.getColumnIndex(Dal_Recipes._PreparationTime)));
            entity.setCookingTime(cursor.getString(cursor.getColumnIndex(Dal_Recipes._CookingTime)));
            entity.setReadyIn(cursor.getString(cursor.getColumnIndex(Dal_Recipes._ReadyIn)));
            // Only this lookup sets the Favourite flag; beans built by getRecipeByCategoryID do
            // not set it.
            entity.setFavourite(cursor.getInt(cursor.getColumnIndex(Dal_Recipes._Favourite)));
            cursor.moveToNext();
        }
        // The cursor is closed on both paths, whether or not a row was found.
        cursor.close();
        return entity;
    }

}
