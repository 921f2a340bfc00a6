/*
 * Data access for the table that stores CAGR calculation entries, keyed by the id column. The
 * methods cover delete by id, a grouped newest-first list, clear, lookup by id and insert. Every
 * method opens its own database handle and closes it before returning. Cursors go back to the
 * caller already positioned on the first row.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_CAGR_Log extends DBhelper {
    public static String TABLE_NAME = "MST_CAGR";
    public static String LOGCAGRID = "id";
    public static String STARTINGAMOUNT = "StartingAmount";
    public static String FINALAMOUNT = "FinalAmount";
    public static String PERIOD = "Period";
    public static String CAGR = "CAGR";
    public static String YEARMONTH="YearMonth";


    static DAL_CAGR_Log instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static DAL_CAGR_Log getInstance() {
        if (instance == null) {
            instance = new DAL_CAGR_Log();
        }
        return instance;
    }

    //DeleteHistoryFromId in Cursor
    public Cursor DeleteHistoryFromIdCAGRDAL(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "delete from " + TABLE_NAME + " where " + LOGCAGRID + "= ?";
        // The delete is run as a raw query with a bound id. The cursor is moved so the statement
        // executes before the database is closed.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

//SelectAllLogCAGR
   public Cursor  SelectAllLogCAGR() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Every column except id is in the group by, so entries with identical amounts, period,
        // CAGR and YearMonth collapse into one row. Descending id order lists the latest first.
        String selectQuery ="select " +LOGCAGRID+","+STARTINGAMOUNT+","+FINALAMOUNT+","+PERIOD+","+
                CAGR+","+YEARMONTH+ " from " +TABLE_NAME+ " group by "+
                STARTINGAMOUNT+","+ FINALAMOUNT+","+PERIOD+","+CAGR+","+YEARMONTH+" order by " +LOGCAGRID+" DESC";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor ;
    }
    //clear all logCAGR
    public void clearAllLogCAGR(){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Without a where condition, every CAGR entry is deleted.
        sqLiteDatabase.delete(TABLE_NAME,"",null);
        sqLiteDatabase.close();
    }
    //getHistoryFromIdCAGR
    public Cursor getHistoryFromIdCAGRDAL(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_NAME + " where " + LOGCAGRID + "= ?";

        // An unknown id gives an empty cursor rather than null, so callers test moveToFirst.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
    //InsertLOGCAGR
    public void insertCAGRLOG(ContentValues cValues){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The ContentValues keys must be the column constants above. The returned row id is
        // ignored.
        sqLiteDatabase.insert(TABLE_NAME,null,cValues);
        sqLiteDatabase.close();
    }
}
