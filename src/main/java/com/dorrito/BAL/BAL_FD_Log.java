/*
 * Copies rows of the FD log table, obtained as cursors from the DAL_FD_Log singleton, into
 * FD_LogModel objects, and inserts rows built from string inputs. Callers take the shared instance
 * from getInstance and then fetch one row by id, list all rows, delete by id, or insert. Each read
 * copies the same nine columns and closes its cursor before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_FD_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.FD_LogModel;

import java.util.ArrayList;

public class BAL_FD_Log extends DBhelper {

    static BAL_FD_Log instance;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static BAL_FD_Log getInstance() {
        if (instance == null) {
            instance = new BAL_FD_Log();
        }
        return instance;
    }

    /**
     * Returns null when no row matches ID; otherwise only the first row of the cursor is copied.
     */
    public FD_LogModel getHistoryFromIdBALFD(int ID) {
        FD_LogModel fd_logModel;
        Cursor cursor = DAL_FD_Log.getInstance().getHistoryFromIdFDDAL(ID);
        if (cursor.moveToFirst()) {
            fd_logModel = new FD_LogModel();

            // The model's id comes from the LOGFDID column.
            fd_logModel.setId(cursor.getInt(cursor.
                    getColumnIndex(DAL_FD_Log.LOGFDID)));
            fd_logModel.setPrinciple(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.PRINCIPLE)));
            fd_logModel.setRate(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.RATE)));
            fd_logModel.setPeriod(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.PERIOD)));
            fd_logModel.setPeriodType(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.PERIODTYPE)));
            fd_logModel.setFrequency(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.FREQUENCY)));
            // Frequency_No is read as an int, although insertFDDetail receives it as a string.
            fd_logModel.setFrequency_No(cursor.getInt(cursor.
                    getColumnIndex(DAL_FD_Log.FREQUENCY_NO)));
            fd_logModel.setMaturity(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.MATURITY)));
            fd_logModel.setInterest_earned(cursor.getString(cursor.
                    getColumnIndex(DAL_FD_Log.INTEREST_EARNED)));
        } else {
            fd_logModel = null;
        }
        // Closed whether or not a row was found, after the fields are copied.
        cursor.close();
        return fd_logModel;
    }

    /**
     * Runs the DAL delete for ID and returns a new model with no fields set, so the return value
     * says nothing about the deleted row.
     */
    public FD_LogModel DeleteHistoryFromIdBALFD(int ID) {
        FD_LogModel fd_logModel = new FD_LogModel();
        Cursor cursor = DAL_FD_Log.getInstance().DeleteHistoryFromIdFDDAL(ID);
        cursor.moveToFirst();
        cursor.close();
        return fd_logModel;
    }

    /**
     * Returns one model per row, in cursor order; an empty cursor gives an empty list because
     * getCount is 0.
     */
    public ArrayList<FD_LogModel> SelectAllFDLogBAL() {

        ArrayList<FD_LogModel> fd_array = new ArrayList<FD_LogModel>();
        Cursor cursor = DAL_FD_Log.getInstance().SelectAllLogFD();
        cursor.moveToFirst();
        // With 2 rows the loop runs twice: the cursor starts on row 0 from moveToFirst, and
        // moveToNext moves it to row 1.
        for (int i = 0; i < cursor.getCount(); i++) {
            FD_LogModel fd_log = new FD_LogModel();


            fd_log.setId(cursor.getInt(cursor.getColumnIndex(DAL_FD_Log.LOGFDID)));
            fd_log.setPrinciple(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.PRINCIPLE)));
            fd_log.setRate(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.RATE)));
            fd_log.setPeriod(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.PERIOD)));
            fd_log.setPeriodType(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.PERIODTYPE)));
            fd_log.setFrequency(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.FREQUENCY)));
            fd_log.setFrequency_No(cursor.getInt(cursor.getColumnIndex(DAL_FD_Log.FREQUENCY_NO)));
            fd_log.setMaturity(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.MATURITY)));
            fd_log.setInterest_earned(cursor.getString(cursor.getColumnIndex(DAL_FD_Log.INTEREST_EARNED)));


            fd_array.add(fd_log);
            cursor.moveToNext();

        }
        cursor.close();
        return fd_array;

    }

    /**
     * Puts all eight values as strings under their DAL column names, leaves out the id column, and
     * passes them to DAL insertFDLOG.
     */
    public void insertFDDetail(String Principle, String Rate,
                               String Period, String PeriodType, String Frequency, String Frequency_No, String Maturity, String Interest_earned) {
        ContentValues cv = new ContentValues();
        cv.put(DAL_FD_Log.PRINCIPLE, Principle);
        cv.put(DAL_FD_Log.RATE, Rate);
        cv.put(DAL_FD_Log.PERIOD, Period);
        cv.put(DAL_FD_Log.PERIODTYPE, PeriodType);
        cv.put(DAL_FD_Log.FREQUENCY, Frequency);
        cv.put(DAL_FD_Log.FREQUENCY_NO, Frequency_No);
        cv.put(DAL_FD_Log.MATURITY, Maturity);
        cv.put(DAL_FD_Log.INTEREST_EARNED, Interest_earned);
        DAL_FD_Log.getInstance().insertFDLOG(cv);
    }
}
