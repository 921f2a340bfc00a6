/*
 * Reads and writes JLA log entries through DAL_JLA_Log, mapping cursor rows to JLA_LogModel and
 * packing inserts into ContentValues. Every method goes through DAL_JLA_Log.getInstance() and
 * closes the cursor it receives before returning. Entry age and premium-paying age are written as
 * strings but read back with getInt, so the same columns pass through both forms. Lookups by id
 * return null on no match, and the list read returns an empty list.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_JLA_Log;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.JLA_LogModel;

import java.util.ArrayList;

public class BAL_JLA_Log extends DBhelper
{
    /**
     * Single shared instance, built on the first getInstance call.
     */
    static BAL_JLA_Log instance;

    public static BAL_JLA_Log getInstance()
    {
        if(instance==null)
        {
            instance=new BAL_JLA_Log();
        }
        return instance;
    }

    /**
     * Always returns a new, empty JLA_LogModel after the DAL delete call. The cursor is moved and
     * closed, but none of its columns is read.
     */
    public JLA_LogModel DeleteHistoryFromIdBALJLA(int id)
    {

        JLA_LogModel jla_logModel = new JLA_LogModel();

        Cursor cursor=DAL_JLA_Log.getInstance().DeleteHistoryFromIdJLADAL(id);
        cursor.moveToFirst();
        cursor.close();

        return jla_logModel;
    }


    public ArrayList<JLA_LogModel> SelectAllJLALogBAL()
    {
        ArrayList<JLA_LogModel> jla_logModels=new ArrayList<>();

        Cursor cursor=DAL_JLA_Log.getInstance().SelectAllLog();
        cursor.moveToFirst();

        // The loop is bounded by getCount, with moveToNext at the end of each pass. Four rows give
        // four models in cursor order; an empty cursor gives an empty list.
        for(int i=0;i<cursor.getCount();i++)
        {
            JLA_LogModel jla_logModel=new JLA_LogModel();

            jla_logModel.setLogJLAID(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Log.LOGJLAID)));
            // The ages come back through getInt, while the sum assured and result stay strings.
            jla_logModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Log.ENTRYAGE)));
            jla_logModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Log.PREMIUMPAYINGAGE)));
            jla_logModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_JLA_Log.MAINRESULT)));
            jla_logModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_JLA_Log.SUMASSUREDAMOUNT)));

            jla_logModels.add(jla_logModel);
            cursor.moveToNext();
        }
        cursor.close();
        return jla_logModels;
    }


    public JLA_LogModel getHistoryFromIdJLA(int id)
    {
        JLA_LogModel jla_logModel;
        Cursor cursor= DAL_JLA_Log.getInstance().getHistoryFromId(id);

        // Maps only the first row. An empty cursor yields null, not an empty model.
        if(cursor.moveToFirst())
        {
            jla_logModel = new JLA_LogModel();

            jla_logModel.setLogJLAID(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Log.LOGJLAID)));
            jla_logModel.setAge(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Log.ENTRYAGE)));
            jla_logModel.setPremiumPayingAge(cursor.getInt(cursor.getColumnIndex(DAL_JLA_Log.PREMIUMPAYINGAGE)));
            jla_logModel.setMainResult(cursor.getString(cursor.getColumnIndex(DAL_JLA_Log.MAINRESULT)));
            jla_logModel.setSumAssuredAmount(cursor.getString(cursor.getColumnIndex(DAL_JLA_Log.SUMASSUREDAMOUNT)));

        }else
        {
            jla_logModel=null;
        }
        cursor.close();

        return jla_logModel;
    }


    /**
     * Every parameter is a string, including the two ages that the read methods fetch with getInt.
     * LOGJLAID is not set here.
     */
    public void insertJLADetail_BAL(String entryAge, String sumAssuredAmount, String premiumPayingAge, String mainResult)
    {
        ContentValues cv= new ContentValues();

        cv.put(DAL_JLA_Log.ENTRYAGE,entryAge);
        cv.put(DAL_JLA_Log.SUMASSUREDAMOUNT,sumAssuredAmount);
        cv.put(DAL_JLA_Log.PREMIUMPAYINGAGE,premiumPayingAge);
        cv.put(DAL_JLA_Log.MAINRESULT,mainResult);
        DAL_JLA_Log.getInstance().insertJLALOG_DAL(cv);
    }


}
