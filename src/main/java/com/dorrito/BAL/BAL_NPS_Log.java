/*
 * Converts between NPS log rows and NPS_LogModel objects through one shared instance of this class
 * that passes work to the DAL_NPS_Log singleton. The list and by-id reads copy the same fourteen
 * columns from the DAL's Cursor into a model and close the cursor. The insert takes thirteen
 * strings, leaving out the log id, and hands them to the DAL as ContentValues. Column names come
 * only from DAL_NPS_Log constants, so reads and writes stay in step with the DAL.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_NPS_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.NPS_LogModel;

import java.util.ArrayList;

public class BAL_NPS_Log extends DBhelper {

    /**
     * Cached instance for getInstance; it stays null until the first call.
     */
    static BAL_NPS_Log instance = null;

    /**
     * Creates the instance on first use and returns the same object on every later call.
     */
    public static BAL_NPS_Log getInstance() {
        if (instance == null) {
            instance = new BAL_NPS_Log();
        }
        return instance;
    }

    // For Deleted History by id
    public NPS_LogModel DeleteHistoryFromIdBALNPS(int id) {

        // The returned model is newly built and never filled from the cursor.
        NPS_LogModel user = new NPS_LogModel();
        Cursor res = DAL_NPS_Log.getInstance().DeleteHistoryFromIdNPSDAL(id);
        // Moves the cursor to its first row and closes it without reading anything from it.
        res.moveToFirst();
        res.close();
        return user;
    }

    // For All History
    public ArrayList<NPS_LogModel> SelectAllNPSLogBAL() {
        ArrayList<NPS_LogModel> det = new ArrayList<NPS_LogModel>();
        Cursor res = DAL_NPS_Log.getInstance().SelectAllLogNPS();
        // Positions the cursor on row 0. Each of the getCount passes maps the current row and then
        // moves on. Zero rows give an empty list.
        res.moveToFirst();
        for (int i = 0; i < res.getCount(); i++) {
            NPS_LogModel user = new NPS_LogModel();
            user.setLogNPSID(res.getInt(res.getColumnIndex(DAL_NPS_Log.LOGNPSID)));
            user.setNPSBalance(res.getString(res.getColumnIndex(DAL_NPS_Log.NPSBALANCE)));
            user.setEMPcontribution(res.getString(res.getColumnIndex(DAL_NPS_Log.EMPCONTRIBUTION)));
            user.setReturnPercentage(res.getString(res.getColumnIndex(DAL_NPS_Log.RETURNPERCENTAGE)));
            user.setAnnuityPerchase(res.getString(res.getColumnIndex(DAL_NPS_Log.ANNUITYPURCHASE)));
            user.setAnnuityReturn(res.getString(res.getColumnIndex(DAL_NPS_Log.ANNUITYRETURN)));
            user.setMainResult(res.getString(res.getColumnIndex(DAL_NPS_Log.MAINRESULT)));
            // AGE and CONTRIBUITTILLAGE are read with getInt, while insertNPSDetail writes them
            // from String arguments such as "30".
            user.setAge(res.getInt(res.getColumnIndex(DAL_NPS_Log.AGE)));
            user.setContribuittillAge(res.getInt(res.getColumnIndex(DAL_NPS_Log.CONTRIBUITTILLAGE)));
            user.setYourContribution(res.getString(res.getColumnIndex(DAL_NPS_Log.YOURCONTRIBUTION)));
            user.setTotalReturn(res.getString(res.getColumnIndex(DAL_NPS_Log.TOTALRETURN)));
            user.setLumpsumAtRetirement(res.getString(res.getColumnIndex(DAL_NPS_Log.LUMPSUMATRETIREMENT)));
            user.setAnnuityValue(res.getString(res.getColumnIndex(DAL_NPS_Log.ANNUITYVALUE)));
            user.setMonthlyPension(res.getString(res.getColumnIndex(DAL_NPS_Log.MONTHLYPENSION)));
            det.add(user);
            res.moveToNext();
        }
        res.close();
        return det;
    }

    // According to the id fetch all the data
    public NPS_LogModel getHistoryFromIdBALNPS(int id) {
        Cursor res = DAL_NPS_Log.getInstance().getHistoryFromIdNPSDAL(id);
        // Stays null if the cursor is empty, so callers must check for null. Only the first row is
        // used.
        NPS_LogModel user = null;
        if (res.moveToFirst()) {
            user = new NPS_LogModel();
            // The setters run in a different order than in SelectAllNPSLogBAL, but the same
            // fourteen columns are copied, so the resulting models match.
            user.setNPSBalance(res.getString(res.getColumnIndex(DAL_NPS_Log.NPSBALANCE)));
            user.setEMPcontribution(res.getString(res.getColumnIndex(DAL_NPS_Log.EMPCONTRIBUTION)));
            user.setAnnuityPerchase(res.getString(res.getColumnIndex(DAL_NPS_Log.ANNUITYPURCHASE)));
            user.setAnnuityReturn(res.getString(res.getColumnIndex(DAL_NPS_Log.ANNUITYRETURN)));
            user.setReturnPercentage(res.getString(res.getColumnIndex(DAL_NPS_Log.RETURNPERCENTAGE)));
            user.setLogNPSID(res.getInt(res.getColumnIndex(DAL_NPS_Log.LOGNPSID)));
            user.setAge(res.getInt(res.getColumnIndex(DAL_NPS_Log.AGE)));
            user.setContribuittillAge(res.getInt(res.getColumnIndex(DAL_NPS_Log.CONTRIBUITTILLAGE)));
            user.setMainResult(res.getString(res.getColumnIndex(DAL_NPS_Log.MAINRESULT)));
            user.setYourContribution(res.getString(res.getColumnIndex(DAL_NPS_Log.YOURCONTRIBUTION)));
            user.setTotalReturn(res.getString(res.getColumnIndex(DAL_NPS_Log.TOTALRETURN)));
            user.setLumpsumAtRetirement(res.getString(res.getColumnIndex(DAL_NPS_Log.LUMPSUMATRETIREMENT)));
            user.setAnnuityValue(res.getString(res.getColumnIndex(DAL_NPS_Log.ANNUITYVALUE)));
            user.setMonthlyPension(res.getString(res.getColumnIndex(DAL_NPS_Log.MONTHLYPENSION)));
        }
        res.close();
        return user;
    }


    // For Data Insertion
    public void insertNPSDetail(String Age, String LogNPSBalance, String LogNPSEmpContribution, String LogNPSReturnPercentage, String LogNPSContribuittillAge, String LogNPSAnnuityPurchase, String LogNPSAnnuityReturn, String LogNPSMainResult, String LogNPSyourContribition, String LogNPStotalReturn, String LogNPSLumpsumattirement, String LogNPSAnnuityvalue, String LogNPSMonthlypension) {
        // The values are put in this order: age, balance, employer contribution, return
        // percentage, contribute-till age, annuity purchase and return, main result, own
        // contribution, total return, lump sum, annuity value and monthly pension. Callers must
        // pass the arguments in that same order, because all of them are Strings and a swap would
        // not be caught.
        ContentValues cv = new ContentValues();
        cv.put(DAL_NPS_Log.AGE, Age);
        cv.put(DAL_NPS_Log.NPSBALANCE, LogNPSBalance);
        cv.put(DAL_NPS_Log.EMPCONTRIBUTION, LogNPSEmpContribution);
        cv.put(DAL_NPS_Log.RETURNPERCENTAGE, LogNPSReturnPercentage);
        cv.put(DAL_NPS_Log.CONTRIBUITTILLAGE, LogNPSContribuittillAge);
        cv.put(DAL_NPS_Log.ANNUITYPURCHASE, LogNPSAnnuityPurchase);
        cv.put(DAL_NPS_Log.ANNUITYRETURN, LogNPSAnnuityReturn);
        cv.put(DAL_NPS_Log.MAINRESULT, LogNPSMainResult);
        cv.put(DAL_NPS_Log.YOURCONTRIBUTION, LogNPSyourContribition);
        cv.put(DAL_NPS_Log.TOTALRETURN, LogNPStotalReturn);
        cv.put(DAL_NPS_Log.LUMPSUMATRETIREMENT, LogNPSLumpsumattirement);
        cv.put(DAL_NPS_Log.ANNUITYVALUE, LogNPSAnnuityvalue);
        cv.put(DAL_NPS_Log.MONTHLYPENSION, LogNPSMonthlypension);
        DAL_NPS_Log.getInstance().insertNPSLOG(cv);
    }
}
