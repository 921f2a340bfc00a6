/*
 * Maps the RD log table, reached through the DAL_RD_Log singleton, to and from RD_LogModel
 * objects; the fully qualified com.dorrito.MODEL.RD_LogModel names refer to the same imported
 * class. Reads copy cursor columns into new models by the DAL's column-name constants and close
 * the cursor before returning. The insert takes five strings and passes them to the DAL as
 * ContentValues keyed by those constants.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_RD_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RD_LogModel;

import java.util.ArrayList;

public class BAL_RD_Log extends DBhelper {

    /**
     * Stays null until the first getInstance call, then holds the single shared object.
     */
    static BAL_RD_Log instance;

    public static BAL_RD_Log getInstance() {
        if (instance == null) {
            instance = new BAL_RD_Log();
        }
        return instance;
    }

    /**
     * Returns a fresh model with no fields set, not the deleted row. The cursor move before close
     * matters when the DAL returns a cursor that runs its statement only when first accessed.
     */
    public RD_LogModel DeleteHistoryFromIdBALRD(int id) {
        RD_LogModel rdModel = new RD_LogModel();

        Cursor cursor = DAL_RD_Log.getInstance().DeleteHistoryFromIdRDDAL(id);

        cursor.moveToFirst();
        cursor.close();

        return rdModel;
    }


    public ArrayList<com.dorrito.MODEL.RD_LogModel> SelectAllRDLogBAL() {
        ArrayList<com.dorrito.MODEL.RD_LogModel> RD_LOG_List = new ArrayList<com.dorrito.MODEL.RD_LogModel>();
        com.dorrito.MODEL.RD_LogModel RD_LOGModel;
        Cursor cursor = DAL_RD_Log.getInstance().SelectAllLogRD();
        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {
            RD_LOGModel = new com.dorrito.MODEL.RD_LogModel();
            // Only the id is read as an int; interest rate, maturity amount, installment, period
            // and year/month come back as the strings stored by insertRDDetail.
            RD_LOGModel.setId((cursor.getInt(cursor.getColumnIndex(DAL_RD_Log.LOGRDID))));
            RD_LOGModel.setInterestRate((cursor.getString(cursor.getColumnIndex(DAL_RD_Log.INTERESTRATE))));
            RD_LOGModel.setMaturityAmount((cursor.getString(cursor.getColumnIndex(DAL_RD_Log.MATURITYAMOUNT))));
            RD_LOGModel.setMonthlyInstallment((cursor.getString(cursor.getColumnIndex(DAL_RD_Log.MONTHLYINSTALLMENT))));
            RD_LOGModel.setPeriod((cursor.getString(cursor.getColumnIndex(DAL_RD_Log.PERIOD))));
            RD_LOGModel.setYearMonth((cursor.getString(cursor.getColumnIndex(DAL_RD_Log.YEARMONTH))));
            RD_LOG_List.add(RD_LOGModel);
            cursor.moveToNext();
        }
        cursor.close();

        return RD_LOG_List;
    }

    public com.dorrito.MODEL.RD_LogModel getHistoryFromIdBALRD(int id) {
        com.dorrito.MODEL.RD_LogModel rd_logModel = null;

        Cursor cursor = DAL_RD_Log.getInstance().getHistoryFromIdRDDAL(id);

        // With no row for this id, moveToFirst is false and null is returned; with several rows,
        // only the first is read.
        if (cursor.moveToFirst()) {

            rd_logModel = new com.dorrito.MODEL.RD_LogModel();
            rd_logModel.setId(cursor.getInt(cursor.getColumnIndex(DAL_RD_Log.LOGRDID)));
            rd_logModel.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_RD_Log.INTERESTRATE)));
            rd_logModel.setMaturityAmount(cursor.getString(cursor.getColumnIndex(DAL_RD_Log.MATURITYAMOUNT)));
            rd_logModel.setMonthlyInstallment(cursor.getString(cursor.getColumnIndex(DAL_RD_Log.MONTHLYINSTALLMENT)));
            rd_logModel.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_RD_Log.PERIOD)));
            rd_logModel.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_RD_Log.YEARMONTH)));
        }
        cursor.close();

        return rd_logModel;
    }


    /**
     * Each argument is put under its own DAL column name, so the order of parameters and puts need
     * not match the table. No id is put; that column gets whatever the table assigns.
     */
    public void insertRDDetail(String MONTHLYINSTALLMENT, String INTERESTRATE, String PERIOD, String MATURITYAMOUNT, String YEARMONTH) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_RD_Log.MONTHLYINSTALLMENT, MONTHLYINSTALLMENT);
        contentValues.put(DAL_RD_Log.INTERESTRATE, INTERESTRATE);
        contentValues.put(DAL_RD_Log.PERIOD, PERIOD);
        contentValues.put(DAL_RD_Log.MATURITYAMOUNT, MATURITYAMOUNT);
        contentValues.put(DAL_RD_Log.YEARMONTH, YEARMONTH);

        DAL_RD_Log.getInstance().insertRDLOG(contentValues);

    }
}
