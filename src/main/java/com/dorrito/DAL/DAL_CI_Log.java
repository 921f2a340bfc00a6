/*
 * Keeps a history of compound interest calculations in the MST_COMPOUND_INTEREST table, reached
 * through one shared instance. Callers insert rows built from ContentValues keyed by the static
 * column names, list them with repeated calculations folded together, fetch or delete one row by
 * id, or clear the table. Each method opens its own database handle and closes it before
 * returning.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_CI_Log extends DBhelper{
    /**
     * Shared instance, created on the first getInstance call and returned unchanged on every later
     * call.
     */
    static DAL_CI_Log ciLogInstance;
    public static String TABLE_NAME = "MST_COMPOUND_INTEREST";
    public static String LOGCIID = "id";
    public static String YEARMONTH="YearMonth";
    public static String PRINCIPLE="Principle";
    public static String RATE="InterestRate";
    public static String PERIOD="Period";
    public static String FREQUENCY="Frequency";
    public static String COMPOUNDINTEREST = "CompoundInterest";

    public static DAL_CI_Log getInstance() {
        if (ciLogInstance == null) {
            ciLogInstance = new DAL_CI_Log();
        }
        return ciLogInstance;
    }

    //get distinct compound interest log entries, newest first
    public Cursor SelectAllLogCI() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Grouping on every listed column except id folds identical calculations into one row.
        // SQLite then takes id from one row of each group, and groups are sorted by that id,
        // largest first. For example, two identical calculations saved as ids 3 and 7 appear once.
        String query = "select "+ LOGCIID +","+ PRINCIPLE +","+ RATE +","+PERIOD+","+ FREQUENCY +","+ COMPOUNDINTEREST +","+ YEARMONTH + " from " + TABLE_NAME + " group by "+PRINCIPLE +","+ RATE +","+PERIOD+","+ FREQUENCY +","+ COMPOUNDINTEREST +","+ YEARMONTH + " order by " + LOGCIID + " DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        // Positions the returned cursor on its first row, if there is one, so callers can read
        // values without moving it first.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public void insertCILOG(ContentValues cv)
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.insert(DAL_CI_Log.TABLE_NAME,null,cv);
        sqLiteDatabase.close();
    }

    public void clearAllLogCI()
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.delete(DAL_CI_Log.TABLE_NAME,"",null);
        sqLiteDatabase.close();
    }

    /**
     * Removes the log row whose id matches and hands back the cursor from the statement.
     */
    public Cursor DeleteHistoryFromIdCIDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "delete from " + TABLE_NAME + " where " + LOGCIID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        // rawQuery only prepares the statement, and it runs when the cursor is first moved. This
        // call is therefore what actually deletes the row.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    /**
     * Returns every column of the row with the given id, already positioned on it. The cursor is
     * empty when no row matches.
     */
    public Cursor getHistoryFromIdCIDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "select * from " + TABLE_NAME + " where " + LOGCIID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

}
