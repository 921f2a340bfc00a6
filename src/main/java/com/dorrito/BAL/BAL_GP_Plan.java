/*
 * Reads the GP plan rows from DAL_GP_Plan into a list of GP_PlanModel objects, each holding an
 * entry age and a monthly premium.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_GP_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.GP_PlanModel;

import java.util.ArrayList;

public class BAL_GP_Plan extends DBhelper {
    static BAL_GP_Plan instance;

    public static BAL_GP_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_GP_Plan();
        }
        return instance;
    }

    /**
     * One model per row, in cursor order; the entry age is read as an int and the premium as a
     * double, and an empty cursor gives an empty list.
     */
    public ArrayList<GP_PlanModel> getDataGP() {

        ArrayList<GP_PlanModel> gppmArray = new ArrayList<GP_PlanModel>();
        Cursor c = DAL_GP_Plan.getInstance().getDataGPDAL();
        c.moveToFirst();
        for (int i = 0; i < c.getCount(); i++) {
            GP_PlanModel gpplanmod = new GP_PlanModel();
            gpplanmod.setEntryAge(c.getInt(c.getColumnIndex(DAL_GP_Plan.ENTRYAGE)));
            gpplanmod.setMonthly_Premium(c.getDouble(c.getColumnIndex(DAL_GP_Plan.MONTHLY_PREMIUM)));

            gppmArray.add(gpplanmod);
            c.moveToNext();

        }
        c.close();
        return gppmArray;

    }
}
