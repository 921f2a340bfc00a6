/*
 * Data access for the table holding capital-gain calculation entries. Each entry stores purchase
 * and sale years, their index values, the purchase and sale amounts, and the computed gain and
 * tax. The methods cover delete by id, a grouped list, clear, lookup by id and insert. Each method
 * opens its own database handle and closes it before returning. Returned cursors sit on the first
 * row and are closed by the caller.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_CII_Log extends DBhelper {
    public static String TABLE_NAME = "MST_CII";
    public static String LOGCIIID = "id";
    public static String PYEAR = "Pyear";
    public static String PINDEX = "Pindex";
    public static String PURCHASEVALUE = "PurchaseValue";
    public static String SYEAR = "Syear";
    public static String SINDEX = "Sindex";
    public static String SALESVALUE = "SalesValue";
    public static String CAPITALGAIN = "CapitalGain";
    public static String CAPITALGAINTAX = "CapitalGainTax";


    static DAL_CII_Log instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static DAL_CII_Log getInstance() {
        if (instance == null) {
            instance = new DAL_CII_Log();
        }
        return instance;
    }

    //DeleteHistoryFromIdCIIDAL in Cursor
    public Cursor DeleteHistoryFromIdCIIDAL(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "delete from " + TABLE_NAME + " where " + LOGCIIID + "= ?";
        // The delete goes through rawQuery with the id bound as a string. Moving the cursor runs
        // the statement before the database is closed.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //SelectAllLogCII
    public Cursor  SelectAllLogCII() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // The group by covers all eight data columns, so identical calculations appear once, and
        // descending id puts the most recent first. The id shown for a merged group comes from one
        // of its rows.
        String selectQuery ="select " +LOGCIIID+","+PYEAR+","+PINDEX+","+SINDEX+","+
                PURCHASEVALUE+","+SYEAR+","+SALESVALUE+","+ CAPITALGAIN+","+CAPITALGAINTAX+ " from " +TABLE_NAME+ " group by "+
                PYEAR+","+ PINDEX+","+ SINDEX+","+PURCHASEVALUE+","+SYEAR+","+SALESVALUE+","+CAPITALGAIN+","+CAPITALGAINTAX+" order by " +LOGCIIID+" DESC";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor ;
    }
    //clear all logCII
    public void clearAllLogCII(){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // With no where condition, the delete clears the whole table.
        sqLiteDatabase.delete(TABLE_NAME,"",null);
        sqLiteDatabase.close();
    }
    //getHistoryFromIdCIIDAL
    public Cursor getHistoryFromIdCIIDAL(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_NAME + " where " + LOGCIIID + "= ?";

        // A missing id yields an empty cursor, so callers must check moveToFirst before reading
        // columns.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
    //InsertLOGCII
    public void insertCIILOG(ContentValues cValues){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The keys in cValues must use the column constants above. The returned row id is not
        // kept.
        sqLiteDatabase.insert(TABLE_NAME,null,cValues);
        sqLiteDatabase.close();
    }
}
