/*
 * Loads the EA plan table from DAL_EA_Plan into EA_PlanModel objects, one per row. Each model
 * holds an entry age and seven premium-ceasing-age values, all read as ints.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_EA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.EA_PlanModel;

import java.util.ArrayList;

public class BAL_EA_Plan extends DBhelper {

    static BAL_EA_Plan instance;

    public static BAL_EA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_EA_Plan();
        }
        return instance;
    }

    /**
     * Reads all rows in cursor order and closes the cursor before returning. An empty table gives
     * an empty list. Columns are looked up by name on each row, so all eight names must exist in
     * the DAL query.
     */
    public ArrayList<EA_PlanModel> getDataEA() {
        ArrayList<EA_PlanModel> listea = new ArrayList<EA_PlanModel>();
        Cursor c2 = DAL_EA_Plan.getInstance().getDataEADAL();
        c2.moveToFirst();

        for (int y = 0; y < c2.getCount(); y++) {
            EA_PlanModel model1 = new EA_PlanModel();

            model1.setEntryAge(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.ENTRYAGE)));
            model1.setPremium_ceasing_Age_35(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_35)));
            model1.setPremium_ceasing_Age_40(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_40)));
            model1.setPremium_ceasing_Age_45(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_45)));
            model1.setPremium_ceasing_Age_50(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_50)));
            model1.setPremium_ceasing_Age_55(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_55)));
            model1.setPremium_ceasing_Age_58(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_58)));
            model1.setPremium_ceasing_Age_60(c2.getInt(c2.getColumnIndex(DAL_EA_Plan.PREMIUM_CEASING_AGE_60)));
            listea.add(model1);
            c2.moveToNext();
        }
        c2.close();
        return listea;
    }


}
