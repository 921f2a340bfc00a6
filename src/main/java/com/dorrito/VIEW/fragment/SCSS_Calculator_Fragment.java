/*
 * Drives a calculator screen for a five-year deposit scheme. onCreateView inflates the layout,
 * binds the views, wires the three buttons, attaches a rupee formatter to the deposit field and
 * fills in the default rate. A Calculate click validates both fields, shows the result panel,
 * computes simple interest split into quarterly payouts, stores the inputs in the history log and
 * asks the main activity to refresh its history. updateFragment reloads a logged entry by id and
 * recomputes it. QuaterlyInterest, totalInterst and Principal are written by calculateResults and
 * then read by saving and sharing.
 */
package com.dorrito.VIEW.fragment;

import android.annotation.SuppressLint;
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

import com.dorrito.BAL.BAL_SCSS_Log;
import com.dorrito.MODEL.SCSS_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.SCSS_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.Locale;

import lecho.lib.hellocharts.view.PieChartView;

public class SCSS_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    EditText interestInput, depositInput;
    TextView quarterlyInterestText, totalAmountText, totalInterestText, resultText, currencyText;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout;

    LinearLayout mainLayout, secondaryLayout;

    public double QuaterlyInterest;
    public Double totalInterst, Principal;

    PieChartView chartView;
    SCSS_LogModel selectedLog;

    /**
     * Returns false if either field fails, and sets an error on each failing field.
     * validationStatus records a deposit failure so that the interest check does not move focus
     * away from the deposit field. Commas are stripped before parsing, so "1,50,000" passes as
     * 150000, while 1500 fails the multiple-of-1000 rule.
     */
    public boolean getValidationForCalculation() {
        boolean returnValue = true;
        boolean validationStatus = false;
        String interest = interestInput.getText().toString();
        // A lone "." is treated as 0 so it can be parsed, and it then fails the greater-than-zero
        // rule below.
        if (interest.equals(".")) {
            interest = "0";
        }

        // Deposit must be between 1000 and 15,00,000 and a multiple of 1000
        if (depositInput.getText().toString().equals("") || depositInput.getText().toString().equals(".") || Double.parseDouble(depositInput.getText().toString().replaceAll(",", "")) < 1000 || Double.parseDouble(depositInput.getText().toString().replaceAll(",", "")) > 1500000 || Double.parseDouble(depositInput.getText().toString().replaceAll(",", "")) % 1000 != 0) {

            // The empty and "." checks come first so the short-circuit || never reaches
            // parseDouble with those values.
            showkeyboard();
            depositInput.setError(getResources().getString(R.string.SCSS_AMOUNTMINMAX_ERROR));
            depositInput.requestFocus();
            returnValue = false;
            validationStatus = true;
        }

        // The rate must lie in (0, 100]. The empty check runs before any parsing, and the parsed
        // value comes from interest, so "." counts as 0 here.
        if (interestInput.getText().toString().equals("") || Float.parseFloat(interest) > 100 || Float.parseFloat(interest) <= 0) {
            showkeyboard();
            interestInput.setError(getResources().getString(R.string.Interest_ERROR));
            // When the deposit already failed, focus stays on the deposit field and returnValue is
            // already false.
            if (!validationStatus) {

                interestInput.requestFocus();
                returnValue = false;
            }

        }

        return returnValue;
    }

    void calculateYearlyInterest() {
        float YearlyInterest = 0;
        float final_interest = 0;
        for (int Year = 1; Year <= 5; Year++) {

            for (int Month = 1; Month <= 12; Month++) {
                final_interest = final_interest + YearlyInterest;
                if (Month % 3 == 0) {
                    YearlyInterest = 12.5f;

                }
                Log.d("yearly", "  yearly interest:" + YearlyInterest + "  final_interest:" + final_interest);
            }

        }

    }

    /**
     * Simple interest over a fixed five years, shown in Indian-locale currency format. For
     * example, a deposit of 100000 at 8 gives total interest 100000*8*5/100 = 40000, quarterly
     * interest 40000/5/4 = 2000 and maturity 140000. Nothing is validated here, so it is called
     * only after getValidationForCalculation passes or with values from a stored log.
     */
    void calculateResults() {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        Principal = Double.parseDouble(depositInput.getText().toString().replaceAll(",", ""));
        double Rate = Double.parseDouble(interestInput.getText().toString());
        //Simple Interest=(P*T*R)/100.0; here time is 5 years
        totalInterst = (Principal * Rate * 5) / 100.0;
        totalInterestText.setText(numberFormat.format(totalInterst));
        //Quaterly interest =Simple Interest/5Year/4 i.e 4 quarters of a year
        QuaterlyInterest = totalInterst / 5 / 4;
        quarterlyInterestText.setText(numberFormat.format(QuaterlyInterest));
        Double MaturityAmount = Principal + totalInterst;
        totalAmountText.setText(numberFormat.format(MaturityAmount));

    }


    /**
     * Pre-fills the rate from InterestRate.SCSSInterst, so the user normally enters only the
     * deposit.
     */
    void setDefaultInterest() {
        interestInput.setText(InterestRate.SCSSInterst);
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }


    /**
     * The results panel starts GONE and appears only after a valid calculation or a history
     * reload. recursiveLoopChildren from BaseFragment is applied to the two layouts with opposite
     * flags. The main result and quarterly texts take the app's primary colour from Utils.
     */
    void initViews(View view) {
        depositInput = view.findViewById(R.id.et_SCSS_DepositAmount);
        interestInput = view.findViewById(R.id.et_SCSS_AnnualInterest);
        quarterlyInterestText = view.findViewById(R.id.tv_SCSS_QuaterlyInterest);
        totalAmountText = view.findViewById(R.id.tv_SCSS_TotalAmount);
        totalInterestText = view.findViewById(R.id.tv_SCSS_TotalInterest);
        currencyText = view.findViewById(R.id.currency_scss);
        calculateButton = view.findViewById(R.id.btn_SCSS_calculate);
        clearButton = view.findViewById(R.id.btn_SCSS_clear);
        shareButton = view.findViewById(R.id.btn_SCSS_share);
        calculateLayout = view.findViewById(R.id.linearlayout_SCSS_Calculate);
        calculateLayout.setVisibility(View.GONE);
        mainLayout = view.findViewById(R.id.llMain);
        secondaryLayout = view.findViewById(R.id.llMain1);

        chartView = view.findViewById(R.id.chart);
        recursiveLoopChildren(secondaryLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        resultText = view.findViewById(R.id.tvmainResult);
        resultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        quarterlyInterestText.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    @Override
    public void onClick(View view) {
        // Calculate runs calculateResults before saveHistory because saveHistory stores the
        // freshly computed QuaterlyInterest. Nothing after validation runs if it fails. Clear
        // empties the deposit and hides the panel.
        switch (view.getId()) {
            case R.id.btn_SCSS_calculate:
                if (getValidationForCalculation()) {

                    calculateLayout.setVisibility(View.VISIBLE);
                    calculateResults();
                    calculateYearlyInterest();
                    saveHistory();
                    dismissKeyboard();

                }
                break;
            case R.id.btn_SCSS_clear:
                reset();
                calculateLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_SCSS_share:
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scss_calculator_, container, false);
        // initViews must run first because the listener, formatter and default-rate calls all use
        // the fields it binds.
        initViews(view);
        setClickListeners();
        attachRupeeFormatterWithWords(depositInput, currencyText);
        setDefaultInterest();
        dismissKeyboard();
        return view;
    }

    /**
     * Stores the raw field text, commas included, plus the computed quarterly interest through the
     * BAL log singleton. It then schedules SCSS_MainActivity.updateHistory 500 ms later on a
     * Handler bound to the current thread's looper. Saving is skipped if either field is empty.
     */
    void saveHistory() {
        if (depositInput.getText().toString().length() != 0 && interestInput.getText().toString().length() != 0) {
            BAL_SCSS_Log.getInstance().insertSCSSDetail(depositInput.getText().toString(), interestInput.getText().toString(), String.valueOf(QuaterlyInterest));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SCSS_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }


    }

    /**
     * Sends a plain-text summary through ACTION_SEND. Maturity and interest come from the already
     * formatted TextViews. Quarterly interest is the raw double via String.valueOf, so it shows
     * 0.0 if nothing was calculated yet.
     */
    void shareResult() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Senior Citizen Saving Scheme" + "\n\n" +
                getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + depositInput.getText().toString() + "\n" +
                getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + interestInput.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" +
                getResources().getString(R.string.InvestmentPeriod5) + "\n" +
                "\n" +
                getResources().getString(R.string.QuaterlyInterest) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + String.valueOf(QuaterlyInterest) + "\n" +
                getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + totalAmountText.getText().toString() + "\n" +
                getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + totalInterestText.getText().toString() +
                "\n" +
                "\n" + "Download Financial Calculator App for various other calculators from Google Play Store: http://app-link.example/a_afincalc");
        startActivity(sendIntent);
    }

    void removeError() {
        depositInput.setError(null);
        interestInput.setError(null);
    }

    /**
     * Clears the errors and the deposit only; the interest field keeps its value and focus returns
     * to the deposit.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        depositInput.setText("");
        depositInput.requestFocus();
        dismissKeyboard();
    }

    /**
     * Passes the input method service to BaseFragment's showKeyboardOnFocus.
     */
    @SuppressLint("WrongConstant")
    public void showkeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(inputMethodManager);
    }

    /**
     * Loads a history entry by id and fills both fields. It recomputes after 500 ms on the UI
     * thread, and skips the recompute if the fragment has been detached by then. An unknown id
     * resets the form and makes the panel INVISIBLE, which keeps its layout space, unlike the GONE
     * used by Clear.
     */
    public void updateFragment(int id) {
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);

        selectedLog = BAL_SCSS_Log.getInstance().getHistoryFromIdBALSCSS(id);
        if (selectedLog != null) {
            depositInput.setText(String.valueOf(selectedLog.getDepositAmount()));
            interestInput.setText(String.valueOf(selectedLog.getInterestRate()));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateResults();

                            }
                        });
                    }
                }

            }, 500);


        } else {
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }

    }


}
