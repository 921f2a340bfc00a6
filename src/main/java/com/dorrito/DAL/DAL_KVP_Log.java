package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_KVP_Log extends DBhelper
{
    static DAL_KVP_Log instance;

    public static String TABLE_NAME = "Log_KVP";
    public static String LOGKVPID = "LogKVPID";
    public static String MAINRESULT = "MainResult";
    public static String DIPOSITEAMOUNT = "DepositAmount";
    public static String INTERESTRATE = "InterestRate";

    public static DAL_KVP_Log getInstance()
    {
        if (instance == null)
        {
            instance = new DAL_KVP_Log();
        }
        return instance;
    }

    public Cursor DeleteHistoryFromIdKVPDAL(int id)
    {
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String QueryDelete = "delete from " + TABLE_NAME + " where " + LOGKVPID + "= ?";
        // rawQuery with a delete does nothing until the cursor is stepped, so the moveToFirst
        // after it is what removes the row.
        c = db.rawQuery(QueryDelete, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public Cursor SelectAllLogKVP()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Logs with the same deposit amount, interest rate and result collapse into one row, and
        // SQLite takes that row's LogKVPID from one member of the group. The list is then sorted
        // on that ID in descending order.
        String query = "select " + MAINRESULT + "," + DIPOSITEAMOUNT + "," + LOGKVPID + "," + INTERESTRATE + " from "
                + TABLE_NAME + " group by " + DIPOSITEAMOUNT + "," + INTERESTRATE + "," + MAINRESULT + " order by " + LOGKVPID + " DESC";
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        db.close();
        return c;
    }

    public void clearAllLogKVP()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public int getCountOfScreenHistory()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT over LogKVPID counts the rows whose ID is not null, under the alias maximum that
        // the read below uses. With three stored logs it yields 3.
        String query = "Select COUNT(" + LOGKVPID + ")as maximum from  " + TABLE_NAME;
        int maximum = 0;
        Cursor c = db.rawQuery(query, null);
        // An aggregate query returns one row even on an empty table, so the count comes back as 0
        // there. The starting value of 0 covers the case where no row is returned.
        if (c.moveToFirst())
        {
            maximum = c.getInt(c.getColumnIndex("maximum"));
        }
        c.close();
        db.close();
        return maximum;
    }

    public Cursor getHistoryFromIdKVPDAL(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        String QueryHistoryId = "select * from " + TABLE_NAME + " where " + LOGKVPID + "= ?";

        c = db.rawQuery(QueryHistoryId, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public void insertKVPLOG(ContentValues cv)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, cv);
        db.close();
    }

}
