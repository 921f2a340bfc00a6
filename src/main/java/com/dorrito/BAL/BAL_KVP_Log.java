/*
 * Converts KVP log rows from DAL_KVP_Log into KVP_LogModel objects and sends new entries to it as
 * ContentValues. Each method obtains data through DAL_KVP_Log.getInstance() and closes the cursor
 * before returning. A read by id yields null when nothing matches, and the list read yields an
 * empty list.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_KVP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.KVP_LogModel;

import java.util.ArrayList;

public class BAL_KVP_Log extends DBhelper {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    static BAL_KVP_Log instance;

    public static BAL_KVP_Log getInstance() {
        if (instance == null) {
            instance = new BAL_KVP_Log();
        }
        return instance;
    }

    /**
     * Returns a new, empty KVP_LogModel regardless of the DAL delete call's outcome. The cursor is
     * positioned and closed with no column read.
     */
    public KVP_LogModel DeleteHistoryFromIdBALKVP(int id) {

        KVP_LogModel kvpLogModel = new KVP_LogModel();

        Cursor cursor = DAL_KVP_Log.getInstance().DeleteHistoryFromIdKVPDAL(id);
        cursor.moveToFirst();
        cursor.close();

        return kvpLogModel;
    }

    public ArrayList<KVP_LogModel> SelectAllKVPLogBAL() {
        ArrayList<KVP_LogModel> kvpLogModels = new ArrayList<>();

        Cursor cursor = DAL_KVP_Log.getInstance().SelectAllLogKVP();
        cursor.moveToFirst();

        // Runs getCount times from the first row. Three rows give three models in cursor order,
        // and zero rows return an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            KVP_LogModel kvpLogModel = new KVP_LogModel();

            // DIPOSITEAMOUNT is the constant used for the deposit amount both here and in
            // insertKVPDetail, so reads and writes use the same column.
            kvpLogModel.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_KVP_Log.DIPOSITEAMOUNT)));
            kvpLogModel.setInterestrate(cursor.getString(cursor.getColumnIndex(DAL_KVP_Log.INTERESTRATE)));
            kvpLogModel.setLogKVPID(cursor.getInt(cursor.getColumnIndex(DAL_KVP_Log.LOGKVPID)));
            kvpLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_KVP_Log.MAINRESULT)));

            kvpLogModels.add(kvpLogModel);
            cursor.moveToNext();
        }

        cursor.close();
        return kvpLogModels;

    }

    public KVP_LogModel getHistoryFromIdBALKVP(int id) {

        KVP_LogModel kvpLogModel;

        Cursor cursor = DAL_KVP_Log.getInstance().getHistoryFromIdKVPDAL(id);

        // Only the first row is mapped; an empty cursor makes the method return null.
        if (cursor.moveToFirst()) {
            kvpLogModel = new KVP_LogModel();

            kvpLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_KVP_Log.MAINRESULT)));
            kvpLogModel.setLogKVPID(cursor.getInt(cursor.getColumnIndex(DAL_KVP_Log.LOGKVPID)));
            kvpLogModel.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_KVP_Log.DIPOSITEAMOUNT)));
            kvpLogModel.setInterestrate(cursor.getString(cursor.getColumnIndex(DAL_KVP_Log.INTERESTRATE)));

        } else {
            kvpLogModel = null;
        }
        cursor.close();

        return kvpLogModel;
    }

    /**
     * Stores the three strings as given under the DAL column constants. LOGKVPID is not put.
     */
    public void insertKVPDetail(String depositAmount, String interestrate, String mainResult) {
        ContentValues cv = new ContentValues();
        cv.put(DAL_KVP_Log.DIPOSITEAMOUNT, depositAmount);
        cv.put(DAL_KVP_Log.INTERESTRATE, interestrate);
        cv.put(DAL_KVP_Log.MAINRESULT, mainResult);

        DAL_KVP_Log.getInstance().insertKVPLOG(cv);
    }
}
