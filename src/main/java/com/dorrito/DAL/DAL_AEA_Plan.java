/*
 * Reads the MST_AEA premium table. One method returns a cursor over all rows for the caller to
 * read and close. The other looks up one entry age and copies its 15-year and 20-year term values
 * into an AEA_PlanModel.
 */
package com.dorrito.DAL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrito.MODEL.AEA_PlanModel;

public class DAL_AEA_Plan extends DBhelper {


    public static String TABLE_NAME = "MST_AEA";
    public static String ENTRYAGE = "EntryAge";
    public static String TERMPOLICY_15_YEAR = "TermPolicy_15_Year";
    public static String TERMPOLICY_20_YEAR = "TermPolicy_20_Year";
    static DAL_AEA_Plan instance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static DAL_AEA_Plan getInstance() {
        if (instance == null) {
            instance = new DAL_AEA_Plan();
        }
        return instance;
    }


    //getDataAEA
    public Cursor getDataAEADAL() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_NAME;

        // The cursor covers every column of every row and is left open for the caller to close.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();

        sqLiteDatabase.close();
        return cursor;
    }

    //getPremiumbyAgeAEA
    public AEA_PlanModel getPremiumbyAgeAEA(int entryAge) {
        // The model is created before the query, so the method never returns null. When no row
        // matches, the caller gets an unfilled model.
        AEA_PlanModel _model = new AEA_PlanModel();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "select "+ENTRYAGE+ "," + TERMPOLICY_15_YEAR + "," +TERMPOLICY_20_YEAR+ " from " + TABLE_NAME + " where "+ENTRYAGE+"= ?";
        // The entry age is bound as text. For example, an entry age of 35 selects the row whose
        // EntryAge equals 35.
        Cursor cursor = sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(entryAge)});
        if (cursor.moveToFirst()) {
            _model.setEntryAge(cursor.getInt(cursor.getColumnIndex(ENTRYAGE)));
            _model.setTermPolicy_15_Year(cursor.getDouble(cursor.getColumnIndex(TERMPOLICY_15_YEAR)));
            _model.setTermPolicy_20_Year(cursor.getDouble(cursor.getColumnIndex(TERMPOLICY_20_YEAR)));

        }
        // Unlike getDataAEADAL, this method closes both the cursor and the database itself,
        // because only the copied values leave it.
        cursor.close();
        sqLiteDatabase.close();
        return _model;

    }
}
