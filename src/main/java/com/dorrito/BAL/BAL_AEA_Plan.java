/*
 * Reads every AEA plan row through the DAL_AEA_Plan singleton and turns each into an AEA_PlanModel
 * holding the entry age and the 15- and 20-year term values as doubles.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_AEA_Plan;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.AEA_PlanModel;

import java.util.ArrayList;

public class BAL_AEA_Plan extends DBhelper {

    static  BAL_AEA_Plan instance;

    public  static BAL_AEA_Plan getInstance(){
        // Lazily creates the single shared instance on first use.
        if (instance==null){
            instance=new BAL_AEA_Plan();
        }
        return instance;
    }

    public BAL_AEA_Plan() {
        super();
    }

    //AEA
    public ArrayList<AEA_PlanModel> getDataAEA() {
        ArrayList<AEA_PlanModel> aea_planModels = new ArrayList<>();
        Cursor cursor = DAL_AEA_Plan.getInstance().getDataAEADAL();
        cursor.moveToFirst();

        // Iterates getCount rows starting at the first; no rows gives an empty list, and the
        // cursor is closed before returning.
        for (int i = 0; i < cursor.getCount(); i++) {
            AEA_PlanModel aea_planModel = new AEA_PlanModel();
            aea_planModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Plan.ENTRYAGE)));
            aea_planModel.setTermPolicy_15_Year(cursor.getDouble(cursor.getColumnIndex(DAL_AEA_Plan.TERMPOLICY_15_YEAR)));
            aea_planModel.setTermPolicy_20_Year(cursor.getDouble(cursor.getColumnIndex(DAL_AEA_Plan.TERMPOLICY_20_YEAR)));
            aea_planModels.add(aea_planModel);
            cursor.moveToNext();
        }
        cursor.close();

        return aea_planModels;
    }

}
