/*
 * Keeps the history of TD calculations in the Log_TD table, through a lazily created shared
 * instance. Each method opens a handle, runs one statement and closes the handle. Rows are fetched
 * or deleted by LogTDID. The full listing merges identical calculations so that each combination
 * of inputs and result appears once, newest first.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_TD_Log extends DBhelper {
    static DAL_TD_Log instance;
    /**
     * Builds the instance on the first call and hands back the same object from then on.
     */
    public static DAL_TD_Log getInstance()
    {
        if (instance==null)
        {
            instance=new DAL_TD_Log();
        }
        return instance;
    }
    public static String TABLE_NAME="Log_TD";
    public static String DIPOSITEAMOUNT="DepositAmount";
    public static String INTERESTRATE="InterestRate";
    public static String TERM="Term";
    public static String MAINRESULT="MainResult";
    public static  String LOGTDID="LogTDID";


    public DAL_TD_Log() {
    }

    public Cursor DeleteHistoryFromIdTDDAL(int id)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // The id is bound as a ? argument. The moveToFirst call below is what makes the cursor
        // execute the delete.
        Cursor cursor=db.rawQuery("delete from "+TABLE_NAME+" where "+LOGTDID+"= ?",new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor SelectAllLogTDDAL()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Rows that agree on DepositAmount, InterestRate, MainResult and Term form one group. For
        // example, running the same deposit, rate and term twice gives a single row, with LogTDID
        // taken from one of the two rows. Groups are ordered by that id, descending.
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" group by "+DIPOSITEAMOUNT+","+INTERESTRATE+"  ,"+MAINRESULT+"," +
                TERM+" order by "+LOGTDID+" DESC;",null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogTD()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_NAME,"",null);
        db.close();
    }

    public Cursor getHistoryFromIdTDDAL(int id_td)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Returns a cursor already positioned on the matching row, or past the end when no row has
        // this LogTDID.
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where "+LOGTDID+"= ?",new String[]{String.valueOf(id_td)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
    public void insertTDLOG(ContentValues cv)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.insert(TABLE_NAME,null,cv);
        db.close();
    }
}
