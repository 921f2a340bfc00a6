/*
 * Maps the RAEA log table, reached through the DAL_RAEA_Log singleton, to and from RAEA_LogModel
 * objects. Reads copy each cursor row column by column into a new model, finding columns by the
 * DAL's name constants, and the insert packs four strings into ContentValues under those same
 * names. Each read or delete method closes the cursor it gets from the DAL before returning, so
 * callers only ever receive models or lists.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_RAEA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RAEA_LogModel;

import java.util.ArrayList;

public class BAL_RAEA_Log extends DBhelper {

    /**
     * Holds the one object returned by getInstance; it stays null until the first call creates it.
     */
    static BAL_RAEA_Log instance;

    public static BAL_RAEA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_RAEA_Log();
        }
        return instance;
    }

    /**
     * Asks the DAL to delete the row with this id and returns a newly built model whose fields are
     * never set. The cursor is moved before it is closed; if the DAL returns a lazily filled
     * SQLite query cursor, this move is what runs the statement.
     */
    public RAEA_LogModel DeleteHistoryFromIdBALRAEA(int id) {
        RAEA_LogModel RAEAlogModel = new RAEA_LogModel();

        Cursor cursor = DAL_RAEA_Log.getInstance().DeleteHistoryFromIdRAEADAL(id);

        cursor.moveToFirst();
        cursor.close();

        return RAEAlogModel;
    }

    public ArrayList<RAEA_LogModel> SelectAllRAEALogBAL() {
        ArrayList<RAEA_LogModel> RAEA_LOG_List = new ArrayList<RAEA_LogModel>();
        RAEA_LogModel raeALogModel;
        Cursor log = DAL_RAEA_Log.getInstance().SelectAllLog();
        log.moveToFirst();

        // The loop runs exactly getCount times after moveToFirst, so an empty table gives a count
        // of 0 and an empty list without any column reads.
        for (int i = 0; i < log.getCount(); i++) {
            raeALogModel = new RAEA_LogModel();
            raeALogModel.setLogRAEAID(log.getInt(log.getColumnIndex(DAL_RAEA_Log.LOGRAEAID)));
            raeALogModel.setAge(log.getInt(log.getColumnIndex(DAL_RAEA_Log.ENTRYAGE)));
            raeALogModel.setPremiumPayingAge(log.getInt(log.getColumnIndex(DAL_RAEA_Log.PREMIUMPAYINGAGE)));
            raeALogModel.setMainResult(log.getString(log.getColumnIndex(DAL_RAEA_Log.MAINRESULT)));
            raeALogModel.setSumAssuredAmount(log.getString(log.getColumnIndex(DAL_RAEA_Log.SUMASSUREDAMOUNT)));
            RAEA_LOG_List.add(raeALogModel);
            log.moveToNext();
        }
        log.close();
        return RAEA_LOG_List;
    }

    public RAEA_LogModel getHistoryFromIdRAEA(int id) {
        RAEA_LogModel raeALogModel = null;

        Cursor cursor = DAL_RAEA_Log.getInstance().getHistoryFromId(id);

        // Only the first matching row is read; when no row matches, the method returns null, so
        // callers must check for it.
        if (cursor.moveToFirst()) {

            raeALogModel = new RAEA_LogModel();
            raeALogModel.setLogRAEAID(cursor.getInt(cursor.getColumnIndex(DAL_RAEA_Log.LOGRAEAID)));
            raeALogModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_RAEA_Log.ENTRYAGE)));
            raeALogModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_RAEA_Log.PREMIUMPAYINGAGE)));
            raeALogModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_RAEA_Log.MAINRESULT)));
            raeALogModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_RAEA_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return raeALogModel;

    }

    public void insertRAEADetail_BAL(String ENTRYAGE, String SUMASSUREDAMOUNT, String PREMIUMPAYINGAGE, String MAINRESULT) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_RAEA_Log.ENTRYAGE, ENTRYAGE);
        contentValues.put(DAL_RAEA_Log.SUMASSUREDAMOUNT, SUMASSUREDAMOUNT);
        contentValues.put(DAL_RAEA_Log.PREMIUMPAYINGAGE, PREMIUMPAYINGAGE);
        contentValues.put(DAL_RAEA_Log.MAINRESULT, MAINRESULT);

        DAL_RAEA_Log.getInstance().insertRAEALOG_DAL(contentValues);

    }
}
