/*
 * Moves SWP calculation records between callers and the SWP log table. insertSWPDetail writes
 * eight caller-supplied strings into ContentValues keyed by DAL_SWP_Log column constants. The
 * select and lookup methods map DAL_SWP_Log cursor rows back into SWP_LogModel objects. Every
 * database call goes through the DAL_SWP_Log singleton, and this class holds only its own lazily
 * created shared instance. Cursors are closed inside each method, so callers only receive detached
 * models.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_SWP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.SWP_LogModel;

import java.util.ArrayList;

public class BAL_SWP_Log extends DBhelper {
    static BAL_SWP_Log logswp;

    /**
     * The instance is created on the first call and reused for all later calls.
     */
    public static BAL_SWP_Log getInstance() {
        if (logswp == null) {
            logswp = new BAL_SWP_Log();
        }
        return logswp;
    }

    /**
     * Columns are keyed by name, but periodtype is the last parameter, unlike the STP insert.
     * Positional callers must follow this exact order, or values land in the wrong columns without
     * any error.
     */
    public void insertSWPDetail(String SWPAmount, String IntialInvestmentAmount, String Period, String Rate, String BalanceEnd, String TotalWithDrawal, String TotalProfit, String periodtype) {
        ContentValues values = new ContentValues();
        values.put(DAL_SWP_Log.SWPAMOUNT, SWPAmount);
        values.put(DAL_SWP_Log.INTIALINVESTMENTAMOUNT, IntialInvestmentAmount);
        values.put(DAL_SWP_Log.PERIOD, Period);
        values.put(DAL_SWP_Log.RATE, Rate);
        values.put(DAL_SWP_Log.BALANCEEND, BalanceEnd);
        values.put(DAL_SWP_Log.TOTALWITHDRAWAL, TotalWithDrawal);
        values.put(DAL_SWP_Log.TOTALPROFIT, TotalProfit);
        values.put(DAL_SWP_Log.PERIODTYPE, periodtype);
        DAL_SWP_Log.getInstance().insertSWPLOG(values);
    }

    public ArrayList<SWP_LogModel> SelectAllSWPLogBAL() {
        ArrayList<SWP_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_SWP_Log.getInstance().SelectAllLogSWP();
        // Reads exactly getCount rows starting from the first. An empty result skips the loop and
        // returns an empty list. Two rows give two models in cursor order.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            SWP_LogModel model = new SWP_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_SWP_Log.LOGSWPID)));
            model.setIntialInvestmentAmount(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.INTIALINVESTMENTAMOUNT)));
            model.setBalanceEnd(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.BALANCEEND)));
            // The PERIOD column fills investmentPeriod and RATE fills rateOfReturn.
            // getHistoryFromIdBALSWP repeats the same mapping, so a column change must be made in
            // both places.
            model.setInvestmentPeriod(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.PERIOD)));
            model.setPeriodType(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.PERIODTYPE)));
            model.setRateOfReturn(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.RATE)));
            model.setSWPAmount(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.SWPAMOUNT)));
            model.setTotalProfit(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.TOTALPROFIT)));
            model.setTotalWithDrawal(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.TOTALWITHDRAWAL)));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }


    public SWP_LogModel getHistoryFromIdBALSWP(int id){
        SWP_LogModel model=null;
        Cursor cursor=DAL_SWP_Log.getInstance().getHistoryFromIdSWPDAL(id);
        // Null is returned when no row matches id, and callers must handle it. Only the first
        // matching row is used.
        if (cursor.moveToFirst()){
            model= new SWP_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_SWP_Log.LOGSWPID)));
            model.setIntialInvestmentAmount(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.INTIALINVESTMENTAMOUNT)));
            model.setBalanceEnd(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.BALANCEEND)));
            model.setInvestmentPeriod(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.PERIOD)));
            model.setPeriodType(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.PERIODTYPE)));
            model.setRateOfReturn(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.RATE)));
            model.setSWPAmount(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.SWPAMOUNT)));
            model.setTotalProfit(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.TOTALPROFIT)));
            model.setTotalWithDrawal(cursor.getString(cursor.getColumnIndex(DAL_SWP_Log.TOTALWITHDRAWAL)));
        }
        cursor.close();
        return model;
    }

    /**
     * The delete is left to DAL_SWP_Log. The returned model is freshly constructed and holds none
     * of the deleted row's data.
     */
    public SWP_LogModel DeleteHistoryFromIdBALSWP(int id){
        SWP_LogModel model= new SWP_LogModel();
        Cursor cursor=DAL_SWP_Log.getInstance().DeleteHistoryFromIdSWPDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }
}
