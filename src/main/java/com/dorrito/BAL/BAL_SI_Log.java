/*
 * Business layer for simple-interest calculation history, wrapping DAL_SI_Log so callers work with
 * SI_LogModel objects and plain strings instead of cursors. Inserting packs principle, rate,
 * period, computed interest and a year-month value into ContentValues. Listing, lookup by id and
 * deletion each fetch a cursor from the DAL, read it and close it before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_SI_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.SI_LogModel;

import java.util.ArrayList;

public class BAL_SI_Log extends DBhelper {
    static BAL_SI_Log instance;

    /**
     * The instance is made on the first call and shared afterwards, so all callers use one object.
     */
    public static BAL_SI_Log getInstance() {
        if (instance == null) {
            instance = new BAL_SI_Log();
        }
        return instance;
    }

    /**
     * Each argument is put under its DAL column constant unchanged; the DAL call performs the
     * actual write.
     */
    public void insertSIDetail(String principle, String interestRate, String period, String simpleInterest, String yearmonth) {
        ContentValues values = new ContentValues();
        values.put(DAL_SI_Log.PRINCIPLE, principle);
        values.put(DAL_SI_Log.INTERESTRATE, interestRate);
        values.put(DAL_SI_Log.PERIOD, period);
        values.put(DAL_SI_Log.SIMPLEINTEREST, simpleInterest);
        values.put(DAL_SI_Log.YEARMONTH, yearmonth);

        DAL_SI_Log.getInstance().insertSILOG(values);
    }

    /**
     * The returned model is always a newly created, empty SI_LogModel; the deletion happens
     * through the DAL cursor call.
     */
    public SI_LogModel DeleteHistoryFromIdBALSI(int id) {
        SI_LogModel model = new SI_LogModel();
        Cursor cursor = DAL_SI_Log.getInstance().DeleteHistoryFromIdSIDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }

    public ArrayList<SI_LogModel> SelectAllSILogBAL() {

        ArrayList<SI_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_SI_Log.getInstance().SelectAllLogSI();
        cursor.moveToFirst();

        // Runs getCount times, reading the current row before moveToNext, so an empty table
        // returns an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            SI_LogModel model = new SI_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_SI_Log.LOGSIID)));
            model.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.INTERESTRATE)));
            model.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.PERIOD)));
            model.setPrinciple(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.PRINCIPLE)));
            model.setSimpleInterest(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.SIMPLEINTEREST)));
            model.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.YEARMONTH)));

            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public SI_LogModel getHistoryFromIdBALSI(int id) {
        Cursor cursor = DAL_SI_Log.getInstance().getHistoryFromIdSIDAL(id);
        SI_LogModel model = null;
        // With no matching row, the method returns null rather than an empty model.
        if (cursor.moveToFirst()) {
            model = new SI_LogModel();
            model.setId(cursor.getInt(cursor.getColumnIndex(DAL_SI_Log.LOGSIID)));
            model.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.INTERESTRATE)));
            model.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.PERIOD)));
            model.setPrinciple(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.PRINCIPLE)));
            model.setSimpleInterest(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.SIMPLEINTEREST)));
            model.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_SI_Log.YEARMONTH)));
        }
        cursor.close();
        return model;
    }

}
