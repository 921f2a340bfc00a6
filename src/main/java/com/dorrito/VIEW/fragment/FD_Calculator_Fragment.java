/*
 * Fixed-deposit calculator screen: reads principal, annual rate, term and compounding frequency
 * from input fields, checks them, computes maturity amount and interest with compound interest,
 * and shows the results formatted as currency. A calculate tap runs getValidationForCalculation,
 * then calculateFD, then insert, which saves the inputs and displayed results to the history store
 * and asks the main activity to refresh its history. Results are held both in fields such as
 * dblMaturityAmount and in the result TextViews, which insert and shareResult read back as text.
 * updateFragment refills the inputs from a saved history entry and reruns the calculation after a
 * short delay.
 */
package com.dorrito.VIEW.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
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

import com.dorrito.BAL.BAL_FD_Log;
import com.dorrito.MODEL.FD_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.FD_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class FD_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Compounding periods per year (1, 2, 4 or 12), set in calculateFD from the frequency spinner
     * position.
     */
    public int comFreq;
    Button btnCalculate;
    public double days;
    TextView tvMainResult;
    Button btnReset;
    Button btnShare;
    EditText etAmount;
    EditText etPeriod;
    public double i;
    Spinner spinnerFrequency;
    Spinner spinnerTerm;
    TextView tvMaturity;
    TextView tvCurrency;
    /**
     * Principal parsed with commas, ₹ and $ removed; this value, not p, is the one the formula
     * uses.
     */
    double InVar;
    double rate;
    double InvestmentAmount;
    double dblMaturityAmount;
    public float r;
    public double result;
    public double years;
    public double months;
    public int n;
    double dbIntrestEarned;
    public double p;
    EditText etIntrestRate;
    TextView tvInterest;
    TextView tvInvestmentAmount;
    /**
     * Term unit label appended after the period in shared text; it starts with a space so it can
     * follow the number directly, and calculateFD overwrites it from the term spinner.
     */
    public String strPeriodType = " Years";
    private LinearLayout ll_FD_Result;
    private LinearLayout llinput;
    FD_LogModel selectedLog;

    /**
     * Expects getValidationForCalculation to have passed, since every parse here throws on empty
     * or malformed text. The period is turned into years by term spinner position (0 years, 1
     * months, 2 days), then maturity = principal × (1 + rate/comFreq)^(comFreq × years). Example:
     * 10000 at 8% compounded quarterly for 2 years gives 10000 × 1.02^8 ≈ 11716.59, so interest ≈
     * 1716.59.
     */
    public void calculateFD() {
        NumberFormat nf;
        // Currency formatting for the en-IN locale, used for all three result fields.
        nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        r = Float.parseFloat(etIntrestRate.getText().toString());
        String strAMount = etAmount.getText().toString().replaceAll(",", "");
        p = Double.parseDouble(strAMount);
        int position = spinnerTerm.getSelectedItemPosition();
        strPeriodType = " " + spinnerTerm.getSelectedItem().toString();
        InVar = Double.parseDouble(etAmount.getText().toString().replaceAll(",", "").replace("₹", "").replace("$",""));
        // Percent entered by the user turned into a fraction, e.g. 8 becomes 0.08.
        rate = r / 100;

        ll_FD_Result.setVisibility(View.VISIBLE);

        if (position == 0) {
            years = Integer.parseInt(etPeriod.getText().toString());
        }

        if (position == 1) {
            months = Integer.parseInt(etPeriod.getText().toString());
            // months is a double, so the division keeps fractions: 18 months gives 1.5 years.
            years = months / 12;
        }

        if (position == 2) {
            days = Integer.parseInt(etPeriod.getText().toString());
            // Example: 730 days gives 2.0 years; 100 days gives about 0.274.
            years = days / 365;
        }

        n = Integer.parseInt(etPeriod.getText().toString());

        if (n > 0) {
            // Frequency positions 0 to 3 map to 1, 2, 4 and 12 compounding periods per year; any
            // other position leaves comFreq at its previous value.
            if (spinnerFrequency.getSelectedItemPosition() == 0) {
                comFreq = 1;
            } else if (spinnerFrequency.getSelectedItemPosition() == 1) {
                comFreq = 2;
            } else if (spinnerFrequency.getSelectedItemPosition() == 2) {
                comFreq = 4;
            } else if (spinnerFrequency.getSelectedItemPosition() == 3) {
                comFreq = 12;
            }
        }

        // comFreq × years is the total number of compounding steps, e.g. 4 × 2 = 8 for quarterly
        // over two years.
        double irr = (InVar * (Math.pow(rate / comFreq + 1, comFreq * years)));
        dblMaturityAmount = irr;

        double intrestGained = dblMaturityAmount - InVar;
        dbIntrestEarned = intrestGained;
        InvestmentAmount = InVar;

        tvMaturity.setText(nf.format(dblMaturityAmount));
        tvInterest.setText(nf.format(dbIntrestEarned));
        tvInvestmentAmount.setText(nf.format(InvestmentAmount));
    }

    /**
     * Checks all three inputs, marking each bad field with an error and showing the keyboard;
     * returns true only if every check passes. The first failing field in the order amount, rate,
     * period gets focus, tracked by isFocusSet so later failures do not take it.
     */
    public boolean getValidationForCalculation() {

        String intRate;
        intRate = etIntrestRate.getText().toString();
        // A lone decimal point becomes 0, which then fails the rate > 0 check instead of making
        // parseFloat throw.
        if (intRate.equals(".")) {
            intRate = "0";
        }

        boolean isFocusSet = false;
        boolean isAllFilled = true;

        String amount = etAmount.getText().toString().replaceAll(",", "");
        // A lone "." is treated as 0 so that it fails the amount check instead of throwing.
        if (amount.equals(".")) {
            amount = "0";
        }

        if (etAmount.getText().toString().equals("") || Double.parseDouble(amount) <= 0) {
            showkeyboard();
            etAmount.setError(getResources().getString(R.string.Investment_ERROR));
            etAmount.requestFocus();
            isFocusSet = true;
            isAllFilled = false;
        }

        // Accepted rate is greater than 0 and at most 100.
        if (etIntrestRate.getText().toString().equals("") || (Float.parseFloat(intRate)) > 100 || (Float.parseFloat(intRate)) <= 0) {
            showkeyboard();
            etIntrestRate.setError(getResources().getString(R.string.Interest_ERROR));

            if (!isFocusSet) {
                etIntrestRate.requestFocus();
                isFocusSet = true;
            }
            isAllFilled = false;
        }

        // Term limits: 20 years, 240 months or 7300 days
        if (etPeriod.getText().toString().equals("") || (Float.parseFloat(etPeriod.getText().toString()) <= 0)
                || (spinnerTerm.getSelectedItemPosition() == 0 && Integer.parseInt(etPeriod.getText().toString()) > 20)) {
            showkeyboard();
            etPeriod.setError(getResources().getString(R.string.Term_ERROR));

            if (!isFocusSet) {
                etPeriod.requestFocus();
                isFocusSet = true;
            }
            isAllFilled = false;
        }
        // An empty or non-positive period fails in each of the three blocks whatever unit is
        // selected; only the upper limit depends on the selected unit.
        if (etPeriod.getText().toString().equals("") || (Float.parseFloat(etPeriod.getText().toString()) <= 0)
                || (spinnerTerm.getSelectedItemPosition() == 1 && Integer.parseInt(etPeriod.getText().toString()) > 240)) {
            showkeyboard();
            etPeriod.setError(getResources().getString(R.string.Term_ERROR));
            if (!isFocusSet) {
                etPeriod.requestFocus();
                isFocusSet = true;
            }
            isAllFilled = false;
        }
        if (etPeriod.getText().toString().equals("") || (Float.parseFloat(etPeriod.getText().toString()) <= 0)
                || (spinnerTerm.getSelectedItemPosition() == 2 && Integer.parseInt(etPeriod.getText().toString()) > 7300)) {
            showkeyboard();
            etPeriod.setError(getResources().getString(R.string.Term_ERROR));

            if (!isFocusSet) {
                etPeriod.requestFocus();
            }
            isAllFilled = false;
        }

        return isAllFilled;
    }

    /**
     * Saves a history entry only when amount, rate and period are all non-empty. It stores the raw
     * input text and the already formatted maturity and interest text, so it must run after
     * calculateFD has filled those views.
     */
    void insert() {

        if ((etAmount.getText().toString().replaceAll(",", "").length() != 0) && (etIntrestRate.getText().toString().length() != 0) && (etPeriod.getText().toString().length() != 0)) {
            BAL_FD_Log.getInstance().insertFDDetail(etAmount.getText().toString(),
                    etIntrestRate.getText().toString(),
                    etPeriod.getText().toString(),
                    spinnerTerm.getSelectedItem().toString(),
                    spinnerFrequency.getSelectedItem().toString(),
                    String.valueOf(spinnerFrequency.getSelectedItemPosition()),
                    tvMaturity.getText().toString(),
                    tvInterest.getText().toString());

            // The main activity's history refresh is posted to run 500 ms later on this thread's
            // looper rather than immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FD_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void setClickListeners() {
        btnCalculate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    void bindViews(View view) {
        btnCalculate = view.findViewById(R.id.fd_btn_calculate);
        btnReset = view.findViewById(R.id.fd_btn_reset);

        etAmount = view.findViewById(R.id.fd_et_amount);
        etPeriod = view.findViewById(R.id.fd_et_period);
        etIntrestRate = view.findViewById(R.id.fd_et_interest_rate);

        tvMaturity = view.findViewById(R.id.fd_tv_maturity);

        spinnerFrequency = view.findViewById(R.id.fd_sp_frequency);
        spinnerTerm = view.findViewById(R.id.sp_fd_term);
        tvInterest = view.findViewById(R.id.fd_tv_interest);
        tvInvestmentAmount = view.findViewById(R.id.fd_tv_investment_amount);
        ll_FD_Result = view.findViewById(R.id.fd_ll_result);

        // Period and rate are capped at four characters, e.g. "7.25" or "7300".
        etPeriod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etIntrestRate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        // The result block stays hidden until the first successful calculation.
        ll_FD_Result.setVisibility(View.GONE);

        btnShare = view.findViewById(R.id.btn_FD_share);
        llinput = view.findViewById(R.id.ll_FD_input);
        recursiveLoopChildren(llinput, true);
        recursiveLoopChildren(ll_FD_Result, false);
        tvMainResult = view.findViewById(R.id.tvmainResult);
        tvMainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvMaturity.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvCurrency = view.findViewById(R.id.currency_fd);


    }

    /**
     * Builds a plain-text ACTION_SEND intent from the current input text, the period unit from the
     * last calculation and the formatted result views, and starts it.
     */
    void shareResult() {

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "Fixed Deposit" + "\n\n" +
                getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + etAmount.getText().toString() + "\n" + getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + etIntrestRate.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" +
                getResources().getString(R.string.InvestmentPeriod) + getResources().getString(R.string.colon) + etPeriod.getText().toString() + strPeriodType + "\n" + getResources().getString(R.string.Compoundfreq) + getResources().getString(R.string.colon) + spinnerFrequency.getSelectedItem().toString() + "\n\n" +
                getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + tvMaturity.getText().toString() + "\n" + getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + tvInterest.getText().toString() +
                "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://apps.example/financial-calculator");

        startActivity(i);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fd_btn_calculate:

                // Calculation, saving and keyboard dismissal run only after validation passes;
                // insert comes after calculateFD because it reads the freshly written result
                // views.
                if (getValidationForCalculation()) {
                    calculateFD();

                    insert();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_FD_share:
                shareResult();
                break;
            case R.id.fd_btn_reset:
                reset();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fd_calculator_, container, false);

        bindViews(v);
        setClickListeners();
        attachRupeeFormatterWithWords(etAmount, tvCurrency);

        return v;
    }

    /**
     * Clears field errors, returns both spinners to their first entry (years term, one compounding
     * period per year) and focuses the amount field.
     */
    void removeError() {
        etAmount.setError(null);

        etPeriod.setError(null);
        etIntrestRate.setError(null);
        spinnerFrequency.setSelection(0);
        spinnerTerm.setSelection(0);
        etAmount.requestFocus();

    }

    /**
     * Empties inputs and results and hides the result block with INVISIBLE, which, unlike the GONE
     * set in bindViews, keeps its layout space.
     */
    public void reset() {
        etAmount.setText("");
        etAmount.requestFocus();
        etIntrestRate.setText("");
        etPeriod.setText("");
        tvMaturity.setText("");
        tvInterest.setText("");
        tvInterest.setText("");
        ll_FD_Result.setVisibility(View.INVISIBLE);
        removeError();
        showkeyboard();
        dismissKeyboard();
    }

    /**
     * Falls back to the amount field when the activity has no focused view.
     */
    public void showkeyboard() {
        View focused = getActivity().getCurrentFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(focused != null ? focused : etAmount, 0);
    }

    /**
     * Loads a saved entry by id, puts its values back into the inputs and spinners, then
     * recomputes. Spinner items are found by matching the stored label text against the adapters'
     * entries. If no entry exists for the id, the screen is reset.
     */
    public void updateFragment(int id) {
        removeError();
        ll_FD_Result.setVisibility(View.VISIBLE);

        selectedLog = BAL_FD_Log.getInstance().getHistoryFromIdBALFD(id);
        if (selectedLog != null) {

            etPeriod.setText(String.valueOf(selectedLog.getPeriod()));
            etIntrestRate.setText(String.valueOf(selectedLog.getRate()));
            etAmount.setText(String.valueOf(selectedLog.getPrinciple()));

            ArrayAdapter<String> myTermAdap = (ArrayAdapter<String>) spinnerTerm.getAdapter();
            int spinnerTermPosition = myTermAdap.getPosition(selectedLog.getPeriodType());
            spinnerTerm.setSelection(spinnerTermPosition);
            ArrayAdapter<String> myFreAdap = (ArrayAdapter<String>) spinnerFrequency.getAdapter();
            int spinnerFreqPosition = myFreAdap.getPosition(selectedLog.getFrequency());
            spinnerFrequency.setSelection(spinnerFreqPosition);

            // calculateFD is deferred 500 ms and run on the UI thread only while getActivity() is
            // non-null, so it reads the inputs set above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateFD();
                            }
                        });
                    }
                }
            }, 500);

        } else {
            reset();
            ll_FD_Result.setVisibility(View.INVISIBLE);
        }
    }

}
