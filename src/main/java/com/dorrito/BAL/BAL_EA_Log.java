/*
 * Converts between EA log rows kept by DAL_EA_Log and EA_LogModel objects. It lists all entries,
 * fetches one by id, deletes by id and inserts four string fields. Reads copy LOGEAID, ENTRYAGE,
 * PREMIUMPAYINGAGE, MAINRESULT and SUMASSUREDAMOUNT out of a Cursor and close it before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_EA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.EA_LogModel;

import java.util.ArrayList;

public class BAL_EA_Log extends DBhelper {

    static BAL_EA_Log instance;

    public static BAL_EA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_EA_Log();
        }
        return instance;
    }

    /**
     * Calls DAL_EA_Log.DeleteHistoryFromIdEADAL for the id. Its cursor is only moved to the first
     * row and closed, and no column is read, so the returned model is a new, unfilled EA_LogModel.
     */
    public EA_LogModel DeleteHistoryFromIdBALEA(int id) {
        EA_LogModel model = new EA_LogModel();
        Cursor cursor = DAL_EA_Log.getInstance().DeleteHistoryFromIdEADAL(id);
        cursor.moveToFirst();

        cursor.close();

        return model;
    }

    public ArrayList<EA_LogModel> SelectAllEALogBAL() {
        ArrayList<EA_LogModel> list = new ArrayList<EA_LogModel>();
        Cursor GetAllCursor = DAL_EA_Log.getInstance().SelectAllLog();
        GetAllCursor.moveToFirst();

        // Builds one model per row in cursor order. ENTRYAGE and PREMIUMPAYINGAGE are read as
        // ints, while the result and the sum assured stay strings.
        for (int x = 0; x < GetAllCursor.getCount(); x++) {
            EA_LogModel model = new EA_LogModel();

            model.setLogEAID(GetAllCursor.getInt(GetAllCursor.getColumnIndex(DAL_EA_Log.LOGEAID)));
            model.setAge(GetAllCursor.getInt(GetAllCursor.getColumnIndex((DAL_EA_Log.ENTRYAGE))));
            model.setPremiumPayingAge(GetAllCursor.getInt(GetAllCursor.getColumnIndex(DAL_EA_Log.PREMIUMPAYINGAGE)));
            model.setMainResult(GetAllCursor.getString(GetAllCursor.getColumnIndex(DAL_EA_Log.MAINRESULT)));
            model.setSumAssuredAmount(GetAllCursor.getString(GetAllCursor.getColumnIndex(DAL_EA_Log.SUMASSUREDAMOUNT)));
            list.add(model);
            GetAllCursor.moveToNext();
        }
        GetAllCursor.close();
        return list;
    }

    /**
     * Returns null when the id matches no row, because the model is only created after moveToFirst
     * succeeds. Callers must check for null.
     */
    public EA_LogModel getHistoryFromIdEA(int id) {
        Cursor getFromIdCursor = DAL_EA_Log.getInstance().getHistoryFromId(id);
        EA_LogModel model = null;
        if(getFromIdCursor.moveToFirst())
        {
            model = new EA_LogModel();

            model.setLogEAID(getFromIdCursor.getInt(getFromIdCursor.getColumnIndex(DAL_EA_Log.LOGEAID)));
            model.setAge(getFromIdCursor.getInt(getFromIdCursor.getColumnIndex(DAL_EA_Log.ENTRYAGE)));
            model.setPremiumPayingAge(getFromIdCursor.getInt(getFromIdCursor.getColumnIndex(DAL_EA_Log.PREMIUMPAYINGAGE)));
            model.setMainResult(getFromIdCursor.getString(getFromIdCursor.getColumnIndex(DAL_EA_Log.MAINRESULT)));
            model.setSumAssuredAmount(getFromIdCursor.getString(getFromIdCursor.getColumnIndex(DAL_EA_Log.SUMASSUREDAMOUNT)));

        }
        getFromIdCursor.close();
        return model;
    }


    /**
     * Stores sp under ENTRYAGE, ei under SUMASSUREDAMOUNT, pi under PREMIUMPAYINGAGE and mr under
     * MAINRESULT, all as strings. LOGEAID is not set here.
     */
    public void insertEADetail_BAL(String sp, String ei, String pi, String mr) {

        ContentValues cv_ea = new ContentValues();
        cv_ea.put(DAL_EA_Log.ENTRYAGE, sp);
        cv_ea.put(DAL_EA_Log.SUMASSUREDAMOUNT, ei);
        cv_ea.put(DAL_EA_Log.PREMIUMPAYINGAGE, pi);
        cv_ea.put(DAL_EA_Log.MAINRESULT, mr);

        DAL_EA_Log.getInstance().insertEALOG_DAL(cv_ea);

    }

}
