package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_JLA_Log extends DBhelper
{
    static DAL_JLA_Log instance;
    public static String TABLE_NAME = "Log_JLA";
    public static String LOGJLAID = "LogJLAID";
    /**
     * The constant is named ENTRYAGE but maps to the column called Age.
     */
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";
    public static String MAINRESULT = "MainResult";

    public static DAL_JLA_Log getInstance()
    {
        if (instance == null)
        {
            instance = new DAL_JLA_Log();
        }
        return instance;
    }

    public Cursor DeleteHistoryFromIdJLADAL(int id)
    {
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        // As with any rawQuery, the delete takes effect when moveToFirst steps the cursor.
        c = db.rawQuery("delete from " + TABLE_NAME + " where " + LOGJLAID + "= ?", new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public Cursor SelectAllLog()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows equal in result, age, premium paying age and sum assured form one group, so running
        // a calculation again with the same inputs shows a single entry. Groups are ordered by
        // LogJLAID descending.
        String query = "Select " + MAINRESULT + "," + LOGJLAID + "," + ENTRYAGE + "," + PREMIUMPAYINGAGE + " , "
                + SUMASSUREDAMOUNT + " from " + TABLE_NAME + " group by " + MAINRESULT + "," + ENTRYAGE + ","
                + PREMIUMPAYINGAGE + " ," + SUMASSUREDAMOUNT + " order by " + LOGJLAID + " DESC";

        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        db.close();
        return c;
    }

    public void clearAllLogJLA()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor getHistoryFromId(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "Select * from " + TABLE_NAME + " where " + LOGJLAID + "= ?";

        // moveToFirst leaves the cursor on the matching row, or returns false when the ID has no
        // row.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public void insertJLALOG_DAL(ContentValues cv)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, cv);
        db.close();
    }
}
