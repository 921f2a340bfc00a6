/*
 * Reads monthly premiums by entry age from the MST_GP table. getDataGPDAL returns a cursor over
 * the whole table for the caller to walk, while getPremiumbyAgeGP fills a GP_PlanModel for one age
 * and closes its own cursor.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.GP_PlanModel;

public class DAL_GP_Plan extends DBhelper {
    static DAL_GP_Plan instance;
    public static String TABLE_NAME = "MST_GP";
    public static String ENTRYAGE = "EntryAge";
    public static String MONTHLY_PREMIUM = "Monthly_Premium";

    public static DAL_GP_Plan getInstance() {
        if (instance == null) {
            instance = new DAL_GP_Plan();
        }
        return instance;
    }

    public DAL_GP_Plan() {

    }

    public Cursor getDataGPDAL() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(Select, null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public GP_PlanModel getPremiumbyAgeGP(int Age) {
        GP_PlanModel planModel = new GP_PlanModel();
        SQLiteDatabase db = this.getReadableDatabase();
        // Selects only the two columns the model needs, found by name below.
        String Select = "select " + ENTRYAGE + "," + MONTHLY_PREMIUM + " from " + TABLE_NAME + " where " + ENTRYAGE + "= ?";
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(Age)});
        // With no matching age the model is returned unfilled; for duplicate ages only the first
        // row counts.
        if (cursor.moveToFirst()) {
            planModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            // The premium is read as a double, unlike the integer premiums read from MST_EA.
            planModel.setMonthly_Premium(cursor.getDouble(cursor.getColumnIndex(MONTHLY_PREMIUM)));
        }
        cursor.close();
        db.close();
        return planModel;
    }
}
