/*
 * Reads the whole RWLA plan table through the DAL_RWLA_Plan singleton. It returns one
 * RWLA_PlanModel per row, holding the entry age and the values for premium ceasing ages 50, 55, 58
 * and 60.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_RWLA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RWLA_PlanModel;

import java.util.ArrayList;

public class BAL_RWLA_Plan extends DBhelper {

    static BAL_RWLA_Plan instance;

    public static BAL_RWLA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_RWLA_Plan();
        }
        return instance;
    }

    public ArrayList<RWLA_PlanModel> getDataRWLA() {

        ArrayList<RWLA_PlanModel> list = new ArrayList<>();
        Cursor cursor = DAL_RWLA_Plan.getInstance().getDataRWLADAL();
        cursor.moveToFirst();
        // Iterates getCount times from the first row, so an empty table yields an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            RWLA_PlanModel model = new RWLA_PlanModel();

            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Plan.ENTRYAGE)));
            // Unlike the entry age, these columns are read with getDouble, keeping any fractional
            // part.
            model.setPremium_ceasing_Age_50(cursor.getDouble(cursor.getColumnIndex(DAL_RWLA_Plan.PREMIUM_CEASING_AGE_50)));
            model.setPremium_ceasing_Age_55(cursor.getDouble(cursor.getColumnIndex(DAL_RWLA_Plan.PREMIUM_CEASING_AGE_55)));
            model.setPremium_ceasing_Age_58(cursor.getDouble(cursor.getColumnIndex(DAL_RWLA_Plan.PREMIUM_CEASING_AGE_58)));
            model.setPremium_ceasing_Age_60(cursor.getDouble(cursor.getColumnIndex(DAL_RWLA_Plan.PREMIUM_CEASING_AGE_60)));

            list.add(model);
            cursor.moveToNext();

        }

        cursor.close();
        return list;
    }
}
