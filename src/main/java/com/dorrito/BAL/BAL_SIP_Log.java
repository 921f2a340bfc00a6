/*
 * Business layer for SIP calculation history. The insert method bundles the SIP amount, investment
 * period, annual returns, expected amount and a year-month value into ContentValues for
 * DAL_SIP_Log. The read methods map that DAL's cursors into SIP_LogModel objects. Each cursor
 * obtained from the DAL is closed inside the method that obtained it, so no cursor outlives a
 * call.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_SIP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.SIP_LogModel;

import java.util.ArrayList;

public class BAL_SIP_Log extends DBhelper {
    static BAL_SIP_Log instance;

    public static BAL_SIP_Log getInstance() {
        if (instance == null) {
            instance = new BAL_SIP_Log();
        }
        return instance;
    }

    /**
     * Values are keyed by the DAL column constants and stored exactly as the caller's strings,
     * including yearmonth.
     */
    public void insertSIPDetail(String sipAmount, String investmentPeriod, String anualReturns, String expectedAmount, String yearmonth) {
        ContentValues values = new ContentValues();
        values.put(DAL_SIP_Log.SIPAMOUNT, sipAmount);
        values.put(DAL_SIP_Log.INVESTMENTPERIOD, investmentPeriod);
        values.put(DAL_SIP_Log.ANUALRETURNS, anualReturns);
        values.put(DAL_SIP_Log.EXPECTEDAMOUNT, expectedAmount);
        values.put(DAL_SIP_Log.YEARMONTH, yearmonth);

        DAL_SIP_Log.getInstance().insertSIPLOG(values);
    }

    /**
     * Returns a new empty model regardless of whether a row was deleted.
     */
    public SIP_LogModel DeleteHistoryFromIdBALSIP(int id) {
        SIP_LogModel model = new SIP_LogModel();
        Cursor cursor = DAL_SIP_Log.getInstance().DeleteHistoryFromIdSIPDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }

    public ArrayList<SIP_LogModel> SelectAllSIPLogBAL() {

        ArrayList<SIP_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_SIP_Log.getInstance().SelectAllLogSIP();
        cursor.moveToFirst();

        // The counted loop relies on moveToFirst having placed the cursor on the first row; each
        // pass reads the current row, then moves on.
        for (int i = 0; i < cursor.getCount(); i++) {
            SIP_LogModel model = new SIP_LogModel();
            // Only the id is read as an int; every other column comes back as a string.
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_SIP_Log.LOGSIPID)));
            model.setAnualReturns(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.ANUALRETURNS)));
            model.setExpectedAmount(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.EXPECTEDAMOUNT)));
            model.setInvestmentPeriod(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.INVESTMENTPERIOD)));
            model.setSipAmount(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.SIPAMOUNT)));
            model.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.YEARMONTH)));

            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public SIP_LogModel getHistoryFromIdBALSIP(int id) {
        Cursor cursor = DAL_SIP_Log.getInstance().getHistoryFromIdSIPDAL(id);
        SIP_LogModel model = null;
        // A model is built only when the cursor has a first row; otherwise null is returned.
        if (cursor.moveToFirst()) {
            model = new SIP_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_SIP_Log.LOGSIPID)));
            model.setAnualReturns(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.ANUALRETURNS)));
            model.setExpectedAmount(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.EXPECTEDAMOUNT)));
            model.setInvestmentPeriod(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.INVESTMENTPERIOD)));
            model.setSipAmount(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.SIPAMOUNT)));
            model.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_SIP_Log.YEARMONTH)));
        }
        cursor.close();
        return model;
    }
}
