/*
 * Maps JJB log rows from DAL_JJB_Log into JJB_LogModel objects and hands new entries to it as
 * ContentValues keyed by its column constants. Each method fetches through
 * DAL_JJB_Log.getInstance() and closes the cursor before returning. A single-id read gives null on
 * no match, and the list read gives an empty list.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_JJB_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.JJB_LogModel;

import java.util.ArrayList;

public class BAL_JJB_Log extends DBhelper {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    static BAL_JJB_Log instance;

    public static BAL_JJB_Log getInstance() {
        if (instance == null) {
            instance = new BAL_JJB_Log();
        }
        return instance;
    }

    /**
     * Returns a fresh, empty JJB_LogModel whatever the DAL delete call does. The cursor is
     * positioned and closed, but no column is read from it.
     */
    public JJB_LogModel DeleteHistoryFromIdBALJJB(int id) {

        JJB_LogModel jjbLogModel = new JJB_LogModel();

        Cursor cursor = DAL_JJB_Log.getInstance().DeleteHistoryFromIdJJBDAL(id);
        cursor.moveToFirst();
        cursor.close();

        return jjbLogModel;
    }

    public JJB_LogModel getJJBHistoryById(int id) {
        JJB_LogModel jjbLogModel;
        Cursor cursor = DAL_JJB_Log.getInstance().getJJBHistoryById(id);

        // Only the first row is copied, and an empty cursor yields null instead of a model.
        if (cursor.moveToFirst()) {
            jjbLogModel = new JJB_LogModel();

            jjbLogModel.setLogJJBID(cursor.getInt(cursor.getColumnIndex(DAL_JJB_Log.LOGJJBID)));
            jjbLogModel.setAge(cursor.getString(cursor.getColumnIndex(DAL_JJB_Log.AGE)));
            jjbLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_JJB_Log.MAINRESULT)));
            jjbLogModel.setYearResult(cursor.getString(cursor.getColumnIndex(DAL_JJB_Log.YEARRESULT)));

        } else {
            jjbLogModel = null;
        }
        cursor.close();

        return jjbLogModel;
    }

    /**
     * Only the three given strings are stored; LOGJJBID is not put here.
     */
    public void insertJJBDetail(String Age, String mainResult, String yearResult) {
        ContentValues cv = new ContentValues();

        cv.put(DAL_JJB_Log.AGE, Age);
        cv.put(DAL_JJB_Log.MAINRESULT, mainResult);
        cv.put(DAL_JJB_Log.YEARRESULT, yearResult);
        DAL_JJB_Log.getInstance().insertJJBLOG(cv);
    }

    public ArrayList<JJB_LogModel> selectAllJJBLog() {
        ArrayList<JJB_LogModel> jjbLogModels = new ArrayList<>();

        Cursor cursor = DAL_JJB_Log.getInstance().selectAllJJBLog();
        cursor.moveToFirst();

        // The loop runs getCount times after moveToFirst. Two rows give two models in cursor
        // order, and zero rows give an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            JJB_LogModel jjbLogModel = new JJB_LogModel();

            jjbLogModel.setLogJJBID(cursor.getInt(cursor.getColumnIndex(DAL_JJB_Log.LOGJJBID)));
            jjbLogModel.setAge(cursor.getString(cursor.getColumnIndex(DAL_JJB_Log.AGE)));
            jjbLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_JJB_Log.MAINRESULT)));
            jjbLogModel.setYearResult(cursor.getString(cursor.getColumnIndex(DAL_JJB_Log.YEARRESULT)));

            jjbLogModels.add(jjbLogModel);
            cursor.moveToNext();
        }
        cursor.close();
        return jjbLogModels;
    }
}
