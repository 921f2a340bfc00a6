/*
 * Reads the MST_RCWLA rate table, either as one row chosen by entry age and copied into an
 * RCWLA_PlanModel, or as every row in a cursor. The by-age lookup copies all six columns into the
 * model, which lets it close its cursor and database before returning. The full-table read returns
 * a cursor already on its first row.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.RCWLA_PlanModel;

public class DAL_RCWLA_Plan extends DBhelper {
    static DAL_RCWLA_Plan instance;
    public static String TABLE_NAME = "MST_RCWLA";
    public static String ENTRYAGE = "EntryAge";
    public static String PREMIUM_CEASING_AGE_50 = "Premium_ceasing_Age_50";
    public static String PREMIUM_CEASING_AGE_55 = "Premium_ceasing_Age_55";
    public static String PREMIUM_CEASING_AGE_58 = "Premium_ceasing_Age_58";
    public static String PREMIUM_CEASING_AGE_60 = "Premium_ceasing_Age_60";
    public static String PREMIUM_CEASING_AGE_60_NOTTOEA = "Premium_ceasing_Age_60_nottoEA";



    public static DAL_RCWLA_Plan getInstance() {
        if (instance == null) {
            instance = new DAL_RCWLA_Plan();
        }
        return instance;
    }

    public RCWLA_PlanModel getPremiumbyAgeRCWLA(int EntryAge) {
        RCWLA_PlanModel rcwla_planModel = new RCWLA_PlanModel();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Only the six named columns are selected, matched on entry age through a bound ?
        // argument.
        Cursor cursor = sqLiteDatabase.rawQuery("select " + ENTRYAGE + "," + PREMIUM_CEASING_AGE_50 + "," + PREMIUM_CEASING_AGE_55 + "," + PREMIUM_CEASING_AGE_58 + "," +PREMIUM_CEASING_AGE_60+","+PREMIUM_CEASING_AGE_60_NOTTOEA + " from " + TABLE_NAME + " where " + ENTRYAGE + "= ?", new String[]{String.valueOf(EntryAge)});
        // When no row matches the age, no setter runs and the caller receives the model as
        // constructed.
        if (cursor.moveToFirst()) {
            // Each column is found by name with getColumnIndex, so the order of the select list
            // does not matter; the five rate values are read as doubles and the age as an int.
            rcwla_planModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            rcwla_planModel.setPremium_ceasing_Age_50(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_50)));
            rcwla_planModel.setPremium_ceasing_Age_55(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_55)));
            rcwla_planModel.setPremium_ceasing_Age_58(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_58)));
            rcwla_planModel.setPremium_ceasing_Age_60(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_60)));
            rcwla_planModel.setPremium_ceasing_Age_60_nottoEA(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_60_NOTTOEA)));
        }
        cursor.close();
        sqLiteDatabase.close();
        return rcwla_planModel;
    }

    public Cursor getDataRCWLADAL() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }


}
