/*
 * Records and reads PSB log entries in Log_PSB, keyed by LogPSBID, through a single shared
 * instance. Inserts take ContentValues built by the caller. The listing folds identical age and
 * result combinations into one row, and single rows can be read or deleted by id. Every method
 * takes a fresh handle from the inherited helper and closes it before returning.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_PSB_Log extends DBhelper {
    static DAL_PSB_Log instance;
    public static String TABLE_NAME = "Log_PSB";
    public static String LOGPSBID = "LogPSBID";
    public static String AGE = "Age";
    public static String MAINRESULT = "MainResult";
    public static String YEARRESULT = "YearResult";


    public static DAL_PSB_Log getInstance() {
        if (instance == null) {
            instance = new DAL_PSB_Log();
        }
        return instance;
    }

    public void insertPSBLOG(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLogPSBDAL() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Rows sharing Age, MainResult and YearResult collapse into one, so three identical
        // calculations show as a single entry. That entry's LogPSBID comes from one of those rows
        // and drives the descending order.
        Cursor cursor = sqLiteDatabase.rawQuery("select " + LOGPSBID + "," + AGE + "," + MAINRESULT +","+ YEARRESULT + " from " + TABLE_NAME + " group by " + AGE + ","  + MAINRESULT + ","  + YEARRESULT + " order by " + LOGPSBID + " DESC", null);
        // On an empty table moveToFirst returns false and leaves the cursor before the first row,
        // so callers should check getCount before reading columns.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdPSBDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGPSBID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public Cursor getHistoryFromIdPSBDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + LOGPSBID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public void clearAllLogPSB() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }


}
