/*
 * Moves TD log entries between callers and the TD log table through the DAL_TD_Log singleton. Each
 * entry holds a deposit amount, interest rate, term and main result, all as strings.
 * insertTDDetail packs these into ContentValues. The select and lookup methods map cursor rows
 * back into TD_LogModel objects and close every cursor before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_TD_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.TD_LogModel;

import java.util.ArrayList;

public class BAL_TD_Log extends DBhelper {
    static BAL_TD_Log logtd;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static BAL_TD_Log getInstance(){
        if (logtd==null){
            logtd= new BAL_TD_Log();
        }
        return logtd;
    }
    /**
     * DepositAmount is stored under DAL_TD_Log.DIPOSITEAMOUNT. The read methods use the same
     * constant, so both sides stay matched only while that constant is shared.
     */
    public void insertTDDetail(String DepositAmount,String InterestRate,String Term, String MainResult){
        ContentValues values = new ContentValues();
        values.put(DAL_TD_Log.DIPOSITEAMOUNT, DepositAmount);
        values.put(DAL_TD_Log.INTERESTRATE,InterestRate);
        values.put(DAL_TD_Log.TERM, Term);
        values.put(DAL_TD_Log.MAINRESULT, MainResult);
        DAL_TD_Log.getInstance().insertTDLOG(values);
    }

    public ArrayList<TD_LogModel> SelectAllTDLogBAL(){
        ArrayList<TD_LogModel> list= new ArrayList<>();
        Cursor cursor = DAL_TD_Log.getInstance().SelectAllLogTDDAL();
        // Reads getCount rows from the first onward. With no rows the loop is skipped and an empty
        // list is returned. With four rows, four models come back in cursor order.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            TD_LogModel model = new TD_LogModel();
            model.setLogTDID(cursor.getInt(cursor.getColumnIndex(DAL_TD_Log.LOGTDID)));
            model.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.DIPOSITEAMOUNT)));
            model.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.INTERESTRATE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.MAINRESULT)));
            model.setTerm(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.TERM)));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public TD_LogModel getHistoryFromIdBALTD(int id){
        TD_LogModel model=null;
        Cursor cursor =DAL_TD_Log.getInstance().getHistoryFromIdTDDAL(id);
        // Returns null if id matches no row, so callers must test the result. Only the first
        // matching row is mapped.
        if (cursor.moveToFirst()){
            model= new TD_LogModel();
            model.setLogTDID(cursor.getInt(cursor.getColumnIndex(DAL_TD_Log.LOGTDID)));
            model.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.DIPOSITEAMOUNT)));
            model.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.INTERESTRATE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.MAINRESULT)));
            model.setTerm(cursor.getString(cursor.getColumnIndex(DAL_TD_Log.TERM)));
        }
        cursor.close();
        return model;

    }

    /**
     * Deletion happens in DAL_TD_Log. The returned model is newly built and holds none of the
     * deleted row's values.
     */
    public TD_LogModel DeleteHistoryFromIdBALTD(int id){
        TD_LogModel model= new TD_LogModel();
        Cursor cursor=DAL_TD_Log.getInstance().DeleteHistoryFromIdTDDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }
}
