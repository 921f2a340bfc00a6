/*
 * Builds a table in code with a header row and five year rows, using columns Year No, Deposit,
 * Interest and Total Interest. All figures are fixed in the code and do not come from user input.
 * The loop counter yearIndex is a field, which lets updateYearlyValues read it to choose each
 * row's values while totalInterestValue accumulates across calls.
 */
package com.dorrito.VIEW.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrito.R;

public class SCSS_ReportYearly_Fragment extends Fragment {
    /**
     * depositValue, interestValue and totalInterestValue carry the current row's figures from
     * updateYearlyValues to the row-building code in init.
     */
    TableLayout tableLayout;
    int yearlyInterestBase = 250, yearIndex;
    int depositValue = 1000;
    int totalInterestValue = 0, interestValue = 0;

    /**
     * Year 1 resets the deposit to 1000 and the running total to 0, and later years show a deposit
     * of 0. Each year adds 250 / 5 = 50 of interest, so the totals over the five rows run 50, 100,
     * 150, 200, 250.
     */
    void updateYearlyValues() {
        if (yearIndex == 1) {
            depositValue = 1000;
            totalInterestValue = 0;
        } else
            depositValue =0;

        interestValue = yearlyInterestBase / 5;
        totalInterestValue += interestValue;
        Log.d("yearly", "" + depositValue + interestValue + totalInterestValue);
    }

    public void init() {
        TableRow tr_head = new TableRow(getActivity());
        TextView label_yearNo = new TextView(getActivity());
        label_yearNo.setText(" Year No");
        label_yearNo.setTextColor(Color.WHITE);
        label_yearNo.setBackground(getResources().getDrawable(R.drawable.cell_shape));

        tr_head.addView(label_yearNo);
        TextView label_deposit = new TextView(getActivity());
        label_deposit.setText(" Deposit ");
        label_deposit.setTextColor(Color.WHITE);
        tr_head.addView(label_deposit);
        TextView label_interest = new TextView(getActivity());
        label_interest.setText(" Interest ");
        label_interest.setTextColor(Color.WHITE);
        tr_head.addView(label_interest);
        TextView label_total_interest = new TextView(getActivity());
        label_total_interest.setText(" Total Interest ");
        label_total_interest.setTextColor(Color.WHITE);
        tr_head.addView(label_total_interest);
        tableLayout.addView(tr_head);
        // Each row is built after updateYearlyValues so its cells show that year's figures. Only
        // the header's first cell gets the cell_shape background.
        for (yearIndex = 1; yearIndex <= 5; yearIndex++) {

            updateYearlyValues();
            TableRow tr_list = new TableRow(getActivity());
            TextView label_YearNoValue = new TextView(getActivity());
            label_YearNoValue.setText(String.valueOf(yearIndex));
            label_YearNoValue.setTextColor(Color.WHITE);
            label_YearNoValue.setGravity(Gravity.CENTER);
            tr_list.addView(label_YearNoValue);
            TextView label_Deposit = new TextView(getActivity());
            label_Deposit.setText(String.valueOf(depositValue));
            label_Deposit.setTextColor(Color.WHITE);
            label_Deposit.setGravity(Gravity.CENTER);
            tr_list.addView(label_Deposit);
            TextView label_Interest = new TextView(getActivity());
            label_Interest.setText(String.valueOf(interestValue));
            label_Interest.setTextColor(Color.WHITE);
            label_Interest.setGravity(Gravity.CENTER);
            tr_list.addView(label_Interest);
            TextView label_TotalInterest = new TextView(getActivity());
            label_TotalInterest.setText(String.valueOf(totalInterestValue));
            label_TotalInterest.setTextColor(Color.WHITE);
            label_TotalInterest.setGravity(Gravity.CENTER);
            tr_list.addView(label_TotalInterest);
            tableLayout.addView(tr_list);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scss_report_yearly_, container, false);
        tableLayout = view.findViewById(R.id.table_main);
        init();
        updateYearlyValues();
        return view;

    }
}
