/*
 * Copies rows of the FDIP log table, obtained as cursors from the DAL_FDIP_Log singleton, into
 * FDIP_LogModel objects, and inserts rows built from string inputs. Callers take the shared
 * instance from getInstance and then fetch one row by id, list all rows, delete by id, or insert.
 * Each read closes its cursor before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_FDIP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.FDIP_LogModel;

import java.util.ArrayList;

public class BAL_FDIP_Log extends DBhelper {

    static BAL_FDIP_Log instance;

    /**
     * Creates the shared instance on the first call and returns it on every call after that.
     */
    public static BAL_FDIP_Log getInstance() {
        if (instance == null) {
            instance = new BAL_FDIP_Log();
        }
        return instance;
    }

    /**
     * Returns null if the cursor for ID is empty; otherwise fills the model from the first row
     * only.
     */
    public FDIP_LogModel getHistoryFromIdBALFDIP(int ID) {
        FDIP_LogModel fdip_logModel;
        Cursor cursor = DAL_FDIP_Log.getInstance().getHistoryFromIdFDIPDAL(ID);
        if (cursor.moveToFirst()) {
            fdip_logModel = new FDIP_LogModel();

            // Only the id is read as an int; the amount, term, term type, rate, payout frequency
            // and result are read as strings.
            fdip_logModel.setLog_FDIP(cursor.getInt
                    (cursor.getColumnIndex(DAL_FDIP_Log.Log_FDIP)));
            fdip_logModel.setDepositAmount(cursor.getString(cursor.
                    getColumnIndex(DAL_FDIP_Log.DEPOSITAMOUNT)));
            fdip_logModel.setTerm(cursor.getString(cursor.
                    getColumnIndex(DAL_FDIP_Log.TERM)));
            fdip_logModel.setTermType(cursor.getString(cursor.
                    getColumnIndex(DAL_FDIP_Log.TERMTYPE)));
            fdip_logModel.setInterestRate(cursor.getString(cursor.
                    getColumnIndex(DAL_FDIP_Log.INTERESTRATE)));
            fdip_logModel.setInterestPayoutFreq(cursor.getString(cursor.
                    getColumnIndex(DAL_FDIP_Log.INTERESTPAYOUTFREQ)));
            fdip_logModel.setMainResult(cursor.getString(cursor.
                    getColumnIndex(DAL_FDIP_Log.MAINRESULT)));
        } else {
            fdip_logModel = null;
        }
        // Closed on both branches, after all fields have been copied out.
        cursor.close();
        return fdip_logModel;
    }

    /**
     * Runs the DAL delete for ID; the model returned is a fresh one with no fields set.
     */
    public FDIP_LogModel DeleteHistoryFromIdBALFDIP(int ID) {
        FDIP_LogModel fdip_logModel = new FDIP_LogModel();
        Cursor cursor = DAL_FDIP_Log.getInstance().DeleteHistoryFromIdFDIPDAL(ID);
        cursor.moveToFirst();
        cursor.close();
        return fdip_logModel;
    }

    /**
     * One model per cursor row, in cursor order; with zero rows the loop never runs and the list
     * comes back empty.
     */
    public ArrayList<FDIP_LogModel> SelectAllFDIPLogBAL() {

        ArrayList<FDIP_LogModel> fdip_log_array = new ArrayList<FDIP_LogModel>();
        Cursor cursor = DAL_FDIP_Log.getInstance().SelectAllLogFDIP();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            FDIP_LogModel fdip_log = new FDIP_LogModel();


            // Sets the same seven fields as the single-row read, though in a different order.
            fdip_log.setLog_FDIP(cursor.getInt(cursor.getColumnIndex(DAL_FDIP_Log.Log_FDIP)));
            fdip_log.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_FDIP_Log.DEPOSITAMOUNT)));
            fdip_log.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_FDIP_Log.INTERESTRATE)));
            fdip_log.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_FDIP_Log.MAINRESULT)));
            fdip_log.setTerm(cursor.getString(cursor.getColumnIndex(DAL_FDIP_Log.TERM)));
            fdip_log.setTermType(cursor.getString(cursor.getColumnIndex(DAL_FDIP_Log.TERMTYPE)));
            fdip_log.setInterestPayoutFreq(cursor.getString(cursor.getColumnIndex(DAL_FDIP_Log.INTERESTPAYOUTFREQ)));


            fdip_log_array.add(fdip_log);
            // Advances the cursor for the next pass; the loop counter itself is never used to
            // position it.
            cursor.moveToNext();

        }
        cursor.close();
        return fdip_log_array;

    }

    /**
     * Puts each string under its DAL column name, with no id column, and hands the values to DAL
     * insertFDIPLOG.
     */
    public void insertFDIPDetail(String DepositAmount, String interestrate,
                                 String Term, String Termtype, String InterestPayoutFreq, String MainResult) {
        ContentValues cv = new ContentValues();
        cv.put(DAL_FDIP_Log.DEPOSITAMOUNT, DepositAmount);
        cv.put(DAL_FDIP_Log.INTERESTRATE, interestrate);
        cv.put(DAL_FDIP_Log.TERM, Term);
        cv.put(DAL_FDIP_Log.TERMTYPE, Termtype);
        cv.put(DAL_FDIP_Log.INTERESTPAYOUTFREQ, InterestPayoutFreq);
        cv.put(DAL_FDIP_Log.MAINRESULT, MainResult);
        DAL_FDIP_Log.getInstance().insertFDIPLOG(cv);
    }
}
