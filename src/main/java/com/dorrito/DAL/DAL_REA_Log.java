/*
 * Holds REA calculation history in Log_REA through a single shared instance. Callers insert
 * ContentValues, list distinct entries with the newest id first, read or delete one row by
 * LogREAID, or call the clear method. Each call opens and closes its own handle, and query cursors
 * are returned already on their first row.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_REA_Log extends DBhelper {
    static DAL_REA_Log instance;
    public static String TABLE_NAME = "Log_REA";
    public static String LOGREAID = "LogREAID";
    /**
     * The entry-age constant names the Age column, so its value is the key to use in
     * ContentValues.
     */
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";
    public static String MAINRESULT = "MainResult";


    /**
     * The instance is built on the first call, and every later call shares it.
     */
    public static DAL_REA_Log getInstance() {
        if (instance == null) {
            instance = new DAL_REA_Log();
        }
        return instance;
    }

    public void insertREALOG_DAL(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Rows equal in MainResult, Age, PremiumPayingAge and SumAssuredAmount merge, so one
        // calculation saved twice is listed once. The LogREAID kept from each group orders the
        // results descending.
        Cursor cursor = sqLiteDatabase.rawQuery("Select " + MAINRESULT + "," + LOGREAID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , " + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " + MAINRESULT + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGREAID + " DESC", null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdREADAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGREAID + "= ?", new String[]{String.valueOf(id)});
        // The delete returns no rows, so the returned cursor is empty.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public void clearAllLogREA() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from " + TABLE_NAME + " where " + LOGREAID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

}
