/*
 * Keeps the history of SYM calculations in the Log_SYM table of the shared asset database. Callers
 * get one lazily created instance from getInstance. Each method opens its own database handle,
 * runs one statement against the table, and closes the handle before it returns. Lookup and delete
 * use the LogSYMID key, while the listing query merges rows by EntryAge.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_SYM_Log extends DBhelper{
    static DAL_SYM_Log instance;
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static DAL_SYM_Log getInstance()
    {
        if (instance==null)
        {
            instance=new DAL_SYM_Log();
        }
        return instance;
    }
    public static String TABLE_NAME="Log_SYM";
    public static String LOGSYMID="LogSYMID";
    public static String ENTRYAGE="EntryAge";
    public static String MONTHLYCONTRIBUTIONAMOUNT="MonthlyContributionAmount";


    public DAL_SYM_Log() {

    }

    public Cursor DeleteHistoryFromIdSYMDAL(int id){
        SQLiteDatabase db=this.getReadableDatabase();
        // The id is bound as the ? argument, not concatenated. The moveToFirst on the next line is
        // what makes the cursor run the statement.
        Cursor cursor=db.rawQuery("delete from "+TABLE_NAME+" where "+LOGSYMID+"= ?",new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogSYM()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.delete(TABLE_NAME,"",null);
        db.close();
    }
    public Cursor getSYMHistoryById(int id_SYM)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches at most the rows carrying this LogSYMID. The cursor comes back already moved to
        // its first row, or past the end when nothing matched.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME+" where "+LOGSYMID+"=?",new String[]{String.valueOf(id_SYM)});
        cursor.moveToFirst();
        db.close();

       return cursor;

    }
    public void insertSYMLOG(ContentValues cv)
    {
        SQLiteDatabase db =this.getWritableDatabase();
        db.insert(TABLE_NAME,null,cv);

        db.close();
    }

    public Cursor selectAllSYMLog(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Grouping only by EntryAge merges every saved run with the same age into one row, and
        // SQLite takes LogSYMID and MonthlyContributionAmount from one row of that group. For
        // example, two runs at age 30 with different contributions show up as a single entry.
        // Groups are listed with the highest id first.
        Cursor cursor = db.rawQuery("select "+LOGSYMID+","+ENTRYAGE+","+MONTHLYCONTRIBUTIONAMOUNT+" from "+TABLE_NAME+" group by "+ENTRYAGE+" order by "+LOGSYMID+" DESC",null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
