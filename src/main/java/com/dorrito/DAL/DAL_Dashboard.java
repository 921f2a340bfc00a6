/*
 * Supplies the calculator lists shown on a dashboard from MST_Calculator, joined to
 * MST_CalcCategory on Category_id to add each calculator's category name. There are queries for
 * all calculators, favourites, the five most recently accessed, and name searches. Two update
 * methods write caller-built ContentValues to one calculator row by Calc_id, such as an access
 * time or a favourite flag. Every method opens and closes its own handle through one shared
 * instance.
 */
package com.dorrito.DAL;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DAL_Dashboard extends DBhelper{
    /**
     * Lazily created on the first getInstance call and shared afterwards.
     */
    static DAL_Dashboard dashboardInstance;
    public static String TABLE_NAME = "MST_Calculator";
    public static String CALC_ID = "Calc_id";
    public static String CALC_NAME = "Calc_Name";
    public static String REMARKS="Remarks";
    public static String CALC_CODE="Calc_Code";
    public static String CATEGORY_ID="Category_id";
    public static String CALC_COLORCODE="Calc_Colorcode";
    public static String CALC_SEQUENCE="Calc_Sequence";
    public static String IS_FAV = "Is_Fav";
    public static String LASTACCESSED ="LastAccessed";
    public static String CATEGORY_NAME ="Category_Name";

    public static DAL_Dashboard getInstance() {
        if (dashboardInstance == null) {
            dashboardInstance = new DAL_Dashboard();
        }
        return dashboardInstance;
    }

    //get complete all calculator list
    public Cursor SelectAllCalculator() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The comma join with the equality in the where clause acts as an inner join. A calculator
        // whose Category_id has no matching category row is left out of the result.
        String query ="Select " +
                "MST_Calculator."+CALC_ID +","
                +"MST_Calculator."+IS_FAV +","
                +"MST_Calculator."+LASTACCESSED +","
                +"MST_Calculator."+CALC_COLORCODE+" ,"
                +"MST_Calculator."+CALC_NAME +","
                +"MST_Calculator."+CALC_CODE +" "
                +",MST_CalcCategory."+CATEGORY_ID
                +","
                +"MST_CalcCategory."+CATEGORY_NAME +" "
                +"from " +
                "MST_Calculator," +
                "MST_CalcCategory " +
                "where " +
                "MST_Calculator."+CATEGORY_ID +"=MST_CalcCategory."+CATEGORY_ID+" order by MST_Calculator."+CATEGORY_ID ;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        // Logs the row count under the tag Allcalc for debugging.
        Log.d("Allcalc",""+cursor.getCount());
        return cursor;
    }

    //get fav calculator list
    public Cursor SelectFavCalculator() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Keeps only rows whose Is_Fav equals 1. There is no order by clause, so the row order is
        // whatever SQLite produces.
        String query ="Select " +
                "MST_Calculator."+CALC_ID +","
                +"MST_Calculator."+IS_FAV +","
                +"MST_Calculator."+LASTACCESSED +","
                +"MST_Calculator."+CALC_NAME +","
                +"MST_Calculator."+CALC_COLORCODE+" ,"
                +"MST_Calculator."+CALC_CODE +" "
                +",MST_CalcCategory."+CATEGORY_ID
                +","
                +"MST_CalcCategory."+CATEGORY_NAME +" "
                +"from " +
                "MST_Calculator," +
                "MST_CalcCategory " +
                "where " +
                "MST_Calculator."+CATEGORY_ID +"=MST_CalcCategory."+CATEGORY_ID+" and MST_Calculator."+IS_FAV +"=1";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        Log.d("favcalc",""+cursor.getCount());
        return cursor;
    }

    //get recent accesed calculator
    public Cursor SelectRecentCalculator() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // LENGTH(...) IS NOT NULL drops rows whose LastAccessed is null, and != 0 drops empty
        // strings. The rest are sorted by LastAccessed descending and capped at five. Because that
        // sort compares the stored values, it gives most-recent-first only if the stored format
        // sorts in time order.
        String query ="Select " +
                "MST_Calculator."+CALC_ID +","
                +"MST_Calculator."+IS_FAV +","
                +"MST_Calculator."+LASTACCESSED +","
                +"MST_Calculator."+CALC_COLORCODE+", "
                +"MST_Calculator."+CALC_NAME +", "
                +"MST_Calculator."+CALC_CODE +" "
                +",MST_CalcCategory."+CATEGORY_ID
                +","
                +"MST_CalcCategory."+CATEGORY_NAME +" "
                +"from " +
                "MST_Calculator," +
                "MST_CalcCategory " +
                "where " +
                "MST_Calculator."+CATEGORY_ID +"=MST_CalcCategory."+CATEGORY_ID+" and LENGTH(MST_Calculator."+LASTACCESSED+") IS NOT NULL and LENGTH(MST_Calculator."+LASTACCESSED +") != 0 order by MST_Calculator."+LASTACCESSED +" desc limit 5";
        // Prints the full SQL text under the tag Query:::1::: before it runs.
        Log.d("Query:::1:::",query);
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        sqLiteDatabase.close();
        Log.d("Allcalc",""+cursor.getCount());
        return cursor;
    }

    /**
     * Writes the supplied values to the calculator row whose Calc_id equals value. Which columns
     * change depends entirely on what the caller put in cvupDate.
     */
    public void UpdateDate(ContentValues cvupDate,int value)
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        String strFilterupDate = CALC_ID+" = ?";
        String[] argsupDate = { String.valueOf(value)};
        sqLiteDatabase.update(DAL_Dashboard.TABLE_NAME,cvupDate,strFilterupDate,argsupDate);
        sqLiteDatabase.close();
    }

    /**
     * Applies the given values to the single calculator with this id, for example a new Is_Fav
     * value.
     */
    public void Favorite(ContentValues cvabsent,int id)
    {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        String strFilter = CALC_ID +" = ?";
        String[] args = { String.valueOf(id)};
        sqLiteDatabase.update(DAL_Dashboard.TABLE_NAME,cvabsent,strFilter,args);
        sqLiteDatabase.close();
    }

    //search calculators by name
    public Cursor getSearchedCalculator(String search) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The columns come in a different order from SelectAllCalculator, so callers should read
        // them by name rather than position.
        String query ="Select " +
                "MST_Calculator."+CALC_ID +", "
                +"MST_Calculator."+IS_FAV +", "
                +"MST_Calculator."+LASTACCESSED +", "
                +"MST_Calculator."+CALC_NAME +","
                +"MST_Calculator."+CALC_COLORCODE+" ,"
                +"MST_Calculator."+CALC_CODE +" "
                +", MST_CalcCategory."+CATEGORY_ID
                +","
                +"MST_CalcCategory."+CATEGORY_NAME +" "
                +"from " +
                "MST_Calculator," +
                "MST_CalcCategory " +
                "where " +
                "MST_Calculator."+CATEGORY_ID +"=MST_CalcCategory."+CATEGORY_ID+" and "
                +"Calc_Name like ? order by MST_Calculator."+CATEGORY_ID;
        // The search text is wrapped in % on both sides, so "loan" matches any name containing it.
        // SQLite's LIKE ignores case for ASCII letters, and a % or _ typed by the user acts as a
        // wildcard.
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{"%"+search+"%"});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

    //search calculators by name, most recently accessed first
    public Cursor getSearchedRecentCalculator(String search) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Same match as getSearchedCalculator, but ordered by LastAccessed descending and capped
        // at two rows.
        String query ="Select " +
                "MST_Calculator."+CALC_ID +", "
                +"MST_Calculator."+IS_FAV +","
                +"MST_Calculator."+LASTACCESSED +","
                +"MST_Calculator."+CALC_NAME +","
                +"MST_Calculator."+CALC_COLORCODE+" ,"
                +"MST_Calculator."+CALC_CODE +" "
                +",MST_CalcCategory."+CATEGORY_ID
                +","
                +"MST_CalcCategory."+CATEGORY_NAME +" "
                +"from " +
                "MST_Calculator," +
                "MST_CalcCategory " +
                "where " +
                "MST_Calculator."+CATEGORY_ID +"=MST_CalcCategory."+CATEGORY_ID+" and "
                +"Calc_Name like ? order by MST_Calculator."+LASTACCESSED +" desc limit 2";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{"%"+search+"%"});
        cursor.moveToFirst();
        sqLiteDatabase.close();
        return cursor;
    }

}
