/*
 * Looks up one APY contribution schedule by joining MST_APY_PlanSchedule with MST_APY_Plan on
 * APYPlanID. It then copies the vesting period, corpus amount and monthly, quarterly and
 * half-yearly instalments of the first match into an APY_PlanScheduleModel. The shared instance is
 * created lazily by getInstance.
 */
package com.dorrito.DAL;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.APY_PlanScheduleModel;

public class Tbl_APY_PlanSchedule extends DBhelper {
    static Tbl_APY_PlanSchedule instance;

    /**
     * The activity argument is ignored. The instance is created on the first call and reused
     * afterwards.
     */
    public static Tbl_APY_PlanSchedule getInstance(Activity activity)
    {
        if (instance==null)
        {
            instance=new Tbl_APY_PlanSchedule();
        }
        return instance;
    }

    public static String APYPlanScheduleID = "APYPlanScheduleID";
    public static String APYPlanID = "APYPlanID";
    public static String EntryAge = "EntryAge";
    public static String VestingPeriod = "VestingPeriod";
    public static String CorpusAmount = "CorpusAmount";
    public static String MonthlyInstalment = "MonthlyInstalment";
    public static String QuaterlyInstalment = "QuaterlyInstalment";
    public static String HalfYearlyInstalment = "HalfYearlyInstalment";
    public static String Instalmenttype = "InstalmentType";

    public Tbl_APY_PlanSchedule() {
    }

    public APY_PlanScheduleModel getPlanSchedule(int entryAge, int planId, int vestingPeriod){
        APY_PlanScheduleModel model = new APY_PlanScheduleModel();

        // The plan id and entry age are ints concatenated straight into the SQL. Only the schedule
        // rows for that plan and age survive the join.
        String sql = "select MST_APY_Plan.APYPlanID, EntryAge, VestingPeriod, CorpusAmount, "
                +"MonthlyInstalment, QuaterlyInstalment, HalfYearlyInstalment "
                +"from MST_APY_PlanSchedule, MST_APY_Plan where MST_APY_PlanSchedule.APYPlanID = MST_APY_Plan.APYPlanID "
                +"and MST_APY_PlanSchedule.APYPlanID = "+ planId +" and EntryAge="+ entryAge ;

        SQLiteDatabase sql1 = this.getReadableDatabase();
        Cursor c = sql1.rawQuery(sql, null);
        // Only the first joined row is copied. When nothing matches, the model is returned just as
        // it was constructed.
        if (c.moveToFirst()){

            model.setVestingPeriod(c.getInt(c.getColumnIndex(VestingPeriod)));
            model.setCorpusAmount(c.getInt(c.getColumnIndex(CorpusAmount)));
            model.setMonthlyInstalment(c.getInt(c.getColumnIndex(MonthlyInstalment)));
            model.setHalfYearlyInstalment(c.getInt(c.getColumnIndex(HalfYearlyInstalment)));
            model.setQuaterlyInstalment(c.getInt(c.getColumnIndex(QuaterlyInstalment)));
        }
        c.close();
        sql1.close();
        return model;
    }

}
