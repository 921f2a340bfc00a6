package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.JLA_PlanModel;

public class DAL_JLA_Plan extends DBhelper
{
    static DAL_JLA_Plan instance;

    public static String TABLE_NAME = "MST_JLA";
    public static String ENTRYAGE = "EntryAge";
    /**
     * The term columns differ only by the year number, so each setter below must be paired with
     * the constant for the same year.
     */
    public static String TERMPOLICY_5_YEAR = "TermPolicy_5_Year";
    public static String TERMPOLICY_6_YEAR = "TermPolicy_6_Year";
    public static String TERMPOLICY_7_YEAR = "TermPolicy_7_Year";
    public static String TERMPOLICY_8_YEAR = "TermPolicy_8_Year";
    public static String TERMPOLICY_9_YEAR = "TermPolicy_9_Year";
    public static String TERMPOLICY_10_YEAR = "TermPolicy_10_Year";
    public static String TERMPOLICY_11_YEAR = "TermPolicy_11_Year";
    public static String TERMPOLICY_12_YEAR = "TermPolicy_12_Year";
    public static String TERMPOLICY_13_YEAR = "TermPolicy_13_Year";
    public static String TERMPOLICY_14_YEAR = "TermPolicy_14_Year";
    public static String TERMPOLICY_15_YEAR = "TermPolicy_15_Year";
    public static String TERMPOLICY_16_YEAR = "TermPolicy_16_Year";
    public static String TERMPOLICY_17_YEAR = "TermPolicy_17_Year";
    public static String TERMPOLICY_18_YEAR = "TermPolicy_18_Year";
    public static String TERMPOLICY_19_YEAR = "TermPolicy_19_Year";
    public static String TERMPOLICY_20_YEAR = "TermPolicy_20_Year";

    public static DAL_JLA_Plan getInstance()
    {
        if (instance == null)
        {
            instance = new DAL_JLA_Plan();
        }
        return instance;
    }

    /**
     * Returns the cursor positioned on the first row of the whole table, with no filter or
     * ordering.
     */
    public Cursor getDataJLADAL()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;

        String query = "select * from " + TABLE_NAME;
        c = db.rawQuery(query, null);
        c.moveToFirst();
        db.close();
        return c;
    }

    public JLA_PlanModel getPremiumbyAgeJLA(int entryAge)
    {
        // The model is built before the query, so a caller gets an object back even when no row
        // holds the requested age. In that case its fields stay as the model's constructor leaves
        // them.
        JLA_PlanModel obj = new JLA_PlanModel();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c;
        String query = "select " + ENTRYAGE + "," + TERMPOLICY_5_YEAR + "," + TERMPOLICY_6_YEAR + "," + TERMPOLICY_7_YEAR + "," +
                TERMPOLICY_8_YEAR + "," + TERMPOLICY_9_YEAR + "," + TERMPOLICY_10_YEAR + "," + TERMPOLICY_11_YEAR + "," + TERMPOLICY_12_YEAR + "," +
                TERMPOLICY_13_YEAR + "," + TERMPOLICY_14_YEAR + "," + TERMPOLICY_15_YEAR + "," + TERMPOLICY_16_YEAR + "," + TERMPOLICY_17_YEAR + "," +
                TERMPOLICY_18_YEAR + "," + TERMPOLICY_19_YEAR + "," + TERMPOLICY_20_YEAR + " from " +
                TABLE_NAME + " where " + ENTRYAGE + "= ?";
        // The age is bound as a string, so an entryAge of 30 is passed as the parameter "30".
        c = db.rawQuery(query, new String[]{String.valueOf(entryAge)});
        // Only the first matching row is read; if an EntryAge value appears more than once, the
        // other rows are ignored.
        if (c.moveToFirst())
        {
            // Columns are found by name with getColumnIndex, so the order of names in the select
            // list does not matter, but every column read here must appear in that list.
            obj.setEntryAge(c.getInt(c.getColumnIndex(ENTRYAGE)));
            obj.setTermPolicy_5_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_5_YEAR)));
            obj.setTermPolicy_6_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_6_YEAR)));
            obj.setTermPolicy_7_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_7_YEAR)));
            obj.setTermPolicy_8_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_8_YEAR)));
            obj.setTermPolicy_9_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_9_YEAR)));
            obj.setTermPolicy_10_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_10_YEAR)));
            obj.setTermPolicy_11_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_11_YEAR)));
            obj.setTermPolicy_12_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_12_YEAR)));
            obj.setTermPolicy_13_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_13_YEAR)));
            obj.setTermPolicy_14_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_14_YEAR)));
            obj.setTermPolicy_15_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_15_YEAR)));
            obj.setTermPolicy_16_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_16_YEAR)));
            obj.setTermPolicy_17_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_17_YEAR)));
            obj.setTermPolicy_18_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_18_YEAR)));
            obj.setTermPolicy_19_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_19_YEAR)));
            obj.setTermPolicy_20_Year(c.getDouble(c.getColumnIndex(TERMPOLICY_20_YEAR)));
        }
        // The cursor is closed before the database because every value has already been copied
        // into the model.
        c.close();
        db.close();
        return obj;
    }
}
