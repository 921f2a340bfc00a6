/*
 * Reads WLA log rows into WLA_LogModel objects and passes new log entries to DAL_WLA_Log, which
 * owns the queries and the column names. Each read method gets a cursor from the DAL singleton,
 * reads it by column name and closes it before returning. Inserting works the other way, packing
 * the caller's strings into ContentValues.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_WLA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.WLA_LogModel;

import java.util.ArrayList;

public class BAL_WLA_Log extends DBhelper {
    static BAL_WLA_Log instance;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static BAL_WLA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_WLA_Log();
        }
        return instance;
    }


    //DeleteHistoryFromId
    public WLA_LogModel DeleteHistoryFromIdBALWLA(int logid) {
        // This model is never filled from the cursor, so callers always get an empty WLA_LogModel,
        // whatever the delete removed.
        WLA_LogModel model = new WLA_LogModel();

        Cursor cursor = DAL_WLA_Log.getInstance().DeleteHistoryFromIdWLADAL(logid);

        // The cursor has no rows to read; it is only moved and then closed.
        cursor.moveToFirst();
        cursor.close();
        return model;
    }
    //SelectAllLog

    public ArrayList<WLA_LogModel> SelectAllWLALogBAL() {
        ArrayList<WLA_LogModel> listWLALog = new ArrayList<>();
        Cursor cursor = DAL_WLA_Log.getInstance().SelectAllLog();
        // An empty table gives getCount zero, so the loop is skipped and an empty list is
        // returned.
        cursor.moveToFirst();

        // The loop runs once per row; each moveToNext keeps the cursor position in step with i.
        for (int i = 0; i < cursor.getCount(); i++) {

            WLA_LogModel model = new WLA_LogModel();
            model.setLogWLAID(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Log.LOGWLAID)));
            model.setAge(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Log.ENTRYAGE)));
            model.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Log.PREMIUMPAYINGAGE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_WLA_Log.MAINRESULT)));
            model.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_WLA_Log.SUMASSUREDAMOUNT)));

            listWLALog.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return listWLALog;
    }
    //getHistoryFromId

    public WLA_LogModel getHistoryFromIdWLAWLA(int logid) {
        // Stays null when no row has this logid, so callers must check for null.
        WLA_LogModel model = null;
        Cursor cursor = DAL_WLA_Log.getInstance().getHistoryFromId(logid);
        if (cursor.moveToFirst()) {
            model = new WLA_LogModel();
            model.setLogWLAID(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Log.LOGWLAID)));

            model.setAge(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Log.ENTRYAGE)));
            model.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_WLA_Log.PREMIUMPAYINGAGE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_WLA_Log.MAINRESULT)));
            model.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_WLA_Log.SUMASSUREDAMOUNT)));

        }
        cursor.close();
        return model;
    }

    //LOG
    public void insertWLADetail_BAL(String entryWLAAge, String SumAssuredAmount, String premiumPayingAge, String MainResult) {
        // The keys are DAL_WLA_Log column names, so the insert can only place these values if
        // those constants match the table.
        ContentValues values = new ContentValues();
        values.put(DAL_WLA_Log.ENTRYAGE, entryWLAAge);
        values.put(DAL_WLA_Log.SUMASSUREDAMOUNT, SumAssuredAmount);
        values.put(DAL_WLA_Log.PREMIUMPAYINGAGE, premiumPayingAge);
        values.put(DAL_WLA_Log.MAINRESULT, MainResult);
        DAL_WLA_Log.getInstance().insertWLALOG_DAL(values);
    }
}
