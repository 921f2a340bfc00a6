/*
 * Converts rows of the CI log table into CI_LogModel objects and saves new entries. All database
 * work is done by the DAL_CI_Log singleton, whose cursors this class reads and closes. Every field
 * except the id is kept as a string on both insert and read, so values come back as stored.
 * getInstance supplies one shared object.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_CI_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.CI_LogModel;

import java.util.ArrayList;

public class BAL_CI_Log extends DBhelper {
    static BAL_CI_Log instance;

    /**
     * Lazily creates the single instance on first use and reuses it on every later call.
     */
    public static BAL_CI_Log getInstance() {
        if (instance == null) {
            instance = new BAL_CI_Log();
        }
        return instance;
    }

    /**
     * Reads every row into a list in cursor order. With no rows the count is 0 and an empty list
     * is returned.
     */
    public ArrayList<CI_LogModel> SelectAllCILogBAL() {
        ArrayList<CI_LogModel> listObj = new ArrayList<CI_LogModel>();
        Cursor cursor = DAL_CI_Log.getInstance().SelectAllLogCI();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CI_LogModel modelObj = new CI_LogModel();
            modelObj.setId(cursor.getInt(cursor.getColumnIndex(DAL_CI_Log.LOGCIID)));
            modelObj.setCompoundInterest(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.COMPOUNDINTEREST)));
            modelObj.setFrequency(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.FREQUENCY)));
            modelObj.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.RATE)));
            modelObj.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.PERIOD)));
            modelObj.setPrinciple(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.PRINCIPLE)));
            modelObj.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.YEARMONTH)));
            listObj.add(modelObj);
            cursor.moveToNext();
        }
        cursor.close();
        return listObj;
    }

    /**
     * Deletes through the DAL by id and returns a fresh model with no fields set. It holds none of
     * the deleted row's data.
     */
    public CI_LogModel DeleteHistoryFromIdBALCI(int id) {
        CI_LogModel modelObj = new CI_LogModel();
        Cursor cursor = DAL_CI_Log.getInstance().DeleteHistoryFromIdCIDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return modelObj;
    }


    /**
     * Returns a filled model for the first row matching id, or null when the cursor is empty. The
     * cursor is closed in both cases.
     */
    public CI_LogModel getHistoryFromIdBALCI(int id) {
        Cursor cursor = DAL_CI_Log.getInstance().getHistoryFromIdCIDAL(id);
        CI_LogModel modelObj = null;
        if (cursor.moveToFirst()) {
            modelObj = new CI_LogModel();
            modelObj.setId(cursor.getInt(cursor.getColumnIndex(DAL_CI_Log.LOGCIID)));
            modelObj.setCompoundInterest(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.COMPOUNDINTEREST)));
            modelObj.setFrequency(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.FREQUENCY)));
            modelObj.setInterestRate(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.RATE)));
            modelObj.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.PERIOD)));
            modelObj.setPrinciple(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.PRINCIPLE)));
            modelObj.setYearMonth(cursor.getString(cursor.getColumnIndex(DAL_CI_Log.YEARMONTH)));
        }
        cursor.close();
        return modelObj;
    }

    /**
     * Puts the six strings under their DAL column names and passes them to the DAL insert. No id
     * is set here.
     */
    public void insertCIDetail(String Princpile, String InterestRate, String Period, String CompoundInterest, String Frequency, String YearMonth) {
        ContentValues values = new ContentValues();
        values.put(DAL_CI_Log.PRINCIPLE, Princpile);
        values.put(DAL_CI_Log.RATE, InterestRate);
        values.put(DAL_CI_Log.PERIOD, Period);
        values.put(DAL_CI_Log.COMPOUNDINTEREST, CompoundInterest);
        values.put(DAL_CI_Log.FREQUENCY, Frequency);
        values.put(DAL_CI_Log.YEARMONTH, YearMonth);
        DAL_CI_Log.getInstance().insertCILOG(values);
    }
}
