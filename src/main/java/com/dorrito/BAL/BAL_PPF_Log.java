/*
 * Converts between PPF log rows and PPF_LogModel objects through one shared instance of this
 * class, which calls the DAL_PPF_Log singleton. Both reads copy the id, deposit amount, interest
 * rate, maturity amount and deposit frequency from the DAL's Cursor into a model, then close the
 * cursor. The insert stores the four non-id values as ContentValues keyed by the DAL's column
 * constants.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_PPF_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.PPF_LogModel;

import java.util.ArrayList;

public class BAL_PPF_Log extends DBhelper {

    /**
     * Cached instance handed out by getInstance; it is null before the first call.
     */
    static BAL_PPF_Log instance = null;

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    public static BAL_PPF_Log getInstance() {
        if (instance == null) {
            instance = new BAL_PPF_Log();
        }
        return instance;
    }

    // For Deleted History by id
    public PPF_LogModel DeleteHistoryFromIdBALPPF(int id) {

        // The caller receives this empty model, not data from the cursor.
        PPF_LogModel user = new PPF_LogModel();
        Cursor res = DAL_PPF_Log.getInstance().DeleteHistoryFromIdPPFDAL(id);
        // The cursor is moved to its first row and closed with no column read.
        res.moveToFirst();
        res.close();
        return user;
    }

    // For All History
    public ArrayList<PPF_LogModel> SelectAllPPFLogBAL() {
        ArrayList<PPF_LogModel> det = new ArrayList<PPF_LogModel>();
        Cursor res = DAL_PPF_Log.getInstance().SelectAllLogPPF();
        // Moves to row 0. The loop then maps and advances getCount times, so 0 rows give an empty
        // list and 5 rows give 5 models.
        res.moveToFirst();
        for (int i = 0; i < res.getCount(); i++) {
            PPF_LogModel user = new PPF_LogModel();
            user.setId(res.getInt(res.getColumnIndex(DAL_PPF_Log.LOGPPFID)));
            user.setDeposit_Amount(res.getString(res.getColumnIndex(DAL_PPF_Log.DEPOSIT_AMOUNT)));
            user.setInterest_Rate(res.getString(res.getColumnIndex(DAL_PPF_Log.INTEREST_RATE)));
            user.setMaturity_Amount(res.getString(res.getColumnIndex(DAL_PPF_Log.MATURITY_AMOUNT)));
            user.setDeposit_Frequency(res.getString(res.getColumnIndex(DAL_PPF_Log.DEPOSIT_FREQUENCY)));
            det.add(user);
            res.moveToNext();
        }
        res.close();
        return det;
    }

    public PPF_LogModel getHistoryFromIdBALPPF(int id) {
        Cursor res = DAL_PPF_Log.getInstance().getHistoryFromIdPPFDAL(id);
        PPF_LogModel user = null;
        // The result is null when the cursor is empty. When several rows are returned, only the
        // first one is used.
        if (res.moveToFirst()) {
            user = new PPF_LogModel();
            user.setId(res.getInt(res.getColumnIndex(DAL_PPF_Log.LOGPPFID)));
            user.setDeposit_Amount(res.getString(res.getColumnIndex(DAL_PPF_Log.DEPOSIT_AMOUNT)));
            user.setInterest_Rate(res.getString(res.getColumnIndex(DAL_PPF_Log.INTEREST_RATE)));
            user.setMaturity_Amount(res.getString(res.getColumnIndex(DAL_PPF_Log.MATURITY_AMOUNT)));
            user.setDeposit_Frequency(res.getString(res.getColumnIndex(DAL_PPF_Log.DEPOSIT_FREQUENCY)));
        }
        res.close();
        return user;
    }


    // For Data Insertion
    public void insertPPFDetail(String PPFDepositAmount, String PPFInterestRate, String PPFMaturityAmount, String PPFDepositFrequency) {
        // LOGPPFID is not put; only the four strings passed in are stored, and the deposit
        // frequency is kept as text.
        ContentValues cv = new ContentValues();
        cv.put(DAL_PPF_Log.DEPOSIT_AMOUNT, PPFDepositAmount);
        cv.put(DAL_PPF_Log.INTEREST_RATE, PPFInterestRate);
        cv.put(DAL_PPF_Log.MATURITY_AMOUNT, PPFMaturityAmount);
        cv.put(DAL_PPF_Log.DEPOSIT_FREQUENCY, PPFDepositFrequency);
        DAL_PPF_Log.getInstance().insertPPFLOG(cv);
    }
}
