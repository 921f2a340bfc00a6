/*
 * Keeps the history of WLA calculations in the Log_WLA table, through a lazily created shared
 * instance. Each method opens its own handle, runs one statement and closes the handle before
 * returning. Rows are read or deleted by LogWLAID. The listing collapses repeated identical
 * calculations into one entry, newest first.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_WLA_Log extends DBhelper {
    static DAL_WLA_Log instance;

    /**
     * Creates the instance on the first call and reuses it on every later call.
     */
    public static DAL_WLA_Log getInstance()
    {
        if (instance==null)
        {
            instance=new DAL_WLA_Log();
        }
        return instance;
    }
    public static String TABLE_NAME="Log_WLA";
    public static String MAINRESULT="MainResult";
    public static String LOGWLAID="LogWLAID";
    /**
     * The constant's name says entry age, but the column it selects and groups by is named "Age".
     */
    public static String ENTRYAGE="Age";
    public static String PREMIUMPAYINGAGE="PremiumPayingAge";
    public static String SUMASSUREDAMOUNT="SumAssuredAmount";

    public DAL_WLA_Log() {
    }

    public Cursor DeleteHistoryFromIdWLADAL(int id_wla)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // The id is bound as a ? argument. The moveToFirst below is what makes the cursor run the
        // delete.
        Cursor cursor=db.rawQuery("delete from "+TABLE_NAME+" where "+LOGWLAID+"= ?",new String[]{String.valueOf(id_wla)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor SelectAllLog()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Rows equal in MainResult, Age, PremiumPayingAge and SumAssuredAmount collapse to one,
        // for example two saves with the same inputs and result show once. LogWLAID comes from one
        // row of each group, and the order is by that id, descending.
        Cursor cursor=db.rawQuery("Select "+MAINRESULT+","+LOGWLAID+","+ENTRYAGE+","+PREMIUMPAYINGAGE+" , "+SUMASSUREDAMOUNT+" from "+TABLE_NAME+" group by "+MAINRESULT+","+ENTRYAGE+","+PREMIUMPAYINGAGE+" ,"+SUMASSUREDAMOUNT+" order by "+LOGWLAID+" DESC",null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogWLA()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_NAME,"",null);
        db.close();
    }

    public Cursor getHistoryFromId(int id_wla)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Returns every column of the row with this LogWLAID, with the cursor already moved to the
        // first match.
        Cursor cursor=db.rawQuery("Select * from "+TABLE_NAME+" where "+LOGWLAID+"= ?",new String[]{String.valueOf(id_wla)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void insertWLALOG_DAL(ContentValues cv)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.insert(TABLE_NAME,null,cv);
        db.close();
    }
}
