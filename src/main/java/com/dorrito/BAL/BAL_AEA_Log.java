/*
 * Business layer for the AEA history log: each method asks the DAL_AEA_Log singleton for a cursor
 * or hands it ContentValues, then maps rows into AEA_LogModel objects by column name. Cursors for
 * reads and deletes are closed before each method returns, and callers reach one shared instance
 * through getInstance.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_AEA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.AEA_LogModel;

import java.util.ArrayList;

public class BAL_AEA_Log extends DBhelper {


    /**
     * Lazily created shared instance returned by getInstance.
     */
    static BAL_AEA_Log instance;

    public  static  BAL_AEA_Log getInstance(){
        // The first call builds the object; every later call returns the same one.
        if (instance==null){
            instance=new BAL_AEA_Log();
        }
        return instance;
    }

    public BAL_AEA_Log() {
        super();
    }

    //DeleteHistory
    public AEA_LogModel DeleteHistoryFromIdBALAEA(int id) {
        AEA_LogModel aea_logModel = new AEA_LogModel();
        Cursor seleactLog = DAL_AEA_Log.getInstance().DeleteHistoryFromIdAEADAL(id);
        seleactLog.moveToFirst();
        seleactLog.close();
        return aea_logModel;
    }

    //get Data of All History
    public ArrayList<AEA_LogModel> SelectAllAEALogBAL() {
        ArrayList<AEA_LogModel> aea_logModels = new ArrayList<>();
        Cursor cursor = DAL_AEA_Log.getInstance().SelectAllLog();
        cursor.moveToFirst();
        // Walks exactly getCount rows from the first one, so an empty table yields an empty list;
        // column positions are looked up by name on each row.
        for (int i = 0; i < cursor.getCount(); i++) {
            AEA_LogModel aea_logModel = new AEA_LogModel();
            aea_logModel.setLogAEAID(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Log.LOGAEAID)));
            aea_logModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Log.ENTRYAGE)));
            aea_logModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Log.PREMIUMPAYINGAGE)));
            aea_logModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_AEA_Log.MAINRESULT)));
            aea_logModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_AEA_Log.SUMASSUREDAMOUNT)));
            aea_logModels.add(aea_logModel);
            cursor.moveToNext();
        }
        cursor.close();

        return aea_logModels;
    }

    //get Data History Wise
    public AEA_LogModel getHistoryFromIdAEA(int id) {
        // Stays null when the id matches no row, so callers must check for null.
        AEA_LogModel aea_logModel = null;
        Cursor cursor = DAL_AEA_Log.getInstance().getHistoryFromId(id);
        if (cursor.moveToFirst()) {
            aea_logModel = new AEA_LogModel();
            aea_logModel.setLogAEAID(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Log.LOGAEAID)));
            aea_logModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Log.ENTRYAGE)));
            aea_logModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_AEA_Log.PREMIUMPAYINGAGE)));
            aea_logModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_AEA_Log.MAINRESULT)));
            aea_logModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_AEA_Log.SUMASSUREDAMOUNT)));
        }
        cursor.close();
        return aea_logModel;
    }

    //Insert facility
    public void insertAEADetail_BAL(String entryAge, String sumAssuredAmount, String premiumPayingAge, String mainResult) {
        // Only the four given values are put; the log id is not set here.
        ContentValues contentValues = new ContentValues();
        contentValues.put(DAL_AEA_Log.ENTRYAGE, entryAge);
        contentValues.put(DAL_AEA_Log.SUMASSUREDAMOUNT, sumAssuredAmount);
        contentValues.put(DAL_AEA_Log.PREMIUMPAYINGAGE, premiumPayingAge);
        contentValues.put(DAL_AEA_Log.MAINRESULT, mainResult);
        DAL_AEA_Log.getInstance().insertAEALOG_DAL(contentValues);
    }

}
