/*
 * Copies rows of the GP log table, obtained as cursors from the DAL_GP_Log singleton, into
 * GP_LogModel objects, and inserts rows from string inputs. Callers take the shared instance from
 * getInstance, then read one row by id, list every row, delete by id, or insert. Each read closes
 * its cursor before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_GP_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.GP_LogModel;

import java.util.ArrayList;

public class BAL_GP_Log extends DBhelper {
    static BAL_GP_Log instance;

    /**
     * Creates the shared instance on the first call and reuses it afterwards.
     */
    public static BAL_GP_Log getInstance() {
        if (instance == null) {
            instance = new BAL_GP_Log();
        }
        return instance;
    }

    /**
     * Returns null for an empty result; otherwise copies only the first row of the cursor.
     */
    public GP_LogModel getHistoryFromIdGP(int ID) {
        GP_LogModel gpLogModel;
        Cursor c = DAL_GP_Log.getInstance().getHistoryFromId(ID);
        if (c.moveToFirst()) {
            gpLogModel = new GP_LogModel();

            gpLogModel.setLogGPID(c.getInt
                    (c.getColumnIndex(DAL_GP_Log.LOGGPID)));
            // The model's age is read from the ENTRYAGE column, the same column insertGPDetail_BAL
            // writes age to.
            gpLogModel.setAge(c.getInt(c.
                    getColumnIndex(DAL_GP_Log.ENTRYAGE)));
            gpLogModel.setPremiumPayingAge(c.getInt(c.
                    getColumnIndex(DAL_GP_Log.PREMIUMPAYINGAGE)));
            gpLogModel.setMainResult(c.getString(c.
                    getColumnIndex(DAL_GP_Log.MAINRESULT)));
            gpLogModel.setSumAssuredAmount(c.getString(c.
                    getColumnIndex(DAL_GP_Log.SUMASSUREDAMOUNT)));
        } else {
            gpLogModel = null;
        }

        c.close();
        return gpLogModel;
    }

    /**
     * Runs the DAL delete for ID; the returned model is new and has no fields set.
     */
    public GP_LogModel DeleteHistoryFromIdBALGP(int ID) {
        GP_LogModel gPLogModel = new GP_LogModel();
        Cursor c = DAL_GP_Log.getInstance().DeleteHistoryFromIdGPDAL(ID);
        c.moveToFirst();
        c.close();
        return gPLogModel;
    }

    /**
     * One model per row, in cursor order; zero rows make getCount 0, so the list comes back empty.
     */
    public ArrayList<GP_LogModel> SelectAllGPLogBAL() {

        ArrayList<GP_LogModel> GPLogModel_array = new ArrayList<GP_LogModel>();
        Cursor c = DAL_GP_Log.getInstance().SelectAllLog();
        c.moveToFirst();
        for (int i = 0; i < c.getCount(); i++) {
            GP_LogModel gPLogModel = new GP_LogModel();


            gPLogModel.setLogGPID(c.getInt(c.getColumnIndex(DAL_GP_Log.LOGGPID)));
            gPLogModel.setAge(c.getInt(c.getColumnIndex(DAL_GP_Log.ENTRYAGE)));
            gPLogModel.setPremiumPayingAge(c.getInt(c.getColumnIndex(DAL_GP_Log.PREMIUMPAYINGAGE)));
            gPLogModel.setMainResult(c.getString(c.getColumnIndex(DAL_GP_Log.MAINRESULT)));
            gPLogModel.setSumAssuredAmount(c.getString(c.getColumnIndex(DAL_GP_Log.SUMASSUREDAMOUNT)));

            GPLogModel_array.add(gPLogModel);
            c.moveToNext();

        }
        c.close();
        return GPLogModel_array;

    }

    /**
     * Puts the four strings under their DAL column names, with no id column, and passes them to
     * DAL insertGPLOG_DAL.
     */
    public void insertGPDetail_BAL(String age, String sumassured,
                                   String premiumpayingage, String MainResult) {
        ContentValues cv = new ContentValues();
        cv.put(DAL_GP_Log.ENTRYAGE, age);
        cv.put(DAL_GP_Log.SUMASSUREDAMOUNT, sumassured);
        cv.put(DAL_GP_Log.PREMIUMPAYINGAGE, premiumpayingage);
        cv.put(DAL_GP_Log.MAINRESULT, MainResult);
        DAL_GP_Log.getInstance().insertGPLOG_DAL(cv);
    }
}
