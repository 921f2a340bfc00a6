/*
 * Persists and lists RAEA calculation history in Log_RAEA through one shared instance. Callers
 * insert ContentValues, list distinct entries with the newest id first, fetch or delete one row by
 * LogRAEAID, or call the clear method. Each call opens and closes its own database handle, and
 * query cursors come back positioned on their first row.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_RAEA_Log extends DBhelper {
    static DAL_RAEA_Log instance;
    public static String TABLE_NAME = "Log_RAEA";
    public static String LOGRAEAID = "LogRAEAID";
    /**
     * The entry-age constant maps to the column named Age, so ContentValues keys must use this
     * constant's value, not the field name.
     */
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";
    public static String MAINRESULT = "MainResult";


    public static DAL_RAEA_Log getInstance() {
        if (instance == null) {
            instance = new DAL_RAEA_Log();
        }
        return instance;
    }

    public void insertRAEALOG_DAL(ContentValues cv) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NAME, null, cv);
        sqLiteDatabase.close();
    }

    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // MainResult leads both the select and group lists. Entries equal in result, age, paying
        // age and sum assured merge into one row, and the rows are ordered by the LogRAEAID of one
        // row from each group, descending.
        Cursor cursor = sqLiteDatabase.rawQuery("Select " + MAINRESULT + "," + LOGRAEAID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , " + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " + MAINRESULT + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGRAEAID + " DESC", null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdRAEADAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // the delete statement runs when the cursor is first moved
        Cursor cursor = sqLiteDatabase.rawQuery("delete from " + TABLE_NAME + " where " + LOGRAEAID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

    public void clearAllLogRAEA() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME, "", null);
        sqLiteDatabase.close();
    }

    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The id is passed as a bound ? argument after conversion with String.valueOf, rather than
        // being pasted into the SQL text.
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from " + TABLE_NAME + " where " + LOGRAEAID + "= ?", new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;

    }

}
