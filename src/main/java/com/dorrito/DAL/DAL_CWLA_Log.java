/*
 * Records and reads back past calculations in the Log_CWLA table, each row holding a ConvertedtoEA
 * result with age, premium paying age and sum assured. One shared instance handles inserting a row
 * from ContentValues, listing with duplicates merged, fetching or deleting one row by LogCWLAID,
 * and clearing the table. Each call opens and closes its own database handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_CWLA_Log extends DBhelper{
    /**
     * Built on first request by getInstance and kept for later requests.
     */
    static DAL_CWLA_Log cwlaLogInstance;
    public static String TABLE_NAME = "Log_CWLA";
    public static String LOGCWLAID = "LogCWLAID";
    public static String CONVERTEDTOEA="ConvertedtoEA";
    public static String ENTRYAGE="Age";
    public static String PREMIUMPAYINGAGE="PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";

    public static DAL_CWLA_Log getInstance() {
        if (cwlaLogInstance == null) {
            cwlaLogInstance = new DAL_CWLA_Log();
        }
        return cwlaLogInstance;
    }

    //get complete insurance record table
    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The group by merges rows that share ConvertedtoEA, Age, PremiumPayingAge and
        // SumAssuredAmount. Each merged row carries one LogCWLAID from its group, and that id
        // orders the list descending.
        String query = "Select "+ CONVERTEDTOEA +","+ LOGCWLAID+","+ENTRYAGE+","+ PREMIUMPAYINGAGE+ " , "+ SUMASSUREDAMOUNT+ " from " + TABLE_NAME +" group by "+CONVERTEDTOEA+","+ ENTRYAGE+","+ PREMIUMPAYINGAGE+ " ,"+SUMASSUREDAMOUNT+" order by " + LOGCWLAID + " DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public void insertCWLALOG_DAL(ContentValues cv)
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.insert(DAL_CWLA_Log.TABLE_NAME,null,cv);
        sqLiteDatabase.close();
    }

    public void clearAllLogCWLA()
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.delete(DAL_CWLA_Log.TABLE_NAME,"",null);
        sqLiteDatabase.close();
    }

    /**
     * Binds the id as a query argument and returns the full row, or an empty cursor when the id is
     * absent.
     */
    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "Select * from " + TABLE_NAME + " where " + LOGCWLAID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdCWLADAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "delete from " + TABLE_NAME + " where " + LOGCWLAID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        // Moving the cursor is what makes the prepared delete run; rawQuery by itself does not
        // execute it.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
}
