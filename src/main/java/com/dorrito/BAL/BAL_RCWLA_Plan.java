/*
 * Loads every row of the RCWLA plan table through DAL_RCWLA_Plan into a list of RCWLA_PlanModel,
 * one model per row. Each model holds the entry age as an int and five doubles read from the
 * premium ceasing age columns for 50, 55, 58 and 60 and the 60 NOTTOEA column. The cursor is
 * closed before the list is returned.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_RCWLA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RCWLA_PlanModel;

import java.util.ArrayList;

public class BAL_RCWLA_Plan extends DBhelper {

    static BAL_RCWLA_Plan instance;

    public static BAL_RCWLA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_RCWLA_Plan();
        }
        return instance;
    }

    public ArrayList<RCWLA_PlanModel> getDataRCWLA() {
        ArrayList<RCWLA_PlanModel> rcwlaPlanModelList = new ArrayList<>();
        RCWLA_PlanModel rcwlaPlanModel;
        Cursor cursor = DAL_RCWLA_Plan.getInstance().getDataRCWLADAL();
        cursor.moveToFirst();
        // The loop is bounded by getCount, not by the result of moveToNext, so an empty table
        // yields an empty list; each column must be present in the DAL query for getColumnIndex to
        // find it.
        for (int i = 0; i < cursor.getCount(); i++) {
            rcwlaPlanModel = new RCWLA_PlanModel();
            rcwlaPlanModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_RCWLA_Plan.ENTRYAGE)));
            rcwlaPlanModel.setPremium_ceasing_Age_50(cursor.getDouble(cursor.getColumnIndex(DAL_RCWLA_Plan.PREMIUM_CEASING_AGE_50)));
            rcwlaPlanModel.setPremium_ceasing_Age_55(cursor.getDouble(cursor.getColumnIndex(DAL_RCWLA_Plan.PREMIUM_CEASING_AGE_55)));
            rcwlaPlanModel.setPremium_ceasing_Age_58(cursor.getDouble(cursor.getColumnIndex(DAL_RCWLA_Plan.PREMIUM_CEASING_AGE_58)));
            rcwlaPlanModel.setPremium_ceasing_Age_60(cursor.getDouble(cursor.getColumnIndex(DAL_RCWLA_Plan.PREMIUM_CEASING_AGE_60)));
            rcwlaPlanModel.setPremium_ceasing_Age_60_nottoEA(cursor.getDouble(cursor.getColumnIndex(DAL_RCWLA_Plan.PREMIUM_CEASING_AGE_60_NOTTOEA)));
            rcwlaPlanModelList.add(rcwlaPlanModel);
            cursor.moveToNext();
        }
        cursor.close();
        return rcwlaPlanModelList;
    }

}
