/*
 * Reads the MST_RWLA premium table through one shared instance. getDataRWLADAL returns a cursor
 * over every row, positioned on the first. getPremiumbyAgeRWLA fetches the row for one entry age
 * and copies EntryAge and its four premium columns, for ceasing ages 50, 55, 58 and 60, into an
 * RWLA_PlanModel. Each method opens its own database handle and closes it before returning.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.RWLA_PlanModel;

public class DAL_RWLA_Plan extends DBhelper{

    static DAL_RWLA_Plan rwlaPlanInstance;

    /**
     * Creates the instance only while the static field is still null, so all callers share one
     * object.
     */
    public static DAL_RWLA_Plan getInstance(){
        if (rwlaPlanInstance == null){
            rwlaPlanInstance = new DAL_RWLA_Plan();
        }
        return rwlaPlanInstance;
    }

    public static String TABLE_NAME = "MST_RWLA";
    public static String ENTRYAGE = "EntryAge";
    public static String PREMIUM_CEASING_AGE_50 = "Premium_ceasing_Age_50";
    public static String PREMIUM_CEASING_AGE_55 = "Premium_ceasing_Age_55";
    public static String PREMIUM_CEASING_AGE_58 = "Premium_ceasing_Age_58";
    public static String PREMIUM_CEASING_AGE_60 = "Premium_ceasing_Age_60";

    public DAL_RWLA_Plan(){

    }

    public Cursor getDataRWLADAL(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery("select * from "+ TABLE_NAME,null);
        // Positions the cursor on the first row for immediate reads; with no rows, moveToFirst
        // returns false.
        res.moveToFirst();
        db.close();
        return res;
    }

    //Get Data by age
    public RWLA_PlanModel getPremiumbyAgeRWLA(int age){
        // Created up front so a model is returned even when no row has this entry age; its setters
        // are then never called.
        RWLA_PlanModel rwlaPlanModel = new RWLA_PlanModel();

        SQLiteDatabase db = this.getReadableDatabase();
        // The entry age is passed as a bound argument rather than joined into the SQL text, so 40
        // is sent as "40" and matched against EntryAge.
        Cursor res =  db.rawQuery("select "+ENTRYAGE+","+PREMIUM_CEASING_AGE_50+","+PREMIUM_CEASING_AGE_55+","
                        +PREMIUM_CEASING_AGE_58+","+PREMIUM_CEASING_AGE_60+" from "+TABLE_NAME+" where "+ENTRYAGE+"= ?",
                new String[]{String.valueOf(age)}   );

        if (res.moveToFirst()) {
                // Only the first matching row is read, and each column is located by name, so the
                // order of the select list can change freely.
                rwlaPlanModel.setEntryAge(res.getInt(res.getColumnIndex(ENTRYAGE)));
                rwlaPlanModel.setPremium_ceasing_Age_50(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_50)));
                rwlaPlanModel.setPremium_ceasing_Age_55(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_55)));
                rwlaPlanModel.setPremium_ceasing_Age_58(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_58)));
                rwlaPlanModel.setPremium_ceasing_Age_60(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_60)));

        }
        res.close();
        db.close();
        return rwlaPlanModel;
    }
}
