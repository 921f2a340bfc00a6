/*
 * Business layer for the SCSS calculation history. It stores deposit amount, interest rate and
 * result through the DAL_SCSS_Log singleton and reads them back as SCSS_LogModel objects. Every
 * read method takes a cursor from the DAL, copies columns into models and closes it before
 * returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_SCSS_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.SCSS_LogModel;

import java.util.ArrayList;

public class BAL_SCSS_Log extends DBhelper {
    static BAL_SCSS_Log instance;

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static BAL_SCSS_Log getInstance() {
        if (instance == null) {
            instance = new BAL_SCSS_Log();
        }
        return instance;
    }

    /**
     * All three values are saved as the given strings. Unlike the SIP and SI logs, this insert has
     * no year-month column.
     */
    public void insertSCSSDetail(String depositAmount, String interestRate, String mainResult) {
        ContentValues values = new ContentValues();
        values.put(DAL_SCSS_Log.DEPOSITAMOUNT, depositAmount);
        values.put(DAL_SCSS_Log.INTERESTRATE, interestRate);
        values.put(DAL_SCSS_Log.MAINRESULT, mainResult);


        DAL_SCSS_Log.getInstance().insertSCSSLOG(values);
    }

    /**
     * Only the DAL call removes anything; the returned model is a fresh, empty SCSS_LogModel.
     */
    public SCSS_LogModel DeleteHistoryFromIdBALSCSS(int id) {
        SCSS_LogModel model = new SCSS_LogModel();
        Cursor cursor = DAL_SCSS_Log.getInstance().DeleteHistoryFromIdSCSSDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }

    public ArrayList<SCSS_LogModel> SelectAllSCSSLogBAL() {

        ArrayList<SCSS_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_SCSS_Log.getInstance().SelectAllLogSCSS();
        cursor.moveToFirst();

        // Builds one model per counted row, reading the current row before moveToNext; zero rows
        // return an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            SCSS_LogModel model = new SCSS_LogModel();
            model.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_SCSS_Log.DEPOSITAMOUNT)));
            model.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_SCSS_Log.INTERESTRATE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_SCSS_Log.MAINRESULT)));
            // The id is the only column read as an int; the other three come back as strings.
            model.setLogSCSSID(cursor.getInt(cursor.getColumnIndex(DAL_SCSS_Log.LOGSCSSID)));

            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public SCSS_LogModel getHistoryFromIdBALSCSS(int id) {
        Cursor cursor = DAL_SCSS_Log.getInstance().getHistoryFromIdSCSSDAL(id);
        SCSS_LogModel model = null;
        // Leaves the result null when the id matches no row.
        if (cursor.moveToFirst()) {
            model = new SCSS_LogModel();
            model.setLogSCSSID(cursor.getInt(cursor.getColumnIndex(DAL_SCSS_Log.LOGSCSSID)));
            model.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_SCSS_Log.DEPOSITAMOUNT)));
            model.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_SCSS_Log.INTERESTRATE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_SCSS_Log.MAINRESULT)));
        }
        cursor.close();
        return model;
    }
}
