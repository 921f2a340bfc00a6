/*
 * Loads every row of the WLA plan table through DAL_WLA_Plan and converts each row into a
 * WLA_PlanModel. The row holds an entry age and three premium-ceasing-age columns, all read as
 * ints.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_WLA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.WLA_PlanModel;

import java.util.ArrayList;

public class BAL_WLA_Plan extends DBhelper {
    static BAL_WLA_Plan instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static BAL_WLA_Plan getInstance() {

        if (instance == null) {
            instance = new BAL_WLA_Plan();
        }
        return instance;
    }

    //getdataWLA
    public ArrayList<WLA_PlanModel> getDataWLA()  {

        ArrayList<WLA_PlanModel> listWLAPlan = new ArrayList<>();
        Cursor cursor = DAL_WLA_Plan.getInstance().getDataWLADAL();
        // An empty table gives getCount zero, so the method returns an empty list.
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            WLA_PlanModel model = new WLA_PlanModel();
            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Plan.ENTRYAGE)));
            model.setPremium_ceasing_Age_55(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Plan.PREMIUM_CEASING_AGE_55)));
            model.setPremium_ceasing_Age_58(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Plan.PREMIUM_CEASING_AGE_58)));
            model.setPremium_ceasing_Age_60(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Plan.PREMIUM_CEASING_AGE_60)));

            listWLAPlan.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return listWLAPlan;
    }
}
