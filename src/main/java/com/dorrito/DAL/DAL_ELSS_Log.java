/*
 * Stores and reads back a history of ELSS calculations in the Log_ELSS table. Callers insert a
 * ContentValues row, list the history, reopen or delete one entry by its LogELSSID, or clear the
 * table. Each method opens the database, runs one statement and closes it, and the
 * cursor-returning methods hand back a cursor moved to its first row.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_ELSS_Log extends DBhelper {

    static DAL_ELSS_Log instance;
    public static String LOGELSSID = "LogELSSID";
    public static String TABLE_NAME = "Log_ELSS";
    public static String TERMYEARMONTH = "TermYearMonth";
    public static String DEPOSITTERM = "DepositTerm";
    public static String DIPOSITEAMOUNT = "DepositAmount";
    public static String INTERESTRATE = "InterestRate";
    public static String MAINRESULT = "MainResult";

    public static DAL_ELSS_Log getInstance() {
        if (instance == null) {
            instance = new DAL_ELSS_Log();
        }
        return instance;
    }

    public DAL_ELSS_Log() {

    }

    public void insertELSSLOG(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The keys in values must match the column names declared above.
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Cursor SelectAllLogELSSDAL() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Entries with the same term, deposit, rate and result are listed once, so two saves of
        // one calculation with ids 4 and 9 give one row; SQLite fills that row's other columns, id
        // included, from one member of the group, and groups sort by that id, highest first.
        String Select = "select * from " + TABLE_NAME + " group by " + TERMYEARMONTH + "," + DEPOSITTERM + "," + DIPOSITEAMOUNT + "," + INTERESTRATE + " ," + MAINRESULT + " order by " + LOGELSSID + " DESC;";
        Cursor cursor = db.rawQuery(Select, null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor getHistoryFromIdELSSDAL(int ELSSId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME + " where " + LOGELSSID + "= ?";
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(ELSSId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogELSS() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The empty where clause adds no filter, so every row is removed.
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor DeleteHistoryFromIdELSSDAL(int ELSSId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "delete from " + TABLE_NAME + " where " + LOGELSSID + "= ?";
        // rawQuery only prepares the delete; moving the cursor is what runs it, and the returned
        // cursor holds no rows.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(ELSSId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
