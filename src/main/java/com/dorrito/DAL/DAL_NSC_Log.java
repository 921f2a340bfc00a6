package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_NSC_Log extends DBhelper
{
    public static String TABLE_NAME = "Log_NSC";
    public static String LOGNSCID = "LogNSCID";
    public static String MAINRESULT = "MainResult";
    public static String DIPOSITEAMOUNT = "DepositAmount";
    public static String INTERESTRATE = "InterestRate";
    static DAL_NSC_Log instance;

    /**
     * Creates the shared instance on first use and returns that same object on every call.
     */
    public static DAL_NSC_Log getInstance()
    {
        if (instance == null)
            instance = new DAL_NSC_Log();
        return instance;
    }

    public Cursor DeleteHistoryFromIdNSCDAL(int id)
    {
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String QueryDelete = "delete from " + TABLE_NAME + " where " + LOGNSCID + "= ?";
        // The delete is carried out when moveToFirst steps the cursor, not by rawQuery itself.
        c = db.rawQuery(QueryDelete, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public Cursor SelectAllLogNSCDAL()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Logs with equal deposit amount, interest rate and result come back as a single row that
        // SQLite takes from the group. The rows are sorted by LogNSCID descending.
        String query = "select * from " + TABLE_NAME + " group by " + DIPOSITEAMOUNT + "," + INTERESTRATE +
                " ," + MAINRESULT + " order by " + LOGNSCID + " DESC;";
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        db.close();
        return c;
    }

    public void clearAllLogNSC()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor getHistoryFromIdNSCDAL(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        String QueryHistoryId = "select * from " + TABLE_NAME + " where " + LOGNSCID + "= ?";

        // moveToFirst positions the cursor on the matching log, or returns false when no log has
        // that ID.
        c = db.rawQuery(QueryHistoryId, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public void insertNSCLOG(ContentValues cv)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, cv);
        db.close();

    }

}
