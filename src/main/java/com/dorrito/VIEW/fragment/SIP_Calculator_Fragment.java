/*
 * Computes the future value of a monthly SIP from an amount, a period with a years/months spinner
 * and an annual return. It shows the expected amount, the total invested and the gain. Calculate
 * runs getValidationForCalculation, then CalculateSIP, saveHistory and dismissKeyboard, in that
 * order. updateFragment(id) fills the form from a saved BAL_SIP_Log entry and recomputes it 500 ms
 * later. strPeriodType, set by CalculateSIP, is read by shareResult, so a shared message uses the
 * unit from the last calculation. Every widget field is assigned in initWidgetReferences during
 * onCreateView, before any other method touches them.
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

import androidx.annotation.Nullable;

import com.dorrito.BAL.BAL_SIP_Log;
import com.dorrito.MODEL.SIP_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.SIP_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Systematic Investment Plan: a fixed amount invested every month at an expected annual return.
 * The value at the end is FV = P((1+i)^n - 1)/i (1+i), with i = r/1200 and n months.
 */
public class SIP_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Empty until the first CalculateSIP. After that it holds " Years" or " Months" for
     * shareResult.
     */
    public String strPeriodType = "";
    Button btnCalculate, btnReset, btnShare;
    EditText etSIPAmount, etPeriod, etReturns;
    /**
     * These hold the inputs and results of the most recent CalculateSIP.
     */
    double sipAmount, annualReturn, expectedAmount, totalInvestment;
    int periodMonths;
    LinearLayout resultLayout, inputLayout;
    TextView tvExpectedAmount, tvInvestedAmount, tvWealthGain, tvMainResult, tvCurrency;
    Spinner termSpinner;

    public void CalculateSIP() {
        // All three result amounts are formatted as currency in the English-India locale.
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Commas are stripped before parsing, because the amount text may contain grouping
        // separators.
        sipAmount = Double.parseDouble(etSIPAmount.getText().toString().replaceAll(",", ""));
        annualReturn = Double.parseDouble(etReturns.getText().toString());

        // Spinner position 0 means the period was entered in years (2 years gives 24 months); any
        // other position takes the value as months.
        periodMonths = Integer.parseInt(etPeriod.getText().toString());
        if (termSpinner.getSelectedItemPosition() == 0) {
            periodMonths = periodMonths * 12;
            strPeriodType = " Years";
        } else {
            strPeriodType = " Months";
        }
        resultLayout.setVisibility(View.VISIBLE);

        // Monthly rate; each instalment is invested at the start of its month, hence the final
        // (1 + i). For 1000 a month, 12% and 12 months: 1000 × 12.6825 × 1.01 ≈ 12,809.33.
        double i = annualReturn / 1200;
        expectedAmount = sipAmount * ((Math.pow(1 + i, periodMonths) - 1) / i) * (1 + i);
        // The amount invested is simply the instalment times the months: 1000 × 12 = 12,000, so in
        // the example above the gain shown is about 809.33.
        totalInvestment = sipAmount * periodMonths;

        tvExpectedAmount.setText(nf.format(expectedAmount));
        tvInvestedAmount.setText(nf.format(totalInvestment));
        // The gain is derived from the two unformatted doubles, not from the formatted text.
        tvWealthGain.setText(nf.format(expectedAmount - totalInvestment));
    }

    /**
     * Checks all three fields so each invalid one shows its error, but only the first invalid
     * field takes focus. Returns false if any field fails.
     */
    public boolean getValidationForCalculation() {
        String rate = etReturns.getText().toString();
        boolean flag = true;
        // A lone "." would make parseFloat throw, so it is read as 0 and fails the "<= 0" check.
        if (rate.equals("."))
            rate = "0";

        // The amount fails when it is empty, a lone ".", or at most 0 after commas are removed. It
        // is checked first, so when it fails it always takes focus.
        if (etSIPAmount.getText().toString().equals("") || etSIPAmount.getText().toString().equals(".") || (Double.parseDouble(etSIPAmount.getText().toString().replaceAll(",", "")) <= 0)) {
            flag = false;
            showkeyboard();
            etSIPAmount.setError(getResources().getString(R.string.Investment_ERROR));
            etSIPAmount.requestFocus();
        }

        // The period must be above 0 and at most 100. The spinner is not considered here, so 100
        // years is accepted and becomes 1200 months.
        if (etPeriod.getText().toString().equals("") || (Float.parseFloat(etPeriod.getText().toString()) > 100) || (Float.parseFloat(etPeriod.getText().toString()) <= 0)) {
            // flag is still true only when no earlier field failed, so only the first failing
            // field opens the keyboard and takes focus.
            if (flag)
                showkeyboard();
            etPeriod.setError(getResources().getString(R.string.InvestmentPeriod_ERROR));
            if (flag)
                etPeriod.requestFocus();
            // flag is cleared after the focus checks, so this field can still take focus when it
            // is the first to fail.
            flag = false;
        }

        // The return rate must be above 0 and at most 100. This also keeps i above 0 in
        // CalculateSIP's division when it is reached through the calculate button.
        if (etReturns.getText().toString().equals("") || (Float.parseFloat(rate) > 100) || (Float.parseFloat(rate) <= 0)) {
            if (flag)
                showkeyboard();
            etReturns.setError(getResources().getString(R.string.InterestROR_ERROR));
            if (flag)
                etReturns.requestFocus();
            flag = false;
        }
        return flag;
    }

    public void initWidgetReferences(View view) {
        etSIPAmount = view.findViewById(R.id.sip_et_amount);
        etPeriod = view.findViewById(R.id.sip_et_period);
        etReturns = view.findViewById(R.id.sip_et_returns);
        termSpinner = view.findViewById(R.id.sp_sip_term);
        btnCalculate = view.findViewById(R.id.sip_btn_calculate);
        btnReset = view.findViewById(R.id.sip_btn_reset);
        btnShare = view.findViewById(R.id.btn_SIP_share);
        resultLayout = view.findViewById(R.id.sip_ll_result);
        tvExpectedAmount = view.findViewById(R.id.sip_tv_expected_amount);
        tvInvestedAmount = view.findViewById(R.id.sip_tv_invested_amount);
        tvWealthGain = view.findViewById(R.id.sip_tv_wealth_gain);
        // Results stay hidden until the first successful calculation.
        resultLayout.setVisibility(View.GONE);
        inputLayout = view.findViewById(R.id.ll_SIP_input);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        tvMainResult = view.findViewById(R.id.tvmainResult);
        // The main result label and the expected amount are both drawn in the app's primary
        // colour.
        tvMainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvExpectedAmount.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvCurrency = view.findViewById(R.id.currency_sip);
    }

    void inputformat() {
        // Period up to 3 digits, return up to 4 characters (e.g. "12.5").
        etPeriod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        etReturns.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    void registerClickListeners() {
        btnCalculate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    void saveHistory() {
        // Stores the field text as typed and the expected amount as shown; the spinner label is
        // matched back by updateFragment.
        if (etSIPAmount.getText().toString().replaceAll(",", "").length() != 0 && etReturns.getText().toString().length() != 0 && etPeriod.getText().toString().length() != 0) {
            // The amount is stored as typed, including commas, and the maturity is stored as the
            // formatted text. The spinner label is stored so updateFragment can find its position
            // again.
            BAL_SIP_Log.getInstance().insertSIPDetail(etSIPAmount.getText().toString(), etPeriod.getText().toString(), etReturns.getText().toString(), tvExpectedAmount.getText().toString(), termSpinner.getSelectedItem().toString());

            // The activity's history refresh is posted 500 ms after the insert, not run at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SIP_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void shareResult() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // The message is built from the on-screen text, so the values appear exactly as formatted
        // in the fields and result labels.
        String strShareMessage = "Systematic Investment Plan" + "\n\n";
        strShareMessage += getResources().getString(R.string.Investment) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + etSIPAmount.getText().toString() + "\n";
        strShareMessage += getResources().getString(R.string.ROR) + getResources().getString(R.string.colon) + etReturns.getText().toString() + getResources().getString(R.string.percent_sign) + "\n";
        strShareMessage += getResources().getString(R.string.InvestmentPeriod) + getResources().getString(R.string.colon) + etPeriod.getText().toString() + strPeriodType + "\n\n";
        strShareMessage += getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + tvExpectedAmount.getText().toString() + "\n";
        strShareMessage += getResources().getString(R.string.TotalDeposit) + getResources().getString(R.string.colon) + tvInvestedAmount.getText().toString() + "\n";
        strShareMessage += getResources().getString(R.string.TotalProfit) + getResources().getString(R.string.colon) + tvWealthGain.getText().toString();
        strShareMessage += "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://app.example/download";
        sendIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
        startActivity(sendIntent);
    }

    @Override
    public void onClick(View currentView) {
        switch (currentView.getId()) {
            case R.id.btn_SIP_share:
                shareResult();
                break;
            case R.id.sip_btn_calculate:
                // saveHistory reads tvExpectedAmount, so CalculateSIP must run before it. When
                // validation fails, none of the three steps run.
                if (getValidationForCalculation()) {
                    CalculateSIP();
                    saveHistory();
                    dismissKeyboard();
                }
                break;
            case R.id.sip_btn_reset:
                reset();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_sip_calculator_, container, false);
        initWidgetReferences(fragView);
        registerClickListeners();
        // The rupee formatter is attached to the amount field before its input filters are set in
        // inputformat.
        attachRupeeFormatterWithWords(etSIPAmount, tvCurrency);
        inputformat();
        return fragView;
    }

    void removeError() {
        etPeriod.setError(null);
        etReturns.setError(null);
        etSIPAmount.setError(null);
        // After the errors are cleared, focus goes back to the amount field, the first input.
        etSIPAmount.requestFocus();
    }

    void reset() {
        dismissKeyboard();
        // INVISIBLE, unlike the GONE used at start-up, keeps the result area's space in the
        // layout.
        resultLayout.setVisibility(View.INVISIBLE);
        etSIPAmount.setText("");
        etPeriod.setText("");
        etReturns.setText("");
        tvExpectedAmount.setText("");
        tvInvestedAmount.setText("");
        tvWealthGain.setText("");
        // Position 0 is the years option, matching CalculateSIP's treatment of position 0.
        termSpinner.setSelection(0);
        removeError();
        // Focus is moved to the amount field in removeError before the keyboard is shown.
        showkeyboard();
    }

    /**
     * toggleSoftInput flips the keyboard state and forces it shown when it is hidden.
     * getActivity() is dereferenced, so this needs an attached fragment.
     */
    public void showkeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Loads a saved entry back into the form and recalculates it 500 ms later. If no entry exists
     * for the id, it falls back to a full reset.
     */
    public void updateFragment(int LogID) {
        // The results are made visible before the lookup. The else branch hides them again when no
        // entry is found.
        resultLayout.setVisibility(View.VISIBLE);
        removeError();
        // A null result means no entry exists for LogID, which leads to the reset branch.
        SIP_LogModel tempSIPLogModel = BAL_SIP_Log.getInstance().getHistoryFromIdBALSIP(LogID);
        if (tempSIPLogModel != null) {
            etSIPAmount.setText(String.valueOf(tempSIPLogModel.getSipAmount()));
            etPeriod.setText(String.valueOf(tempSIPLogModel.getInvestmentPeriod()));
            etReturns.setText(String.valueOf(tempSIPLogModel.getAnualReturns()));
            ArrayAdapter yearMonthArray = (ArrayAdapter) termSpinner.getAdapter();
            // The spinner must be set before the delayed CalculateSIP, which reads its position.
            termSpinner.setSelection(yearMonthArray.getPosition(tempSIPLogModel.getYearMonth()));
            // The recalculation is delayed 500 ms and skipped if the fragment has been detached by
            // then. runOnUiThread keeps CalculateSIP on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only CalculateSIP runs here, not saveHistory, so reopening an
                                // entry does not log it again.
                                CalculateSIP();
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
