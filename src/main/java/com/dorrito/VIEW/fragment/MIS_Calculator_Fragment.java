/*
 * Computes a Monthly Income Scheme payout from a deposit amount and an annual rate, shows it,
 * saves it to history and can share it as text. onCreateView binds the views, sets the listeners,
 * fills the default rate, limits the rate length and attaches a rupee formatter to the deposit
 * field; onClick then routes the calculate, reset and share buttons. Results live both in the
 * double fields and in the result text views, and saveToHistory and shareResult read them, so
 * those must run after calculateMIS. updateFragment reloads a saved entry by ID and recalculates
 * it after a delay.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.BAL.BAL_MIS_Log;
import com.dorrito.MODEL.MIS_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.MIS_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.Locale;

public class MIS_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    Button btn_MIS_Reset;
    Button btn_cal_MIS;
    /**
     * Holds the record most recently loaded by updateFragment; it is null when no record matched
     * the ID.
     */
    MIS_LogModel objBalMISLog;
    EditText tiet_MIS_i;
    EditText tiet_MIS_r;
    TextView tv_MIS_AmountAfter5;
    TextView tv_MIS_IntAfter5;
    TextView tv_MIS_MonthlyInt;
    TextView tv_MIS_discountedRate;
    LinearLayout ll_MIS_result, ll_MIS_input;
    double A;
    Button btn_MIS_share;

    double I, Q, IntAfter5, AmountAfter5;
    /**
     * The rate is parsed as a float and widened to double inside the formulas, so float rounding
     * carries into Q and A.
     */
    float r;

    // I = Deposit Amount
    // Q = Monthly Interest
    // r = Annual Interest Rate
    // A = Discounted Monthly Interest
    // AmountAfter5 = Maturity Amount
    TextView tvmainResult, tvcurrency;

    public MIS_Calculator_Fragment() {
    }

    /**
     * Parses both fields and derives every result from the monthly interest Q. Empty or
     * non-numeric text makes the parse calls throw NumberFormatException, which is why onClick
     * validates first.
     */
    public void calculateMIS() {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat curencyFormatter = NumberFormat.getCurrencyInstance(indianLocale);

        // Commas added by the rupee formatter are stripped before parsing, so "1,00,000" becomes
        // 100000.
        I = Double.parseDouble(tiet_MIS_i.getText().toString().replaceAll(",", ""));// Double
        r = Float.parseFloat(tiet_MIS_r.getText().toString());// Float


        ll_MIS_result.setVisibility(View.VISIBLE);

        // Worked example: I = 100000 and r = 6.6 give Q = 100000 × 6.6 / 100 / 12 = 550 per month.
        Q = (I * r / 100 / 12);
        // A takes one more month's rate off Q: 550 − 550 × 6.6 / 1200 = 550 − 3.025 = 546.975.
        A = Q - (Q * r / 100 / 12);
        // interest over 60 months
        IntAfter5 = Q * 60;
        // The maturity amount is the deposit plus simple interest with no compounding: 100000 +
        // 33000 = 133000.
        AmountAfter5 = I + IntAfter5;

        ll_MIS_result.setVisibility(View.VISIBLE);
        // Every value is formatted as currency for the en-IN locale, so each view shows the rupee
        // symbol.
        tv_MIS_discountedRate.setText(curencyFormatter.format(A));
        tv_MIS_MonthlyInt.setText(curencyFormatter.format(Q));
        tv_MIS_AmountAfter5.setText(curencyFormatter.format(AmountAfter5));
        tv_MIS_IntAfter5.setText(curencyFormatter.format(IntAfter5));
    }

    /**
     * Checks both fields, marks each bad one with an error and returns true only when both pass,
     * so both errors can show at once. The deposit must be above 0, and the rate must be above 0
     * and at most 100.
     */
    public boolean getValidationForCalculation() {
        boolean allValidated = true;
        boolean investment_box_empty = false;

        String rateToValidate = tiet_MIS_r.getText().toString();
        // A lone "." would make Float.parseFloat throw, so it is treated as 0 and then fails the
        // <= 0 check.
        if (rateToValidate.equals(".")) {
            rateToValidate = "0";
        }

        // The "" and "." tests come first so the short-circuit || skips the parse for them.
        if (tiet_MIS_i.getText().toString().equals("") || tiet_MIS_i.getText().toString().equals(".") || Double.parseDouble(tiet_MIS_i.getText().toString().replaceAll(",", "")) <= 0) {
            allValidated = false;
            investment_box_empty = true;
            showkeyboard();
            tiet_MIS_i.setError(getResources().getString(R.string.Investment_ERROR));
            tiet_MIS_i.requestFocus();
        }
        if (tiet_MIS_r.getText().toString().equals("") || Float.parseFloat(rateToValidate) > 100 || Float.parseFloat(rateToValidate) <= 0) {
            allValidated = false;
            showkeyboard();
            tiet_MIS_r.setError(getResources().getString(R.string.Interest_ERROR));
            // Focus moves to the rate field only when the deposit is valid, so with both fields
            // wrong the cursor stays on the deposit.
            if (!investment_box_empty) {
                tiet_MIS_r.requestFocus();
            }
        }

        return allValidated;
    }

    public void initWidgetReferences(View view) {
        btn_cal_MIS = (Button) view.findViewById(R.id.mis_btn_calculate);
        btn_MIS_Reset = (Button) view.findViewById(R.id.mis_btn_reset);
        tiet_MIS_i = (EditText) view.findViewById(R.id.mis_et_ia);
        tiet_MIS_r = (EditText) view.findViewById(R.id.mis_et_annual_interest_rate);
        tv_MIS_AmountAfter5 = (TextView) view.findViewById(R.id.mis_tv_total_amount);
        tv_MIS_discountedRate = (TextView) view.findViewById(R.id.mis_tv_discounted_rate_interest);
        tv_MIS_MonthlyInt = (TextView) view.findViewById(R.id.mis_tv_rate_interest);
        tv_MIS_IntAfter5 = (TextView) view.findViewById(R.id.mis_tv_total_interest);
        ll_MIS_result = (LinearLayout) view.findViewById(R.id.mis_ll_result);
        btn_MIS_share = (Button) view.findViewById(R.id.btn_MIS_share);
        ll_MIS_input = (LinearLayout) view.findViewById(R.id.ll_MIS_input);
        // The result panel starts hidden and is shown only by calculateMIS or updateFragment.
        ll_MIS_result.setVisibility(View.GONE);
        super.recursiveLoopChildren(ll_MIS_input, true);
        super.recursiveLoopChildren(ll_MIS_result, false);

        tvmainResult = (TextView) view.findViewById(R.id.tvmainResult);
        tvmainResult.setTextColor(Utils.getPrimaryColor(getActivity()));

        tv_MIS_AmountAfter5.setTextColor(Utils.getPrimaryColor(getActivity()));

        tvcurrency = (TextView) view.findViewById(R.id.currency_mis);
    }

    public void inputformat() {
        // Caps the rate at 4 characters, which allows values such as "12.5" or "100".
        tiet_MIS_r.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});


    }

    void fillDefaultInterestRate() {
        tiet_MIS_r.setText(InterestRate.MISInterst);
    }

    void registerClickListeners() {
        btn_cal_MIS.setOnClickListener(this);
        btn_MIS_Reset.setOnClickListener(this);
        btn_MIS_share.setOnClickListener(this);


    }

    void saveToHistory() {
        // Saves only when both fields have text. The record takes the formatted result views and
        // AmountAfter5, so calculateMIS must have run first. The deposit is stored with its
        // commas, while the maturity amount is stored as a plain double string.
        if (!(tiet_MIS_i.getText().toString().replaceAll(",", "").length() == 0 || tiet_MIS_r.getText().toString().length() == 0)) {
            BAL_MIS_Log.getInstance().insertMISDetail(tiet_MIS_i.getText().toString(), tiet_MIS_r.getText().toString(), String.valueOf(AmountAfter5), tv_MIS_discountedRate.getText().toString(), tv_MIS_MonthlyInt.getText().toString(), tv_MIS_IntAfter5.getText().toString());
            // After 500 ms, the main activity is asked to refresh the history list.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MIS_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void shareResult() {
        // Builds a plain-text ACTION_SEND intent. The maturity amount is appended as the raw
        // double (for example 133000.0), while the interest comes from the formatted view.
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction("android.intent.action.SEND");
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra("android.intent.extra.TEXT", "Monthly Income Scheme\n\n" + getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + tiet_MIS_i.getText().toString() + "\n" + getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + tiet_MIS_r.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" + getResources().getString(R.string.InvestmentPeriod5) + "\n\n" + getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + String.valueOf(AmountAfter5) + "\n" + getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + tv_MIS_IntAfter5.getText().toString() + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://fincalc-download.example/app");
        startActivity(whatsappIntent);
    }

    @Override
    public void onClick(View clickedView) {
        // Reset and share are matched first; calculate validates, computes and saves, and the
        // keyboard is dismissed whether or not validation passed.
        int clickedViewId = clickedView.getId();
        if (clickedViewId != R.id.mis_btn_reset) {
            if (clickedViewId != R.id.btn_MIS_share) {
                if (clickedViewId == R.id.mis_btn_calculate) {
                    if (getValidationForCalculation()) {
                        calculateMIS();
                        saveToHistory();
                    }
                    dismissKeyboard();
                }
            } else {
                shareResult();
            }
        } else {
            reset();
            // reset leaves the panel INVISIBLE; setting it to GONE here also releases its layout
            // space.
            ll_MIS_result.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound first, because the listeners, the default rate, the input filter
        // and the formatter all touch them.
        View view = inflater.inflate(R.layout.fragment_mis_calculator_, container, false);
        initWidgetReferences(view);
        registerClickListeners();
        fillDefaultInterestRate();

        inputformat();

        attachRupeeFormatterWithWords(tiet_MIS_i, tvcurrency);

        return view;
    }

    public void removeError() {
        tiet_MIS_i.setError(null);
        tiet_MIS_r.setError(null);
    }

    public void reset() {
        removeError();
        dismissKeyboard();

        // Only the deposit and the results are cleared; the rate keeps its current value.
        tiet_MIS_i.setText("");
        tv_MIS_AmountAfter5.setText("");
        tv_MIS_IntAfter5.setText("");
        tv_MIS_MonthlyInt.setText("");
        tv_MIS_discountedRate.setText("");

        ll_MIS_result.setVisibility(View.INVISIBLE);

        tiet_MIS_i.requestFocus();
        tiet_MIS_r.setError(null);
        tiet_MIS_i.setError(null);
        showkeyboard();
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Loads the saved entry and puts its deposit and rate into the fields. After 500 ms it
     * recalculates on the UI thread, but only if the fragment is still attached, and the
     * recalculated result is not saved again. When no record matches the ID, the form is reset and
     * the results are hidden.
     */
    public void updateFragment(int calculationID) {
        removeError();
        ll_MIS_result.setVisibility(View.VISIBLE);
        objBalMISLog = BAL_MIS_Log.getInstance().getHistoryFromIdBALMIS(calculationID);
        if (objBalMISLog != null) {
            tiet_MIS_i.setText(String.valueOf(objBalMISLog.getInvestmentAmount()));
            tiet_MIS_r.setText(String.valueOf(objBalMISLog.getInterestRate()));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (MIS_Calculator_Fragment.this.getActivity() != null) {
                        MIS_Calculator_Fragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MIS_Calculator_Fragment.this.calculateMIS();
                            }
                        });
                    }
                }
            }, 500);
            return;
        }
        reset();
        ll_MIS_result.setVisibility(View.INVISIBLE);
    }
}
