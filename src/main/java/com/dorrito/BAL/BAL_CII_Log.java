/*
 * Maps rows of the CII log table to CII_LogModel objects and back. Every query, insert and delete
 * is handed to the DAL_CII_Log singleton, and this class walks and closes the cursors it returns.
 * Columns are looked up by the name constants DAL_CII_Log exposes, so reads and inserts here must
 * use that class's column set. getInstance hands out one shared object.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_CII_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CII_LogModel;

import java.util.ArrayList;

public class BAL_CII_Log extends DBhelper {
    static BAL_CII_Log instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BAL_CII_Log getInstance() {
        if (instance == null) {
            instance = new BAL_CII_Log();
        }
        return instance;
    }

    /**
     * Builds one model per row, in cursor order. On an empty result getCount is 0, so the loop
     * never runs and an empty list is returned.
     */
    public ArrayList<CII_LogModel> SelectAllCIILogBAL() {
        ArrayList<CII_LogModel> listObj = new ArrayList<CII_LogModel>();
        Cursor cursor = DAL_CII_Log.getInstance().SelectAllLogCII();
        // Starts on row 0. Each pass reads one row and then advances, so getCount passes read
        // every row once.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CII_LogModel modelObj = new CII_LogModel();
            modelObj.setId(cursor.getInt(cursor.getColumnIndex(DAL_CII_Log.LOGCIIID)));
            modelObj.setPindex(cursor.getInt(cursor.getColumnIndex(DAL_CII_Log.PINDEX)));
            modelObj.setSindex(cursor.getInt(cursor.getColumnIndex(DAL_CII_Log.SINDEX)));
            modelObj.setCapitalGain(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.CAPITALGAIN)));
            modelObj.setCapitalGainTax(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.CAPITALGAINTAX)));
            modelObj.setPurchaseValue(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.PURCHASEVALUE)));
            modelObj.setPyear(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.PYEAR)));
            modelObj.setSalesValue(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.SALESVALUE)));
            modelObj.setSyear(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.SYEAR)));
            listObj.add(modelObj);
            cursor.moveToNext();
        }
        cursor.close();
        return listObj;
    }

    /**
     * Has the DAL delete the row with this id. It returns a new, unfilled model, not the removed
     * data.
     */
    public CII_LogModel DeleteHistoryFromIdBALCII(int id) {
        CII_LogModel modelObj = new CII_LogModel();
        Cursor cursor = DAL_CII_Log.getInstance().DeleteHistoryFromIdCIIDAL(id);
        // Touches the cursor before closing it. Android SQLite query cursors run their statement
        // on first access, so if the DAL returns one, this call should stay before close.
        cursor.moveToFirst();
        cursor.close();
        return modelObj;
    }


    /**
     * Returns the row with this id, or null when moveToFirst finds none. If several rows match,
     * only the first is read.
     */
    public CII_LogModel getHistoryFromIdBALCII(int id) {
        Cursor cursor = DAL_CII_Log.getInstance().getHistoryFromIdCIIDAL(id);
        CII_LogModel modelObj = null;
        if (cursor.moveToFirst()) {
            modelObj = new CII_LogModel();
            modelObj.setId(cursor.getInt(cursor.getColumnIndex(DAL_CII_Log.LOGCIIID)));
            modelObj.setPindex(cursor.getInt(cursor.getColumnIndex(DAL_CII_Log.PINDEX)));
            modelObj.setSindex(cursor.getInt(cursor.getColumnIndex(DAL_CII_Log.SINDEX)));
            modelObj.setCapitalGain(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.CAPITALGAIN)));
            modelObj.setCapitalGainTax(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.CAPITALGAINTAX)));
            modelObj.setPurchaseValue(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.PURCHASEVALUE)));
            modelObj.setPyear(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.PYEAR)));
            modelObj.setSalesValue(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.SALESVALUE)));
            modelObj.setSyear(cursor.getString(cursor.getColumnIndex(DAL_CII_Log.SYEAR)));
        }
        cursor.close();
        return modelObj;
    }

    /**
     * Puts each argument under its DAL column name and hands the set to the DAL insert. No id is
     * put, so the stored row's id comes from the DAL or the table.
     */
    public void insertCIIDetail(String PYear, int Pindex,String PValue, String SYear, int Sindex,String SValue, String Capitalgain,String Capitalgaintax) {
        ContentValues values = new ContentValues();
        values.put(DAL_CII_Log.PYEAR, PYear);
        values.put(DAL_CII_Log.PINDEX, Pindex);
        values.put(DAL_CII_Log.PURCHASEVALUE, PValue);
        values.put(DAL_CII_Log.SYEAR, SYear);
        values.put(DAL_CII_Log.SINDEX, Sindex);
        values.put(DAL_CII_Log.SALESVALUE, SValue);
        values.put(DAL_CII_Log.CAPITALGAIN, Capitalgain);
        values.put(DAL_CII_Log.CAPITALGAINTAX, Capitalgaintax);
        DAL_CII_Log.getInstance().insertCIILOG(values);
    }
}
