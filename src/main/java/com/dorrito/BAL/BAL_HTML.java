/*
 * Looks up one named HTML entry through DAL_HTML and copies its id, name and value into a
 * Model_HTML.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_HTML;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.Model_HTML;

public class BAL_HTML extends DBhelper {
    static BAL_HTML instance;

    public static BAL_HTML getInstance() {
        if (instance == null) {
            instance = new BAL_HTML();
        }
        return instance;
    }

    /**
     * Always returns a model, never null. When no row matches the name, the fields stay as a new
     * Model_HTML holds them; if several rows come back, only the first is read.
     */
    public Model_HTML getHTMLBAL(String name) {
        Model_HTML model_html = new Model_HTML();
        Cursor cursor = DAL_HTML.getInstance().getHTMLDAL(name);
        if (cursor.moveToFirst()) {
            model_html.setHTMLID(cursor.getInt(cursor.getColumnIndex(DAL_HTML.HTMLID)));
            model_html.setHTMLName(cursor.getString(cursor.getColumnIndex(DAL_HTML.HTMLName)));
            model_html.setHTMLValue(cursor.getString(cursor.getColumnIndex(DAL_HTML.HTMLValue)));
        }
        cursor.close();

        return model_html;
    }

}
