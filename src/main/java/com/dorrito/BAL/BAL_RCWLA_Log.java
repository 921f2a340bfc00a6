/*
 * Maps the RCWLA log table, reached through DAL_RCWLA_Log, to and from RCWLA_LogModel objects,
 * which carry a CONVERTEDTOEA string instead of a main result. Reads copy cursor columns, found by
 * the DAL's name constants, into new models and close the cursor before returning. The insert
 * packs four strings into ContentValues under the same constants, so read and write stay matched
 * as long as those constants do.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_RCWLA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RCWLA_LogModel;

import java.util.ArrayList;

public class BAL_RCWLA_Log extends DBhelper {

    /**
     * Single shared object, created lazily by getInstance.
     */
    static BAL_RCWLA_Log instance;

    public static BAL_RCWLA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_RCWLA_Log();
        }
        return instance;
    }

    /**
     * Returns a new, unfilled model, not the deleted row; the cursor move before close is what
     * forces a lazily run delete statement to execute.
     */
    public RCWLA_LogModel DeleteHistoryFromIdBALRCWLA(int id) {
        RCWLA_LogModel RCWLAlogModel = new RCWLA_LogModel();

        Cursor cursor = DAL_RCWLA_Log.getInstance().DeleteHistoryFromIdRCWLADAL(id);

        cursor.moveToFirst();
        cursor.close();

        return RCWLAlogModel;
    }

    public ArrayList<RCWLA_LogModel> SelectAllRCWLALogBAL() {
        ArrayList<RCWLA_LogModel> RCWLA_LOG_List = new ArrayList<RCWLA_LogModel>();
        RCWLA_LogModel rcwlaLogModel;
        Cursor log = DAL_RCWLA_Log.getInstance().SelectAllLog();
        log.moveToFirst();

        for (int i = 0; i < log.getCount(); i++) {
            rcwlaLogModel = new RCWLA_LogModel();
            rcwlaLogModel.setLogRCWLAID(log.getInt(log.getColumnIndex(DAL_RCWLA_Log.LOGRCWLAID)));
            rcwlaLogModel.setAge(log.getInt(log.getColumnIndex(DAL_RCWLA_Log.ENTRYAGE)));
            rcwlaLogModel.setPremiumPayingAge(log.getInt(log.getColumnIndex(DAL_RCWLA_Log.PREMIUMPAYINGAGE)));
            rcwlaLogModel.setConvertedtoEA(log.getString(log.getColumnIndex(DAL_RCWLA_Log.CONVERTEDTOEA)));
            rcwlaLogModel.setSumAssuredAmount(log.getString(log.getColumnIndex(DAL_RCWLA_Log.SUMASSUREDAMOUNT)));
            RCWLA_LOG_List.add(rcwlaLogModel);
            log.moveToNext();
        }
        log.close();
        return RCWLA_LOG_List;
    }

    public RCWLA_LogModel getHistoryFromIdRCWLA(int id) {
        RCWLA_LogModel rcwlaLogModel = null;

        Cursor cursor = DAL_RCWLA_Log.getInstance().getHistoryFromId(id);

        // moveToFirst returns false when no row has this id, leaving the result null; if several
        // rows match, only the first is used.
        if (cursor.moveToFirst()) {

            rcwlaLogModel = new RCWLA_LogModel();
            rcwlaLogModel.setLogRCWLAID(cursor.getInt(cursor.getColumnIndex(DAL_RCWLA_Log.LOGRCWLAID)));
            rcwlaLogModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_RCWLA_Log.ENTRYAGE)));
            rcwlaLogModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_RCWLA_Log.PREMIUMPAYINGAGE)));
            rcwlaLogModel.setConvertedtoEA(cursor.getString(cursor.getColumnIndex(DAL_RCWLA_Log.CONVERTEDTOEA)));
            rcwlaLogModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_RCWLA_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return rcwlaLogModel;

    }

    /**
     * Arguments are put under their own DAL column names, so the order of puts does not matter. No
     * id is put here; that column gets whatever the table assigns.
     */
    public void insertRCWLADetail_BAL(String ENTRYAGE, String SUMASSUREDAMOUNT, String PREMIUMPAYINGAGE, String CONVERTEDTOEA) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_RCWLA_Log.ENTRYAGE, ENTRYAGE);
        contentValues.put(DAL_RCWLA_Log.SUMASSUREDAMOUNT, SUMASSUREDAMOUNT);
        contentValues.put(DAL_RCWLA_Log.PREMIUMPAYINGAGE, PREMIUMPAYINGAGE);
        contentValues.put(DAL_RCWLA_Log.CONVERTEDTOEA, CONVERTEDTOEA);

        DAL_RCWLA_Log.getInstance().insertRCWLALOG_DAL(contentValues);

    }
}
