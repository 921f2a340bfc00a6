/*
 * Converts between MIS log rows and MIS_LogModel objects through one shared instance of this
 * class, which passes each operation to the DAL_MIS_Log singleton. Reads copy each column of the
 * Cursor the DAL returns into a model, using the DAL's column-name constants, and close the cursor
 * before returning. Inserts pack six strings into ContentValues keyed by those same constants.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_MIS_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.MIS_LogModel;

import java.util.ArrayList;

public class BAL_MIS_Log extends DBhelper {

    /**
     * Cached instance returned by getInstance; it stays null until the first call.
     */
    static BAL_MIS_Log instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BAL_MIS_Log getInstance() {
        if (instance == null) {
            instance = new BAL_MIS_Log();
        }
        return instance;
    }

    // For Deleted History by id
    public MIS_LogModel DeleteHistoryFromIdBALMIS(int id) {

        // The caller gets this fresh model back with no field set, whatever the cursor holds.
        MIS_LogModel user = new MIS_LogModel();
        Cursor res = DAL_MIS_Log.getInstance().DeleteHistoryFromIdMISDAL(id);
        // The cursor is moved to its first row and closed without any column being read.
        res.moveToFirst();
        res.close();
        return user;
    }

    // For All History
    public ArrayList<MIS_LogModel> SelectAllMISLogBAL() {
        ArrayList<MIS_LogModel> det = new ArrayList<MIS_LogModel>();
        Cursor res = DAL_MIS_Log.getInstance().SelectAllLogMIS();
        // Starts at row 0. The loop runs getCount times, reading the current row and then
        // advancing, so an empty cursor gives an empty list. A cursor of 3 rows gives 3 models in
        // cursor order.
        res.moveToFirst();
        for (int i = 0; i < res.getCount(); i++) {
            MIS_LogModel user = new MIS_LogModel();
            user.setId(res.getInt(res.getColumnIndex(DAL_MIS_Log.LOGMISID)));
            user.setInterestRate(res.getString(res.getColumnIndex(DAL_MIS_Log.INTERESTRATE)));
            user.setInvestmentAmount(res.getString(res.getColumnIndex(DAL_MIS_Log.INVESTMENTAMOUNT)));
            user.setMonthlyDiscountedInterest(res.getString(res.getColumnIndex(DAL_MIS_Log.MONTHLYDISCOUNTEDINTEREST)));
            user.setMonthlyInterestRate(res.getString(res.getColumnIndex(DAL_MIS_Log.MONTHLYINTERESTRATE)));
            user.setTotalAmount(res.getString(res.getColumnIndex(DAL_MIS_Log.TOTALAMOUNT)));
            user.setTotalInterest(res.getString(res.getColumnIndex(DAL_MIS_Log.TOTALINTEREST)));
            det.add(user);
            res.moveToNext();
        }
        res.close();
        return det;
    }

    public MIS_LogModel getHistoryFromIdBALMIS(int id) {
        Cursor res = DAL_MIS_Log.getInstance().getHistoryFromIdMISDAL(id);
        MIS_LogModel user = null;
        // Returns null when the cursor has no row. If several rows come back, only the first is
        // mapped.
        if (res.moveToFirst()) {
            user = new MIS_LogModel();
            user.setId(res.getInt(res.getColumnIndex(DAL_MIS_Log.LOGMISID)));
            user.setInterestRate(res.getString(res.getColumnIndex(DAL_MIS_Log.INTERESTRATE)));
            user.setInvestmentAmount(res.getString(res.getColumnIndex(DAL_MIS_Log.INVESTMENTAMOUNT)));
            user.setMonthlyDiscountedInterest(res.getString(res.getColumnIndex(DAL_MIS_Log.MONTHLYDISCOUNTEDINTEREST)));
            user.setMonthlyInterestRate(res.getString(res.getColumnIndex(DAL_MIS_Log.MONTHLYINTERESTRATE)));
            user.setTotalAmount(res.getString(res.getColumnIndex(DAL_MIS_Log.TOTALAMOUNT)));
            user.setTotalInterest(res.getString(res.getColumnIndex(DAL_MIS_Log.TOTALINTEREST)));
        }
        res.close();
        return user;
    }


    // For Data Insertion
    public void insertMISDetail(String MISAmount, String MISInterestRate, String MISTotalAmount, String MISMonthlyDiscountedInterest, String MISMonthlyInterestRate, String MISTotalInterest) {
        // No LOGMISID value is put here; only the six passed-in strings are stored, each under its
        // DAL column constant.
        ContentValues cv = new ContentValues();
        cv.put(DAL_MIS_Log.INVESTMENTAMOUNT, MISAmount);
        cv.put(DAL_MIS_Log.INTERESTRATE, MISInterestRate);
        cv.put(DAL_MIS_Log.TOTALAMOUNT, MISTotalAmount);
        cv.put(DAL_MIS_Log.MONTHLYDISCOUNTEDINTEREST, MISMonthlyDiscountedInterest);
        cv.put(DAL_MIS_Log.MONTHLYINTERESTRATE, MISMonthlyInterestRate);
        cv.put(DAL_MIS_Log.TOTALINTEREST, MISTotalInterest);
        DAL_MIS_Log.getInstance().insertMISLOG(cv);
    }


}
