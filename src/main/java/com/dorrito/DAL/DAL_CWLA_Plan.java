/*
 * Looks up premium rates by entry age in the MST_CWLA table, which has a column for each of four
 * premium ceasing ages: 50, 55, 58 and 60. One method copies a single age's rates into a
 * CWLA_PlanModel, and the other returns a cursor over the full table. Access goes through a single
 * shared instance.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.CWLA_PlanModel;

public class DAL_CWLA_Plan extends DBhelper{
    /**
     * Shared instance, created the first time getInstance is called.
     */
    static DAL_CWLA_Plan cwlaPlanInstance;
    public static String TABLE_NAME = "MST_CWLA";
    public static String ENTRYAGE="EntryAge";
    public static String PREMIUM_CEASING_AGE_50="Premium_ceasing_Age_50";
    public static String PREMIUM_CEASING_AGE_55="Premium_ceasing_Age_55";
    public static String PREMIUM_CEASING_AGE_58="Premium_ceasing_Age_58";
    public static String PREMIUM_CEASING_AGE_60="Premium_ceasing_Age_60";

    public static DAL_CWLA_Plan getInstance() {
        if (cwlaPlanInstance == null) {
            cwlaPlanInstance = new DAL_CWLA_Plan();
        }
        return cwlaPlanInstance;
    }

    /**
     * Selects the row for the given entry age and copies its EntryAge and four premiums into a new
     * model. With no matching row, the model keeps whatever values its constructor set.
     */
    public CWLA_PlanModel getPremiumbyAgeCWLA(int entryage) {
        CWLA_PlanModel model = new CWLA_PlanModel();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "select "+ENTRYAGE+","+PREMIUM_CEASING_AGE_50+","+PREMIUM_CEASING_AGE_55+","+PREMIUM_CEASING_AGE_58+","+PREMIUM_CEASING_AGE_60+ " from " +TABLE_NAME+ " where "+ENTRYAGE+"= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(entryage)});
        if (cursor.moveToFirst()) {
            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            model.setPremium_ceasing_Age_50(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_50)));
            model.setPremium_ceasing_Age_55(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_55)));
            model.setPremium_ceasing_Age_58(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_58)));
            model.setPremium_ceasing_Age_60(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_60)));
        }
        // The cursor is closed before returning, since the caller receives only the filled model.
        cursor.close();
        sqLiteDatabase.close();
        return model;
    }

    /**
     * Returns the whole rate table with the cursor on its first row.
     */
    public Cursor getDataCWLADAL()
    {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "select * from " + TABLE_NAME;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

}
