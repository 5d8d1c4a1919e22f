/*
 * Shared values: the asset database file name and version that every DB helper opens, plus contact
 * and sharing text.
 */
package com.nornedex.Utility;

public class Constant {

    public static final String ASWDCEmailAddress="contact@mail.example";

    public static String dbName = "Recipe1.db";

    public static int dbVersion = 1;

    public static final String AdminMobileNo = "+10000000000";

    public static final String AppPlayStoreLink="Download Dine Delight app from Play Store.\nhttp://app.example/recipes";
}
