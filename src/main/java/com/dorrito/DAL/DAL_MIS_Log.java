package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_MIS_Log extends DBhelper
{
    static DAL_MIS_Log instance;
    public static String TABLE_NAME = "MST_MIS";
    /**
     * The key column here is named id, so every query that uses LOGMISID targets that column.
     */
    public static String LOGMISID = "id";
    public static String MONTHLYINTERESTRATE = "MonthlyInterestRate";
    public static String TOTALINTEREST = "TotalInterest";
    public static String INVESTMENTAMOUNT = "InvestmentAmount";
    public static String TOTALAMOUNT = "TotalAmount";
    public static String MONTHLYDISCOUNTEDINTEREST = "MonthlyDiscountedInterest";
    public static String INTERESTRATE = "InterestRate";

    public static DAL_MIS_Log getInstance()
    {
        if (instance == null)
        {
            instance = new DAL_MIS_Log();
        }
        return instance;
    }

    public Cursor DeleteHistoryFromIdMISDAL(int i)
    {
        Cursor c;
        SQLiteDatabase sdb = this.getReadableDatabase();
        // The id is passed as a bound string argument, and the delete runs only when moveToFirst
        // steps the returned cursor.
        c = sdb.rawQuery("delete from " + TABLE_NAME + " where " + LOGMISID + "= ?", new String[]{String.valueOf(i)});
        c.moveToFirst();
        sdb.close();
        return c;
    }

    public Cursor SelectAllLogMIS()
    {
        SQLiteDatabase sdb = this.getReadableDatabase();
        // All six value columns are grouped, so only records that match on every figure are
        // merged. For example, two saves with identical figures give one row, and the rows are
        // sorted by id descending.
        String selectal1 = "select " + LOGMISID + "," + MONTHLYINTERESTRATE + "," + TOTALINTEREST + ","
                + INVESTMENTAMOUNT + "," + TOTALAMOUNT + "," + MONTHLYDISCOUNTEDINTEREST + ","
                + INTERESTRATE + " from " + TABLE_NAME + " group by " + MONTHLYINTERESTRATE
                + "," + TOTALINTEREST + "," + INVESTMENTAMOUNT + "," + TOTALAMOUNT + ","
                + MONTHLYDISCOUNTEDINTEREST + "," + INTERESTRATE + " order by " + LOGMISID + " DESC";
        Cursor c = sdb.rawQuery(selectal1, null);
        c.moveToFirst();
        sdb.close();
        return c;
    }

    public void clearAllLogMIS()
    {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.delete(TABLE_NAME, "", null);
        sdb.close();
    }

    public Cursor getHistoryFromIdMISDAL(int i)
    {
        SQLiteDatabase sdb = this.getReadableDatabase();
        Cursor c;
        String history_id = "select * from " + TABLE_NAME + " where " + LOGMISID + "= ?";
        // Returns the cursor already on the matching record, or past the end when no record has
        // that id.
        c = sdb.rawQuery(history_id, new String[]{String.valueOf(i)});
        c.moveToFirst();
        sdb.close();
        return c;
    }

    public void insertMISLOG(ContentValues cv)
    {
        SQLiteDatabase sdb = this.getWritableDatabase();
        sdb.insert(TABLE_NAME, null, cv);
        sdb.close();
    }

}
