/*
 * Reads and writes CP log entries as CP_LogModel objects. Each request goes to the DAL_CP_Log
 * singleton, and the returned cursors are turned into models before they are closed. Entry age and
 * premium-paying age are inserted from strings but read back with getInt, so SQLite's conversion
 * of the stored value decides what the model receives. getInstance supplies the one shared object.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_CP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CP_LogModel;

import java.util.ArrayList;

public class BAL_CP_Log extends DBhelper {
    static BAL_CP_Log instance;

    /**
     * Created on the first call, after which the same object is returned.
     */
    public static BAL_CP_Log getInstance() {
        if (instance == null) {
            instance = new BAL_CP_Log();
        }
        return instance;
    }


    /**
     * Builds one model per cursor row, in cursor order. An empty result yields an empty list.
     */
    public ArrayList<CP_LogModel> SelectAllCPLogBAL() {
        ArrayList<CP_LogModel> listObj = new ArrayList<CP_LogModel>();
        Cursor cursor = DAL_CP_Log.getInstance().SelectAllLog();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CP_LogModel modelObj = new CP_LogModel();
            modelObj.setLogCPID(cursor.getInt(cursor.getColumnIndex(DAL_CP_Log.LOGCPID)));
            modelObj.setAge(cursor.getInt(cursor.getColumnIndex(DAL_CP_Log.ENTRYAGE)));
            modelObj.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_CP_Log.PREMIUMPAYINGAGE)));
            modelObj.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_CP_Log.MAINRESULT)));
            modelObj.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_CP_Log.SUMASSUREDAMOUNT)));
            listObj.add(modelObj);
            cursor.moveToNext();
        }
        cursor.close();
        return listObj;
    }

    /**
     * Deletes by id via the DAL and returns a new, empty model rather than the deleted entry.
     */
    public CP_LogModel DeleteHistoryFromIdBALCP(int id) {
        CP_LogModel modelObj = new CP_LogModel();
        Cursor cursor = DAL_CP_Log.getInstance().DeleteHistoryFromIdCPDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return modelObj;
    }


    /**
     * Gives the first row for this id as a model, or null when no row is found. The cursor is
     * closed either way.
     */
    public CP_LogModel getHistoryFromIdCP(int id) {
        Cursor cursor = DAL_CP_Log.getInstance().getHistoryFromId(id);
        CP_LogModel modelObj = null;
        if (cursor.moveToFirst()) {
            modelObj = new CP_LogModel();
            modelObj.setLogCPID(cursor.getInt(cursor.getColumnIndex(DAL_CP_Log.LOGCPID)));
            modelObj.setAge(cursor.getInt(cursor.getColumnIndex(DAL_CP_Log.ENTRYAGE)));
            modelObj.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_CP_Log.PREMIUMPAYINGAGE)));
            modelObj.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_CP_Log.MAINRESULT)));
            modelObj.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_CP_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return modelObj;
    }

    /**
     * Stores the four strings under their DAL column names through the DAL insert. No id column is
     * supplied.
     */
    public void insertCPDetail_BAL(String EntryAge, String SumAssuredAmount, String PremiumPayingAge, String MainResult) {
        ContentValues values = new ContentValues();
        values.put(DAL_CP_Log.ENTRYAGE, EntryAge);
        values.put(DAL_CP_Log.SUMASSUREDAMOUNT, SumAssuredAmount);
        values.put(DAL_CP_Log.PREMIUMPAYINGAGE, PremiumPayingAge);
        values.put(DAL_CP_Log.MAINRESULT, MainResult);
        DAL_CP_Log.getInstance().insertCPLOG_DAL(values);
    }
}
