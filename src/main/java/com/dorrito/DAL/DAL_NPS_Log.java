package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_NPS_Log extends DBhelper
{
    static DAL_NPS_Log instance;

    /**
     * These are public column names. The queries here are built from them, so renaming one changes
     * every statement that uses it.
     */
    public static String TABLE_NAME = "Log_NPS";
    public static String LOGNPSID = "LogNPSID";
    public static String AGE = "Age";
    public static String NPSBALANCE = "NPSBalance";
    public static String EMPCONTRIBUTION = "EMPcontribution";
    public static String EMPCONTRIBUTIONFREQ = "EMPcontributionFreq";
    public static String EMPRCONTRIBUTION = "EMPRcontribution";
    public static String EMPRCONTRIBUTIONFREQ = "EMPRcontributionFreq";
    public static String MAINRESULT = "MainResult";
    public static String CONTRIBUITTILLAGE = "ContribuittillAge";
    public static String RETURNPERCENTAGE = "ReturnPercentage";
    public static String ANNUITYPURCHASE = "AnnuityPurchase";
    public static String LUMPSUMATRETIREMENT = "LumpsumAtRetirement";
    public static String ANNUITYRETURN = "AnnuityReturn";
    public static String MONTHLYPENSION = "MonthlyPension";
    public static String YOURCONTRIBUTION = "YourContribution";
    public static String ANNUITYVALUE = "annuityValue";
    public static String TOTALRETURN = "totalReturn";


    public static DAL_NPS_Log getInstance()
    {

        if (instance == null)
        {
            instance = new DAL_NPS_Log();
        }
        return instance;
    }

    public Cursor DeleteHistoryFromIdNPSDAL(int id)
    {
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        String QueryDelete = "delete from " + TABLE_NAME + " where " + LOGNPSID + "= ?";
        // The ID is bound as a string parameter, and the deletion happens when moveToFirst first
        // steps the cursor.
        c = db.rawQuery(QueryDelete, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public Cursor SelectAllLogNPS()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only seven columns are grouped: Age, NPSBalance, EMPcontribution, ReturnPercentage,
        // ContribuittillAge, AnnuityPurchase and AnnuityReturn. Two logs that differ only in a
        // column outside this list, such as EMPRcontribution, still collapse into one row, and
        // select * then takes that column's value from one of them.
        String query = "select  * from " + TABLE_NAME + " group by " + AGE + "," + NPSBALANCE + "," + EMPCONTRIBUTION + ","
                + RETURNPERCENTAGE + "," + CONTRIBUITTILLAGE + "," + ANNUITYPURCHASE + "," + ANNUITYRETURN + " order by " + LOGNPSID + " DESC";
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        db.close();
        return c;
    }

    public void clearAllLogNPS()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor getHistoryFromIdNPSDAL(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        String QueryHistoryId = "select * from " + TABLE_NAME + " where " + LOGNPSID + "= ?";
        // On return the cursor sits on the matching log with all its columns, or holds no row when
        // the ID is unknown.
        c = db.rawQuery(QueryHistoryId, new String[]{String.valueOf(id)});
        c.moveToFirst();
        db.close();
        return c;
    }

    public void insertNPSLOG(ContentValues cv)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, cv);
        db.close();

    }
}
