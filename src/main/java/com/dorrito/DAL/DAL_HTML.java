/*
 * Fetches stored HTML content from the MST_HTML table by its name. getHTMLDAL binds the name as a
 * query parameter and returns a cursor over the matching rows, with HTMLID, HTMLName and HTMLValue
 * columns, moved to the first one.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_HTML extends DBhelper {
    static DAL_HTML instance;
    public static String TABLE_NAME = "MST_HTML";
    public static String HTMLID = "HTMLID";
    public static String HTMLName = "HTMLName";
    public static String HTMLValue = "HTMLValue";

    public static DAL_HTML getInstance() {
        if (instance == null) {
            instance = new DAL_HTML();
        }
        return instance;
    }

    public DAL_HTML() {

    }

    public Cursor getHTMLDAL(String HTMLNAME) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME + " where " + HTMLName + "=?";
        // A name with no row yields an empty cursor; if several rows share the name, all are
        // returned.
        Cursor cursor = db.rawQuery(Select, new String[]{HTMLNAME});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
