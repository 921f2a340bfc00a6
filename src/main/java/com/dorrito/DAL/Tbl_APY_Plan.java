/*
 * Loads every row of MST_APY_Plan into a list of APY_PlanModel objects, reading each plan's id,
 * description, corpus amount and pension amount. It has one shared, lazily created instance. The
 * list follows the order in which the query returns the rows.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorrito.MODEL.APY_PlanModel;

import java.util.ArrayList;

public class Tbl_APY_Plan extends DBhelper {
    static Tbl_APY_Plan instance;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static Tbl_APY_Plan getInstance()
    {
        if (instance==null)
        {
            instance=new Tbl_APY_Plan();
        }
        return instance;
    }

    public Tbl_APY_Plan() {
    }

    public static String APYPlanID = "APYPlanID";
    public static String APYPlanDescription = "APYPlanDescription";
    public static String CorpusAmount = "CorpusAmount";
    public static String PensionAmount = "PensionAmount";

    public ArrayList<APY_PlanModel> getPension() {
        ArrayList<APY_PlanModel> list = new ArrayList<>();
        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor c = sql.rawQuery("select * from MST_APY_Plan", null);
        // Writes the row count to the debug log.
        Log.d("check:", String.valueOf(c.getCount()));
        c.moveToFirst();
        // The loop runs getCount times and moves the cursor forward once per pass. An empty table
        // therefore yields an empty list, with no column reads.
        for (int i = 0; i < c.getCount(); i++) {
            APY_PlanModel model = new APY_PlanModel();

            model.setAPYPlanDescription(c.getString(c.getColumnIndex(APYPlanDescription)));
            model.setAPYPlanID(c.getInt(c.getColumnIndex(APYPlanID)));
            model.setCorpusAmount(c.getInt(c.getColumnIndex(CorpusAmount)));
            model.setPensionAmount(c.getInt(c.getColumnIndex(PensionAmount)));

            list.add(model);
            c.moveToNext();
        }
        c.close();
        sql.close();

        return list;
    }
}
