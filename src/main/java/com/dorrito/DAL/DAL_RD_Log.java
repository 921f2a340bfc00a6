/*
 * Stores and reads RD calculation entries in the MST_RD table through one shared instance. Inserts
 * take ContentValues built by the caller. Reads give a listing of distinct entries with the newest
 * id first, or one row by id, and rows can be deleted by id or through the clear method. Each
 * method opens and closes its own database handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_RD_Log extends DBhelper {
    static DAL_RD_Log instance;
    /**
     * The table name is MST_RD rather than a Log_ name like the other log helpers, and its key
     * column is id.
     */
    public static String TABLE_NAME = "MST_RD";
    public static String LOGRDID = "id";
    public static String MONTHLYINSTALLMENT = "MonthlyInstallment";
    public static String INTERESTRATE = "InterestRate";
    public static String PERIOD = "Period";
    public static String MATURITYAMOUNT = "MaturityAmount";
    public static String YEARMONTH = "YearMonth";


    public static DAL_RD_Log getInstance() {
        if (instance == null) {
            instance = new DAL_RD_Log();
        }
        return instance;
    }

    public void insertRDLOG(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLogRD() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Grouping on installment, rate, period, maturity and YearMonth merges repeated entries.
        // For example, two rows equal in all five columns show as one, carrying the id of one of
        // them, and the groups are ordered by that id descending.
        Cursor cursor = sqLiteDatabase.rawQuery("select " + LOGRDID + "," + MONTHLYINSTALLMENT + "," + INTERESTRATE + "," + PERIOD + "," + MATURITYAMOUNT + "," + YEARMONTH + " from " + TABLE_NAME + " group by " + MONTHLYINSTALLMENT + "," + INTERESTRATE + "," + PERIOD + "," + MATURITYAMOUNT + "," + YEARMONTH + " order by " + LOGRDID + " DESC", null);
        // moveToFirst returns false on an empty table, and the cursor is still returned.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdRDDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGRDID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public Cursor getHistoryFromIdRDDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + LOGRDID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public void clearAllLogRD() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

}
