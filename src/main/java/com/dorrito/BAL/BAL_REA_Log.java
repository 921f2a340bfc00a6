/*
 * Maps the REA log table, reached through the DAL_REA_Log singleton, to and from REA_LogModel
 * objects. Reads take a cursor from the DAL, copy each row column by column into a new model by
 * the DAL's name constants, and close the cursor before returning. The insert packs four strings
 * into ContentValues under the same constants, so changing a constant in the DAL changes both
 * reading and writing.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_REA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.REA_LogModel;

import java.util.ArrayList;

public class BAL_REA_Log extends DBhelper {

    /**
     * Single object created on the first getInstance call and reused afterwards.
     */
    static BAL_REA_Log instance;

    public static BAL_REA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_REA_Log();
        }
        return instance;
    }

    /**
     * Hands back a newly built, unfilled model instead of the deleted row. The cursor is moved
     * before closing because a lazily filled SQLite cursor runs its statement only on first
     * access.
     */
    public REA_LogModel DeleteHistoryFromIdBALREA(int id) {
        REA_LogModel REAlogModel = new REA_LogModel();

        Cursor cursor = DAL_REA_Log.getInstance().DeleteHistoryFromIdREADAL(id);

        cursor.moveToFirst();
        cursor.close();

        return REAlogModel;
    }

    public ArrayList<REA_LogModel> SelectAllREALogBAL() {
        ArrayList<REA_LogModel> REA_LOG_List = new ArrayList<REA_LogModel>();
        REA_LogModel reaLogModel;
        Cursor log = DAL_REA_Log.getInstance().SelectAllLog();
        log.moveToFirst();

        for (int i = 0; i < log.getCount(); i++) {
            reaLogModel = new REA_LogModel();
            reaLogModel.setLogREAID(log.getInt(log.getColumnIndex(DAL_REA_Log.LOGREAID)));
            reaLogModel.setAge(log.getInt(log.getColumnIndex(DAL_REA_Log.ENTRYAGE)));
            reaLogModel.setPremiumPayingAge(log.getInt(log.getColumnIndex(DAL_REA_Log.PREMIUMPAYINGAGE)));
            reaLogModel.setMainResult(log.getString(log.getColumnIndex(DAL_REA_Log.MAINRESULT)));
            reaLogModel.setSumAssuredAmount(log.getString(log.getColumnIndex(DAL_REA_Log.SUMASSUREDAMOUNT)));
            REA_LOG_List.add(reaLogModel);
            log.moveToNext();
        }
        log.close();
        return REA_LOG_List;
    }

    /**
     * Returns null when no row has this id, so callers must check before use.
     */
    public REA_LogModel getHistoryFromIdREA(int id) {
        REA_LogModel reaLogModel = null;

        Cursor cursor = DAL_REA_Log.getInstance().getHistoryFromId(id);

        if (cursor.moveToFirst()) {

            reaLogModel = new REA_LogModel();
            reaLogModel.setLogREAID(cursor.getInt(cursor.getColumnIndex(DAL_REA_Log.LOGREAID)));
            reaLogModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_REA_Log.ENTRYAGE)));
            reaLogModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_REA_Log.PREMIUMPAYINGAGE)));
            reaLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_REA_Log.MAINRESULT)));
            reaLogModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_REA_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return reaLogModel;

    }

    /**
     * Ages arrive as strings but are read back with getInt; SQLite converts stored text, so "40"
     * becomes 40, while a non-numeric value reads as 0.
     */
    public void insertREADetail_BAL(String ENTRYAGE, String SUMASSUREDAMOUNT, String PREMIUMPAYINGAGE, String MAINRESULT) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_REA_Log.ENTRYAGE, ENTRYAGE);
        contentValues.put(DAL_REA_Log.SUMASSUREDAMOUNT, SUMASSUREDAMOUNT);
        contentValues.put(DAL_REA_Log.PREMIUMPAYINGAGE, PREMIUMPAYINGAGE);
        contentValues.put(DAL_REA_Log.MAINRESULT, MAINRESULT);

        DAL_REA_Log.getInstance().insertREALOG_DAL(contentValues);

    }
}
