/*
 * Reads the MST_RAEA rate table, either as one RAEA_PlanModel chosen by entry age or as a cursor
 * over every row. The lookup copies values out of its cursor into the model, so it can close both
 * the cursor and the database before returning.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.RAEA_PlanModel;

public class DAL_RAEA_Plan extends DBhelper {
    static DAL_RAEA_Plan instance;
    public static String TABLE_NAME = "MST_RAEA";
    public static String ENTRYAGE = "EntryAge";
    public static String TERMPOLICY_15_YEAR = "TermPolicy_15_Year";
    public static String TERMPOLICY_20_YEAR = "TermPolicy_20_Year";


    public static DAL_RAEA_Plan getInstance() {
        if (instance == null) {
            instance = new DAL_RAEA_Plan();
        }
        return instance;
    }

    public RAEA_PlanModel getPremiumbyAgeRAEA(int EntryAge) {
        RAEA_PlanModel raea_planModel = new RAEA_PlanModel();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select " + ENTRYAGE + "," + TERMPOLICY_15_YEAR + "," + TERMPOLICY_20_YEAR + " from " + TABLE_NAME + " where " + ENTRYAGE + "= ?", new String[]{String.valueOf(EntryAge)});
        // If no row has the requested entry age, no setter runs and the model is returned exactly
        // as constructed.
        if (cursor.moveToFirst()) {
            raea_planModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            // Each column is located by name; the two rate columns are read as doubles and the age
            // is read as an int.
            raea_planModel.setTermPolicy_15_Year(cursor.getDouble(cursor.getColumnIndex(TERMPOLICY_15_YEAR)));
            raea_planModel.setTermPolicy_20_Year(cursor.getDouble(cursor.getColumnIndex(TERMPOLICY_20_YEAR)));
        }
        cursor.close();
        sqLiteDatabase.close();
        return raea_planModel;
    }

    public Cursor getDataRAEADAL() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
}
