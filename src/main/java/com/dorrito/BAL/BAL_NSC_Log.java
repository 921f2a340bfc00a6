/*
 * Converts between NSC log rows and NSC_LogModel objects through a single shared instance of this
 * class, passing each call on to the DAL_NSC_Log singleton. Reads copy four columns from the
 * returned Cursor into models and close the cursor. The insert writes the deposit amount, interest
 * rate and main result as ContentValues.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_NSC_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.NSC_LogModel;

import java.util.ArrayList;

public class BAL_NSC_Log extends DBhelper {

    /**
     * Cached instance; it stays null until getInstance first runs.
     */
    static BAL_NSC_Log instance = null;

    /**
     * Builds the instance once and returns it on every call.
     */
    public static BAL_NSC_Log getInstance() {
        if (instance == null) {
            instance = new BAL_NSC_Log();
        }
        return instance;
    }

    // For Deleted History by id
    public NSC_LogModel DeleteHistoryFromIdBALNSC(int id) {

        // A blank model is returned, and nothing from the cursor is copied into it.
        NSC_LogModel user = new NSC_LogModel();
        Cursor res = DAL_NSC_Log.getInstance().DeleteHistoryFromIdNSCDAL(id);
        // The cursor is only moved to its first row and closed; no result from it is checked.
        res.moveToFirst();
        res.close();
        return user;
    }

    // For All History
    public ArrayList<NSC_LogModel> SelectAllNSCLogBAL() {
        ArrayList<NSC_LogModel> det = new ArrayList<NSC_LogModel>();
        Cursor res = DAL_NSC_Log.getInstance().SelectAllLogNSCDAL();
        // Starts at the first row and reads exactly getCount rows, advancing after each one. An
        // empty cursor gives an empty list.
        res.moveToFirst();
        for (int i = 0; i < res.getCount(); i++) {
            NSC_LogModel user = new NSC_LogModel();
            user.setLogNSCID(res.getInt(res.getColumnIndex(DAL_NSC_Log.LOGNSCID)));
            user.setDepositAmount(res.getString(res.getColumnIndex(DAL_NSC_Log.DIPOSITEAMOUNT)));
            user.setInterestRate(res.getString(res.getColumnIndex(DAL_NSC_Log.INTERESTRATE)));
            user.setMainResult(res.getString(res.getColumnIndex(DAL_NSC_Log.MAINRESULT)));
            det.add(user);
            res.moveToNext();
        }
        res.close();
        return det;
    }

    public NSC_LogModel getHistoryFromIdBALNSC(int id) {
        Cursor res = DAL_NSC_Log.getInstance().getHistoryFromIdNSCDAL(id);
        NSC_LogModel user = null;
        // Returns null if no row matches. Only the first row is mapped.
        if (res.moveToFirst()) {
            user = new NSC_LogModel();
            user.setLogNSCID(res.getInt(res.getColumnIndex(DAL_NSC_Log.LOGNSCID)));
            user.setDepositAmount(res.getString(res.getColumnIndex(DAL_NSC_Log.DIPOSITEAMOUNT)));
            user.setInterestRate(res.getString(res.getColumnIndex(DAL_NSC_Log.INTERESTRATE)));
            user.setMainResult(res.getString(res.getColumnIndex(DAL_NSC_Log.MAINRESULT)));
        }
        res.close();
        return user;
    }


    // For Data Insertion
    public void insertNSCDetail(String NSCDepositAmount, String NSCInterestRate, String NSCMainResult) {
        ContentValues cv = new ContentValues();
        // The deposit amount is stored under the DIPOSITEAMOUNT constant, the same key the read
        // methods use, so the name must not be changed on one side only.
        cv.put(DAL_NSC_Log.DIPOSITEAMOUNT, NSCDepositAmount);
        cv.put(DAL_NSC_Log.INTERESTRATE, NSCInterestRate);
        cv.put(DAL_NSC_Log.MAINRESULT, NSCMainResult);
        DAL_NSC_Log.getInstance().insertNSCLOG(cv);
    }

}
