/*
 * Saves and lists CWLA log entries as CWLA_LogModel objects. The DAL_CWLA_Log singleton does the
 * database work, and this class turns its cursors into models and closes them. The CONVERTEDTOEA
 * value and sum assured stay strings. Entry age and premium-paying age are inserted as strings but
 * read with getInt. getInstance hands out one shared object.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_CWLA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CWLA_LogModel;

import java.util.ArrayList;

public class BAL_CWLA_Log extends DBhelper {
    static BAL_CWLA_Log instance;

    /**
     * Creates the instance the first time it is asked for and returns that same object afterwards.
     */
    public static BAL_CWLA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_CWLA_Log();
        }
        return instance;
    }

    /**
     * Builds one model per row, in cursor order. A getCount of 0 skips the loop and returns an
     * empty list.
     */
    public ArrayList<CWLA_LogModel> SelectAllCWLALogBAL() {
        ArrayList<CWLA_LogModel> listObj = new ArrayList<>();
        Cursor cursor = DAL_CWLA_Log.getInstance().SelectAllLog();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CWLA_LogModel modelObj = new CWLA_LogModel();
            modelObj.setLogCWLAID(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Log.LOGCWLAID)));
            modelObj.setAge(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Log.ENTRYAGE)));
            modelObj.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Log.PREMIUMPAYINGAGE)));
            modelObj.setConvertedtoEA(cursor.getString(cursor.getColumnIndex(DAL_CWLA_Log.CONVERTEDTOEA)));
            modelObj.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_CWLA_Log.SUMASSUREDAMOUNT)));
            listObj.add(modelObj);
            cursor.moveToNext();
        }
        cursor.close();
        return listObj;
    }

    /**
     * Has the DAL delete the entry with this id. The returned model is newly constructed and
     * carries none of that entry's values.
     */
    public CWLA_LogModel DeleteHistoryFromIdBALCWLA(int id) {
        CWLA_LogModel modelObj = new CWLA_LogModel();
        Cursor cursor = DAL_CWLA_Log.getInstance().DeleteHistoryFromIdCWLADAL(id);
        cursor.moveToFirst();
        cursor.close();
        return modelObj;
    }

    /**
     * Returns the first row matching id as a model, or null if there is none. The cursor is closed
     * either way.
     */
    public CWLA_LogModel getHistoryFromIdCWLA(int id) {
        Cursor cursor = DAL_CWLA_Log.getInstance().getHistoryFromId(id);
        CWLA_LogModel modelObj = null;
        if (cursor.moveToFirst()) {
            modelObj = new CWLA_LogModel();
            modelObj.setLogCWLAID(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Log.LOGCWLAID)));
            modelObj.setAge(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Log.ENTRYAGE)));
            modelObj.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_CWLA_Log.PREMIUMPAYINGAGE)));
            modelObj.setConvertedtoEA(cursor.getString(cursor.getColumnIndex(DAL_CWLA_Log.CONVERTEDTOEA)));
            modelObj.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_CWLA_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return modelObj;
    }

    /**
     * Maps each string to its DAL column and inserts through the DAL. The id is left for the DAL
     * or the table to supply.
     */
    public void insertCWLADetail_BAL(String EntryAge, String SumAssuredAmount, String PremiumPayingAge, String convertedToEA) {
        ContentValues values = new ContentValues();
        values.put(DAL_CWLA_Log.ENTRYAGE, EntryAge);
        values.put(DAL_CWLA_Log.SUMASSUREDAMOUNT, SumAssuredAmount);
        values.put(DAL_CWLA_Log.PREMIUMPAYINGAGE, PremiumPayingAge);
        values.put(DAL_CWLA_Log.CONVERTEDTOEA, convertedToEA);
        DAL_CWLA_Log.getInstance().insertCWLALOG_DAL(values);
    }



}
