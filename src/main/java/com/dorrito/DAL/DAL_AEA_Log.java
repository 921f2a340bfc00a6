/*
 * Data access for the Log_AEA table, which stores AEA calculation entries. The methods cover
 * delete by id, grouped list, clear, lookup by id and insert. Each method opens its own database
 * handle and closes it before returning. The cursor-returning methods move to the first row first,
 * and their callers close the cursor.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_AEA_Log extends DBhelper {
    public static String TABLE_NAME = "Log_AEA";
    public static String LOGAEAID = "LogAEAID";
    public static String ENTRYAGE = "Age";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String MAINRESULT = "MainResult";


    static DAL_AEA_Log instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static DAL_AEA_Log getInstance() {
        if (instance == null) {
            instance = new DAL_AEA_Log();
        }
        return instance;
    }

    //    Query for delete Log
    public Cursor DeleteHistoryFromIdAEADAL(int logid) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "delete from " + TABLE_NAME + " where " + LOGAEAID + "= ?";

        // The delete runs as a raw statement with the id bound as a string parameter. The cursor
        // is moved before the database is closed so that the statement gets executed.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(logid)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //query for select all log AEA
    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Grouping by the four result columns merges repeated identical calculations into one row.
        // For example, two entries with the same age, sum assured, paying age and result are
        // listed once. Descending LogAEAID puts the newest entries first.
        String selectQuery = "Select " + MAINRESULT + "," + LOGAEAID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , " + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " +
                MAINRESULT + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGAEAID + " DESC";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //    Clear all LOG
    public void clearAllLogAEA() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // No where condition is given, so every row of the table is removed.
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

    //query for get History from id
    public Cursor getHistoryFromId(int logid) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "Select * from " + TABLE_NAME + " where " + LOGAEAID + "= ?";

        // The id is bound as a string parameter. A missing id yields an empty cursor, which
        // callers detect through moveToFirst.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(logid)});
        cursor.moveToFirst();

        sqLiteDatabase.close();
        return cursor;
    }

    //Insert AEA Log
    public void insertAEALOG_DAL(ContentValues cValues) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The ContentValues keys must be this class's column names. The new row id returned by
        // insert is discarded.
        sqLiteDatabase.insert(TABLE_NAME, null, cValues);
        sqLiteDatabase.close();
    }
}
