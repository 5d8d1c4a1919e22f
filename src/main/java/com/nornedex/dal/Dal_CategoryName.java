/*
 * Reads the category table through one lazily built helper: getCategory returns every MST_Category
 * row sorted by CategoryName, and the caller must close the cursor.
 */
package com.nornedex.dal;

import android.database.Cursor;

public class Dal_CategoryName extends DB_Helper {

    static Dal_CategoryName instance;
    /**
     * Bal_CategoryName looks up cursor columns by these names.
     */
    public static final String _ID = "CategoryId";
    public static final String _NAME = "CategoryName";

    private Dal_CategoryName() {
    }

    public static Dal_CategoryName getInstance() {
        if (instance == null) {
            instance = new Dal_CategoryName();
        }
        return instance;
    }

    public Cursor getCategory() {
        return getReadableDatabase().rawQuery("Select * from MST_Category ORDER BY CategoryName", null);
    }
}
