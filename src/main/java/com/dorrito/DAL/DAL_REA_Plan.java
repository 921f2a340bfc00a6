/*
 * Reads rows of the MST_REA premium table through one shared instance of this DBhelper subclass.
 * getDataREADAL returns a cursor over every row, already moved to the first one.
 * getPremiumbyAgeREA finds the row whose EntryAge equals the given age and copies its seven
 * premium columns into a REA_PlanModel. The static string fields hold the column names, so the
 * queries and the column lookups use the same names. Each method opens its own database handle and
 * closes it before returning.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.REA_PlanModel;

public class DAL_REA_Plan extends DBhelper{

    /**
     * Holds the one instance that getInstance creates on its first call; it stays null until then.
     */
    static DAL_REA_Plan reaPlanInstance;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static DAL_REA_Plan getInstance(){
        if (reaPlanInstance == null){
            reaPlanInstance = new DAL_REA_Plan();
        }
        return reaPlanInstance;
    }

    public static String TABLE_NAME = "MST_REA";
    public static String ENTRYAGE = "EntryAge";
    public static String PREMIUM_CEASING_AGE_35 = "Premium_ceasing_Age_35";
    public static String PREMIUM_CEASING_AGE_40 = "Premium_ceasing_Age_40";
    public static String PREMIUM_CEASING_AGE_45 = "Premium_ceasing_Age_45";
    public static String PREMIUM_CEASING_AGE_50 = "Premium_ceasing_Age_50";
    public static String PREMIUM_CEASING_AGE_55 = "Premium_ceasing_Age_55";
    public static String PREMIUM_CEASING_AGE_58 = "Premium_ceasing_Age_58";
    public static String PREMIUM_CEASING_AGE_60 = "Premium_ceasing_Age_60";

    public DAL_REA_Plan(){

    }
    public Cursor getDataREADAL(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery("select * from "+ TABLE_NAME,null);
        // Puts the cursor on the first row so callers can read it straight away; on an empty table
        // moveToFirst returns false and there is no row to read.
        res.moveToFirst();
        db.close();
        return res;
    }

    //Get Data by age
    public REA_PlanModel getPremiumbyAgeREA(int age){
        // Built before the query so the method returns a model even when no row matches the age;
        // in that case no setter is called on it.
        REA_PlanModel reaPlanModel = new REA_PlanModel();

        SQLiteDatabase db = this.getReadableDatabase();
        // The age is bound to the ? placeholder as a string, so age 30 becomes "30" and is
        // compared with EntryAge.
        Cursor res =  db.rawQuery(
                "select "+ENTRYAGE+","+PREMIUM_CEASING_AGE_35+","+PREMIUM_CEASING_AGE_40+","
                   +PREMIUM_CEASING_AGE_45+","+PREMIUM_CEASING_AGE_50+","+PREMIUM_CEASING_AGE_55+""
                +","+PREMIUM_CEASING_AGE_58+","+PREMIUM_CEASING_AGE_60+" from "+TABLE_NAME
                        +" where "+ENTRYAGE+"= ?",new String[]{String.valueOf(age)}   );

        if (res.moveToFirst()) {

                // Each column is found by name with getColumnIndex, so the order of the select
                // list does not matter; only the first matching row is read.
                reaPlanModel.setEntryAge(res.getInt(res.getColumnIndex(ENTRYAGE)));
                reaPlanModel.setPremium_ceasing_Age_35(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_35)));
                reaPlanModel.setPremium_ceasing_Age_40(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_40)));
                reaPlanModel.setPremium_ceasing_Age_45(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_45)));
                reaPlanModel.setPremium_ceasing_Age_50(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_50)));
                reaPlanModel.setPremium_ceasing_Age_55(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_55)));
                reaPlanModel.setPremium_ceasing_Age_58(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_58)));
                reaPlanModel.setPremium_ceasing_Age_60(res.getDouble(res.getColumnIndex(PREMIUM_CEASING_AGE_60)));

        }
        res.close();
        db.close();
        return reaPlanModel;
    }
}
