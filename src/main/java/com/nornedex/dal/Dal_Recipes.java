/*
 * Runs the MST_Recipe queries and updates through one lazily built helper. The read methods return
 * open cursors, which the caller must close. The write methods open a writable database, change
 * the Favourite column, and then close that database. The column-name constants are shared with
 * Bal_Recipes, which looks up cursor columns by them.
 */
package com.nornedex.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Dal_Recipes extends DB_Helper {

    static Dal_Recipes instance;
    /**
     * Each constant must match a column name in MST_Recipe exactly, or getColumnIndex in
     * Bal_Recipes finds no column.
     */
    public static final String _RecipeID = "RecipeID";
    public static final String _Methods = "Method";
    public static final String _Ingredients = "Ingredients";
    public static final String _NAME = "RecipeName";
    public static final String _Image = "Image";
    public static final String _PreparationTime = "PreparationTime";
    public static final String _CookingTime = "CookingTime";
    public static final String _ReadyIn = "ReadyIn";
    public static final String __CategoryID = "CategoryId";
    public static final String _Favourite = "Favourite";

    public static Dal_Recipes getInstance() {
        if (instance == null) {
            instance = new Dal_Recipes();
        }
        return instance;
    }
    public Cursor getAllRecipeByCategoryID(int id) {
        // The id is bound to the ? placeholder as text rather than joined into the SQL string.
        return getReadableDatabase().rawQuery("Select * from MST_Recipe where CategoryId =?", new String[]{String.valueOf(id)});
    }
    public Cursor getRecipeByID(int id) {
        return getReadableDatabase().rawQuery("Select * from MST_Recipe where RecipeID =?", new String[]{String.valueOf(id)});
    }

    // The query has no placeholder, so no selection arguments are bound
    public Cursor getRecipeFavourite(int id) {
        // Returns every row whose Favourite is 1, whatever id is passed.
        return getReadableDatabase().rawQuery("Select * from MST_Recipe where Favourite =1", null);
    }
    public void updateRecipeFavourite(int id, ContentValues contentValues) {
        SQLiteDatabase database = getWritableDatabase();
        // Only the row whose RecipeID matches is changed, and contentValues decides which columns
        // change and to what.
        database.update("MST_Recipe", contentValues, _RecipeID + "=?", new String[]{String.valueOf(id)});
        database.close();
    }
    public void deleteall() {
        SQLiteDatabase database = getWritableDatabase();
        // Clears the flag on every favourite row in one statement, so a later getRecipeFavourite
        // finds no rows.
        database.execSQL("UPDATE MST_Recipe set Favourite=0 where Favourite=1");
        database.close();
    }
}
