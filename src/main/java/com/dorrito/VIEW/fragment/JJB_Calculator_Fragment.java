/*
 * Computes, for an entered age, a fixed yearly premium of 330, the contribution years up to age 55
 * and their total, shown in en-IN currency, and logs, shares or reopens the result. calculate
 * accepts ages 18 to 50, then calls calculatePremium, which sets remainingYears before saveJJBLog
 * reads it. updateFragment refills the age from a log entry and reruns only calculatePremium after
 * 500 ms, so no validation runs and nothing is saved.
 */
package com.dorrito.VIEW.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.BAL.BAL_JJB_Log;
import com.dorrito.MODEL.JJB_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.JJB_MainActivity;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

public class JJB_Calculator_Fragment extends BaseFragment implements View.OnClickListener{

    EditText ageInput;
    TextView yearlyPremiumText, contributionPeriodText, totalContributionText, mainResultText;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout, inputLayout;
    JJB_LogModel logModel;
    /**
     * Set by calculatePremium; saveJJBLog formats it, so a calculation must come first.
     */
    Double remainingYears;

    /**
     * Example: age 30 gives 25 remaining years, shown as "25" plus the space and years labels, and
     * a total of 25 * 330 = 8250 in rupee format.
     */
    void calculatePremium() {
        Locale locale = new Locale("en", "IN");
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        Format decimalformat = new DecimalFormat("##");

        // Contributions run until age 55
        remainingYears =  55 - Double.parseDouble(ageInput.getText().toString());
       
        // The premium is the constant 330 here and in the stored log entry.
        yearlyPremiumText.setText(format.format(330));
        contributionPeriodText.setText(decimalformat.format(remainingYears)+getResources().getString(R.string.space)+getResources().getString(R.string.Years));
        totalContributionText.setText(format.format((remainingYears)*330));
    }

    void setListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }


    /**
     * reset needs ageInput and calculateLayout, so it runs only after both are bound; it also
     * hides the result area at startup.
     */
    void bindViews(View view) {
        ageInput = (EditText) view.findViewById(R.id.et_JJB_YourAge);
        yearlyPremiumText = (TextView) view.findViewById(R.id.tv_JJB_YearlyPremium);
        contributionPeriodText = (TextView) view.findViewById(R.id.tv_JJB_contributionperiod);
        totalContributionText = (TextView) view.findViewById(R.id.tv_JJB_totalcontribution);
        mainResultText = view.findViewById(R.id.tvmainResult);
        calculateButton = (Button) view.findViewById(R.id.btn_JJB_calculate);
        clearButton = (Button) view.findViewById(R.id.btn_JJB_clear);
        calculateLayout = (LinearLayout) view.findViewById(R.id.linearlayout_JJB_Calculate);
        shareButton = (Button) view.findViewById(R.id.btn_JJB_share);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_JJB_input);
        reset();
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        mainResultText = view.findViewById(R.id.tvmainResult);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        yearlyPremiumText.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    /**
     * Skips logging when the age is empty; otherwise stores the age text, "330" and the remaining
     * years with no decimals.
     */
    void saveJJBLog(){
        if(ageInput.getText().toString().length()==0){
        }else {
            BAL_JJB_Log.getInstance().insertJJBDetail(ageInput.getText().toString(), String.valueOf(330),new DecimalFormat("##").format(remainingYears));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JJB_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Builds a plain-text message from resource labels, the age and the displayed result texts,
     * then opens a send intent.
     */
    void shareJJB(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String data = "PM Jeevan Jyoti Bima Yojana" + "\n\n" +
                getResources().getString(R.string.AGE) +
                getResources().getString(R.string.colon) +
                ageInput.getText().toString() + "\n" +
                getResources().getString(R.string.JJB_textview_LifeInsuranceCover)+ "\n" +
                getResources().getString(R.string.JJB_textview_CoverAvailbletill) + "\n\n" +

                getResources().getString(R.string.JJB_textview_YearlyPremium) +
                getResources().getString(R.string.colon) +
                yearlyPremiumText.getText().toString() + "\n" +
                getResources().getString(R.string.JJB_textview_totalcontribution) +
                getResources().getString(R.string.colon) +
                totalContributionText.getText().toString() + "\n" +
                getResources().getString(R.string.JJB_textview_contributionperiod) +
                getResources().getString(R.string.colon) +
                contributionPeriodText.getText().toString() + "\n" +
                "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/app";
        intent.putExtra(Intent.EXTRA_TEXT, data);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Requests a redraw of the result area, then validates and calculates.
            case R.id.btn_JJB_calculate:
                calculateLayout.invalidate();
                calculate();
                break;
            case R.id.btn_JJB_clear:
                reset();
                break;
            case R.id.btn_JJB_share:
                shareJJB();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jjb_calculator_, container, false);
        bindViews(view);
        setListeners();
        return view;
    }

    void calculate() {
        // Short-circuit evaluation checks for empty text before parsing; ages 18 through 50 pass,
        // so 17 and 51 get the error.
        if(ageInput.getText().toString().length()>0 && Integer.parseInt(ageInput.getText().toString())>=18 && Integer.parseInt(ageInput.getText().toString())<=50) {
            calculateLayout.setVisibility(View.VISIBLE);
            calculatePremium();
            dismissKeyboard();
            saveJJBLog();
        }else{
            ageInput.setError(getResources().getString(R.string.Age_Error_JJB));
        }
    }

    void removeError() {
        ageInput.setError(null);
    }


    /**
     * Unlike the gratuity reset, this one also hides the result area.
     */
    void reset() {
        dismissKeyboard();
        removeError();
        ageInput.setText("");
        calculateLayout.setVisibility(View.GONE);
    }

    /**
     * When the entry exists, the age is restored and the result recomputed 500 ms later while the
     * fragment is attached; otherwise the form is cleared and the result area becomes INVISIBLE,
     * which keeps its space.
     */
    public void updateFragment(int id){
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);
        logModel = BAL_JJB_Log.getInstance().getJJBHistoryById(id);
        if(logModel != null){
            ageInput.setText(String.valueOf(logModel.getAge()));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity()!= null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculatePremium();

                            }
                        });
                    }
                }
            },500);
        }else{
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }

}
