/*
 * Reads the SSY interest-rate periods from MST_SSY, each with an id, a financial year, a from and
 * to date and a rate, ordered by the Sequence column. Callers receive a cursor through one lazily
 * created shared instance.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class Tbl_MST_SSY_DAL extends DBhelper {
    static Tbl_MST_SSY_DAL instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static Tbl_MST_SSY_DAL getInstance() {
        if (instance == null) {
            instance = new Tbl_MST_SSY_DAL();
        }
        return instance;
    }

    public static String SSYID = "SSYID";
    public static String FINANCIALYEAR = "FinancialYear";
    public static String FROMDATE = "FromDate";
    public static String TODATE = "ToDate";
    public static String INTERESTRATE = "InterestRate";
    public static String SEQUENCE = "Sequence";


    public Tbl_MST_SSY_DAL() {
    }
    public Cursor getInterestrateSSYDAL()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Sequence only orders the rows and is not among the returned columns. The cursor is moved
        // to its first row before being returned, and is past the end when the table is empty.
        Cursor cursor=db.rawQuery("select SSYID,FinancialYear,FromDate,ToDate,InterestRate from MST_SSY order by Sequence",null);
        Log.d("hellomycursor", "hellomycursor" + cursor.getCount());
        Log.d("hellomycursor", "hellomycursor" + SSYID);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

}
