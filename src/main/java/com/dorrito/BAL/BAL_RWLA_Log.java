/*
 * Business layer for the RWLA calculation history. It packs input values into ContentValues for
 * insertion, and turns cursors from the DAL_RWLA_Log singleton into RWLA_LogModel objects for
 * listing, lookup by id and deletion. Each method asks the DAL for a cursor, reads what it needs
 * and closes the cursor before returning, so callers never hold a cursor.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_RWLA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.RWLA_LogModel;

import java.util.ArrayList;

public class BAL_RWLA_Log extends DBhelper {
    static BAL_RWLA_Log instance;

    public static BAL_RWLA_Log getInstance() {
        if (instance == null) {
            instance = new BAL_RWLA_Log();
        }
        return instance;
    }

    /**
     * Every field is stored as the string passed in; no parsing or checks happen here.
     */
    public void insertRWLADetail_BAL(String entryAge, String sumAssuredAmount, String premiumPayingAge, String mainresult) {
        ContentValues values = new ContentValues();
        values.put(DAL_RWLA_Log.ENTRYAGE, entryAge);
        values.put(DAL_RWLA_Log.SUMASSUREDAMOUNT, sumAssuredAmount);
        values.put(DAL_RWLA_Log.PREMIUMPAYINGAGE, premiumPayingAge);
        values.put(DAL_RWLA_Log.MAINRESULT, mainresult);

        DAL_RWLA_Log.getInstance().insertRWLALOG_DAL(values);
    }

    /**
     * The delete runs through the DAL cursor call. The returned model is always newly created and
     * empty, carrying no data from the deleted row.
     */
    public RWLA_LogModel DeleteHistoryFromIdBALRWLA(int id) {
        RWLA_LogModel model = new RWLA_LogModel();
        Cursor cursor = DAL_RWLA_Log.getInstance().DeleteHistoryFromIdRWLADAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }

    public ArrayList<RWLA_LogModel> SelectAllRWLALogBAL() {

        ArrayList<RWLA_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_RWLA_Log.getInstance().SelectAllLog();
        cursor.moveToFirst();

        // The loop runs once per row counted by getCount and advances with moveToNext, so zero
        // rows yield an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            RWLA_LogModel model = new RWLA_LogModel();
            model.setLogRWLAID(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Log.LOGRWLAID)));
            // Entry age and premium paying age are inserted as strings but read back with getInt.
            model.setAge(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Log.ENTRYAGE)));
            model.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Log.PREMIUMPAYINGAGE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_RWLA_Log.MAINRESULT)));
            model.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_RWLA_Log.SUMASSUREDAMOUNT)));

            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public RWLA_LogModel getHistoryFromIdRWLARWLA(int id) {
        Cursor cursor = DAL_RWLA_Log.getInstance().getHistoryFromId(id);
        RWLA_LogModel model = null;
        // Returns null when no row matches the id, so callers must check before use.
        if (cursor.moveToFirst()) {
            model = new RWLA_LogModel();
            model.setLogRWLAID(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Log.LOGRWLAID)));
            model.setAge(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Log.ENTRYAGE)));
            model.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_RWLA_Log.PREMIUMPAYINGAGE)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_RWLA_Log.MAINRESULT)));
            model.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_RWLA_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return model;
    }
}
