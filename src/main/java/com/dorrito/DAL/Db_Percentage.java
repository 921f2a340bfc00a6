/*
 * Stores the history of percentage calculations in MST_PERCENTAGE. Each row holds the text of the
 * X value, the Y value and the percentage, tagged by ScreenType so that several screens can share
 * the table. Before saving with insertData, callers can use CompareValues to check that the same
 * four values are not already stored. Every read and delete filters by screen type except the
 * overall row count. Access goes through one lazily created instance.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.Bean_Percentage;

import java.util.ArrayList;

public class Db_Percentage extends DBhelper {

    static Db_Percentage instance;

    /**
     * Creates the instance on the first call and returns that same object from then on.
     */
    public static Db_Percentage getInstance() {
        if (instance == null) {
            instance = new Db_Percentage();
        }
        return instance;
    }

    /**
     * Returns true when no row matches all four values, and false as soon as any row does. For
     * example, saving X=10, Y=200, 5 for a screen a second time gives false.
     */
    public boolean CompareValues(String strValueX, String strValueY, String strpercentage, String screentype) {
        Boolean b = true;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * From MST_PERCENTAGE Where ValueX = ? and ValueY = ? and Percentage = ? " +
                "and ScreenType = ?", new String[]{String.valueOf(strValueX), String.valueOf(strValueY),
                String.valueOf(strpercentage), String.valueOf(screentype)});

        if (cursor.getCount() > 0) {
            b = false;
        }
        cursor.close();
        db.close();
        return b;
    }

    public void clearAllLog(String strScreentype) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes the history of this screen only. Rows tagged with other screen types stay.
        db.execSQL("Delete FROM MST_PERCENTAGE where ScreenType = ?", new Object[]{String.valueOf(strScreentype)});
        db.close();
    }

    public Cursor getAllLogData(String screenType) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is aliased as _id, the column name that Android's CursorAdapter needs. The handle
        // is left open because the caller reads the returned cursor later.
        String selectquery = "Select id as _id, ValueX, ValueY, Percentage from MST_PERCENTAGE where ScreenType = ? ORDER BY id DESC";
        Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(screenType)});
        return cursor;
    }

    /**
     * Counts the rows for this screen type. With no rows the COUNT query returns 0, so the method
     * returns 0.
     */
    public int getCountOfScreenHistory(String screentype) {
        SQLiteDatabase db = this.getReadableDatabase();
        int count = 0;
        String maxQuery = "Select COUNT(id) as maximum from MST_PERCENTAGE where ScreenType = ?";
        Cursor cursor = db.rawQuery(maxQuery, new String[]{String.valueOf(screentype)});
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndex("maximum"));
        }
        cursor.close();
        db.close();
        return count;
    }

    public ArrayList<Bean_Percentage> getHistoryFromID(int id, String strscreenname) {

        SQLiteDatabase db = this.getReadableDatabase();
        // The id is an int concatenated into the SQL, while the screen type is bound as a ?
        // argument.
        String Query = "Select * from MST_PERCENTAGE where id = " + id + " and ScreenType = ?";
        ArrayList<Bean_Percentage> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(strscreenname)});
        // Builds at most one bean from the first matching row. When the id and screen type match
        // nothing, the list comes back empty.
        if (cursor.moveToFirst()) {
            Bean_Percentage percentage = new Bean_Percentage();
            percentage.setPerID(cursor.getInt(cursor.getColumnIndex("id")));
            percentage.setPerValueX(cursor.getString(cursor.getColumnIndex("ValueX")));
            percentage.setPerValueY(cursor.getString(cursor.getColumnIndex("ValueY")));
            percentage.setPerPercentage(cursor.getString(cursor.getColumnIndex("Percentage")));
            list.add(percentage);

        }
        db.close();
        cursor.close();
        return list;
    }

    /**
     * Counts the rows of every screen type together and returns 0 for an empty table.
     */
    public int getMaxID() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select count(id) as totalRecord from MST_PERCENTAGE";
        int maxvalue = 0;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            maxvalue = cursor.getInt(cursor.getColumnIndex("totalRecord"));
        }
        cursor.close();
        db.close();
        return maxvalue;
    }

    /**
     * Stores the four values as strings. The result of getMaxID is not used.
     */
    public void insertData(String valueX, String valueY, String percentage, String screenName) {
        getMaxID();

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("ValueX", valueX);
        cv.put("ValueY", valueY);
        cv.put("Percentage", percentage);
        cv.put("ScreenType", screenName);


        db.insert("MST_PERCENTAGE", null, cv);

        db.close();

    }
}
