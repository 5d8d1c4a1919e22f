/*
 * Gives the data classes a SQLiteAssetHelper for the database Constant.dbName at
 * Constant.dbVersion, opened with the AppController context.
 */
package com.nornedex.dal;

import com.nornedex.AppController;
import com.nornedex.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DB_Helper extends SQLiteAssetHelper {

    public DB_Helper() {
        super(AppController.getInstance(), Constant.dbName, null, Constant.dbVersion);
    }

}
