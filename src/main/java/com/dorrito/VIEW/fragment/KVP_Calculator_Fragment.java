/*
 * Works out a KVP deposit: it checks the amount and rate, sets the maturity amount to twice the
 * deposit, and derives how many years and months the doubling takes at that annual rate. After a
 * successful calculation it shows the result, saves a log through BAL_KVP_Log and calls
 * KVP_MainActivity's updateHistory 500 ms later. The fields maturityAmount and depositAmount are
 * set only by calculateMaturity and are read by saveLog and shareResult, so those show the last
 * calculation. updateFragment refills the inputs from a saved log id and recomputes after a delay.
 */
package com.dorrito.VIEW.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.BAL.BAL_KVP_Log;
import com.dorrito.MODEL.KVP_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.KVP_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class KVP_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    public KVP_Calculator_Fragment() {
        // Required empty public constructor
    }

    /**
     * Always twice depositAmount once calculateMaturity has run; both are 0.0 before that.
     */
    double maturityAmount;
    double depositAmount;

    Button calculateButton, clearButton, shareButton;
    EditText amountInput, rateInput;
    TextView maturityAmountView, interestEarnedView, maturityPeriodView, resultView, currencyView;
    LinearLayout resultLayout, inputLayout;
    KVP_LogModel currentLog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kvp_calculator_, container, false);

        initViews(view);
        setClickListeners();
        attachRupeeFormatterWithWords(amountInput, currencyView);
        // Prefills the rate from InterestRate.KVPInterst, so only the amount is cleared by reset.
        rateInput.setText(InterestRate.KVPInterst);
        return view;
    }

    /**
     * Returns false if the amount is empty, ".", or not above zero, or if the rate is empty, not
     * above zero, or over 100. Each failing field gets an error and the keyboard is shown.
     */
    public boolean getValidationForCalculation() {
        boolean status = true;
        int i = 0;
        String rateInputText = rateInput.getText().toString();
        // A lone "." rate becomes "0", so it fails the "<= 0" test below instead of throwing in
        // parseFloat.
        if (rateInputText.equals(".")) {
            rateInputText = "0";
        }

        // The empty and "." checks come first so that parseFloat only sees text that can be
        // parsed; commas are removed before each parse.
        if (amountInput.getText().toString().equals("") || amountInput.getText().toString().replaceAll(",", "").equals(".") || (Float.parseFloat(amountInput.getText().toString().replaceAll(",", "")) <= 0)) {
            i = 1;
            showkeyboard();
            amountInput.setError(getResources().getString(R.string.Deposit_ERROR));
            amountInput.requestFocus();
            status = false;
        }

        if (rateInput.getText().toString().equals("") || (Float.parseFloat(rateInputText) > 100) || (Float.parseFloat(rateInputText) <= 0)) {
            showkeyboard();
            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            // i is 1 when the amount failed, so focus stays on the amount field and moves to the
            // rate only if the amount passed.
            if (i == 0) {
                rateInput.requestFocus();
            }
            status = false;
        }
        Log.d("KVP",""+String.valueOf(status));
        return status;
    }


    void calculateMaturity() {
        // Amounts are shown as Indian rupee currency.
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        String DepositInput = amountInput.getText().toString().replaceAll(",", "");
        double interestRate = Utils.getDoubleValue(rateInput.getText().toString()) / 100;
        // Because maturity is fixed at twice the deposit, the tenure below depends only on the
        // rate: log(2P) - log(P) is log 2.
        maturityAmount = 2 * Double.parseDouble(DepositInput);
        depositAmount = Double.parseDouble(DepositInput);

        // Example: 7.5% gives ln 2 / ln 1.075 ≈ 9.58, which is shown as "9 Years & 7 Months".
        String Tenure = String.valueOf((Math.log(maturityAmount) - Math.log(depositAmount)) / Math.log((interestRate + 1)));
        //T= log10(FV/PV)/log10(1+rate/100)

        String Temp = Tenure.substring(0, Tenure.indexOf("."));

        // Whole years are the digits before the dot in the tenure's text form.
        double Year = Double.parseDouble(Temp);
        // The part year is shown in whole months, any part month dropped; zero shows years only.
        int Monthlength = (int) ((Double.parseDouble(Tenure) - Year) * 12);

        // A tenure of exactly whole years gives 0 months and shows only the years.
        if (Monthlength != 0) {
            maturityPeriodView.setText(new DecimalFormat("#").format(Year) + " Years & " + Monthlength + " Months");
        } else {
            maturityPeriodView.setText(new DecimalFormat("#").format(Year) + " Years");
        }

        maturityAmountView.setText(nf.format(maturityAmount));
        // Since maturity is twice the deposit, the interest earned (maturity minus deposit) equals
        // the deposit, so the deposit is shown here.
        interestEarnedView.setText(nf.format(depositAmount));

    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void initViews(View view) {

        amountInput = view.findViewById(R.id.et_KVP_DipositeAmount);
        rateInput = view.findViewById(R.id.et_KVP_InterestRate);

        maturityAmountView = view.findViewById(R.id.tv_KVP_MaturityAmount);
        interestEarnedView = view.findViewById(R.id.tv_KVP_InterestEarned);
        maturityPeriodView = view.findViewById(R.id.tv_KVP_MaturityPeriod);
        currencyView = view.findViewById(R.id.currency_kvp);

        calculateButton = view.findViewById(R.id.btn_KVP_calculate);
        clearButton = view.findViewById(R.id.btn_KVP_clear);
        shareButton = view.findViewById(R.id.btn_KVP_share);

        resultLayout = view.findViewById(R.id.linearlayout_KVP_Calculate);
        inputLayout = view.findViewById(R.id.ll_KVP_input);
        // The result section stays hidden until a calculation passes validation.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        resultView = view.findViewById(R.id.tvmainResult);
        resultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        maturityPeriodView.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    void saveLog() {
        // Saves only if the amount has digits once commas are removed. The raw amount text, with
        // commas, is stored together with the maturity as a string.
        if(amountInput.getText().toString().replaceAll(",","").length() != 0) {
            BAL_KVP_Log.getInstance().insertKVPDetail(amountInput.getText().toString(), rateInput.getText().toString(), String.valueOf(maturityAmount));
            // updateHistory is called 500 ms after the insert.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KVP_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Builds plain text from the last calculated fields. Amounts are added in Java double form, so
     * a deposit of 10000 appears as "10000.0".
     */
    void shareResult() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareResult = "";

        shareResult += "Kishan Vikas Patra";
        String p = "\n\n";
        shareResult += p + getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + depositAmount;
        shareResult += "\n" + getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + rateInput.getText().toString() + getResources().getString(R.string.percent_sign);
        shareResult += p + getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + maturityAmount;
        // Interest earned again shows depositAmount, for the same doubling reason as the on-screen
        // value.
        shareResult += "\n" + getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + depositAmount;

        shareResult += "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://link.example/a_afincalc";
        share.putExtra(Intent.EXTRA_TEXT, shareResult);

        startActivity(share);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Nothing is computed or saved unless validation passes; the result appears only after
            // the calculation and the save.
            case R.id.btn_KVP_calculate:
                if (getValidationForCalculation()) {
                    calculateMaturity();
                    saveLog();
                    dismissKeyboard();
                    resultLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_KVP_clear:
                reset();
                resultLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_KVP_share:
                shareResult();
                break;
        }

    }

    void removeError() {

        amountInput.setError(null);
        rateInput.setError(null);
    }

    /**
     * Clears only the amount and errors; the rate field keeps its text.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        amountInput.setText("");
        amountInput.requestFocus();
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Opens the result section at once and fills both inputs from the saved log; an unknown id
     * resets the amount and hides the result instead.
     */
    public void updateFragment(final int logId) {

        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        KVP_LogModel KVPLog = BAL_KVP_Log.getInstance().getHistoryFromIdBALKVP(logId);
        currentLog = KVPLog;
        if (KVPLog != null) {
            amountInput.setText(String.valueOf(KVPLog.getDepositAmount()));
            rateInput.setText(String.valueOf(currentLog.getInterestrate()));
  /*Delay in 0.5 sec for Processing*/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the recomputation if the fragment was detached during the delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateMaturity();
                            }
                        });

                    }
                }
            }, 500);
        } else {
            reset();
            // INVISIBLE keeps the result section's space in the layout, unlike the GONE used
            // elsewhere.
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }

}
