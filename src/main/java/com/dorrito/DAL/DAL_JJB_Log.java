/*
 * Reads and writes the Log_JJB table of saved results through one shared instance that gets its
 * database access from DBhelper. Each method opens its own database handle, runs one statement and
 * closes the handle before returning, so the cached instance is the only state kept between calls.
 * Row lookups and deletes are keyed by the LogJJBID column. The list query folds rows whose age
 * and both results are equal into one entry, highest ID first.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_JJB_Log extends DBhelper
{
    static DAL_JJB_Log instance;

    public static String TABLE_NAME = "Log_JJB";
    public static String LOGJJBID = "LogJJBID";
    public static String YEARRESULT = "YearResult";
    public static String MAINRESULT = "MainResult";
    public static String AGE = "Age";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DAL_JJB_Log getInstance()
    {
        if (instance == null)
        {
            instance = new DAL_JJB_Log();
        }
        return instance;
    }

    public Cursor DeleteHistoryFromIdJJBDAL(int id)
    {
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();

        // The ID is bound as a string parameter. rawQuery only prepares the delete, and the
        // statement runs when the cursor is first moved, which is what the moveToFirst on the next
        // line does.
        c = db.rawQuery("delete from " + TABLE_NAME + " where " + LOGJJBID + "= ?", new String[]{String.valueOf(id)});
        c.moveToFirst();

        db.close();
        return c;
    }

    public void clearAllLogJJB()
    {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor getJJBHistoryById(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_NAME + " where " + LOGJJBID + "=?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public void insertJJBLOG(ContentValues cv)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, cv);
        db.close();
    }

    public Cursor selectAllJJBLog()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping by age and both results collapses repeats. For example, logs 3 and 7 with the
        // same three values come back as one row, with SQLite taking the ID from one of them, and
        // the order by then lists groups by that ID, highest first.
        String query = "select " + LOGJJBID + "," + AGE + "," + MAINRESULT + "," + YEARRESULT + " from " +
                TABLE_NAME + " group by " + AGE + "," + MAINRESULT + "," + YEARRESULT + " order by " + LOGJJBID + " DESC";

        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        db.close();
        return c;
    }


}
