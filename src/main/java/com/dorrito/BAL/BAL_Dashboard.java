/*
 * Maps dashboard calculator rows from DAL_Dashboard into lists of Dashboard_All_Calc_Model, and
 * forwards favourite and last-accessed updates to it. Each read method asks DAL_Dashboard for a
 * Cursor, copies six columns of every row into a new model, closes the cursor and returns the
 * list, so callers never hold a Cursor. The two write methods build a one-key ContentValues and
 * hand it, with a row id, to DAL_Dashboard. Callers reach the class through the shared object from
 * getInstance, which is created on the first call.
 */
package com.dorrito.BAL;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorrito.DAL.DAL_Dashboard;
import com.dorrito.DAL.DBhelper;
import com.dorrito.MODEL.Dashboard_All_Calc_Model;

import java.util.ArrayList;

public class BAL_Dashboard extends DBhelper {

    /**
     * Cached single instance. It stays null until getInstance first runs, and it is static, so
     * every caller shares this one object.
     */
    static BAL_Dashboard instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BAL_Dashboard getInstance() {
        if (instance == null) {
            instance = new BAL_Dashboard();
        }
        return instance;
    }

    /**
     * Sets the IS_FAV column for the row identified by id. The is_fav value is stored as given,
     * with no range check, and DAL_Dashboard.Favorite performs the update itself.
     */
    public void FavouriteBal(int is_fav , int id)
    {
        ContentValues cv_Favorite = new ContentValues();
        cv_Favorite.put(DAL_Dashboard.IS_FAV,is_fav);

        DAL_Dashboard.getInstance().Favorite(cv_Favorite , id);
    }

    /**
     * Reads every row of DAL_Dashboard.SelectAllCalculator into models in cursor order. An empty
     * result gives an empty list, not null.
     */
    public ArrayList<Dashboard_All_Calc_Model> SelectAllCalcBAL() {
        ArrayList<Dashboard_All_Calc_Model> list = new ArrayList<Dashboard_All_Calc_Model>();
        Cursor selectAllCursor = DAL_Dashboard.getInstance().SelectAllCalculator();
        // Positions the cursor on the first row. With zero rows the loop below runs zero times, so
        // nothing is read from the invalid position.
        selectAllCursor.moveToFirst();

        // Walks exactly getCount rows and advances with moveToNext at the end of each pass. The
        // index x only counts rows and is never used as a cursor position.
        for (int x = 0; x < selectAllCursor.getCount(); x++) {
            Dashboard_All_Calc_Model model = new Dashboard_All_Calc_Model();
            // Columns are looked up by name on every row, so the column order in the DAL query
            // does not matter. All six names must be present in it.
            model.setCalc_id(selectAllCursor.getInt(selectAllCursor.getColumnIndex(DAL_Dashboard.CALC_ID)));
            model.setIs_Fav(selectAllCursor.getInt(selectAllCursor.getColumnIndex(DAL_Dashboard.IS_FAV)));
            model.setCalc_Name((selectAllCursor.getString(selectAllCursor.getColumnIndex(DAL_Dashboard.CALC_NAME))));
            model.setCalc_Code(selectAllCursor.getString(selectAllCursor.getColumnIndex(DAL_Dashboard.CALC_CODE)));
            model.setCategory_Name(selectAllCursor.getString(selectAllCursor.getColumnIndex(DAL_Dashboard.CATEGORY_NAME)));
            model.setCalc_Colorcode(selectAllCursor.getString(selectAllCursor.getColumnIndex(DAL_Dashboard.CALC_COLORCODE)));
            list.add(model);
            selectAllCursor.moveToNext();
        }
        // Closes the cursor before returning. The models hold copied values, so they stay usable
        // afterwards.
        selectAllCursor.close();
        return list;
    }

    /**
     * Same row-to-model mapping as SelectAllCalcBAL, but over the rows that
     * DAL_Dashboard.SelectFavCalculator returns.
     */
    public ArrayList<Dashboard_All_Calc_Model> SelectFavCalcBAL() {
        ArrayList<Dashboard_All_Calc_Model> list = new ArrayList<Dashboard_All_Calc_Model>();
        Cursor selectfavCursor = DAL_Dashboard.getInstance().SelectFavCalculator();
        selectfavCursor.moveToFirst();

        for (int x = 0; x < selectfavCursor.getCount(); x++) {
            Dashboard_All_Calc_Model model = new Dashboard_All_Calc_Model();
            model.setCalc_id(selectfavCursor.getInt(selectfavCursor.getColumnIndex(DAL_Dashboard.CALC_ID)));
            model.setIs_Fav(selectfavCursor.getInt(selectfavCursor.getColumnIndex(DAL_Dashboard.IS_FAV)));
            model.setCalc_Name((selectfavCursor.getString(selectfavCursor.getColumnIndex(DAL_Dashboard.CALC_NAME))));
            model.setCalc_Code(selectfavCursor.getString(selectfavCursor.getColumnIndex(DAL_Dashboard.CALC_CODE)));
            model.setCategory_Name(selectfavCursor.getString(selectfavCursor.getColumnIndex(DAL_Dashboard.CATEGORY_NAME)));
            model.setCalc_Colorcode(selectfavCursor.getString(selectfavCursor.getColumnIndex(DAL_Dashboard.CALC_COLORCODE)));
            list.add(model);
            selectfavCursor.moveToNext();
        }
        selectfavCursor.close();
        return list;
    }


    /**
     * Same mapping over DAL_Dashboard.SelectRecentCalculator. Rows are added in cursor order, so
     * any ordering of recent entries comes from that query.
     */
    public ArrayList<Dashboard_All_Calc_Model> SelectRecentCalcBAL() {
        ArrayList<Dashboard_All_Calc_Model> list = new ArrayList<Dashboard_All_Calc_Model>();
        Cursor selectRecentCursor = DAL_Dashboard.getInstance().SelectRecentCalculator();
        selectRecentCursor.moveToFirst();

        for (int x = 0; x < selectRecentCursor.getCount(); x++) {
            Dashboard_All_Calc_Model detailModel = new Dashboard_All_Calc_Model();
            detailModel.setCalc_id(selectRecentCursor.getInt(selectRecentCursor.getColumnIndex(DAL_Dashboard.CALC_ID)));
            detailModel.setIs_Fav(selectRecentCursor.getInt(selectRecentCursor.getColumnIndex(DAL_Dashboard.IS_FAV)));
            detailModel.setCalc_Name((selectRecentCursor.getString(selectRecentCursor.getColumnIndex(DAL_Dashboard.CALC_NAME))));
            detailModel.setCalc_Code(selectRecentCursor.getString(selectRecentCursor.getColumnIndex(DAL_Dashboard.CALC_CODE)));
            detailModel.setCategory_Name(selectRecentCursor.getString(selectRecentCursor.getColumnIndex(DAL_Dashboard.CATEGORY_NAME)));
            detailModel.setCalc_Colorcode(selectRecentCursor.getString(selectRecentCursor.getColumnIndex(DAL_Dashboard.CALC_COLORCODE)));
            list.add(detailModel);
            selectRecentCursor.moveToNext();
        }
        selectRecentCursor.close();
        return list;
    }


    /**
     * Passes the search text unchanged to DAL_Dashboard.getSearchedCalculator and maps the
     * matching rows using the same six columns. No match yields an empty list.
     */
    public ArrayList<Dashboard_All_Calc_Model> getSearchedCalc(String text) {
        ArrayList<Dashboard_All_Calc_Model> list = new ArrayList<>();

        Cursor c = DAL_Dashboard.getInstance().getSearchedCalculator(text);
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {
            Dashboard_All_Calc_Model model = new Dashboard_All_Calc_Model();
            model.setCalc_id(c.getInt(c.getColumnIndex(DAL_Dashboard.CALC_ID)));
            model.setIs_Fav(c.getInt(c.getColumnIndex(DAL_Dashboard.IS_FAV)));
            model.setCalc_Name(c.getString(c.getColumnIndex(DAL_Dashboard.CALC_NAME)));
            model.setCalc_Code(c.getString(c.getColumnIndex(DAL_Dashboard.CALC_CODE)));
            model.setCategory_Name(c.getString(c.getColumnIndex(DAL_Dashboard.CATEGORY_NAME)));
            model.setCalc_Colorcode(c.getString(c.getColumnIndex(DAL_Dashboard.CALC_COLORCODE)));

            list.add(model);
            c.moveToNext();
        }
        c.close();
        return list;
    }

    /**
     * Works like getSearchedCalc, but the text goes to getSearchedRecentCalculator, so that method
     * decides which rows match.
     */
    public ArrayList<Dashboard_All_Calc_Model> getSearchedRecentCalc(String text) {
        ArrayList<Dashboard_All_Calc_Model> list = new ArrayList<>();

        Cursor c = DAL_Dashboard.getInstance().getSearchedRecentCalculator(text);
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {
            Dashboard_All_Calc_Model model = new Dashboard_All_Calc_Model();
            model.setCalc_id(c.getInt(c.getColumnIndex(DAL_Dashboard.CALC_ID)));
            model.setIs_Fav(c.getInt(c.getColumnIndex(DAL_Dashboard.IS_FAV)));
            model.setCalc_Name(c.getString(c.getColumnIndex(DAL_Dashboard.CALC_NAME)));
            model.setCalc_Code(c.getString(c.getColumnIndex(DAL_Dashboard.CALC_CODE)));
            model.setCategory_Name(c.getString(c.getColumnIndex(DAL_Dashboard.CATEGORY_NAME)));
            model.setCalc_Colorcode(c.getString(c.getColumnIndex(DAL_Dashboard.CALC_COLORCODE)));

            list.add(model);
            c.moveToNext();
        }
        c.close();
        return list;
    }

/**
 * Writes the LASTACCESSED column for row id. The long is stored as its decimal text, so
 * 1234567890123 becomes "1234567890123", and whatever reads it back must parse the string.
 */
public void updateDateBAL(long longdate , int id)
{
    ContentValues cv_date = new ContentValues();
    cv_date.put(DAL_Dashboard.LASTACCESSED,String.valueOf(longdate));
    DAL_Dashboard.getInstance().UpdateDate(cv_date,id);
}

}
