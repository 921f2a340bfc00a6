/*
 * Stores and reads history entries in the Log_RWLA table through one shared instance.
 * insertRWLALOG_DAL writes a row from ContentValues. SelectAllLog lists entries with duplicates
 * folded together and the highest id first. getHistoryFromId fetches one entry by LogRWLAID, and
 * DeleteHistoryFromIdRWLADAL and clearAllLogRWLA remove entries. Each method opens and closes its
 * own database handle.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_RWLA_Log extends DBhelper {

    static DAL_RWLA_Log rwlaLogInstance;
    /**
     * Lazily creates the shared instance on first use; later calls return the same object.
     */
    public static DAL_RWLA_Log getInstance(){
        if (rwlaLogInstance == null){
            rwlaLogInstance = new DAL_RWLA_Log();
        }
        return rwlaLogInstance;
    }

    public static String TABLE_NAME = "Log_RWLA";
    public static String LOGRWLAID = "LogRWLAID";
    public static String MAINRESULT = "MainResult";
    public static String ENTRYAGE = "Age";
    public static String PREMIUMPAYINGAGE = "PremiumPayingAge";
    public static String SUMASSUREDAMOUNT = "SumAssuredAmount";

    public void clearAllLogRWLA(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME , "" ,null );
        db.close();
    }

    public DAL_RWLA_Log(){

    }

    //Insert RWLA Log
    public void insertRWLALOG_DAL(ContentValues values){
        SQLiteDatabase db = this.getWritableDatabase();
        // The ContentValues keys must match the column names declared above, such as MainResult or
        // Age, for their values to land in those columns.
        db.insert(TABLE_NAME,null,values);
        db.close();
    }

    public Cursor SelectAllLog(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping by result, age, paying age and sum assured shows identical calculations once.
        // LogRWLAID is not grouped, so SQLite takes it from one row of each group, and the list is
        // sorted by that id, highest first.
        Cursor res =  db.rawQuery(
                "Select "+MAINRESULT+","+LOGRWLAID+","+ENTRYAGE+","+PREMIUMPAYINGAGE+" , "+SUMASSUREDAMOUNT+" from "+TABLE_NAME
                        +" group by "+MAINRESULT+","+ENTRYAGE+","+PREMIUMPAYINGAGE+" ,"+SUMASSUREDAMOUNT
                        +" order by "+LOGRWLAID+" DESC",null);
        res.moveToFirst();
        db.close();
        return res;
    }

    //Get history record by id
    public Cursor getHistoryFromId(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound to the placeholder, so a log id of 7 matches only rows whose LogRWLAID
        // is 7.
        Cursor res =  db.rawQuery("Select * from "+TABLE_NAME+" where "+LOGRWLAID+"= ?",
                    new String[]{String.valueOf(id)});
        res.moveToFirst();
        db.close();
        return res;
    }

    // Delete history record by id

    public Cursor DeleteHistoryFromIdRWLADAL(int logid){
        SQLiteDatabase db = this.getReadableDatabase();
        // Runs the delete for the given id through rawQuery, with the id bound to the placeholder
        // in the same way as the lookup above.
        Cursor res =  db.rawQuery("delete from "+TABLE_NAME+" where "+LOGRWLAID+"= ?", new String[]{String.valueOf(logid)});
        res.moveToFirst();
        db.close();
        return res;
    }
}
