/*
 * Keeps the history of VVY calculations in the Log_VVY table, through one lazily created instance.
 * Every method opens a database handle, runs a single statement against the table and closes the
 * handle. Delete and single-row lookup key on LogVVYID. The listing shows each distinct
 * combination of result, deposit, age and pension frequency once, most recent first.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_VVY_Log extends DBhelper {
    static DAL_VVY_Log instance;
    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static DAL_VVY_Log getInstance()
    {
        if (instance==null)
        {
            instance=new DAL_VVY_Log();
        }
        return instance;
    }
    public static String TABLE_NAME="Log_VVY";
    public static String LOGVVYID="LogVVYID";
    public static String DEPOSITAMOUNT="DepositAmount";
    public static String MAINRESULT="MainResult";
    public static String AGE="Age";
    public static String PENSIONFREQUENCY="PensionFrequency";

    public DAL_VVY_Log() {
    }

    public Cursor DeleteHistoryFromIdVVYDAL(int id)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // The id is bound as a ? argument. The following moveToFirst is what runs the statement
        // through the cursor.
        Cursor cursor=db.rawQuery("delete from "+TABLE_NAME+" where "+LOGVVYID+"= ?",new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor SelectAllLogVVYDAL()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Only the five named columns are returned. Grouping by the four non-id columns merges
        // repeated identical calculations, for example two saves with the same deposit, age,
        // frequency and result become one row. SQLite takes LogVVYID from one row of each group,
        // and the groups are sorted by that id, descending.
        Cursor cursor=db.rawQuery("select "+MAINRESULT+","+LOGVVYID+","+DEPOSITAMOUNT+","+AGE+","+PENSIONFREQUENCY+" from "+TABLE_NAME+" group by "+MAINRESULT+","+DEPOSITAMOUNT+","+AGE+","+PENSIONFREQUENCY+" order by "+LOGVVYID+" DESC",null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogVVY()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_NAME,"",null);
        db.close();
    }

    public Cursor getHistoryFromIdVVYDAL(int id_vvy)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // The cursor is returned positioned on the first match, or past the end when no row has
        // this id.
        Cursor cursor=db.rawQuery("select * from "+TABLE_NAME+" where "+LOGVVYID+"= ?",new String[]{String.valueOf(id_vvy)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void insertVVYLOG(ContentValues cv)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.insert(TABLE_NAME,null,cv);
        db.close();
    }
}
