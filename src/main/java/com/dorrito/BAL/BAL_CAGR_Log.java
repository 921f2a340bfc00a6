/*
 * Business layer for the CAGR history log: it fetches cursors from the DAL_CAGR_Log singleton,
 * copies each row into a CAGR_LogModel whose values other than the id are all read as strings, and
 * inserts new entries built from five string values. Cursors are closed before each method
 * returns.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.dorrito.DAL.DAL_CAGR_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CAGR_LogModel;

import java.util.ArrayList;

public class BAL_CAGR_Log extends DBhelper {
    /**
     * Shared instance that getInstance creates on first use and reuses afterwards.
     */
    static BAL_CAGR_Log instance;

    public BAL_CAGR_Log() {
        super();
    }

    public static BAL_CAGR_Log getInstance() {
        if (instance==null){
            instance = new BAL_CAGR_Log();
        }
        return instance;
    }




    /**
     * Returns a fresh, empty model in every case; the cursor for the id is only moved to its first
     * row and then closed.
     */
    public CAGR_LogModel DeleteHistoryFromIdBALCAGR(int id) {
        CAGR_LogModel cagr_logModel = new CAGR_LogModel();
        Cursor cursor = DAL_CAGR_Log.getInstance().DeleteHistoryFromIdCAGRDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return cagr_logModel;
    }


    public ArrayList<CAGR_LogModel> SelectAllCAGRLogBAL() {
        ArrayList<CAGR_LogModel> cagr_logModels = new ArrayList<>();
        Cursor seleactAllLog = DAL_CAGR_Log.getInstance().SelectAllLogCAGR();
        seleactAllLog.moveToFirst();
        // Loops getCount times from the first row, so an empty result gives an empty list;
        // moveToNext at the end of each pass advances to the next row.
        for (int i = 0; i < seleactAllLog.getCount(); i++) {
            CAGR_LogModel cagr_logModel = new CAGR_LogModel();
            cagr_logModel.setId(seleactAllLog.getInt(seleactAllLog.getColumnIndex(DAL_CAGR_Log.LOGCAGRID)));
            cagr_logModel.setCagr(seleactAllLog.getString(seleactAllLog.getColumnIndex(DAL_CAGR_Log.CAGR)));
            cagr_logModel.setFinalAmount(seleactAllLog.getString(seleactAllLog.getColumnIndex(DAL_CAGR_Log.FINALAMOUNT)));
            cagr_logModel.setStartingAmount(seleactAllLog.getString(seleactAllLog.getColumnIndex(DAL_CAGR_Log.STARTINGAMOUNT)));
            cagr_logModel.setPeriod(seleactAllLog.getString(seleactAllLog.getColumnIndex(DAL_CAGR_Log.PERIOD)));
            cagr_logModel.setYearMonth(seleactAllLog.getString(seleactAllLog.getColumnIndex(DAL_CAGR_Log.YEARMONTH)));
            cagr_logModels.add(cagr_logModel);

            seleactAllLog.moveToNext();
        }
        // Both debug lines report the same number after the loop, since one model is added per
        // cursor row.
        Log.d("count", "" + seleactAllLog.getCount());
        Log.d("count::1::", "" + cagr_logModels.size());
        seleactAllLog.close();
        return cagr_logModels;
    }




    public CAGR_LogModel getHistoryFromIdBALCAGR(int id) {
        // Left null if the id has no row, otherwise filled from the first row only.
        CAGR_LogModel cagr_logModel = null;
        Cursor cursor = DAL_CAGR_Log.getInstance().getHistoryFromIdCAGRDAL(id);
        if (cursor.moveToFirst()) {
            cagr_logModel = new CAGR_LogModel();
            cagr_logModel.setId(cursor.getInt(cursor.getColumnIndex(DAL_CAGR_Log.LOGCAGRID)));
            cagr_logModel.setCagr(cursor.getString(cursor.getColumnIndex(DAL_CAGR_Log.CAGR)));
            cagr_logModel.setFinalAmount(cursor.getString(cursor.getColumnIndex(DAL_CAGR_Log.FINALAMOUNT)));
            cagr_logModel.setStartingAmount(cursor.getString(cursor.getColumnIndex(DAL_CAGR_Log.STARTINGAMOUNT)));
            cagr_logModel.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_CAGR_Log.PERIOD)));
            cagr_logModel.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_CAGR_Log.YEARMONTH)));

        }
        cursor.close();
        return cagr_logModel;
    }

    /**
     * The end argument is stored as the final amount and ym as the year-month column; starting,
     * period and cagr map to their same-named columns.
     */
    public void insertCAGRDetail(String starting, String end, String period, String cagr, String ym) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_CAGR_Log.STARTINGAMOUNT, starting);
        contentValues.put(DAL_CAGR_Log.FINALAMOUNT, end);
        contentValues.put(DAL_CAGR_Log.PERIOD, period);
        contentValues.put(DAL_CAGR_Log.CAGR, cagr);
        contentValues.put(DAL_CAGR_Log.YEARMONTH, ym);
        DAL_CAGR_Log.getInstance().insertCAGRLOG(contentValues);
    }

}
