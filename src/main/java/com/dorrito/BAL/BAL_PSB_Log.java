/*
 * Converts between PSB log rows and PSB_LogModel objects through a shared instance of this class
 * that passes each call to the DAL_PSB_Log singleton. Reads map the id, age, main result and year
 * result from the DAL's Cursor and close it afterwards. The insert writes age, main result and
 * year result as ContentValues.
 */
package com.dorrito.BAL;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_PSB_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.PSB_LogModel;

import java.util.ArrayList;

public class BAL_PSB_Log extends DBhelper {

    /**
     * Cached instance; null until the first getInstance call.
     */
    static BAL_PSB_Log instance = null;

    /**
     * Creates the instance once and returns it on every call.
     */
    public static BAL_PSB_Log getInstance() {
        if (instance == null) {
            instance = new BAL_PSB_Log();
        }
        return instance;
    }

    // For Deleted History by id
    public PSB_LogModel DeleteHistoryFromIdBALPSB(int id) {

        // The model returned here stays blank; the cursor's contents are not copied into it.
        PSB_LogModel user = new PSB_LogModel();
        Cursor res = DAL_PSB_Log.getInstance().DeleteHistoryFromIdPSBDAL(id);
        // Moves the cursor to its first row and closes it without reading any value.
        res.moveToFirst();
        res.close();
        return user;
    }

    // For All History
    public ArrayList<PSB_LogModel> SelectAllPSBLogBAL() {
        ArrayList<PSB_LogModel> det = new ArrayList<PSB_LogModel>();
        Cursor res = DAL_PSB_Log.getInstance().SelectAllLogPSBDAL();
        // Reads getCount rows from row 0 onward, advancing after each one. No rows give an empty
        // list.
        res.moveToFirst();
        for (int i = 0; i < res.getCount(); i++) {
            PSB_LogModel user = new PSB_LogModel();
            user.setLogPSBID(res.getInt(res.getColumnIndex(DAL_PSB_Log.LOGPSBID)));
            // Age is read with getString, so it stays text exactly as insertPSBDetail passed it.
            user.setAge(res.getString(res.getColumnIndex(DAL_PSB_Log.AGE)));
            user.setMainResult(res.getString(res.getColumnIndex(DAL_PSB_Log.MAINRESULT)));
            user.setYearResult(res.getString(res.getColumnIndex(DAL_PSB_Log.YEARRESULT)));
            det.add(user);
            res.moveToNext();
        }
        res.close();
        return det;
    }

    public PSB_LogModel getHistoryFromIdBALPSB(Activity fetch_psblog_activity, int id) {
        Cursor res = DAL_PSB_Log.getInstance().getHistoryFromIdPSBDAL(id);
        PSB_LogModel user = null;
        // Gives null when there is no row. Only the first row becomes a model.
        if (res.moveToFirst()) {
            user = new PSB_LogModel();
            user.setLogPSBID(res.getInt(res.getColumnIndex(DAL_PSB_Log.LOGPSBID)));
            user.setAge(res.getString(res.getColumnIndex(DAL_PSB_Log.AGE)));
            user.setMainResult(res.getString(res.getColumnIndex(DAL_PSB_Log.MAINRESULT)));
            user.setYearResult(res.getString(res.getColumnIndex(DAL_PSB_Log.YEARRESULT)));
        }
        res.close();
        return user;
    }


    // For Data Insertion
    public void insertPSBDetail(String PSBAge, String PSBMainresult, String PSBYearResult) {
        ContentValues cv = new ContentValues();
        cv.put(DAL_PSB_Log.AGE, PSBAge);
        cv.put(DAL_PSB_Log.MAINRESULT, PSBMainresult);
        cv.put(DAL_PSB_Log.YEARRESULT, PSBYearResult);
        DAL_PSB_Log.getInstance().insertPSBLOG(cv);
    }
}
