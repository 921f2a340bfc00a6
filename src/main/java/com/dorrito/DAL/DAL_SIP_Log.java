/*
 * Saves and reads SIP calculation history in the MST_SIP table, keyed by an id column, through one
 * shared instance. insertSIPLOG stores a row from ContentValues. SelectAllLogSIP lists distinct
 * entries with the highest id first. getHistoryFromIdSIPDAL reads one entry by id, and
 * DeleteHistoryFromIdSIPDAL and clearAllLogSIP remove entries. Every method gets a fresh database
 * handle and closes it before returning.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_SIP_Log extends DBhelper {

    static DAL_SIP_Log sipLogInstance;

    /**
     * Lazily builds the instance on the first call; later calls get the same one.
     */
    public static DAL_SIP_Log getInstance(){
        if (sipLogInstance == null){
            sipLogInstance = new DAL_SIP_Log();
        }
        return sipLogInstance;
    }


    public static String TABLE_NAME = "MST_SIP";
    /**
     * Unlike the Log_ tables, the key column here is simply named id.
     */
    public static String LOGSIPID = "id";
    public static String SIPAMOUNT = "SIPAmount";
    public static String INVESTMENTPERIOD = "InvestmentPeriod";
    public static String ANUALRETURNS = "AnualReturns";
    public static String EXPECTEDAMOUNT = "ExpectedAmount";
    public static String YEARMONTH = "YearMonth";

    public DAL_SIP_Log(){

    }

    public void clearAllLogSIP(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME , "" ,null );
        db.close();
    }

    //Insert
    public void insertSIPLOG(ContentValues values){
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME,null,values);
        db.close();
    }

    public Cursor SelectAllLogSIP(){

        SQLiteDatabase db = this.getReadableDatabase();
        // Rows that are equal in amount, period, returns, expected amount and YearMonth collapse
        // into one. The id for each group comes from one of its rows, and groups are ordered by
        // that id descending, so groups holding ids 5 and 3 list as 5 then 3.
        Cursor res =  db.rawQuery("select " +LOGSIPID+","+SIPAMOUNT+","+INVESTMENTPERIOD +","
                        +ANUALRETURNS+","+EXPECTEDAMOUNT+","+YEARMONTH+" from "+TABLE_NAME
                        +" group by "+SIPAMOUNT+","+INVESTMENTPERIOD+","+ANUALRETURNS+","+EXPECTEDAMOUNT+","+YEARMONTH
                        +" order by "+LOGSIPID+" DESC"
                ,null);
        res.moveToFirst();
        db.close();
        return res;

    }

    //Get history record by id
    public Cursor getHistoryFromIdSIPDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound to the placeholder as text, so 12 becomes "12" and matches only that id.
        Cursor res =  db.rawQuery("select * from "+TABLE_NAME+" where "+LOGSIPID+"= ?",
                new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

    public Cursor DeleteHistoryFromIdSIPDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Deletes by id through rawQuery, binding the id in the same way as the lookup above.
        Cursor res =  db.rawQuery("delete from "+TABLE_NAME+" where "+LOGSIPID+"= ?"
                , new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

}
