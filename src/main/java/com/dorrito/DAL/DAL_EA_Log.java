/*
 * Stores past calculations in the Log_EA table, one row per saved MainResult with its age, premium
 * paying age and sum assured, behind a single shared instance. Callers insert a row from
 * ContentValues, list saved entries with identical ones merged, load or delete one entry by
 * LogEAID, or clear the log. Each method acquires and closes its own database handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_EA_Log extends DBhelper{
    /**
     * Set on the first getInstance call and returned on every later one.
     */
    static DAL_EA_Log eaLogInstance;
    public static String TABLE_NAME = "Log_EA";
    public static String LOGEAID = "LogEAID";
    public static String MAINRESULT="MainResult";
    public static String ENTRYAGE="Age";
    public static String PREMIUMPAYINGAGE="PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";

    public static DAL_EA_Log getInstance() {
        if (eaLogInstance == null) {
            eaLogInstance = new DAL_EA_Log();
        }
        return eaLogInstance;
    }

    //get complete insurance record table
    public Cursor SelectAllLog() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Entries with identical MainResult, Age, PremiumPayingAge and SumAssuredAmount become one
        // row. That row's LogEAID is taken from one member of the group and used to list groups
        // newest id first.
        String query = "Select "+ MAINRESULT+ ","+ LOGEAID+","+ENTRYAGE+","+ PREMIUMPAYINGAGE+ " , "+ SUMASSUREDAMOUNT+ " from " + TABLE_NAME +" group by "+MAINRESULT+ ","+ ENTRYAGE+","+ PREMIUMPAYINGAGE+ " ,"+SUMASSUREDAMOUNT+" order by " + LOGEAID + " DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public void insertEALOG_DAL(ContentValues cv)
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.insert(DAL_EA_Log.TABLE_NAME,null,cv);
        sqLiteDatabase.close();
    }

    public void clearAllLogEA()
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        sqLiteDatabase.delete(DAL_EA_Log.TABLE_NAME,"",null);
        sqLiteDatabase.close();
    }

    /**
     * Returns all columns for the given LogEAID with the cursor on that row; the cursor is empty
     * if the id does not exist.
     */
    public Cursor getHistoryFromId(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "Select * from " + TABLE_NAME + " where " + LOGEAID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    public Cursor DeleteHistoryFromIdEADAL(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "delete from " + TABLE_NAME + " where " + LOGEAID + "= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        // The delete prepared by rawQuery is carried out only when the cursor is first moved, so
        // this call performs the removal.
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
}
