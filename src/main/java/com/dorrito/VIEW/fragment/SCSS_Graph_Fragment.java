/*
 * Shows a two-slice pie chart of interest versus deposit, read as strings from the fragment
 * arguments "Interest" and "Deposit". Each slice's value is its percentage of the sum, and each
 * label shows the raw argument text.
 */
package com.dorrito.VIEW.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrito.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class SCSS_Graph_Fragment extends Fragment {



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scss_graph_, container, false);

        Float deposit = Float.parseFloat(getArguments().getString("Interest"));


        String deposit2 = getArguments().getString("Interest");

        String deposit3 = getArguments().getString("Deposit");
        Float parseFloat1 = Float.parseFloat(deposit2);
        Float parseFloat2 = Float.parseFloat(deposit3);
        Float sum = parseFloat1 + parseFloat2;
        // For example, a deposit of 100000 and interest of 40000 sum to 140000, giving slices of
        // about 71.4 and 28.6. Both arguments must be present and numeric for parseFloat, and a
        // zero sum gives NaN.
        Float deposit_percentage = parseFloat2 * 100 / sum;
        Float interest_percentage = parseFloat1 * 100 / sum;
        PieChartView  chart1  =view.findViewById(R.id.chart1);
        List<SliceValue> pieData = new ArrayList<>();
        pieData.add(new SliceValue(interest_percentage, Color.GRAY).setLabel("Interest:" + deposit2));

        pieData.add(new SliceValue(deposit_percentage, Color.RED).setLabel("Deposit:" + deposit3));

        PieChartData pieChartData = new PieChartData(pieData);
        pieChartData.setHasLabels(true).setValueLabelTextSize(14);
        // The centre circle carries the fixed caption "SCSS" in a fixed colour.
        pieChartData.setHasCenterCircle(true).setCenterText1("SCSS").setCenterText1FontSize(20).setCenterText1Color(Color.parseColor("#0097A7"));


        chart1.setPieChartData(pieChartData);
        return view;
    }



}
