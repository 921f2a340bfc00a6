/*
 * Moves VVY log entries between callers and the VVY log table through the DAL_VVY_Log singleton.
 * Each entry holds age, deposit amount, pension frequency and main result, all as strings. Inserts
 * fill ContentValues keyed by DAL_VVY_Log columns. Reads map cursor rows into VVY_LogModel objects
 * and close the cursor before returning.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_VVY_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.VVY_LogModel;

import java.util.ArrayList;

public class BAL_VVY_Log extends DBhelper {
    static BAL_VVY_Log logvvy;

    /**
     * The instance is created lazily on the first call and shared by every later call.
     */
    public static BAL_VVY_Log getInstance(){
        if (logvvy==null){
            logvvy=new BAL_VVY_Log();
        }
        return logvvy;
    }
/**
 * All four values are stored as the strings passed in, with no parsing or validation.
 */
public void insertVVYDetail(String Age, String DepositAmount, String PensionFrequency,String MainResult ){
    ContentValues values= new ContentValues();
    values.put(DAL_VVY_Log.AGE,Age);
    values.put(DAL_VVY_Log.DEPOSITAMOUNT,DepositAmount);
    values.put(DAL_VVY_Log.PENSIONFREQUENCY,PensionFrequency);
    values.put(DAL_VVY_Log.MAINRESULT,MainResult);
    DAL_VVY_Log.getInstance().insertVVYLOG(values);

}

public ArrayList<VVY_LogModel> SelectAllVVYLogBAL(){
    ArrayList<VVY_LogModel> list = new ArrayList<>();
    Cursor cursor= DAL_VVY_Log.getInstance().SelectAllLogVVYDAL();
    // Moves to the first row and reads exactly getCount rows. An empty cursor gives an empty list,
    // and two rows give two models in cursor order.
    cursor.moveToFirst();
    for (int i = 0; i < cursor.getCount(); i++){
        VVY_LogModel model= new VVY_LogModel();
        model.setLogVVYID(cursor.getInt(cursor.getColumnIndex(DAL_VVY_Log.LOGVVYID)));
        model.setAge(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.AGE)));
        model.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.DEPOSITAMOUNT)));
        model.setPensionFrequency(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.PENSIONFREQUENCY)));
        model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.MAINRESULT)));
        list.add(model);
        cursor.moveToNext();
    }
    cursor.close();
return list;
}

    public VVY_LogModel getHistoryFromIdBALVVY(int id){
        VVY_LogModel model=null;
        Cursor cursor=DAL_VVY_Log.getInstance().getHistoryFromIdVVYDAL(id);
        // Null is returned when id matches nothing, so callers must check before use. Only the
        // first matching row is read.
        if (cursor.moveToFirst()){
            model= new VVY_LogModel();
            model.setLogVVYID(cursor.getInt(cursor.getColumnIndex(DAL_VVY_Log.LOGVVYID)));
            model.setAge(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.AGE)));
            model.setDepositAmount(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.DEPOSITAMOUNT)));
            model.setPensionFrequency(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.PENSIONFREQUENCY)));
            model.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_VVY_Log.MAINRESULT)));
        }
        cursor.close();
        return model;
    }
    /**
     * The delete is performed by DAL_VVY_Log. The returned model is freshly constructed and
     * carries none of the deleted row's fields.
     */
    public VVY_LogModel DeleteHistoryFromIdBALVVY(int id){
        VVY_LogModel model= new VVY_LogModel();
        Cursor cursor=DAL_VVY_Log.getInstance().DeleteHistoryFromIdVVYDAL(id);
        cursor.moveToFirst();
        cursor.close();
        return model;
    }
}
