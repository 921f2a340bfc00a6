/*
 * Saves and reads entries of the Log_PPF table through one shared instance. A caller fills
 * ContentValues keyed by the column-name constants and inserts them. It can then read a
 * deduplicated list with the newest id first, fetch one row by id, or remove rows. Each method
 * opens its own database handle from the inherited helper and closes it before returning, and
 * query methods return a cursor already moved to its first row.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_PPF_Log extends DBhelper{
    static DAL_PPF_Log instance;
    public static String TABLE_NAME = "Log_PPF";
    public static String LOGPPFID = "id";
    public static String DEPOSIT_AMOUNT = "Deposit_Amount";
    public static String INTEREST_RATE = "Interest_Rate";
    public static String DEPOSIT_FREQUENCY = "Deposit_Frequency";
    public static String MATURITY_AMOUNT = "Maturity_Amount";


    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one helper.
     */
    public static DAL_PPF_Log getInstance() {
        if (instance == null) {
            instance = new DAL_PPF_Log();
        }
        return instance;
    }

    public void insertPPFLOG(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLogPPF() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Grouping on the four value columns folds repeated calculations into one row. Two entries
        // with equal deposit, rate, frequency and maturity appear once, carrying the id of one of
        // them, and the groups are ordered by that id, largest first.
        Cursor cursor = sqLiteDatabase.rawQuery("select " + LOGPPFID + "," + DEPOSIT_AMOUNT + "," + INTEREST_RATE + ","+ DEPOSIT_FREQUENCY + "," + MATURITY_AMOUNT + " from " + TABLE_NAME + " group by " + DEPOSIT_AMOUNT + "," + INTEREST_RATE + "," + DEPOSIT_FREQUENCY + "," + MATURITY_AMOUNT + " order by " + LOGPPFID + " DESC", null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdPPFDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGPPFID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public Cursor getHistoryFromIdPPFDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME + " where " + LOGPPFID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public void clearAllLogPPF() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

}
