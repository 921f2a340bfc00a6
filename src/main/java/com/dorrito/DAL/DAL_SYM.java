/*
 * Looks up a row of the MST_SYM table by entry age through one shared instance and returns a
 * cursor already moved to that row.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DAL_SYM extends DBhelper {

    static DAL_SYM symInstance;

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static DAL_SYM getInstance(){
        if (symInstance == null){
            symInstance = new DAL_SYM();
        }
        return symInstance;
    }



    public static String TABLE_NAME = "MST_SYM";
    public static String ENTRYAGE = "EntryAge";
    public static String GOVTMONTHLYCONTRIBUTION = "GovtMonthlyContribution";
    public static String MEMBERMONTHLYCONTRIBUTION = "MemberMonthlyContribution";

    public DAL_SYM(){

    }

    //Get Record by entry age
    public Cursor getSYMRecordDAL(int age){
        SQLiteDatabase db = this.getReadableDatabase();
        // The age is bound to the placeholder; when no row has that EntryAge, moveToFirst returns
        // false and the cursor is empty.
        Cursor res =  db.rawQuery("select * from "+TABLE_NAME+" where "+ENTRYAGE+"= ?"
                , new String[]{String.valueOf(age)});
        res.moveToFirst();
        db.close();
        return res;

    }
}
