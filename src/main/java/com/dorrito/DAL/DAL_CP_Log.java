/*
 * Stores and reads back a log of past calculations in the Log_CP table, one row per saved result
 * with its age, premium paying age and sum assured. A single shared instance serves inserts, a
 * de-duplicated listing, lookup and deletion by LogCPID, and a full clear. Every method gets its
 * own readable or writable handle and closes it before it returns.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_CP_Log extends DBhelper{
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    static DAL_CP_Log cpLogInstance;
    public static String TABLE_NAME = "Log_CP";
    public static String LOGCPID = "LogCPID";
    public static String MAINRESULT="MainResult";
    public static String ENTRYAGE="Age";
    public static String PREMIUMPAYINGAGE="PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";

    public static DAL_CP_Log getInstance() {
        if (cpLogInstance == null) {
            cpLogInstance = new DAL_CP_Log();
        }
        return cpLogInstance;
    }

    //get complete insurance record table
    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Rows with the same MainResult, Age, PremiumPayingAge and SumAssuredAmount collapse into
        // one. LogCPID is not grouped, so its value comes from one row in each group and drives
        // the newest-first ordering.
        String query = "Select "+ MAINRESULT+ ","+LOGCPID +","+ENTRYAGE+ ","+ PREMIUMPAYINGAGE+ " , "+ SUMASSUREDAMOUNT+ " from " + TABLE_NAME +" group by "+MAINRESULT+ ","+ ENTRYAGE+","+ PREMIUMPAYINGAGE+ " ,"+SUMASSUREDAMOUNT+" order by " + LOGCPID + " DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public void insertCPLOG_DAL(ContentValues cv)
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.insert(DAL_CP_Log.TABLE_NAME,null,cv);
        sqLiteDatabase.close();
    }

    public void clearAllLogCP()
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.delete(DAL_CP_Log.TABLE_NAME,"",null);
        sqLiteDatabase.close();
    }

    /**
     * The id is bound as a parameter rather than joined into the SQL text. The cursor comes back
     * on the matching row, or empty when none exists.
     */
    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "Select * from " + TABLE_NAME + " where " + LOGCPID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdCPDAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "delete from " + TABLE_NAME + " where " + LOGCPID + "= ?";
        // The delete only executes when the cursor below is first moved; dropping moveToFirst
        // would leave the row in place.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
}
