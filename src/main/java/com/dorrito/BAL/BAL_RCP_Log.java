/*
 * Maps the RCP log table, reached through the DAL_RCP_Log singleton, to and from RCP_LogModel
 * objects. Each read takes a cursor from the DAL, copies every needed column into a new model by
 * the DAL's column-name constants, and closes the cursor before returning. The insert builds
 * ContentValues with four string values under the same constants and hands them to the DAL.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_RCP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RCP_LogModel;

import java.util.ArrayList;

public class BAL_RCP_Log extends DBhelper {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    static BAL_RCP_Log instance;

    public static BAL_RCP_Log getInstance() {
        if (instance == null) {
            instance = new BAL_RCP_Log();
        }
        return instance;
    }

    /**
     * Deletes through the DAL and returns an empty model rather than the removed row. Moving the
     * cursor before closing it matters if the DAL hands back a cursor that only runs its statement
     * on first access.
     */
    public RCP_LogModel DeleteHistoryFromIdBALRCP(int id) {
        RCP_LogModel RCPlogModel = new RCP_LogModel();

        Cursor cursor = DAL_RCP_Log.getInstance().DeleteHistoryFromIdRCPDAL(id);

        cursor.moveToFirst();
        cursor.close();

        return RCPlogModel;
    }

    public ArrayList<RCP_LogModel> SelectAllRCPLogBAL() {
        ArrayList<RCP_LogModel> RCP_LOG_List = new ArrayList<RCP_LogModel>();
        RCP_LogModel rcpLogModel;
        Cursor log = DAL_RCP_Log.getInstance().SelectAllLog();
        log.moveToFirst();

        // ENTRYAGE and PREMIUMPAYINGAGE are read with getInt although insertRCPDetail_BAL stores
        // them from strings; SQLite converts stored text, so "35" reads back as 35, while text
        // that is not a number reads as 0.
        for (int i = 0; i < log.getCount(); i++) {
            rcpLogModel = new RCP_LogModel();
            rcpLogModel.setLogRCPID(log.getInt(log.getColumnIndex(DAL_RCP_Log.LOGRCPID)));
            rcpLogModel.setAge(log.getInt(log.getColumnIndex(DAL_RCP_Log.ENTRYAGE)));
            rcpLogModel.setPremiumPayingAge(log.getInt(log.getColumnIndex(DAL_RCP_Log.PREMIUMPAYINGAGE)));
            rcpLogModel.setMainResult(log.getString(log.getColumnIndex(DAL_RCP_Log.MAINRESULT)));
            rcpLogModel.setSumAssuredAmount(log.getString(log.getColumnIndex(DAL_RCP_Log.SUMASSUREDAMOUNT)));
            RCP_LOG_List.add(rcpLogModel);
            log.moveToNext();
        }
        log.close();
        return RCP_LOG_List;
    }

    public RCP_LogModel getHistoryFromIdRCP(int id) {
        RCP_LogModel rcpLogModel = null;

        Cursor cursor = DAL_RCP_Log.getInstance().getHistoryFromId(id);

        if (cursor.moveToFirst()) {

            rcpLogModel = new RCP_LogModel();
            rcpLogModel.setLogRCPID(cursor.getInt(cursor.getColumnIndex(DAL_RCP_Log.LOGRCPID)));
            rcpLogModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_RCP_Log.ENTRYAGE)));
            rcpLogModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_RCP_Log.PREMIUMPAYINGAGE)));
            rcpLogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_RCP_Log.MAINRESULT)));
            rcpLogModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_RCP_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return rcpLogModel;

    }

    public void insertRCPDetail_BAL(String ENTRYAGE, String SUMASSUREDAMOUNT, String PREMIUMPAYINGAGE, String MAINRESULT) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_RCP_Log.ENTRYAGE, ENTRYAGE);
        contentValues.put(DAL_RCP_Log.SUMASSUREDAMOUNT, SUMASSUREDAMOUNT);
        contentValues.put(DAL_RCP_Log.PREMIUMPAYINGAGE, PREMIUMPAYINGAGE);
        contentValues.put(DAL_RCP_Log.MAINRESULT, MAINRESULT);

        DAL_RCP_Log.getInstance().insertRCPLOG_DAL(contentValues);

    }
}
