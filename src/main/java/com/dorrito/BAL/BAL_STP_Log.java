/*
 * Moves STP calculation records between callers and the STP log table. Inserts pack six
 * caller-supplied strings into ContentValues keyed by DAL_STP_Log column names. Reads turn
 * DAL_STP_Log cursors into STP_LogModel objects. Every call goes through the DAL_STP_Log
 * singleton, and the only state held here is this class's own shared instance. Each method that
 * takes a cursor closes it before returning, so callers only ever handle plain model objects.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_STP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.STP_LogModel;

import java.util.ArrayList;

public class BAL_STP_Log extends DBhelper {
    static BAL_STP_Log logstp;

    /**
     * The instance is built on the first call, and that same object is returned on every later
     * call.
     */
    public static BAL_STP_Log getInstance() {
        if (logstp == null) {
            logstp = new BAL_STP_Log();
        }
        return logstp;
    }

    /**
     * Each value is stored exactly as passed, as a string. Nothing is parsed or checked here, so
     * the stored number format is whatever the caller supplies.
     */
    public void insertSTPDetail(String STPAmount, String IntialInvestmentAmount, String Period, String periodtype, String Rate, String Balance) {
        ContentValues values = new ContentValues();
        values.put(DAL_STP_Log.STPAMOUNT, STPAmount);
        values.put(DAL_STP_Log.INTIALINVESTMENTAMOUNT, IntialInvestmentAmount);
        values.put(DAL_STP_Log.PERIOD, Period);
        values.put(DAL_STP_Log.PERIODTYPE, periodtype);
        values.put(DAL_STP_Log.RATE, Rate);
        values.put(DAL_STP_Log.BALANCE, Balance);
        DAL_STP_Log.getInstance().insertSTPLOG(values);
    }

    public ArrayList<STP_LogModel> SelectAllSTPLogBAL() {
        ArrayList<STP_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_STP_Log.getInstance().SelectAllLogSTP();
        // The cursor is placed on the first row and then exactly getCount rows are read. With no
        // rows the count is 0, the loop never runs and an empty list is returned. With 3 rows, 3
        // models are added in cursor order.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            STP_LogModel model = new STP_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_STP_Log.LOGSTPID)));
            model.setBalance(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.BALANCE)));
            model.setIntialInvestmentAmount(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.INTIALINVESTMENTAMOUNT)));
            model.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.PERIOD)));
            model.setPeriodType(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.PERIODTYPE)));
            model.setRate(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.RATE)));
            model.setSTPAmount(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.STPAMOUNT)));
            list.add(model);
            // Advancing after each add keeps the cursor row in step with i.
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
    public STP_LogModel getHistoryFromIdBALSTP(int id){
        STP_LogModel model=null;
        Cursor cursor=DAL_STP_Log.getInstance().getHistoryFromIdSTPDAL(id);
        // Returns null when no row matches id, so callers must check before use. If several rows
        // match, only the first is read.
        if (cursor.moveToFirst()){
            model= new STP_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_STP_Log.LOGSTPID)));
            model.setBalance(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.BALANCE)));
            model.setIntialInvestmentAmount(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.INTIALINVESTMENTAMOUNT)));
            model.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.PERIOD)));
            model.setPeriodType(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.PERIODTYPE)));
            model.setRate(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.RATE)));
            model.setSTPAmount(cursor.getString(cursor.getColumnIndex(DAL_STP_Log.STPAMOUNT)));
        }
        cursor.close();
        return model;
    }

    /**
     * The delete itself is left to DAL_STP_Log. The model returned is newly constructed and
     * carries none of the deleted row's values.
     */
    public STP_LogModel DeleteHistoryFromIdBALSTP(int id){
        STP_LogModel model= new STP_LogModel();
        Cursor cursor=DAL_STP_Log.getInstance().DeleteHistoryFromIdSTPDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }
}
