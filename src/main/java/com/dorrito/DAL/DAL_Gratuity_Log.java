/*
 * Stores gratuity calculations in Log_Gratuity: basic pay, DA, employment type, years and months
 * of service, and the result. The listing shows each distinct combination once with the newest id
 * first, single entries are read or deleted by LogGratuityID, and clearAllLogGratuity empties the
 * table. Every method opens the database and closes it before returning.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_Gratuity_Log extends DBhelper {

    /**
     * Set on the first getInstance call; the public constructor still lets other code create
     * separate objects.
     */
    static DAL_Gratuity_Log instance;
    public static String LOGGRATUITYID = "LogGratuityID";
    public static String BASICPAY = "BasicPay";
    public static String DA = "DA";
    public static String EMPLOYMENTTYPE = "EmploymentType";
    public static String TABLE_NAME = "Log_Gratuity";
    public static String MAINRESULT = "MainResult";
    public static String EMPLOYMENTYEARS = "EmploymentYears";
    public static String EMPLOYMENTMONTHS = "EmploymentMonths";

    public static DAL_Gratuity_Log getInstance() {
        if (instance == null) {
            instance = new DAL_Gratuity_Log();
        }
        return instance;
    }

    public DAL_Gratuity_Log() {
    }

    public void insertGratuityLOG(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Cursor SelectAllLogGratuity() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows that match in all six value columns collapse into one; the id is not grouped, so
        // SQLite supplies the id of one row in each group, identical entries 3 and 8 show once,
        // and groups sort by that id descending.
        String Select = "select " + MAINRESULT + "," + EMPLOYMENTTYPE + "," + BASICPAY + "," + DA + "," + EMPLOYMENTYEARS + "," + EMPLOYMENTMONTHS + "," + LOGGRATUITYID + " from " + TABLE_NAME + " group by " + MAINRESULT + "," + EMPLOYMENTTYPE + "," + BASICPAY + "," + DA + "," + EMPLOYMENTYEARS + "," + EMPLOYMENTMONTHS + " order by " + LOGGRATUITYID + " DESC";
        Cursor cursor = db.rawQuery(Select, null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public Cursor getHistoryFromIdGratuityDAL(int GratuityId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME + " where " + LOGGRATUITYID + "= ?";
        // An unknown id returns an empty cursor.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(GratuityId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public void clearAllLogGratuity() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The empty where clause sets no condition, so all rows are deleted.
        db.delete(TABLE_NAME, "", null);
        db.close();
    }

    public Cursor DeleteHistoryFromIdGratuityDAL(int GratuityId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "delete from " + TABLE_NAME + " where " + LOGGRATUITYID + "= ?";
        // The delete executes when moveToFirst steps the cursor, and no rows come back.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(GratuityId)});
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
