/*
 * Records and retrieves FD interest payout calculations in the Log_FDIP table, whose id column
 * carries the same name as the table. Inserts add one row per calculation, the listing merges
 * repeats and puts the newest first, single entries are fetched or deleted by id, and
 * clearAllLogFDIP empties the table. Each call opens and closes the database itself.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_FDIP_Log extends DBhelper {

    static DAL_FDIP_Log instance;
    /**
     * Names the id column used in the where and order clauses; TABLE_NAME carries the same text.
     */
    public static String Log_FDIP = "Log_FDIP";
    public static String DEPOSITAMOUNT = "DepositAmount";
    public static String INTERESTRATE = "InterestRate";
    public static String TERM = "Term";
    public static String TERMTYPE = "TermType";
    public static String INTERESTPAYOUTFREQ = "InterestPayoutFreq";
    public static String MAINRESULT = "MainResult";
    public static String TABLE_NAME = "Log_FDIP";

    public static DAL_FDIP_Log getInstance() {
        if (instance == null) {
            instance = new DAL_FDIP_Log();
        }
        return instance;
    }

    public DAL_FDIP_Log() {

    }

    public void insertFDIPLOG(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Cursor SelectAllLogFDIP() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows equal in deposit, rate, term, term type, payout frequency and result collapse to
        // one; the other columns, id included, come from one row of the group as SQLite picks it,
        // and ordering by that id DESC puts the latest group first.
        String Select = "select * from " + TABLE_NAME + " group by " + DEPOSITAMOUNT + "," + INTERESTRATE + "," + TERM + "," + TERMTYPE + "," + INTERESTPAYOUTFREQ + "," + MAINRESULT + " order by " + Log_FDIP + " DESC";
        Cursor cursor = db.rawQuery(Select, null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor getHistoryFromIdFDIPDAL(int FIDPId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME + " where " + Log_FDIP + "= ?";
        // An id with no row gives an empty cursor.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(FIDPId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogFDIP() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The empty where clause leaves no filter, so every row is deleted.
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor DeleteHistoryFromIdFDIPDAL(int FDIPId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "delete from " + TABLE_NAME + " where " + Log_FDIP + "= ?";
        // Moving the cursor executes the delete; the cursor itself holds no rows.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(FDIPId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
