/*
 * Copies rows of the EPF log table, obtained as cursors from the DAL_EPF_Log singleton, into
 * EPF_LogModel objects, and builds rows for insertion from string inputs. Callers take the shared
 * instance from getInstance and then read one row by id, read all rows as a list, delete a row by
 * id, or insert a row. Both read paths copy the same eleven columns by name and close their cursor
 * before returning, so no cursor outlives a call.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_EPF_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.EPF_LogModel;

import java.util.ArrayList;

public class BAL_EPF_Log extends DBhelper {
    /**
     * Shared instance; null until getInstance first runs.
     */
    static BAL_EPF_Log instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BAL_EPF_Log getInstance() {
        if (instance == null) {
            instance = new BAL_EPF_Log();
        }
        return instance;
    }

    /**
     * Returns null when the query for ID yields no rows; otherwise only the first row is read,
     * even if more matched.
     */
    public EPF_LogModel getHistoryFromIdBALEPF(int ID) {
        EPF_LogModel epf_logModel;
        Cursor cursor = DAL_EPF_Log.getInstance().getHistoryFromIdEPFDAL(ID);
        if (cursor.moveToFirst()) {
            epf_logModel = new EPF_LogModel();

            // The id and both ages are read as ints; balances, rates, salary fields and the result
            // are read as strings.
            epf_logModel.setLogEPFID(cursor.getInt(cursor.
                    getColumnIndex(DAL_EPF_Log.LOGEPFID)));
            epf_logModel.setAge(cursor.getInt(cursor.
                    getColumnIndex(DAL_EPF_Log.AGE)));
            epf_logModel.setRetirementAge(cursor.getInt(cursor.
                    getColumnIndex(DAL_EPF_Log.RETIREMENTAGE)));
            epf_logModel.setEPFBalance(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.EPFBALANCE)));
            epf_logModel.setEPSBalance(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.EPSBALANCE)));
            epf_logModel.setBasicDA(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.BASICDA)));
            epf_logModel.setInetrestRate(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.INETRESTRATE)));
            epf_logModel.setLimitOnContribution(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.LIMITONCONTRIBUTION)));
            epf_logModel.setIncreaseinSalary(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.INCREASEINSALARY)));
            epf_logModel.setIncreaseinSalaryBy(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.INCREASEINSALARYBY)));
            epf_logModel.setMainResult(cursor.getString(cursor.
                    getColumnIndex(DAL_EPF_Log.MAINRESULT)));
        } else {
            epf_logModel = null;
        }
        // Closed on both branches, only after the model is filled, because the getters need an
        // open cursor.
        cursor.close();
        return epf_logModel;
    }

    /**
     * Runs the DAL delete for ID and returns a newly constructed model with no fields set, not the
     * deleted row.
     */
    public EPF_LogModel DeleteHistoryFromIdBALEPF(int ID) {
        EPF_LogModel epf_logModel = new EPF_LogModel();
        Cursor cursor = DAL_EPF_Log.getInstance().DeleteHistoryFromIdEPFDAL(ID);
        // Nothing is read here; the cursor from the DAL is moved and then closed.
        cursor.moveToFirst();
        cursor.close();
        return epf_logModel;
    }

    /**
     * Builds one model per row, in cursor order; an empty table gives an empty list because
     * getCount is 0 and the loop body never runs.
     */
    public ArrayList<EPF_LogModel> SelectAllEPFLogBAL() {

        ArrayList<EPF_LogModel> epf_array = new ArrayList<EPF_LogModel>();
        Cursor cursor = DAL_EPF_Log.getInstance().SelectAllLogEPF();
        cursor.moveToFirst();
        // The counter only bounds the passes; the row changes through moveToNext at the end of
        // each pass, so 3 rows are read as rows 0, 1 and 2.
        for (int i = 0; i < cursor.getCount(); i++) {
            EPF_LogModel epf_log = new EPF_LogModel();


            epf_log.setLogEPFID(cursor.getInt(cursor.getColumnIndex(DAL_EPF_Log.LOGEPFID)));
            epf_log.setAge(cursor.getInt(cursor.getColumnIndex(DAL_EPF_Log.AGE)));
            epf_log.setRetirementAge(cursor.getInt(cursor.getColumnIndex(DAL_EPF_Log.RETIREMENTAGE)));
            epf_log.setEPFBalance(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.EPFBALANCE)));
            epf_log.setEPSBalance(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.EPSBALANCE)));
            epf_log.setBasicDA(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.BASICDA)));
            epf_log.setInetrestRate(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.INETRESTRATE)));
            epf_log.setLimitOnContribution(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.LIMITONCONTRIBUTION)));
            epf_log.setIncreaseinSalary(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.INCREASEINSALARY)));
            epf_log.setIncreaseinSalaryBy(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.INCREASEINSALARYBY)));
            epf_log.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_EPF_Log.MAINRESULT)));

            epf_array.add(epf_log);
            cursor.moveToNext();

        }
        cursor.close();
        return epf_array;

    }

    /**
     * Every value, the two ages included, is put as a string under its DAL column name; no id
     * column is put, and the row goes to DAL insertEPFLOG.
     */
    public void insertEPFDetail(String age, String epfbal, String epsbal, String basicda, String interestrate, String RetirementAge, String Limitoncontribution, String Increaseinsalary,
                                String IncreaseinsalaryBy, String MainResult) {
        ContentValues cv = new ContentValues();
        cv.put(DAL_EPF_Log.AGE, age);
        cv.put(DAL_EPF_Log.EPFBALANCE, epfbal);
        cv.put(DAL_EPF_Log.EPSBALANCE, epsbal);
        cv.put(DAL_EPF_Log.BASICDA, basicda);
        cv.put(DAL_EPF_Log.INETRESTRATE, interestrate);
        cv.put(DAL_EPF_Log.RETIREMENTAGE, RetirementAge);
        cv.put(DAL_EPF_Log.LIMITONCONTRIBUTION, Limitoncontribution);
        cv.put(DAL_EPF_Log.INCREASEINSALARY, Increaseinsalary);
        cv.put(DAL_EPF_Log.INCREASEINSALARYBY, IncreaseinsalaryBy);
        cv.put(DAL_EPF_Log.MAINRESULT, MainResult);
        DAL_EPF_Log.getInstance().insertEPFLOG(cv);
    }
}
