/*
 * Keeps RCWLA calculation history in Log_RCWLA behind one shared instance. Callers insert
 * ContentValues, list distinct entries with the newest id first, read or delete one row by
 * LogRCWLAID, or call the clear method. Each method opens and closes its own handle, and query
 * cursors start on their first row.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_RCWLA_Log extends DBhelper {
    static DAL_RCWLA_Log instance;
    public static String TABLE_NAME = "Log_RCWLA";
    public static String LOGRCWLAID = "LogRCWLAID";
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";
    /**
     * Unlike the other log tables here, this one stores a ConvertedtoEA column where the others
     * store MainResult.
     */
    public static String CONVERTEDTOEA = "ConvertedtoEA";


    public static DAL_RCWLA_Log getInstance() {
        if (instance == null) {
            instance = new DAL_RCWLA_Log();
        }
        return instance;
    }

    public void insertRCWLALOG_DAL(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // ConvertedtoEA leads the grouping together with age, paying age and sum assured, so
        // repeated identical entries are listed once. The LogRCWLAID kept from each group orders
        // the groups descending.
        Cursor cursor = sqLiteDatabase.rawQuery("Select " + CONVERTEDTOEA + "," + LOGRCWLAID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , " + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " + CONVERTEDTOEA + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGRCWLAID + " DESC", null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdRCWLADAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGRCWLAID + "= ?", new String[]{String.valueOf(id)});
        // A delete yields no result rows, so the returned cursor is empty.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public void clearAllLogRCWLA() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Binding the id as a ? argument keeps it out of the SQL text.
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from " + TABLE_NAME + " where " + LOGRCWLAID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

}
