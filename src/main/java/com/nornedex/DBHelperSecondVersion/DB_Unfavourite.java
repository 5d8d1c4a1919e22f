/*
 * Reads and updates recipe rows in MST_Recipe: one method loads every recipe whose Favourite
 * column is 1 with all its detail columns, and the other writes caller-built column values to a
 * single recipe by ID. Both open the shared bundled database, do one operation and close it, so
 * the calls can come in any order.
 */
package com.nornedex.DBHelperSecondVersion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_Unfavourite extends SQLiteAssetHelper {

    public static final String _RecipeID = "RecipeID";
    public static final String __CategoryID = "CategoryId";
    public static final String _NAME = "RecipeName";
    public static final String _Methods = "Method";
    public static final String _Ingredients = "Ingredients";
    public static final String _Image = "Image";
    public static final String _PreparationTime = "PreparationTime";
    public static final String _CookingTime = "CookingTime";
    public static final String _ReadyIn = "ReadyIn";
    public static final String _Favourite = "Favourite";

    public DB_Unfavourite(Context context) {
        super(context,Constant.dbName,null,null,Constant.dbVersion);

    }

    /*----------------GET UNFAVOURITE RECIPE FROM DATABASE--------------------*/
    public ArrayList<Bean_Recipes> getRecipeUnFavourite() {
        ArrayList<Bean_Recipes> dataRecipe = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        // Filters on Favourite = 1, so rows with any other value in that column are left out.
        String qry = "Select * from MST_Recipe where Favourite =1";

        Cursor cursor = sqLiteDatabase.rawQuery(qry, null);
        // An empty result skips the loop, and the method returns an empty list.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Bean_Recipes mst = new Bean_Recipes();

            mst.setRecipeID(cursor.getInt(cursor.getColumnIndex(_RecipeID)));
            mst.setCategoryID(cursor.getInt(cursor.getColumnIndex(__CategoryID)));
            mst.setRecipeName(cursor.getString(cursor.getColumnIndex(_NAME)));
            mst.setMethods(cursor.getString(cursor.getColumnIndex(_Methods)));
            mst.setIngredients(cursor.getString(cursor.getColumnIndex(_Ingredients)));
            mst.setImages(cursor.getString(cursor.getColumnIndex(_Image)));
            mst.setPreparationTime(cursor.getString(cursor.getColumnIndex(_PreparationTime)));
            mst.setCookingTime(cursor.getString(cursor.getColumnIndex(_CookingTime)));
            mst.setReadyIn(cursor.getString(cursor.getColumnIndex(_ReadyIn)));
            // Every column except UnFavourite is copied, so that field of each result stays 0.
            mst.setFavourite(cursor.getInt(cursor.getColumnIndex(_Favourite)));


            dataRecipe.add(mst);
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();
        return dataRecipe;
    }

    /*----------------UPDATE UNFAVOURITE RECIPE FROM DATABASE--------------------*/
    public void updateRecipeUnFavourite(int recipeId, ContentValues values) {
        // values maps column names to new values, for example Favourite to 0; only those columns
        // change, on the row whose RecipeID equals recipeId.
        SQLiteDatabase database = getWritableDatabase();
        // The ID is bound as a string argument; if no row has it, nothing is updated and no error
        // is raised.
        database.update("MST_Recipe", values, _RecipeID + "=?", new String[]{String.valueOf(recipeId)});
        database.close();
    }
}
