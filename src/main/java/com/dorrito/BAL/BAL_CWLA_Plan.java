/*
 * Loads the CWLA plan table into CWLA_PlanModel objects using the cursor from the DAL_CWLA_Plan
 * singleton. Each row carries an integer entry age and doubles for premium ceasing ages 50, 55, 58
 * and 60.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_CWLA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CWLA_PlanModel;

import java.util.ArrayList;

public class BAL_CWLA_Plan extends DBhelper {

    static BAL_CWLA_Plan instance;


    /**
     * Returns one shared instance, created on the first call.
     */
    public static BAL_CWLA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_CWLA_Plan();
        }
        return instance;

    }

    /**
     * Reads every row in cursor order into a list and closes the cursor. With no rows the list
     * comes back empty.
     */
    public ArrayList<CWLA_PlanModel> getDataCWLA() {
        ArrayList<CWLA_PlanModel> list = new ArrayList<CWLA_PlanModel>();
        Cursor cursor = DAL_CWLA_Plan.getInstance().getDataCWLADAL();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CWLA_PlanModel modelObj = new CWLA_PlanModel();
            modelObj.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Plan.ENTRYAGE)));
            modelObj.setPremium_ceasing_Age_50(cursor.getDouble(cursor.getColumnIndex(DAL_CWLA_Plan.PREMIUM_CEASING_AGE_50)));
            modelObj.setPremium_ceasing_Age_55(cursor.getDouble(cursor.getColumnIndex(DAL_CWLA_Plan.PREMIUM_CEASING_AGE_55)));
            modelObj.setPremium_ceasing_Age_58(cursor.getDouble(cursor.getColumnIndex(DAL_CWLA_Plan.PREMIUM_CEASING_AGE_58)));
            modelObj.setPremium_ceasing_Age_60(cursor.getDouble(cursor.getColumnIndex(DAL_CWLA_Plan.PREMIUM_CEASING_AGE_60)));
            list.add(modelObj);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
