/*
 * Turns the rows of the category table, read through Dal_CategoryName, into a list of
 * Bean_Category objects, through one lazily created shared instance. getCategory walks the cursor
 * from the first row to the last, copies each row's id and name, and closes the cursor before
 * returning.
 */
package com.nornedex.bal;

import android.database.Cursor;

import com.nornedex.Bean.Bean_Category;
import com.nornedex.dal.Dal_CategoryName;

import java.util.ArrayList;

public class Bal_CategoryName {

    static Bal_CategoryName instance;

    private Bal_CategoryName() {
    }

    public static Bal_CategoryName getInstance() {
        if (instance == null) {
            instance = new Bal_CategoryName();
        }
        return instance;
    }
    public ArrayList<Bean_Category> getCategory() {
        ArrayList<Bean_Category> bean_category = new ArrayList<>();
        Cursor cursor;
        cursor = Dal_CategoryName.getInstance().getCategory();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Bean_Category entity = new Bean_Category();
            // The id column is read as an int and stored as its decimal text, so an id of 3
            // becomes "3".
            entity.setCategoryID(String.valueOf(cursor.getInt(cursor.getColumnIndex(Dal_CategoryName._ID))));
            entity.setCategoryName(cursor.getString(cursor.getColumnIndex(Dal_CategoryName._NAME)));
            bean_category.add(entity);
            cursor.moveToNext();
        }
        cursor.close();
        return bean_category;
    }
}
