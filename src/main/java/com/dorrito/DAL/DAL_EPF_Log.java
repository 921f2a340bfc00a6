/*
 * Keeps the history of EPF calculations in the Log_EPF table: age, basic pay with DA, EPF and EPS
 * balances, salary increase settings, rates, retirement age, contribution limit and the result.
 * Callers insert one ContentValues row per calculation, list the grouped history, reopen or delete
 * an entry by LogEPFID, or clear everything. Each method opens the database for one statement and
 * closes it before returning.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_EPF_Log extends DBhelper {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    static DAL_EPF_Log instance;
    public static String LOGEPFID = "LogEPFID";
    public static String TABLE_NAME = "Log_EPF";
    public static String MAINRESULT = "MainResult";
    public static String BASICDA = "BasicDA";
    public static String EPFBALANCE = "EPFBalance";
    public static String EPSBALANCE = "EPSBalance";
    public static String AGE = "Age";
    public static String INCREASEINSALARY = "IncreaseinSalary";
    public static String INCREASEINSALARYBY = "IncreaseinSalaryBy";
    public static String RETIREMENTAGE = "RetirementAge";
    public static String RETURNPERCENTAGE = "ReturnPercentage";
    /**
     * ContentValues keys for this column must use this exact spelling, InetrestRate, to reach the
     * table column.
     */
    public static String INETRESTRATE = "InetrestRate";
    public static String LIMITONCONTRIBUTION = "LimitOnContribution";

    public static DAL_EPF_Log getInstance() {
        if (instance == null) {
            instance = new DAL_EPF_Log();
        }
        return instance;
    }

    public DAL_EPF_Log() {

    }

    public void insertEPFLOG(ContentValues values) {
        // Repeating a calculation adds another row; SelectAllLogEPF lists such repeats once.
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Cursor SelectAllLogEPF() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows that share age, result, both balances, pay, salary increase, rates, retirement age and contribution
        // limit are listed once. Newest ids come first. LogEPFID is selected so an entry can be
        // opened or deleted by id.
        String Select = "select " + MAINRESULT + "," + INCREASEINSALARY + "," + INCREASEINSALARYBY + "," + AGE + "," + LOGEPFID + "," + EPFBALANCE + "," + EPSBALANCE + "," + BASICDA + "," + INETRESTRATE + "," + RETURNPERCENTAGE + "," + RETIREMENTAGE + "," + LIMITONCONTRIBUTION + " from " + TABLE_NAME + " group by " + AGE + "," + MAINRESULT + "," + EPFBALANCE + "," + EPSBALANCE + "," + BASICDA + "," + INCREASEINSALARY + "," + INCREASEINSALARYBY + "," + INETRESTRATE + "," + RETURNPERCENTAGE + "," + RETIREMENTAGE + "," + LIMITONCONTRIBUTION + " order by " + LOGEPFID + " DESC";
        Cursor cursor = db.rawQuery(Select, null);
        // Moving to the first row runs the query and leaves the cursor on the group with the
        // highest id.
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor getHistoryFromIdEPFDAL(int FDId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns every column of the entry whose LogEPFID equals the argument; an id with no row
        // gives an empty cursor.
        String Select = "select * from " + TABLE_NAME + " where " + LOGEPFID + "= ?";
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(FDId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogEPF() {
        SQLiteDatabase db = this.getWritableDatabase();
        // With an empty where clause there is no filter, so all rows go.
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor DeleteHistoryFromIdEPFDAL(int FDId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "delete from " + TABLE_NAME + " where " + LOGEPFID + "= ?";
        // The delete only runs when moveToFirst steps the cursor.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(FDId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
