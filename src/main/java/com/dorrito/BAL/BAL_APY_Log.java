/*
 * Business layer for the APY history log, mapping cursors from the DAL_APY_Log singleton into
 * APY_LogModel objects and packing new entries into ContentValues for insertion. Each cursor is
 * closed before the method returns.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_APY_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.APY_LogModel;

import java.util.ArrayList;

public class BAL_APY_Log extends DBhelper {


    /**
     * Shared instance, created on the first getInstance call.
     */
    static BAL_APY_Log instance;

    public static BAL_APY_Log getInstance() {
        if (instance==null) {
            instance = new BAL_APY_Log();
        }
        return instance;
    }

    public BAL_APY_Log() {
        super();
    }


    /**
     * Always returns a new, empty model; the cursor returned for the id is moved to its first row
     * and closed without reading any column.
     */
    public APY_LogModel DeleteHistoryFromIdBALAPY(int id) {
        APY_LogModel apy_logModel = new APY_LogModel();
        Cursor cursor = DAL_APY_Log.getInstance().DeleteHistoryFromIdAPYDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return apy_logModel;
    }

    //DataAll
    public ArrayList<APY_LogModel> SelectAllLogBAL() {
        ArrayList<APY_LogModel> apy_logModels = new ArrayList<>();
        Cursor cursor = DAL_APY_Log.getInstance().SelectAllLog();
        cursor.moveToFirst();
        // Reads getCount rows from the first; each row fills entry age, instalment type, result,
        // log id and pension amount, but not the plan id.
        for (int i = 0; i < cursor.getCount(); i++) {
            APY_LogModel apy_logModel = new APY_LogModel();
            apy_logModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_APY_Log.ENTRYAGE)));
            apy_logModel.setInstalmentType(cursor.getString(cursor.getColumnIndex(DAL_APY_Log.INSTALMENTTYPE)));
            apy_logModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_APY_Log.MAINRESULT)));
            apy_logModel.setLogAPYID(cursor.getInt(cursor.getColumnIndex(DAL_APY_Log.LOGAPYID)));
            apy_logModel.setPensionAmount(cursor.getInt(cursor.getColumnIndex(DAL_APY_Log.PENSIONAMOUNT)));
            apy_logModels.add(apy_logModel);
            cursor.moveToNext();
        }
        cursor.close();
        return apy_logModels;
    }


    /**
     * Returns null when no row has the id; unlike SelectAllLogBAL this fills the plan id and
     * leaves the pension amount unset.
     */
    public APY_LogModel getHistoryFromIdBAL(int id) {
        APY_LogModel apy_logModel = null;
        Cursor cursor = DAL_APY_Log.getInstance().getHistoryFromId(id);
        if (cursor.moveToFirst()) {
            apy_logModel = new APY_LogModel();

            apy_logModel.setLogAPYID(cursor.getInt(cursor.getColumnIndex(DAL_APY_Log.LOGAPYID)));
            apy_logModel.setInstalmentType(cursor.getString(cursor.getColumnIndex(DAL_APY_Log.INSTALMENTTYPE)));
            apy_logModel.setAPYPlanID(cursor.getInt(cursor.getColumnIndex(DAL_APY_Log.APYPLANID)));
            apy_logModel.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_APY_Log.ENTRYAGE)));
            apy_logModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_APY_Log.MAINRESULT)));
        }
        cursor.close();
        return apy_logModel;
    }

    /**
     * Puts entry age, plan id, instalment type and result under the DAL column names; no pension
     * amount or log id is supplied here.
     */
    public void insertAPYDetail(String entryAge, int apyPlanId, String instalmentType, String Result) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_APY_Log.ENTRYAGE, entryAge);
        contentValues.put(DAL_APY_Log.APYPLANID, apyPlanId);
        contentValues.put(DAL_APY_Log.INSTALMENTTYPE, instalmentType);
        contentValues.put(DAL_APY_Log.MAINRESULT, Result);

        DAL_APY_Log.getInstance().insertAPYLOG(contentValues);
    }

}
