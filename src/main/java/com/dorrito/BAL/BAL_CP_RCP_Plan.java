/*
 * Loads the CP RCP plan table as a list of CP_RCP_PlanModel objects by reading the cursor from the
 * DAL_CP_RCP_Plan singleton. Each row holds an integer entry age and one double for each premium
 * ceasing age from 18 to 25, eight in all.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_CP_RCP_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CP_RCP_PlanModel;

import java.util.ArrayList;

public class BAL_CP_RCP_Plan extends DBhelper {

    static BAL_CP_RCP_Plan instance;


    /**
     * Lazily created shared instance. Every call after the first returns the same object.
     */
    public static BAL_CP_RCP_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_CP_RCP_Plan();
        }
        return instance;

    }

    /**
     * Reads all rows in cursor order, one model per row, and closes the cursor before returning.
     * An empty table gives an empty list.
     */
    public ArrayList<CP_RCP_PlanModel> getDataCP_RCP() {
        ArrayList<CP_RCP_PlanModel> list = new ArrayList<CP_RCP_PlanModel>();
        Cursor cursor = DAL_CP_RCP_Plan.getInstance().getDataCP_RCPDAL();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CP_RCP_PlanModel modelObj = new CP_RCP_PlanModel();
            modelObj.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_CP_RCP_Plan.ENTRYAGE)));
            // Values are read with getDouble, so a null column arrives as 0.0 from Android's
            // SQLite cursor.
            modelObj.setPremium_ceasing_Age_18(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_18)));
            modelObj.setPremium_ceasing_Age_19(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_19)));
            modelObj.setPremium_ceasing_Age_20(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_20)));
            modelObj.setPremium_ceasing_Age_21(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_21)));
            modelObj.setPremium_ceasing_Age_22(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_22)));
            modelObj.setPremium_ceasing_Age_23(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_23)));
            modelObj.setPremium_ceasing_Age_24(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_24)));
            modelObj.setPremium_ceasing_Age_25(cursor.getDouble(cursor.getColumnIndex(DAL_CP_RCP_Plan.PREMIUM_CEASING_AGE_25)));
            list.add(modelObj);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
