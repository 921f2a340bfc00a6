/*
 * Keeps the GP calculation history in Log_GP: the result, entry age, premium paying age and sum
 * assured for each run. Rows are inserted from ContentValues, listed once per distinct set of
 * values with the newest first, fetched or deleted by LogGPID, or cleared together. Each method
 * opens the database for one statement and closes it.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_GP_Log extends DBhelper {

    static DAL_GP_Log instance;
    public static String LOGGPID = "LogGPID";
    public static String TABLE_NAME = "Log_GP";
    public static String MAINRESULT = "MainResult";
    /**
     * The constant ENTRYAGE maps to the column Age, so keys built from it read and write that
     * column.
     */
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";

    public static DAL_GP_Log getInstance() {
        if (instance == null) {
            instance = new DAL_GP_Log();
        }
        return instance;
    }

    public DAL_GP_Log() {

    }

    public void insertGPLOG_DAL(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Cursor SelectAllLog() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping on the four value columns lists repeated runs once; LogGPID is not grouped, so
        // each group shows the id of one of its rows as SQLite picks it, and that id orders the
        // list descending.
        String Select = "Select " + MAINRESULT + "," + LOGGPID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , " + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " + MAINRESULT + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGGPID + " DESC";

        Cursor cursor = db.rawQuery(Select, null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor getHistoryFromId(int GPId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "Select * from " + TABLE_NAME + " where " + LOGGPID + "= ?";
        // An id with no matching row gives an empty cursor.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(GPId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogGP() {
        SQLiteDatabase db = this.getWritableDatabase();
        // An empty where clause applies no filter, removing every row.
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor DeleteHistoryFromIdGPDAL(int GPId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "delete from " + TABLE_NAME + " where " + LOGGPID + "= ?";
        // The statement runs only when moveToFirst steps the cursor, which then holds no rows.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(GPId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
