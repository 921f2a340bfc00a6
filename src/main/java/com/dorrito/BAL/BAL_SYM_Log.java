/*
 * Moves SYM log entries, each an entry age and a monthly contribution amount, between callers and
 * the SYM log table through the DAL_SYM_Log singleton. Inserts build ContentValues keyed by
 * DAL_SYM_Log columns. Reads copy cursor rows into SYM_LogModel objects and close the cursor
 * before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.dorrito.DAL.DAL_SYM_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.SYM_LogModel;

import java.util.ArrayList;

public class BAL_SYM_Log extends DBhelper {
    static BAL_SYM_Log symlog;

    public static BAL_SYM_Log getInstance() {
        if (symlog == null) {
            symlog = new BAL_SYM_Log();
        }
        return symlog;
    }

    /**
     * Both values are stored as given strings, with no parsing or range checks.
     */
    public void insertSYMDetail(String EntryAge, String MonthlyContributionAmount) {
        ContentValues values = new ContentValues();
        values.put(DAL_SYM_Log.ENTRYAGE, EntryAge);
        values.put(DAL_SYM_Log.MONTHLYCONTRIBUTIONAMOUNT, MonthlyContributionAmount);
        DAL_SYM_Log.getInstance().insertSYMLOG(values);
    }

    public ArrayList<SYM_LogModel> selectAllSYMLog() {
        ArrayList<SYM_LogModel> list = new ArrayList<>();
        Cursor cursor = DAL_SYM_Log.getInstance().selectAllSYMLog();
        // Starts at the first row and reads getCount rows. An empty result returns an empty list,
        // and three rows return three models in cursor order.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            SYM_LogModel model = new SYM_LogModel();
            model.setLogSYMID(cursor.getInt(cursor.getColumnIndex(DAL_SYM_Log.LOGSYMID)));
            model.setEntryAge(cursor.getString(cursor.getColumnIndex(DAL_SYM_Log.ENTRYAGE)));
            model.setMonthlyContributionAmount(cursor.getString(cursor.getColumnIndex(DAL_SYM_Log.MONTHLYCONTRIBUTIONAMOUNT)));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public SYM_LogModel getSYMHistoryById(int id) {
        SYM_LogModel model = null;
        Cursor cursor = DAL_SYM_Log.getInstance().getSYMHistoryById(id);
        // Null is returned when id matches no row, so callers must check for it. Only the first
        // row is read.
        if (cursor.moveToFirst()) {
            model = new SYM_LogModel();
            model.setLogSYMID(cursor.getInt(cursor.getColumnIndex(DAL_SYM_Log.LOGSYMID)));
            model.setEntryAge(cursor.getString(cursor.getColumnIndex(DAL_SYM_Log.ENTRYAGE)));
            // Writes the raw entry-age string to the debug log under the tag entryageBAL. The
            // model is unaffected.
            Log.d("entryageBAL",""+cursor.getString(cursor.getColumnIndex(DAL_SYM_Log.ENTRYAGE)));
            model.setMonthlyContributionAmount(cursor.getString(cursor.getColumnIndex(DAL_SYM_Log.MONTHLYCONTRIBUTIONAMOUNT)));
        }
        cursor.close();
        return model;
    }

    /**
     * The delete runs in DAL_SYM_Log. The model returned is new and empty, not the removed entry.
     */
    public SYM_LogModel DeleteHistoryFromIdBALSYM(int id){
        SYM_LogModel model= new SYM_LogModel();
        Cursor cursor=DAL_SYM_Log.getInstance().DeleteHistoryFromIdSYMDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }
}
