/*
 * Looks up entry-age premium rows in the MST_EA table through the database DBhelper provides.
 * getInstance hands out one lazily created object, getDataEADAL returns a cursor over every row
 * for the caller to walk, and getPremiumbyAgeEA reads the row for one entry age into an
 * EA_PlanModel and closes its own cursor. The column constants name the entry age and the seven
 * premium ceasing age columns, 35 to 60, that the model mirrors.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.EA_PlanModel;

public class DAL_EA_Plan extends DBhelper {
    /**
     * Holds the object getInstance returns; it stays null until the first call.
     */
    static DAL_EA_Plan instance;
    public static String TABLE_NAME = "MST_EA";
    public static String ENTRYAGE = "EntryAge";
    /**
     * Each PREMIUM_CEASING_AGE column is read with getInt into the model field of the same age.
     */
    public static String PREMIUM_CEASING_AGE_35 = "Premium_ceasing_Age_35";
    public static String PREMIUM_CEASING_AGE_40 = "Premium_ceasing_Age_40";
    public static String PREMIUM_CEASING_AGE_45 = "Premium_ceasing_Age_45";
    public static String PREMIUM_CEASING_AGE_50 = "Premium_ceasing_Age_50";
    public static String PREMIUM_CEASING_AGE_55 = "Premium_ceasing_Age_55";
    public static String PREMIUM_CEASING_AGE_58 = "Premium_ceasing_Age_58";
    public static String PREMIUM_CEASING_AGE_60 = "Premium_ceasing_Age_60";

    public static DAL_EA_Plan getInstance() {
        if (instance == null) {
            instance = new DAL_EA_Plan();
        }
        return instance;
    }

    public DAL_EA_Plan() {

    }

    /**
     * The cursor comes back already moved to its first row, so the caller reads that row before
     * advancing.
     */
    public Cursor getDataEADAL() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Select = "select * from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(Select, null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    public EA_PlanModel getPremiumbyAgeEA(int Age) {
        EA_PlanModel planModel = new EA_PlanModel();
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the entry age and the seven premium columns are selected, and getColumnIndex below
        // finds each one by these same names.
        String Select = "select " + ENTRYAGE + "," + PREMIUM_CEASING_AGE_35 + "," + PREMIUM_CEASING_AGE_40 + "," + PREMIUM_CEASING_AGE_45 + "," + PREMIUM_CEASING_AGE_50 + "," + PREMIUM_CEASING_AGE_55 + "," + PREMIUM_CEASING_AGE_58 + "," + PREMIUM_CEASING_AGE_60 + " from " + TABLE_NAME + " where " + ENTRYAGE + "= ?";
        // The age is bound as a parameter, so 30 is passed as "30" rather than pasted into the
        // SQL.
        Cursor cursor = db.rawQuery(Select, new String[]{String.valueOf(Age)});
        // When no row matches, every setter is skipped and the model comes back as newly
        // constructed; if several rows share the age, only the first is read.
        if (cursor.moveToFirst()) {
            planModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            planModel.setPremium_ceasing_Age_35(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_35)));
            planModel.setPremium_ceasing_Age_40(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_40)));
            planModel.setPremium_ceasing_Age_45(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_45)));
            planModel.setPremium_ceasing_Age_50(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_50)));
            planModel.setPremium_ceasing_Age_55(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_55)));
            planModel.setPremium_ceasing_Age_58(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_58)));
            planModel.setPremium_ceasing_Age_60(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_60)));
        }
        cursor.close();
        db.close();
        return planModel;
    }
}
