/*
 * Loads the whole JLA plan table through DAL_JLA_Plan into a list of JLA_PlanModel, one model per
 * row. Each model carries the row's entry age as an int and sixteen doubles, one for each
 * TERMPOLICY column from _5_YEAR to _20_YEAR. There is no write path here. The list is built fresh
 * on every call, and the cursor is closed before the list is returned.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_JLA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.JLA_PlanModel;

import java.util.ArrayList;

public class BAL_JLA_Plan extends DBhelper {
    /**
     * Shared instance, created lazily by getInstance and reused on later calls.
     */
    static BAL_JLA_Plan instance;

    public static BAL_JLA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_JLA_Plan();

        }
        return instance;
    }

    /**
     * Returns an empty list when the cursor has no rows, because the loop bound getCount is then
     * 0.
     */
    public ArrayList<JLA_PlanModel> getDataJLA() {
        ArrayList<JLA_PlanModel> jla_planModels = new ArrayList<>();

        Cursor cursor = DAL_JLA_Plan.getInstance().getDataJLADAL();

        // moveToFirst places the cursor on the first row before the count-driven loop. Each pass
        // reads the current row and then calls moveToNext, so 40 rows end as 40 models in cursor
        // order.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            JLA_PlanModel jla_planModel = new JLA_PlanModel();

            jla_planModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Plan.ENTRYAGE)));
            // Each term column is read with getDouble, so a row's sixteen values keep their
            // fractional parts. The setters match the column suffixes one to one, from 5 to 20.
            jla_planModel.setTermPolicy_5_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_5_YEAR)));
            jla_planModel.setTermPolicy_6_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_6_YEAR)));
            jla_planModel.setTermPolicy_7_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_7_YEAR)));
            jla_planModel.setTermPolicy_8_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_8_YEAR)));
            jla_planModel.setTermPolicy_9_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_9_YEAR)));
            jla_planModel.setTermPolicy_10_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_10_YEAR)));
            jla_planModel.setTermPolicy_11_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_11_YEAR)));
            jla_planModel.setTermPolicy_12_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_12_YEAR)));
            jla_planModel.setTermPolicy_13_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_13_YEAR)));
            jla_planModel.setTermPolicy_14_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_14_YEAR)));
            jla_planModel.setTermPolicy_15_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_15_YEAR)));
            jla_planModel.setTermPolicy_16_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_16_YEAR)));
            jla_planModel.setTermPolicy_17_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_17_YEAR)));
            jla_planModel.setTermPolicy_18_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_18_YEAR)));
            jla_planModel.setTermPolicy_19_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_19_YEAR)));
            jla_planModel.setTermPolicy_20_Year(cursor.getDouble(cursor.getColumnIndex(DAL_JLA_Plan.TERMPOLICY_20_YEAR)));

            jla_planModels.add(jla_planModel);
            cursor.moveToNext();
        }
        cursor.close();
        return jla_planModels;
    }
}
