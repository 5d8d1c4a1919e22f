/*
 * Finds the recipes that use at least one of a set of ingredients by joining the recipe-ingredient
 * link table to MST_Recipe, and returns each match's ID, name, ingredients text and method as
 * Bean_Recipes.
 */
package com.nornedex.DBHelperSecondVersion;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nornedex.Bean.Bean_Recipes;
import com.nornedex.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_SelectedRecipes extends SQLiteAssetHelper {

    public static final String _RecipeID = "RecipeID";
    public static final String _NAME = "RecipeName";
    public static final String _Methods = "Method";
    public static final String _Ingredients = "Ingredients";
    public static final String _Images = "Image";

    public DB_SelectedRecipes(Context context) {
        super(context, Constant.dbName, null, null,Constant.dbVersion);
    }
    /**
     * ingredients must already be a comma-separated list of ingredient IDs, such as "3,7", because
     * it is pasted into the IN clause exactly as given.
     */
    public ArrayList<Bean_Recipes> getRecipe(String ingredients,int count){
        ArrayList<Bean_Recipes> data = new ArrayList<Bean_Recipes>();
        SQLiteDatabase db = getReadableDatabase();

        // DISTINCT collapses repeats: a recipe linked to both ingredient 3 and ingredient 7 yields
        // two join rows with the same four columns, and these are reduced to one.
        String qry =
                "select DISTINCT MST_Recipe."+_RecipeID+",MST_Recipe."+_NAME+",MST_Recipe."+
                        _Ingredients+",MST_Recipe."+_Methods+
                " from MST_RecipeIngredients " +
                "LEFT OUTER JOIN MST_Recipe ON MST_RecipeIngredients.Recipe_Id=MST_Recipe.RecipeID " +
                "where MST_RecipeIngredients.Ingredients_Id IN (" + ingredients + ")";

        Cursor cursor = db.rawQuery(qry, null);

        // Rows are read in the order SQLite returns them, since the query gives no ORDER BY.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            Bean_Recipes mst = new Bean_Recipes();

            mst.setRecipeID(cursor.getInt(cursor.getColumnIndex(_RecipeID)));
            mst.setRecipeName(cursor.getString(cursor.getColumnIndex(_NAME)));
            mst.setIngredients(cursor.getString(cursor.getColumnIndex(_Ingredients)));
            mst.setMethods(cursor.getString(cursor.getColumnIndex(_Methods)));

            data.add(mst);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return data;
    }
}
