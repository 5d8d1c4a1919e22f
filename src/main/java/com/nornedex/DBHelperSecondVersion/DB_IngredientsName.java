/*
 * Reads every row of the MST_Ingredients table in the bundled recipe database into
 * Bean_Ingredients objects, each holding its ID and name.
 */
package com.nornedex.DBHelperSecondVersion;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nornedex.Bean.Bean_Ingredients;
import com.nornedex.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_IngredientsName extends SQLiteAssetHelper {

    public static final String _IngredientsID="Ingredients_Id";
    public static final String _IngredientsName="Ingredients_Name";


    public DB_IngredientsName(Context context) {
        // Opens the database named and versioned in Constant, with null for both optional
        // arguments; the other helpers pass the same values.
        super(context, Constant.dbName, null, null,Constant.dbVersion);
    }

    public ArrayList<Bean_Ingredients> getIngredients(){
        ArrayList<Bean_Ingredients> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String qry="Select * from MST_Ingredients";
        Cursor cursor = sqLiteDatabase.rawQuery(qry, null);
        // On an empty table the count is 0 and the loop never reads a row, so an empty list is
        // returned.
        cursor.moveToFirst();
        for (int i=0;i<cursor.getCount();i++)
        {
            Bean_Ingredients bean_ingredients=new Bean_Ingredients();
            bean_ingredients.setIngredientsId(cursor.getInt(cursor.getColumnIndex(_IngredientsID)));
            bean_ingredients.setIngredientsName(cursor.getString(cursor.getColumnIndex(_IngredientsName)));

            list.add(bean_ingredients);
            cursor.moveToNext();
        }
        cursor.close();
        // Because the database is closed here, each call opens it afresh.
        sqLiteDatabase.close();
        return list;
    }
}
