/*
 * Converts ELSS log rows kept by DAL_ELSS_Log to and from ELSS_LogModel objects: it lists them,
 * fetches one by id, deletes by id and inserts. Every field except LOGELSSID is read and written
 * as a string. Each cursor is closed before its method returns.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_ELSS_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.ELSS_LogModel;

import java.util.ArrayList;

public class BAL_ELSS_Log extends DBhelper {
    static BAL_ELSS_Log instance;

    public static BAL_ELSS_Log getInstance() {
        if (instance == null) {
            instance = new BAL_ELSS_Log();
        }
        return instance;
    }


    /**
     * Only moves and closes the cursor from DeleteHistoryFromIdELSSDAL. Nothing is read from it,
     * so the returned model carries no row data.
     */
    public ELSS_LogModel DeleteHistoryFromIdBALELSS(int id) {
        ELSS_LogModel model = new ELSS_LogModel();
        Cursor c = DAL_ELSS_Log.getInstance().DeleteHistoryFromIdELSSDAL(id);
        c.moveToFirst();

        c.close();

        return model;
    }

    public ArrayList<ELSS_LogModel> SelectAllELSSLogBAL() {
        ArrayList<ELSS_LogModel> Elsslist = new ArrayList<ELSS_LogModel>();
        Cursor c = DAL_ELSS_Log.getInstance().SelectAllLogELSSDAL();
        c.moveToFirst();
        // Declared once outside the loop but assigned a new object on each pass, so every list
        // entry is a distinct model.
        ELSS_LogModel model;
        for (int x = 0; x < c.getCount(); x++) {
            model = new ELSS_LogModel();
            model.setLogELSSID(c.getInt(c.getColumnIndex(DAL_ELSS_Log.LOGELSSID)));
            model.setDepositAmount(c.getString(c.getColumnIndex((DAL_ELSS_Log.DIPOSITEAMOUNT))));
            model.setInterestRate(c.getString(c.getColumnIndex(DAL_ELSS_Log.INTERESTRATE)));
            model.setMainResult(c.getString(c.getColumnIndex(DAL_ELSS_Log.MAINRESULT)));
            model.setDepositTerm(c.getString(c.getColumnIndex(DAL_ELSS_Log.DEPOSITTERM)));
            model.setTermYearMonth(c.getString(c.getColumnIndex(DAL_ELSS_Log.TERMYEARMONTH)));
            Elsslist.add(model);
            c.moveToNext();
        }
        c.close();
        return Elsslist;
    }

    /**
     * Returns null if no row matches the id, because the model is built only inside the
     * moveToFirst branch.
     */
    public ELSS_LogModel getHistoryFromIdBALELSS(int id) {
        Cursor c = DAL_ELSS_Log.getInstance().getHistoryFromIdELSSDAL(id);
        ELSS_LogModel model = null;
        if (c.moveToFirst()) {
            model = new ELSS_LogModel();
            model.setLogELSSID(c.getInt(c.getColumnIndex(DAL_ELSS_Log.LOGELSSID)));
            model.setDepositAmount(c.getString(c.getColumnIndex(DAL_ELSS_Log.DIPOSITEAMOUNT)));
            model.setInterestRate(c.getString(c.getColumnIndex(DAL_ELSS_Log.INTERESTRATE)));
            model.setMainResult(c.getString(c.getColumnIndex(DAL_ELSS_Log.MAINRESULT)));
            model.setDepositTerm(c.getString(c.getColumnIndex(DAL_ELSS_Log.DEPOSITTERM)));
            model.setTermYearMonth(c.getString(c.getColumnIndex(DAL_ELSS_Log.TERMYEARMONTH)));
        }
        c.close();
        return model;
    }


    /**
     * Maps dai to DIPOSITEAMOUNT, ir to INTERESTRATE, dt to DEPOSITTERM, tym to TERMYEARMONTH and
     * mr to MAINRESULT, then hands the values to DAL_ELSS_Log.insertELSSLOG. No value is checked
     * or converted first.
     */
    public void insertELSSDetail(String dai, String ir, String dt, String tym, String mr) {

        ContentValues cv_elss = new ContentValues();
        cv_elss.put(DAL_ELSS_Log.DIPOSITEAMOUNT, dai);
        cv_elss.put(DAL_ELSS_Log.INTERESTRATE, ir);
        cv_elss.put(DAL_ELSS_Log.DEPOSITTERM, dt);
        cv_elss.put(DAL_ELSS_Log.TERMYEARMONTH, tym);
        cv_elss.put(DAL_ELSS_Log.MAINRESULT, mr);

        DAL_ELSS_Log.getInstance().insertELSSLOG(cv_elss);

    }
}
