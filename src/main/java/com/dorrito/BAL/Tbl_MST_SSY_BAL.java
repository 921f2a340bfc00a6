package com.dorrito.BAL;

import android.database.Cursor;
import android.util.Log;

import com.dorrito.DAL.DBhelper;
import com.dorrito.DAL.Tbl_MST_SSY_DAL;
import com.dorrito.MODEL.SSY_MSTModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the SSY interest-rate rows and adds to each one the number of its months that fall in the
 * account's 15 deposit years, counted from the later of the row's FromDate and the opening date.
 */
public class Tbl_MST_SSY_BAL extends DBhelper{
    public static String FINANCIALYEAR = "FinancialYear";
    public static String FROMDATE = "FromDate";
    public static String TODATE = "ToDate";
    public static String INTERESTRATE = "InterestRate";
    public static String SSYID = "SSYID";
    public static String SEQUENCE="Sequence";
    static Tbl_MST_SSY_BAL instance;


    public static Tbl_MST_SSY_BAL getInstance() {
        if (instance == null) {
            instance = new Tbl_MST_SSY_BAL();
        }
        return instance;
    }

    /**
     * today (the opening date) must be dd-MM-yyyy, or a ParseException is thrown out of this
     * method. Parse failures for the row dates are caught and logged, which leaves that date unset
     * on the model.
     */
    public ArrayList<SSY_MSTModel> getInterestrateSSYBAL(String today, String startDate) throws ParseException {

        ArrayList<SSY_MSTModel> listBAL_INTERESTRATE_SSY = new ArrayList<>();
        Cursor cursor = Tbl_MST_SSY_DAL.getInstance().getInterestrateSSYDAL();

        cursor.moveToFirst();

        for (int i = 0; i < cursor.getCount(); i++) {

            SSY_MSTModel model = new SSY_MSTModel();
            model.setSSYID(cursor.getInt(cursor.getColumnIndex(Tbl_MST_SSY_BAL.SSYID)));
            model.setFinancialYear(cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.FINANCIALYEAR)));

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            //convert String to date
            try {
                model.setFromDate(sdf.parse(cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.FROMDATE))));

                // A null ToDate marks a row with no end date yet. Its ToDate falls back to
                // startDate.
                if (cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.TODATE))!= null) {
                    model.setToDate(sdf.parse(cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.TODATE))));
                }
                else {
                    Date date2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(startDate);
                    model.setToDate(date2);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            model.setInterestRate(cursor.getDouble(cursor.getColumnIndex(Tbl_MST_SSY_BAL.INTERESTRATE)));

            //stored dates are yyyy-MM-dd, today is dd-MM-yyyy
            SimpleDateFormat sdf_new_dd_mm_yyyy = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Log.d("TODATE:::", ""+cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.TODATE)));
            Log.d("TODATE::1:", ""+today);


            if(cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.TODATE)) != null){

                String strCurrentDate = cursor.getString(cursor.getColumnIndex(Tbl_MST_SSY_BAL.TODATE));
                Date newDate = sdf_new_dd_mm_yyyy.parse(strCurrentDate);

                Date date2 = sdf1.parse(today);
                Log.d("date", "" + newDate);
                Log.d("date1", "" + date2);

                Calendar start = Calendar.getInstance();
                start.setTime(date2.after(model.getFromDate()) ? date2 : model.getFromDate());
                Calendar end = Calendar.getInstance();
                end.setTime(newDate);
                // The month count includes the end month only when its day-of-month has reached the
                // start day. From 2014-04-01 to ToDate 2015-03-31 the result is 12 - 1 + 1 = 12. A
                // row that ended before the opening date gives a negative count, which the
                // calculator's loop skips.
                int diffDayOnly = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
                int diffMonth = 0, diffYear = 0;
                diffYear = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
                if (diffDayOnly < 0) {
                    int v = end.getActualMaximum(Calendar.DAY_OF_MONTH);
                    diffDayOnly = end.get(Calendar.DAY_OF_MONTH) + (v - start.get(Calendar.DAY_OF_MONTH));
                    // The value is -1 only when end day + days in the end month <= start day.
                    // Example: today is 1 Feb in a 28-day month and the start day is 30, giving 1
                    // + 28 - 30 = -1.
                    diffDayOnly = diffDayOnly > 0 ? 0 : -1;
                } else {
                    diffDayOnly = 1;
                }

                diffMonth = end.get(Calendar.MONTH) - (start.get(Calendar.MONTH)) + diffDayOnly;
                diffYear = diffYear * 12;

                int months = diffYear + diffMonth;


                model.setMonthdifferance(months);
                Log.d("months", "" + months);
            }else {
                // For the open-ended row, the same month count runs to the day before the 15th
                // anniversary of the opening date, when deposits end.
                SimpleDateFormat sdf_new_dd_mm_yyyy_add = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
                SimpleDateFormat sdf1_add = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                //15 years after the start date
                Calendar c_add = Calendar.getInstance();
                c_add.setTime(sdf1_add.parse(startDate));
                c_add.add(Calendar.YEAR,15);
                c_add.add(Calendar.DATE,-1);

                Date newDate_add = sdf_new_dd_mm_yyyy_add.parse(startDate);

                Date date2_add = sdf1_add.parse(today);
                Log.d("date", "" + newDate_add);
                Log.d("date1", "" + date2_add);

                Calendar start_add = Calendar.getInstance();
                start_add.setTime(date2_add.after(model.getFromDate()) ? date2_add : model.getFromDate());
                Calendar end_add = Calendar.getInstance();
                end_add.setTime(c_add.getTime());
                int diffDayOnly_add = end_add.get(Calendar.DAY_OF_MONTH) - start_add.get(Calendar.DAY_OF_MONTH);
                int diffMonth_add = 0, diffYear_add = 0;
                diffYear_add = end_add.get(Calendar.YEAR) - start_add.get(Calendar.YEAR);
                if (diffDayOnly_add < 0) {
                    int v = end_add.getActualMaximum(Calendar.DAY_OF_MONTH);
                    diffDayOnly_add = end_add.get(Calendar.DAY_OF_MONTH) + (v - start_add.get(Calendar.DAY_OF_MONTH));
                    diffDayOnly_add = diffDayOnly_add > 0 ? 0 : -1;
                } else {
                    diffDayOnly_add = 1;
                }
                diffMonth_add = end_add.get(Calendar.MONTH) - (start_add.get(Calendar.MONTH)) + diffDayOnly_add;
                diffYear_add = diffYear_add * 12;

                int months_add = diffYear_add + diffMonth_add;
                Log.d("months:", ""+months_add);
                model.setMonthdifferance(months_add);

            }

            // Advancing before add is harmless because the model was already read from the current
            // row.
            cursor.moveToNext();
            listBAL_INTERESTRATE_SSY.add(model);
            Log.d("q1", "" + cursor.getCount());

        }

        cursor.close();


        return listBAL_INTERESTRATE_SSY;


    }


}
