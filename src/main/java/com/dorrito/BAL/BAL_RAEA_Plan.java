package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_RAEA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RAEA_PlanModel;

import java.util.ArrayList;

/**
 * Loads the RAEA plan table into RAEA_PlanModel objects, one per row, each holding an entry age
 * with its 15-year and 20-year term values.
 */
public class BAL_RAEA_Plan extends DBhelper {

    static BAL_RAEA_Plan instance;

    /**
     * Lazy shared instance. The first call creates it and later calls reuse it.
     */
    public static BAL_RAEA_Plan getInstance() {
        if (instance == null) {
            instance = new BAL_RAEA_Plan();
        }
        return instance;
    }

    public ArrayList<RAEA_PlanModel> getDataRAEA() {
        ArrayList<RAEA_PlanModel> raeaPlanModelList = new ArrayList<>();
        RAEA_PlanModel raeaPlanModel;
        Cursor cursor = DAL_RAEA_Plan.getInstance().getDataRAEADAL();
        cursor.moveToFirst();
        // Rows keep the DAL cursor's order, and an empty table yields an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            raeaPlanModel = new RAEA_PlanModel();
            raeaPlanModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_RAEA_Plan.ENTRYAGE)));
            raeaPlanModel.setTermPolicy_15_Year(cursor.getDouble(cursor.getColumnIndex(DAL_RAEA_Plan.TERMPOLICY_15_YEAR)));
            raeaPlanModel.setTermPolicy_20_Year(cursor.getDouble(cursor.getColumnIndex(DAL_RAEA_Plan.TERMPOLICY_20_YEAR)));

            raeaPlanModelList.add(raeaPlanModel);
            cursor.moveToNext();
        }
        cursor.close();
        return raeaPlanModelList;
    }
}
