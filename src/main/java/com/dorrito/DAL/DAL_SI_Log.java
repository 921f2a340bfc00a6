/*
 * Stores and reads simple interest history in the MST_SIMPLE_INTEREST table through one shared
 * instance. insertSILOG saves a row from ContentValues. SelectAllLogSI returns distinct
 * combinations of principle, rate, period, interest and YearMonth with the highest id first.
 * getHistoryFromIdSIDAL fetches one row by id, and DeleteHistoryFromIdSIDAL and clearAllLogSI
 * remove rows. Each method opens a database handle and closes it before it returns.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_SI_Log extends DBhelper {

    static DAL_SI_Log siLogInstance;

    /**
     * Builds the shared instance the first time it is asked for and reuses it afterwards.
     */
    public static DAL_SI_Log getInstance(){
        if (siLogInstance == null){
            siLogInstance = new DAL_SI_Log();
        }
        return siLogInstance;
    }

    public static String TABLE_NAME = "MST_SIMPLE_INTEREST";
    public static String LOGSIID = "id";
    public static String PRINCIPLE = "Principle";
    public static String INTERESTRATE = "InterestRate";
    public static String PERIOD = "Period";
    public static String SIMPLEINTEREST = "SimpleInterest";
    public static String YEARMONTH = "YearMonth";


    public DAL_SI_Log(){

    }

    public void clearAllLogSI(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME , "" ,null );
        db.close();
    }

    //Insert
    public void insertSILOG(ContentValues values){
        SQLiteDatabase db = this.getWritableDatabase();
        // Values whose keys match the column constants, such as Principle and Period, fill those
        // columns of the new row.
        db.insert(TABLE_NAME,null,values);
        db.close();
    }

    public Cursor SelectAllLogSI(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping on every listed column except id folds repeated calculations into one line. The
        // id kept for each group comes from one of its rows and sets the highest-id-first order.
        Cursor res =  db.rawQuery("select "+LOGSIID+","+PRINCIPLE+","+INTERESTRATE+","+PERIOD+","+SIMPLEINTEREST+","
                        +YEARMONTH+" from "+TABLE_NAME
                        +" group by "+PRINCIPLE+","+INTERESTRATE+","+PERIOD+","+SIMPLEINTEREST+","+YEARMONTH
                        +" order by "+LOGSIID+" DESC"
                ,null);
        // Leaves the cursor on the first row; with no rows, moveToFirst returns false and nothing
        // can be read.
        res.moveToFirst();
        db.close();
        return res;

    }


    //Get history record by id
    public Cursor getHistoryFromIdSIDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns all columns of the row whose id equals the argument, bound to the placeholder as
        // text.
        Cursor res =  db.rawQuery("select * from "+TABLE_NAME+" where "+LOGSIID+"= ?",
                new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }


    //Delete LOG DATA
   public Cursor DeleteHistoryFromIdSIDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery("delete from "+TABLE_NAME+" where "+LOGSIID+"= ?"
                , new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
       return res;
    }
}
