/*
 * Validates deposit, annual rate and period input, computes an annually compounded maturity
 * amount, shows it in Indian-rupee currency format, and records each calculation in the ELSS log
 * through the BAL_ELSS_Log singleton. A calculate click runs getValidationForCalculation, then
 * calculate, then insertELSSlog, so the log stores the freshly formatted maturity text. The Term
 * field is written by both validation and calculate. updateFragment refills the inputs from a
 * stored log entry and reruns calculate after a delay without inserting a new entry, while reset
 * and removeError clear the fields, errors and the term unit selection.
 */
package com.dorrito.VIEW.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.BAL_ELSS_Log;
import com.dorrito.MODEL.ELSS_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.ELSS_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * This fragment calculates the ELSS maturity amount and inserts the result into the ELSS log.
 */
public class ELSS_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Last computed maturity amount, written by calculate.
     */
    public double A;
    /**
     * Period in years: spinner position 0 keeps the entered number, and any other position treats
     * it as months and converts it.
     */
    public double Term;
    EditText depositInput, interestRateInput, periodInput;
    LinearLayout resultLayout;
    Spinner termSpinner;
    TextView maturityAmountView, interestEarnedView, totalDepositView, mainResultView, currencyView;
    Button calculateButton, clearButton, shareButton;
    LinearLayout inputLayout;

    /**
     * Marks every invalid field with an error but gives focus only to the first invalid one,
     * tracked by ok, and returns false if any check fails. The deposit must be non-empty and at
     * least 500 after removing commas, the rate must be above 0 and at most 100, and the period,
     * converted to years, must lie between 3 and 100.
     */
    public boolean getValidationForCalculation() {
        boolean valid  = true;
        boolean ok = false;
        String str = interestRateInput.getText().toString();
        // A lone decimal point is mapped to 0 so the rate parse below doesn't throw; as zero it
        // then fails the rate check.
        if (str.equals(".")) {
            str = "0";
        }
        if (depositInput.getText().toString().equals("") || depositInput.getText().toString().equals(".") || Double.parseDouble(depositInput.getText().toString().replaceAll(",", "")) < 500) {
            valid = false;
            showkeyboard();
            depositInput.setError(getResources().getString(R.string.ELSS_deposit_Error));
            depositInput.requestFocus();
            ok = true;
        }
        // Empty text short-circuits before parsing, so Float.parseFloat never sees an empty string
        // here.
        if (interestRateInput.getText().toString().equals("")  || Float.parseFloat(str) > 100 || (Float.parseFloat(str)) <= 0) {
            valid = false;
            showkeyboard();
            interestRateInput.setError(getResources().getString(R.string.Interest_ERROR));
            if (!ok) {
                interestRateInput.requestFocus();
            }
            ok = true;
        }
         // Term is recomputed only when the field holds more than a lone point; otherwise the
         // empty or "." check below rejects the period anyway.
         if (periodInput.getText().toString().length() > 0 && !periodInput.getText().toString().equals(".")) {
            Term = Double.parseDouble(periodInput.getText().toString());
            if (termSpinner.getSelectedItemPosition() == 0) {
                Term = Term;
            }else {
                // Example: 36 months gives 36 × 0.0833334 = 3.0000024 years and passes the minimum
                // of 3, while 35 months gives about 2.917 years and is rejected.
                Term = Term * 0.0833334; // 1/12 is the decimal value of 1 month, multiply with term of mont
            }
        }
        if (periodInput.getText().toString().equals("")  || periodInput.getText().toString().equals(".") || Term > 100 || Term < 3) {
            showkeyboard();
            periodInput.setError(getResources().getString(R.string.InvestmentPeriod_ERROR_ELSS));
            if (!ok) {
                periodInput.requestFocus();
            } else {
                ok = true;
            }
            valid = false;
        }
        return valid;
    }

    /**
     * For insert the Log of ELSS Calculate
     */
    public void insertELSSlog() {
            // Logs only when all three inputs have text; the stored maturity is the already
            // formatted view text, so calculate must run before this.
            if (depositInput.getText().toString().length() != 0 && interestRateInput.getText().toString().length() != 0 && periodInput.getText().toString().length() != 0) {
                BAL_ELSS_Log.getInstance().insertELSSDetail(depositInput.getText().toString(), interestRateInput.getText().toString(), periodInput.getText().toString(), termSpinner.getSelectedItem().toString(), maturityAmountView.getText().toString());
                // The history refresh is posted 500 ms later on a handler for the calling thread
                // instead of running immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ELSS_MainActivity.getInstance().updateHistory();
                    }
                }, 500);
            }
    }

    /**
     *   For Set the button Listener
     */
    void setButtonListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     *For calculate the ELSS with Math.pow method and set value on textview.
     */
    void calculate() {
        // The en-IN currency format groups digits in the Indian style.
        Locale locale = new Locale("en", "IN");
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // Commas are stripped from the deposit before parsing, as in validation; the rate and
        // period are parsed as typed.
        double investment =  Double.parseDouble(depositInput.getText().toString().replaceAll(",", ""));
        double intrestrate =  Double.parseDouble(interestRateInput.getText().toString());
        double compoundinterest = investment;
        // With compount fixed at 1 the formula reduces to annual compounding, A = P × (1 +
        // r)^years; for example 10000 at 12 % for 3 years gives 10000 × 1.12³ = 14049.28, with
        // 4049.28 shown as interest earned.
        double compount = 1;
        // Term is recomputed here with the same month-to-year conversion as validation, so this
        // method also works when updateFragment calls it without validating.
        Term = Double.parseDouble(periodInput.getText().toString());
        if (termSpinner.getSelectedItemPosition() == 0) {
            Term = Term;
        }else {
            Term = Term * 0.0833334;
        }
        intrestrate = intrestrate / 100;
        A = compoundinterest * Math.pow(1 + intrestrate / compount, Term *  compount);

        maturityAmountView.setText(format.format(A));
        totalDepositView.setText(format.format(investment));
        interestEarnedView.setText(format.format(A - investment));
    }

    // Find & bind view Zone
    void bindViews(View view) {
        depositInput = (EditText) view.findViewById(R.id.et_ELSS_DipositeAmount);
        interestRateInput = (EditText) view.findViewById(R.id.ELSS_interest_rate);
        periodInput = (EditText) view.findViewById(R.id.ELSS_et_period);
        maturityAmountView = (TextView) view.findViewById(R.id.tv_ELSS_MaturityAmount);
        interestEarnedView = (TextView) view.findViewById(R.id.tv_ELSS_InterestEarned);
        totalDepositView = (TextView) view.findViewById(R.id.tv_ELSS_DepositeAmount);
        calculateButton = (Button) view.findViewById(R.id.btn_ELSS_calculate);
        clearButton = (Button) view.findViewById(R.id.btn_ELSS_clear);
        resultLayout = (LinearLayout) view.findViewById(R.id.linearlayout_ELSS_Calculate);
        shareButton = (Button) view.findViewById(R.id.btn_ELSS_share);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_ELSS_input);
        // Results stay hidden until a successful calculation or a loaded log entry shows them.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        mainResultView = (TextView) view.findViewById(R.id.tvmainResult);
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        maturityAmountView.setTextColor(Utils.getPrimaryColor(getActivity()));
        currencyView = (TextView) view.findViewById(R.id.currency_elss);
        termSpinner = (Spinner) view.findViewById(R.id.sp_ELSS_term);

    }

    /**
     * Shares the calculation result as plain text.
     */
    void shareResult() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The message is built from the current input and result view texts, not from A or Term.
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                "Equity Linked Saving Scheme\n\n"+getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + depositInput.getText().toString() + "\n" + getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + interestRateInput.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" + getResources().getString(R.string.ELSS_textview_Tenure)+"\n"+getResources().getString(R.string.TD_term) + getResources().getString(R.string.colon) + periodInput.getText().toString() + termSpinner.getSelectedItem().toString()+"\n\n" +
                        getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + maturityAmountView.getText().toString() + "\n" + getResources().getString(R.string.TotalDeposit) + getResources().getString(R.string.colon) + totalDepositView.getText().toString() + "\n" + getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + interestEarnedView.getText().toString()+"\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://apps.example/fincalc");
        startActivity(sharingIntent);
    }

    /**
     *    For Calculate, Clear and Share button
     */
    @Override
    public void onClick(View view) {
        // Calculate runs validation first; only when it passes are the result computed, logged,
        // shown and the keyboard dismissed.
        switch (view.getId()) {
            case R.id.btn_ELSS_calculate:
                if (getValidationForCalculation()) {
                    calculate();
                    insertELSSlog();
                    resultLayout.setVisibility(View.VISIBLE);
                    dismissKeyboard();
                }
                break;
            case R.id.btn_ELSS_clear:
                reset();
                break;
            case R.id.btn_ELSS_share:
                shareResult();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_elss_calculator_, container, false);
        bindViews(view);
        setButtonListeners();
        // Runs after bindViews because both the deposit field and the currency view must already
        // be bound.
        attachRupeeFormatterWithWords(depositInput, currencyView);
        return view;
    }

    /**
     * Also resets the term spinner to position 0, the branch that validation and calculate treat
     * as years.
     */
    void removeError() {
        interestRateInput.setError(null);
        depositInput.setError(null);
        periodInput.setError(null);
        termSpinner.setSelection(0);
    }

    /*
     * Clean the fields
     * */
    void reset() {
        // Errors are cleared first so no stale error markers remain on the emptied fields.
        removeError();
        dismissKeyboard();
        depositInput.setText("");
        interestRateInput.setText("");
        periodInput.setText("");
        depositInput.requestFocus();
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * For Open the keyboard
     */
    public void showkeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getActivity().getCurrentFocus();
        // Only a currently focused view can receive the forced soft keyboard; with nothing focused
        // this does nothing.
        if (focused != null) {
            inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Loads the log entry with the given id into the fields and recalculates it.
     */
    public void updateFragment(int id) {
            // Results are shown up front; if the id has no stored entry, the fields are reset and
            // the result area is made INVISIBLE, overriding the GONE set by reset.
            resultLayout.setVisibility(View.VISIBLE);
            removeError();

            ELSS_LogModel logMdoel = BAL_ELSS_Log.getInstance().getHistoryFromIdBALELSS(id);
            if (logMdoel != null) {
                depositInput.setText(String.valueOf(logMdoel.getDepositAmount()));

                periodInput.setText(String.valueOf(logMdoel.getDepositTerm()));
                interestRateInput.setText(String.valueOf(logMdoel.getInterestRate()));
                ArrayAdapter myAdap = (ArrayAdapter) termSpinner.getAdapter(); //cast to an ArrayAdapter
                // Selects the spinner item whose value equals the stored term label.
                termSpinner.setSelection(myAdap.getPosition(logMdoel.getTermYearMonth()));
                // calculate runs 500 ms later on the UI thread and only while an activity is
                // attached; insertELSSlog is not called, so reloading adds no new log entry.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    calculate();
                                }
                            });
                        }
                    }
                }, 500);
            } else {
                reset();
                resultLayout.setVisibility(View.INVISIBLE);
            }
    }
}
