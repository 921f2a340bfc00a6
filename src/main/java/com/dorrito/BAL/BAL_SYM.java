/*
 * Looks up the SYM master row for an entry age through DAL_SYM. It copies the entry age and the
 * government and member monthly contributions into a SYM_MstModel, then closes the cursor before
 * returning.
 */
package com.dorrito.BAL;

import android.database.Cursor;

import com.dorrito.DAL.DAL_SYM;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.SYM_MstModel;

public class BAL_SYM extends DBhelper {
    static BAL_SYM symInstance;

    public static BAL_SYM getInstance() {
        if (symInstance == null) {
            symInstance = new BAL_SYM();
        }
        return symInstance;
    }

    public SYM_MstModel getSYMRecorBAL(int age) {
        SYM_MstModel model = null;
        Cursor cursor = DAL_SYM.getInstance().getSYMRecordDAL(age);
        // Null when no row exists for the given age. Only the first matching row is used.
        if (cursor.moveToFirst()) {
            model = new SYM_MstModel();
            model.setEntryAge(cursor.getInt(cursor.getColumnIndex(DAL_SYM.ENTRYAGE)));
            model.setGovtMonthlyContribution(cursor.getString(cursor.getColumnIndex(DAL_SYM.GOVTMONTHLYCONTRIBUTION)));
            model.setMemberMonthlyContribution(cursor.getString(cursor.getColumnIndex(DAL_SYM.MEMBERMONTHLYCONTRIBUTION)));
        }
        cursor.close();
        return model;
    }
}
