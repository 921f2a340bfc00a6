/*
 * Saves and reads back fixed deposit calculations stored in MST_FD, keyed by a column named id,
 * with principle, rate, period and its type, frequency and its number, maturity and interest
 * earned. Callers insert a row, list the history merged by identical values with the newest first,
 * fetch or delete an entry by id, or clear the table. Each method opens and closes the database on
 * its own.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_FD_Log extends DBhelper {

    static DAL_FD_Log instance;
    public static String LOGFDID = "id";
    public static String TABLE_NAME = "MST_FD";
    public static String PRINCIPLE = "Principle";
    public static String RATE = "Rate";
    public static String FREQUENCY = "Frequency";
    public static String FREQUENCY_NO = "Frequency_No";
    public static String MATURITY = "Maturity";
    public static String INTEREST_EARNED = "Interest_earned";
    public static String PERIOD = "Period";
    public static String PERIODTYPE = "PeriodType";

    public static DAL_FD_Log getInstance() {
        if (instance == null) {
            instance = new DAL_FD_Log();
        }
        return instance;
    }

    public DAL_FD_Log() {

    }

    public void insertFDLOG(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Cursor SelectAllLogFD() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is selected but left out of the group by, so rows repeating the same values show
        // once under the id of one of them as SQLite picks it; ids 2 and 5 with equal values give
        // one row, and groups then sort by that id, highest first.
        String Select = "select " + LOGFDID + "," + PRINCIPLE + "," + RATE + "," + PERIOD + "," + PERIODTYPE + "," + FREQUENCY + "," + FREQUENCY_NO + "," + MATURITY + "," + INTEREST_EARNED + " from " + TABLE_NAME + " group by " + PRINCIPLE + "," + RATE + "," + PERIOD + "," + PERIODTYPE + "," + FREQUENCY + "," + FREQUENCY_NO + "," + MATURITY + "," + INTEREST_EARNED + " order by " + LOGFDID + " DESC";
        Cursor cursor = db.rawQuery(Select, null);
        // Stepping the cursor runs the query and positions it on the first group in that order.
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor getHistoryFromIdFDDAL(int FDId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME + " where " + LOGFDID + "= ?";
        // Returns every column of the matching row; an unknown id yields an empty cursor.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(FDId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogFD() {
        SQLiteDatabase db = this.getWritableDatabase();
        // No where clause text means no filter, so the whole table is cleared.
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor DeleteHistoryFromIdFDDAL(int FDId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "delete from " + TABLE_NAME + " where " + LOGFDID + "= ?";
        // The delete takes effect when moveToFirst steps the cursor, not at rawQuery.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(FDId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
