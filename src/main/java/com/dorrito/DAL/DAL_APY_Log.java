/*
 * Data access for the Log_APY table of APY calculation entries. The methods cover delete by id, a
 * grouped list joined to MST_APY_Plan, clear, lookup by id and insert. Each method opens and
 * closes its own database handle. The returned cursors are already moved to the first row and must
 * be closed by the caller.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_APY_Log extends DBhelper {
    public static String TABLE_NAME = "Log_APY";
    public static String LOGAPYID = "LogAPYID";
    public static String ENTRYAGE = "EntryAge";
    public static String INSTALMENTTYPE = "InstalmentType";
    public static String PENSIONAMOUNT = "PensionAmount";
    public static String APYPLANID = "APYPlanID";
    public static String MAINRESULT = "MainResult";


    static DAL_APY_Log instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static DAL_APY_Log getInstance() {
        if (instance == null) {
            instance = new DAL_APY_Log();
        }
        return instance;
    }

    //    Query for delete Log
    public Cursor DeleteHistoryFromIdAPYDAL(int logid) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "delete from " + TABLE_NAME + " where " + LOGAPYID + "= ?";

        // The delete runs through rawQuery with the id bound as a string. Moving the cursor before
        // closing the database makes the statement execute.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(logid)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //query for select all log APY
    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        // The inner join on APYPlanID keeps only log rows whose plan id exists in MST_APY_Plan.
        // Grouping by result, instalment type, entry age and pension amount shows repeated
        // identical calculations once. Descending LogAPYID lists the newest first.
        String selectQuery = "Select " + MAINRESULT + "," + LOGAPYID + "," + INSTALMENTTYPE + "," + ENTRYAGE + " , " + PENSIONAMOUNT + " from " + TABLE_NAME
                + ", MST_APY_Plan where Log_APY.APYPlanID = MST_APY_Plan.APYPlanID group by " + MAINRESULT + "," + INSTALMENTTYPE + "," + ENTRYAGE + " ," + PENSIONAMOUNT + " order by " + LOGAPYID + " DESC";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //    Clear all LOG
    public void clearAllLogAPY() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // With no where condition, the delete removes all logged APY entries.
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

    //query for get History from id
    public Cursor getHistoryFromId(int logid) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "Select * from " + TABLE_NAME + " where " + LOGAPYID + "= ?";

        // A logid with no row gives an empty cursor, so callers must check moveToFirst before
        // reading.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(logid)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //Insert APY Log
    public void insertAPYLOG(ContentValues cValues) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The keys in cValues must match the column constants above. The row id returned by insert
        // is not used.
        sqLiteDatabase.insert(TABLE_NAME, null, cValues);
        sqLiteDatabase.close();
    }
}
