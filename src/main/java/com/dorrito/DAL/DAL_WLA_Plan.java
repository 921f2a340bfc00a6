/*
 * Reads the WLA premium table MST_WLA, where each row lists an entry age and the premium for each
 * of three premium-ceasing ages (55, 58 and 60). Callers either get the whole table as a cursor,
 * or look up one entry age and receive the four values copied into a WLA_PlanModel. Access goes
 * through a lazily created shared instance.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.WLA_PlanModel;

public class DAL_WLA_Plan extends DBhelper {
    static DAL_WLA_Plan instance;
    /**
     * Builds the instance on the first call and returns the same object afterwards.
     */
    public static DAL_WLA_Plan getInstance()
    {
        if (instance==null)
        {
            instance=new DAL_WLA_Plan();
        }
        return instance;
    }

    public static String TABLE_NAME="MST_WLA";
    public static String ENTRYAGE="EntryAge";
    public static String PREMIUM_CEASING_AGE_55="Premium_ceasing_Age_55";
    public static String PREMIUM_CEASING_AGE_58="Premium_ceasing_Age_58";
    public static  String PREMIUM_CEASING_AGE_60="Premium_ceasing_Age_60";

    public DAL_WLA_Plan() {
    }

    public Cursor getDataWLADAL(){

        SQLiteDatabase db = this.getReadableDatabase();
        // Returns all rows in table order, with the cursor moved to the first row before it is
        // handed back.
        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME,null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }

    /**
     * Looks up the single row whose EntryAge equals age and copies its entry age and its three
     * premiums into the model as ints. When no row matches, moveToFirst is false, so the fresh
     * model is returned with none of its setters called. Only the first matching row is read.
     */
    public WLA_PlanModel getPremiumbyAgeWLA(int age){

        WLA_PlanModel model = new WLA_PlanModel();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select "+ENTRYAGE+","+PREMIUM_CEASING_AGE_55+","+PREMIUM_CEASING_AGE_58+","+PREMIUM_CEASING_AGE_60+" from "+TABLE_NAME+" where "+ENTRYAGE+"= ?",new String[]{String.valueOf(age)});

        if (cursor.moveToFirst()){
            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            model.setPremium_ceasing_Age_55(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_55)));
            model.setPremium_ceasing_Age_58(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_58)));
            model.setPremium_ceasing_Age_60(cursor.getInt(cursor.getColumnIndex(PREMIUM_CEASING_AGE_60)));
        }
        // The values have already been copied into the model, so both the cursor and the handle
        // can be closed here.
        cursor.close();
        db.close();
        return model;
    }
}
