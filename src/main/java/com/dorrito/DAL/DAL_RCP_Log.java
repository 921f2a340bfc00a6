/*
 * Saves and lists RCP calculation history in Log_RCP through a single shared instance. Rows are
 * inserted from ContentValues supplied by the caller. Reads return a listing of distinct entries
 * with the newest id first, or one row by LogRCPID. Rows can be deleted by id or through the clear
 * method, and each method opens and closes its own handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_RCP_Log extends DBhelper {
    static DAL_RCP_Log instance;
    public static String TABLE_NAME = "Log_RCP";
    public static String LOGRCPID = "LogRCPID";
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";
    public static String MAINRESULT = "MainResult";

    /**
     * The instance is built lazily on the first call, and every later call returns the same
     * object.
     */
    public static DAL_RCP_Log getInstance() {
        if (instance == null) {
            instance = new DAL_RCP_Log();
        }
        return instance;
    }
    public void insertRCPLOG_DAL(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Equal MainResult, Age, PremiumPayingAge and SumAssuredAmount values merge into one row.
        // For example, two identical entries with ids 4 and 9 yield one row whose LogRCPID is one
        // of them, and the rows sort on that id descending.
        Cursor cursor = sqLiteDatabase.rawQuery("Select " + MAINRESULT + "," + LOGRCPID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , " + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " + MAINRESULT + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGRCPID + " DESC", null);
        // A false result here means there are no rows, but the cursor is returned anyway.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public void clearAllLogRCP() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from " + TABLE_NAME + " where " + LOGRCPID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public Cursor DeleteHistoryFromIdRCPDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGRCPID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

}
