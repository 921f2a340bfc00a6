/*
 * Reads a premium rate table keyed by entry age, with one column for each premium ceasing age from
 * 18 to 25. getPremiumbyAgeCP_RCP copies one age's row into a CP_RCP_PlanModel and closes the
 * cursor itself. getDataCP_RCPDAL instead hands back a cursor over the whole table. Both go
 * through one shared instance that opens and closes its own handle per call.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.CP_RCP_PlanModel;

public class DAL_CP_RCP_Plan extends DBhelper{
    /**
     * Lazily created shared instance returned by getInstance.
     */
    static DAL_CP_RCP_Plan cpRcpPlanInstance;
    public static String TABLE_NAME = "MST_CP_RCP";
    public static String ENTRYAGE="EntryAge";
    public static String PREMIUM_CEASING_AGE_18="Premium_ceasing_Age_18";
    public static String PREMIUM_CEASING_AGE_19="Premium_ceasing_Age_19";
    public static String PREMIUM_CEASING_AGE_20="Premium_ceasing_Age_20";
    public static String PREMIUM_CEASING_AGE_21="Premium_ceasing_Age_21";
    public static String PREMIUM_CEASING_AGE_22="Premium_ceasing_Age_22";
    public static String PREMIUM_CEASING_AGE_23="Premium_ceasing_Age_23";
    public static String PREMIUM_CEASING_AGE_24="Premium_ceasing_Age_24";
    public static String PREMIUM_CEASING_AGE_25="Premium_ceasing_Age_25";

    public static DAL_CP_RCP_Plan getInstance() {
        if (cpRcpPlanInstance == null) {
            cpRcpPlanInstance = new DAL_CP_RCP_Plan();
        }
        return cpRcpPlanInstance;
    }

    /**
     * Looks up the row for one entry age and copies its eight ceasing-age premiums, read as
     * doubles, into a new model. For entryage 30 it reads the row whose EntryAge is 30. When no
     * row matches, the model is returned exactly as its constructor left it, so callers cannot
     * tell a missing age from the model alone.
     */
    public CP_RCP_PlanModel getPremiumbyAgeCP_RCP(int entryage) {
        CP_RCP_PlanModel model = new CP_RCP_PlanModel();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "select "+ENTRYAGE+","+PREMIUM_CEASING_AGE_18+","+PREMIUM_CEASING_AGE_19+","+PREMIUM_CEASING_AGE_20+","+PREMIUM_CEASING_AGE_21+","+PREMIUM_CEASING_AGE_22+","+PREMIUM_CEASING_AGE_23+","+PREMIUM_CEASING_AGE_24+","+PREMIUM_CEASING_AGE_25+ " from " +TABLE_NAME+ " where "+ENTRYAGE+"= ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(entryage)});
       // Only the first matching row is read; any further rows with the same entry age are
       // ignored.
       if (cursor.moveToFirst()) {
            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            model.setPremium_ceasing_Age_18(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_18)));
            model.setPremium_ceasing_Age_19(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_19)));
            model.setPremium_ceasing_Age_20(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_20)));
            model.setPremium_ceasing_Age_21(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_21)));
            model.setPremium_ceasing_Age_22(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_22)));
            model.setPremium_ceasing_Age_23(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_23)));
            model.setPremium_ceasing_Age_24(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_24)));
            model.setPremium_ceasing_Age_25(cursor.getDouble(cursor.getColumnIndex(PREMIUM_CEASING_AGE_25)));
        }
        // The cursor can be closed here because every value has already been copied into the
        // model.
        cursor.close();
        sqLiteDatabase.close();
        return model;
    }

    /**
     * Returns all rows and columns of the rate table with the cursor placed on the first row.
     */
    public Cursor getDataCP_RCPDAL()
    {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = "select * from " + TABLE_NAME ;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }
}
