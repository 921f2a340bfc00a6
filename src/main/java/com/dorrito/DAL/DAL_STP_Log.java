/*
 * Handles STP calculation history in the MST_STP table through one shared instance. insertSTPLOG
 * saves a row from ContentValues. SelectAllLogSTP lists distinct combinations of amount, initial
 * investment, period, period type, rate and balance with the highest id first.
 * getHistoryFromIdSTPDAL reads one row by id, and DeleteHistoryFromIdSTPDAL and clearAllLogSTP
 * remove rows. Each method opens and closes its own database handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_STP_Log extends DBhelper {


    static DAL_STP_Log stpLogInstance;

    /**
     * Creates the one shared instance lazily and returns it on every call.
     */
    public static DAL_STP_Log getInstance(){
        if (stpLogInstance == null){
            stpLogInstance = new DAL_STP_Log();
        }
        return stpLogInstance;
    }

    public static String TABLE_NAME = "MST_STP";
    public static String LOGSTPID = "id";
    public static String STPAMOUNT = "STPAmount";
    public static String INTIALINVESTMENTAMOUNT = "IntialInvestmentAmount";
    public static String PERIOD = "Period";
    public static String PERIODTYPE = "PeriodType";
    public static String RATE = "Rate";
    public static String BALANCE = "Balance";

    public DAL_STP_Log(){

    }

    public void clearAllLogSTP(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME , "" ,null );
        db.close();
    }

    public Cursor SelectAllLogSTP(){

        SQLiteDatabase db = this.getReadableDatabase();

        // PeriodType is part of the grouping, so the same period saved with two different types
        // shows as two entries. The id is taken from one row of each group and orders the list
        // descending.
        Cursor res =  db.rawQuery("select "+LOGSTPID+","+STPAMOUNT+","+INTIALINVESTMENTAMOUNT +","
                        +PERIOD+","+PERIODTYPE+","+RATE+","+BALANCE+" from "+TABLE_NAME
                        +" group by "+STPAMOUNT+","+INTIALINVESTMENTAMOUNT+","+PERIOD+","+PERIODTYPE+","+RATE+","+BALANCE
                        +" order by "+LOGSTPID+" DESC"
                ,null);
        // Positions the cursor on the first row so a caller can read without moving it first.
        res.moveToFirst();
        db.close();
        return res;

    }

    //Insert
    public void insertSTPLOG(ContentValues values){
        SQLiteDatabase db = this.getWritableDatabase();
        // ContentValues keys must be the column names above for their values to land in the right
        // columns.
        db.insert(TABLE_NAME,null,values);
        db.close();
    }



    public Cursor getHistoryFromIdSTPDAL(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound to the placeholder, so only rows with that exact id come back.
        Cursor res =  db.rawQuery("select * from "+TABLE_NAME+" where "+LOGSTPID+"= ?",
                new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

    public Cursor DeleteHistoryFromIdSTPDAL(int id){
        // Deletes by id through rawQuery, with the id bound as in the lookup above.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery("delete from "+TABLE_NAME+" where "+LOGSTPID+"= ?"
                , new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;

    }
}
