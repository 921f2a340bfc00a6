/*
 * Turns gratuity log rows fetched through DAL_Gratuity_Log into Gratuity_LogModel objects, and
 * passes new entries down to it as ContentValues keyed by its column constants. Every method
 * reaches the data through DAL_Gratuity_Log.getInstance() and closes each cursor it gets before
 * returning, so callers only ever receive models or lists, never an open cursor. A lookup by id
 * gives null when no row comes back, while the full-list read gives an empty list.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_Gratuity_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.Gratuity_LogModel;

import java.util.ArrayList;

public class BAL_Gratuity_Log extends DBhelper {
    /**
     * Shared instance, created on the first getInstance call and returned on every later one.
     */
    static BAL_Gratuity_Log instance;

    public static BAL_Gratuity_Log getInstance() {
        if (instance == null) {
            instance = new BAL_Gratuity_Log();
        }
        return instance;
    }

    /**
     * Passes the id to the DAL delete call and always returns a new, empty Gratuity_LogModel.
     * Nothing from the cursor is copied into it, so the result says nothing about whether a row
     * matched.
     */
    public Gratuity_LogModel DeleteHistoryFromIdBALGratuity(int id) {

        Gratuity_LogModel gratuityLogModel = new Gratuity_LogModel();

        Cursor cursor = DAL_Gratuity_Log.getInstance().DeleteHistoryFromIdGratuityDAL(id);
        // The cursor is positioned once and then closed without any column being read.
        cursor.moveToFirst();
        cursor.close();

        return gratuityLogModel;
    }

    public ArrayList<Gratuity_LogModel> SelectAllGratuityLogBAL() {
        ArrayList<Gratuity_LogModel> gratuity_LogModels = new ArrayList<>();

        Cursor cursor = DAL_Gratuity_Log.getInstance().SelectAllLogGratuity();
        cursor.moveToFirst();

        // Rows are walked by count after moveToFirst, not by the return value of moveToNext. With
        // three rows the body runs three times and adds models in cursor order; with none,
        // getCount is 0 and an empty list is returned.
        for (int i = 0; i < cursor.getCount(); i++) {
            Gratuity_LogModel gratuityLogModel = new Gratuity_LogModel();

            gratuityLogModel.setEmploymentType(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.EMPLOYMENTTYPE)));
            gratuityLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.MAINRESULT)));
            gratuityLogModel.setBasicPay(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.BASICPAY)));
            gratuityLogModel.setDA(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.DA)));
            gratuityLogModel.setEmploymentYears(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.EMPLOYMENTYEARS)));
            gratuityLogModel.setEmploymentMonths(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.EMPLOYMENTMONTHS)));
            gratuityLogModel.setLogGratuityID(cursor.getInt(cursor.getColumnIndex(DAL_Gratuity_Log.LOGGRATUITYID)));

            gratuity_LogModels.add(gratuityLogModel);
            cursor.moveToNext();
        }

        cursor.close();
        return gratuity_LogModels;
    }

    public Gratuity_LogModel getHistoryFromIdBALGratuity(int id) {

        Gratuity_LogModel gratuityLogModel;

        Cursor cursor = DAL_Gratuity_Log.getInstance().getHistoryFromIdGratuityDAL(id);

        // Only the first row is mapped. An empty cursor makes the method return null rather than
        // an empty model, so callers must check for null.
        if (cursor.moveToFirst()) {
            gratuityLogModel = new Gratuity_LogModel();

            gratuityLogModel.setLogGratuityID(cursor.getInt(cursor.getColumnIndex(DAL_Gratuity_Log.LOGGRATUITYID)));
            gratuityLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.MAINRESULT)));
            gratuityLogModel.setEmploymentType(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.EMPLOYMENTTYPE)));
            gratuityLogModel.setBasicPay(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.BASICPAY)));
            gratuityLogModel.setDA(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.DA)));
            gratuityLogModel.setEmploymentYears(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.EMPLOYMENTYEARS)));
            gratuityLogModel.setEmploymentMonths(cursor.getString(cursor.getColumnIndex(DAL_Gratuity_Log.EMPLOYMENTMONTHS)));

        } else {
            gratuityLogModel = null;
        }
        cursor.close();
        return gratuityLogModel;
    }

    /**
     * All six values are stored as the strings the caller passes, under the DAL column constants.
     * LOGGRATUITYID is not set here.
     */
    public void insertGratuityDetail(String employmentType, String basicPay, String DA, String employmentYears, String employmentMonths, String mainResult) {

        ContentValues cv = new ContentValues();

        cv.put(DAL_Gratuity_Log.EMPLOYMENTTYPE, employmentType);
        cv.put(DAL_Gratuity_Log.BASICPAY, basicPay);
        cv.put(DAL_Gratuity_Log.DA, DA);
        cv.put(DAL_Gratuity_Log.EMPLOYMENTYEARS, employmentYears);
        cv.put(DAL_Gratuity_Log.EMPLOYMENTMONTHS, employmentMonths);
        cv.put(DAL_Gratuity_Log.MAINRESULT, mainResult);

        DAL_Gratuity_Log.getInstance().insertGratuityLOG(cv);

    }

}
