/*
 * Keeps SWP calculation history in the MST_SWP table through one shared instance. insertSWPLOG
 * writes a row from ContentValues. SelectAllLogSWP lists distinct entries across all eight listed
 * result columns with the highest id first. getHistoryFromIdSWPDAL returns one row by id, and
 * DeleteHistoryFromIdSWPDAL and clearAllLogSWP remove rows. Each method opens a database handle
 * and closes it before returning.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_SWP_Log extends DBhelper {

    static DAL_SWP_Log swpLogInstance;

    /**
     * Lazily creates the single shared instance; repeated calls return it unchanged.
     */
    public static DAL_SWP_Log getInstance(){
        if (swpLogInstance == null){
            swpLogInstance = new DAL_SWP_Log();
        }
        return swpLogInstance;
    }

    public static String TABLE_NAME = "MST_SWP";
    public static String LOGSWPID = "id";
    public static String SWPAMOUNT = "SWPAmount";
    public static String INTIALINVESTMENTAMOUNT = "IntialInvestmentAmount";
    /**
     * Here the Java names differ from the stored columns: PERIOD maps to InvestmentPeriod and RATE
     * to RateOfReturn, so queries must use the constants rather than the field names.
     */
    public static String PERIOD = "InvestmentPeriod";
    public static String PERIODTYPE = "PeriodType";
    public static String RATE = "RateOfReturn";
    public static String BALANCEEND = "BalanceEnd";
    public static String TOTALWITHDRAWAL = "TotalWithdrawal";
    public static String TOTALPROFIT = "TotalProfit";

    public void clearAllLogSWP(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME , "" ,null );
        db.close();
    }

    public DAL_SWP_Log(){

    }

    public Cursor SelectAllLogSWP(){

        SQLiteDatabase db = this.getReadableDatabase();
        // Two saved calculations appear as one entry only when all eight grouped columns match; a
        // change in any of them, such as TotalProfit, gives a separate entry. The id for each
        // group comes from one of its rows and orders the list descending.
        Cursor res =  db.rawQuery("select "+LOGSWPID+","+SWPAMOUNT+","+INTIALINVESTMENTAMOUNT +","
                +PERIOD+","+PERIODTYPE+","+RATE+","+BALANCEEND+","+TOTALWITHDRAWAL+","+TOTALPROFIT+" from "+TABLE_NAME
                +" group by "+SWPAMOUNT+","+INTIALINVESTMENTAMOUNT+","+PERIOD+","+PERIODTYPE+","+RATE+","+BALANCEEND+","
                        +TOTALWITHDRAWAL+","+TOTALPROFIT
                +" order by "+LOGSWPID+" DESC"
                ,null);
        res.moveToFirst();
        db.close();
        return res;

    }

    public void insertSWPLOG(ContentValues values){
        // The keys of values must be the stored column names, for example InvestmentPeriod rather
        // than Period.
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME,null,values);
        db.close();
    }

    public Cursor getHistoryFromIdSWPDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns every column of the row with the given id, positioned on that row when it
        // exists.
        Cursor res =  db.rawQuery("select * from "+TABLE_NAME+" where "+LOGSWPID+"= ?",
                new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

    public Cursor DeleteHistoryFromIdSWPDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Deletes the row for the given id through rawQuery, with the id bound to the placeholder.
        Cursor res =  db.rawQuery("delete from "+TABLE_NAME+" where "+LOGSWPID+"= ?"
                , new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

}
