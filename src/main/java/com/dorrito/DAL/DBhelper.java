/*
 * Base class for every table helper here: it opens the prepackaged asset database with a fixed
 * name and version, using the application instance as context.
 */
package com.dorrito.DAL;

import com.dorrito.AppController;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBhelper extends SQLiteAssetHelper {
    public static String DB_NAME="Financial10.db";
    public static int DB_VERSION=10;

    public DBhelper() {
    super(AppController.getInstance(), DB_NAME, null, DB_VERSION);
    }
}
