/*
 * Keeps calculation history in the Log_SCSS table through one shared instance. insertSCSSLOG adds
 * a row from ContentValues. SelectAllLogSCSS lists distinct deposit, rate and result combinations
 * with the highest id first. getHistoryFromIdSCSSDAL fetches a row by LogSCSSID, and
 * DeleteHistoryFromIdSCSSDAL and clearAllLogSCSS remove rows. Each call opens and closes its own
 * database handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_SCSS_Log extends DBhelper{

    static DAL_SCSS_Log scssLogInstance;


    /**
     * Returns the single shared instance, building it on the first call.
     */
    public static DAL_SCSS_Log getInstance(){
        if (scssLogInstance == null){
            scssLogInstance = new DAL_SCSS_Log();
        }
        return scssLogInstance;
    }

    public static String TABLE_NAME = "Log_SCSS";
    public static String LOGSCSSID = "LogSCSSID";
    public static String DEPOSITAMOUNT = "DepositAmount";
    public static String INTERESTRATE = "InterestRate";
    public static String MAINRESULT = "MainResult";

    public void clearAllLogSCSS(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME , "" ,null );
        db.close();
    }

    public DAL_SCSS_Log(){

    }

    //Insert
    public void insertSCSSLOG(ContentValues values){
        // Keys in the values must be column names of Log_SCSS, such as DepositAmount and
        // InterestRate.
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME,null,values);
        db.close();
    }


    public Cursor SelectAllLogSCSS(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Two saves with the same deposit, rate and result fall into one group and appear once.
        // The LogSCSSID shown for that group comes from one of its rows and drives the descending
        // order.
        Cursor res =  db.rawQuery("select "+MAINRESULT+","+DEPOSITAMOUNT+","+INTERESTRATE+","+LOGSCSSID+" from "+TABLE_NAME
                        +" group by "+DEPOSITAMOUNT+" ,"+INTERESTRATE+" ,"+MAINRESULT
                        +" order by "+LOGSCSSID+" DESC",
                null);
        res.moveToFirst();
        db.close();
        return res;
    }

    //Get history record by id
    public Cursor getHistoryFromIdSCSSDAL(int logid){
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns every column of the row with the given id, or an empty cursor if no row has it.
        Cursor res =  db.rawQuery("select * from "+TABLE_NAME+" where "+LOGSCSSID+"= ?",
                new String[]{String.valueOf(logid)});
        res.moveToFirst();
        db.close();
        return res;
    }

    //Delete Log Record
    public Cursor DeleteHistoryFromIdSCSSDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Runs the delete for the given id through rawQuery, with the id bound to the placeholder.
        Cursor res =  db.rawQuery("delete from "+TABLE_NAME+" where "+LOGSCSSID+"= ?"
                , new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

}
