/*
 * Loads every row of the REA plan table from the DAL_REA_Plan singleton into a list of plan
 * models, one model per cursor row. Callers reach it through a shared instance that is created
 * lazily.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_REA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.REA_PlanModel;

import java.util.ArrayList;

public class BAL_REA_Plan extends DBhelper {

    /**
     * Shared instance, created on the first getInstance call and returned on every later call.
     */
    static BAL_REA_Plan instance;

    public static BAL_REA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_REA_Plan();
        }
        return instance;
    }

    /**
     * Returns an empty list when the cursor has no rows, because the loop runs exactly getCount
     * times.
     */
    public ArrayList<REA_PlanModel> getDataREA() {

        ArrayList<REA_PlanModel> list = new ArrayList<>();
        Cursor cursor = DAL_REA_Plan.getInstance().getDataREADAL();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            REA_PlanModel model = new REA_PlanModel();

            // Every premium column is read with getInt, so values come back as whole numbers.
            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.ENTRYAGE)));
            model.setPremium_ceasing_Age_35(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_35)));
            model.setPremium_ceasing_Age_40(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_40)));
            model.setPremium_ceasing_Age_45(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_45)));
            model.setPremium_ceasing_Age_50(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_50)));
            model.setPremium_ceasing_Age_55(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_55)));
            model.setPremium_ceasing_Age_58(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_58)));
            model.setPremium_ceasing_Age_60(cursor.getInt(cursor.getColumnIndex(DAL_REA_Plan.PREMIUM_CEASING_AGE_60)));

            list.add(model);
            cursor.moveToNext();

        }

        cursor.close();
        return list;
    }
}
