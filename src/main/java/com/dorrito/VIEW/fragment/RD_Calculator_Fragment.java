/*
 * Recurring-deposit calculator screen: it reads the monthly installment, annual interest rate and
 * period, validates them, computes the maturity value with quarterly compounding, and shows the
 * results as Indian-rupee currency. The fields on this class hold the parsed inputs and the
 * computed amounts between calls, so sharing and history saving both depend on a prior
 * CalculateRD. Pressing Calculate runs validation, then CalculateRD, then saveHistory, in that
 * order. A saved history row can be reloaded through updateFragment, which refills the inputs and
 * recomputes after a short delay.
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

import com.dorrito.BAL.BAL_RD_Log;
import com.dorrito.MODEL.RD_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.RD_MainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RD_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Unit label used in the shared text; it stays empty until CalculateRD sets it to "Years" or
     * "Months".
     */
    public String strPeriodType = "";
    boolean isMonthMode = false;
    boolean isYearMode = true;
    Button btnCalculate, btnMonth, btnYear, btnReset, btnShare;
    EditText etMonthlyInstallment, etPeriod, etInterestRate;
    /**
     * Results of the last CalculateRD, kept so shareResult and saveHistory can read them without
     * recomputing; before any calculation they are 0.
     */
    double interestRate, quarterlyRate, totalInvestment, monthlyInstallment, maturityAmount;
    int periodMonths;
    LinearLayout resultLayout, inputLayout;
    TextView tvMaturity, tvMonthlyInstallment, tvAmountInvested, tvPercent, tvMainResult, tvCurrency;
    Spinner termSpinner;
    /**
     * Period in months as text; it is static, so every instance of this fragment shares the last
     * value written.
     */
    static
    String periodInMonths;

    /**
     * Assumes getValidationForCalculation has passed, since every parse here throws on empty or
     * non-numeric text. Example: 1000 per month at 8% for 12 months gives a quarterly rate of
     * 0.02, x = 1.02^4 ≈ 1.08243, y = 1.02^(-1/3) ≈ 0.99342, so maturity ≈ 1000 × 0.08243 /
     * 0.00658 ≈ 12,529, against 12,000 invested.
     */
    public void CalculateRD() {
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        String installment = etMonthlyInstallment.getText().toString().replaceAll(",", "");
        interestRate = Double.parseDouble(etInterestRate.getText().toString());
        monthlyInstallment = Double.parseDouble(installment);

        // Spinner position 0 means the period was typed in years, so it is scaled to months; for
        // example, 5 years becomes 60.
        if (termSpinner.getSelectedItemPosition() == 0) {
            periodMonths = Integer.parseInt(etPeriod.getText().toString());
            int years = 0;
            years = periodMonths;
            periodMonths = years * 12;
            periodInMonths = periodMonths + "";
            strPeriodType = "Years";

        } else {
            periodMonths = Integer.parseInt(etPeriod.getText().toString());
            periodInMonths = etPeriod.getText().toString();
            strPeriodType = "Months";
        }
        resultLayout.setVisibility(View.VISIBLE);
        // Both branches funnel through periodInMonths, so from here on periodMonths is always in
        // months.
        periodMonths = Integer.parseInt(periodInMonths);
        // The annual percent is divided by 4 quarters and by 100, so 8% becomes 0.02 per quarter.
        quarterlyRate = interestRate / 400;
        // The exponent is the number of quarters in the term, periodMonths / 3; the 12.0 forces
        // floating division, so 10 months gives 3.33 quarters.
        double x = Math.pow(1 + quarterlyRate, (4 * periodMonths) / 12.0);
        double y = Math.pow(1 + quarterlyRate, -1.0 / 3);
        // The series is summed as a geometric series: each installment grows by one month of
        // quarterly compounding, (1 + r)^(1/3), and 1 − y is the ratio term of that series.
        maturityAmount = ((monthlyInstallment * (x - 1)) / (1 - y));
        totalInvestment = monthlyInstallment * (periodMonths);
        tvMaturity.setText(nf.format(maturityAmount));
        tvMonthlyInstallment.setText(nf.format(monthlyInstallment));
        tvAmountInvested.setText(nf.format(totalInvestment));
        // This is the gain over the invested sum as a percent; 12,529 on 12,000 gives about 4.41
        // %.
        double percentageProfit = (maturityAmount * 100 / totalInvestment) - 100;
        // The "##.##" pattern keeps at most two decimals and drops trailing zeros.
        DecimalFormat df = new DecimalFormat("##.##");
        tvPercent.setText(df.format(percentageProfit) + " %");
    }

    /**
     * Switches the period entry to months, allowing up to 3 digits, and swaps the button colours
     * so the active unit is greyed.
     */
    public void MonthButton() {
        etPeriod.requestFocus();
        showkeyboard();
        etPeriod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        isMonthMode = true;
        btnMonth.setTextColor(getResources().getColor(R.color.greyText));
        btnYear.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (isYearMode) {
            isYearMode = false;
        }
    }

    /**
     * Switches the period entry to years, allowing at most 2 digits.
     */
    public void YearButton() {
        etPeriod.requestFocus();
        showkeyboard();
        etPeriod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        isMonthMode = false;
        btnMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnYear.setTextColor(getResources().getColor(R.color.greyText));
        isYearMode = true;
    }

    /**
     * Checks the fields in screen order and returns false if any one fails. Only the first failing
     * field takes focus, because the flag is still true only for that first failure; every failing
     * field still gets its error text.
     */
    public boolean getValidationForCalculation() {
        String interestRate = etInterestRate.getText().toString();
        boolean flag = true;
        // A lone "." would make Float.parseFloat throw, so it is treated as 0, which then fails
        // the "<= 0" check.
        if (interestRate.equals("."))
            interestRate = "0";

        // Commas from the rupee formatter are removed before parsing; an empty or "." value is
        // caught first, so the parse never sees them.
        if (etMonthlyInstallment.getText().toString().equals("") || etMonthlyInstallment.getText().toString().equals(".") || (Double.parseDouble(etMonthlyInstallment.getText().toString().replaceAll(",", "")) <= 0)) {
            flag = false;
            showkeyboard();
            etMonthlyInstallment.setError(getResources().getString(R.string.Investment_ERROR));
            etMonthlyInstallment.requestFocus();
        }

        // The rate must be in (0, 100].
        if ((etInterestRate.getText().toString().equals("")) || (Float.parseFloat(interestRate) > 100) || (Float.parseFloat(interestRate) <= 0)) {
            showkeyboard();
            etInterestRate.setError(getResources().getString(R.string.Interest_ERROR));
            if (flag) {
                flag = false;
                etInterestRate.requestFocus();
            } else
                flag = false;
        }

        // The period must be in (0, 100] whatever unit the spinner shows.
        if ((etPeriod.getText().toString().equals("") || (Float.parseFloat(etPeriod.getText().toString()) > 100) || (Float.parseFloat(etPeriod.getText().toString()) <= 0))) {
            showkeyboard();
            etPeriod.setError(getResources().getString(R.string.InvestmentPeriod_ERROR));
            if (flag) {
                flag = false;
                etPeriod.requestFocus();
            } else
                flag = false;
        }
        return flag;
    }

    /**
     * Must run before registerClickListeners and the input formatters in onCreateView, because
     * they use the views found here.
     */
    public void initWidgetReferences(View view) {
        etMonthlyInstallment = view.findViewById(R.id.rdm_ed_monthly_installment);
        etPeriod = view.findViewById(R.id.rdm_ed_period);
        etInterestRate = view.findViewById(R.id.rdm_ed_interest_rate);
        btnCalculate = view.findViewById(R.id.rdm_btn_calculate);
        btnReset = view.findViewById(R.id.rdm_btn_reset);
        resultLayout = view.findViewById(R.id.rdm_ll_result);
        tvMaturity = view.findViewById(R.id.rdm_tv_maturity);
        tvMonthlyInstallment = view.findViewById(R.id.rdm_tv_monthly_installment);
        tvAmountInvested = view.findViewById(R.id.rdm_tv_amountInvested);
        tvPercent = view.findViewById(R.id.rdm_tv_percent);
        // Results stay hidden until the first calculation makes them visible.
        resultLayout.setVisibility(View.GONE);
        btnShare = view.findViewById(R.id.btn_RD_share);
        inputLayout = view.findViewById(R.id.ll_RD_input);
        termSpinner = view.findViewById(R.id.sp_rd_term);
        // Input widgets and result widgets are passed with different flags to the shared
        // BaseFragment helper.
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        tvMainResult = view.findViewById(R.id.tvmainResult);
        tvMainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvMaturity.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvCurrency = view.findViewById(R.id.currency_rd);
    }

    /**
     * Sets the initial length limits: 3 characters for the period and 4 for the rate (for example
     * "12.5").
     */
    void inputformat() {
        etPeriod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        etInterestRate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    void registerClickListeners() {
        btnCalculate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    /**
     * Persists the inputs only when all three fields are non-empty; it must run after CalculateRD,
     * because it stores the maturityAmount that call computed.
     */
    void saveHistory() {
        if (etMonthlyInstallment.getText().toString().replaceAll(",", "").length() != 0 && etInterestRate.getText().toString().length() != 0 && etPeriod.getText().toString().length() != 0) {
            // The installment is saved as typed, commas included. The spinner's label is saved so
            // updateFragment can find its position again.
            BAL_RD_Log.getInstance().insertRDDetail(etMonthlyInstallment.getText().toString(), etInterestRate.getText().toString(), etPeriod.getText().toString(), new DecimalFormat("##.##").format(maturityAmount), termSpinner.getSelectedItem().toString());

            // The history refresh is posted 500 ms later rather than called at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RD_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Builds a plain-text summary from the current field text and the amounts of the last
     * calculation, then hands it to any app that accepts ACTION_SEND.
     */
    void shareResult() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String strShareMessage = "Recurring Deposit" + "\n\n";
        strShareMessage += getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + etMonthlyInstallment.getText().toString() + "\n";
        strShareMessage += getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + etInterestRate.getText().toString() + getResources().getString(R.string.percent_sign) + "\n";
        strShareMessage += getResources().getString(R.string.InvestmentPeriod) + getResources().getString(R.string.colon) + etPeriod.getText().toString() + strPeriodType + "\n\n";
        // The maturity amount and invested amount use the two-decimal "##.##" format, not the
        // currency format shown on screen.
        strShareMessage += getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + new DecimalFormat("##.##").format(maturityAmount) + "\n";
        strShareMessage += getResources().getString(R.string.Investment) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + new DecimalFormat("##.##").format(totalInvestment);
        strShareMessage += "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://app.example/download";
        sendIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
        startActivity(sendIntent);
    }

    /**
     * Dispatches on the view id to share, calculate or reset.
     */
    @Override
    public void onClick(View currentView) {
        switch (currentView.getId()) {
            case R.id.btn_RD_share:
                shareResult();
                break;
            case R.id.rdm_btn_calculate:
                // The result screen, the history save and the keyboard dismissal happen only when
                // validation passes.
                if (getValidationForCalculation()) {
                    CalculateRD();
                    saveHistory();
                    dismissKeyboard();
                }
                break;
            case R.id.rdm_btn_reset:
                reset();
                break;
        }
    }

    /**
     * Inflates the layout, then wires the views in dependency order: references, listeners, rupee
     * formatter on the installment field, and length limits.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_rd_calculator_, container, false);
        initWidgetReferences(fragView);
        registerClickListeners();
        attachRupeeFormatterWithWords(etMonthlyInstallment, tvCurrency);
        inputformat();
        return fragView;
    }

    void removeError() {
        etPeriod.setError(null);
        etInterestRate.setError(null);
        etMonthlyInstallment.setError(null);
        etMonthlyInstallment.requestFocus();
    }

    /**
     * Clears all inputs and results and returns the spinner to years.
     */
    void reset() {
        dismissKeyboard();
        // INVISIBLE keeps the result area's space in the layout, unlike the GONE used when the
        // views are first set up.
        resultLayout.setVisibility(View.INVISIBLE);
        etMonthlyInstallment.setText("");
        etPeriod.setText("");
        etInterestRate.setText("");
        tvAmountInvested.setText("");
        tvPercent.setText("");
        tvMonthlyInstallment.setText("");
        tvMaturity.setText("");
        termSpinner.setSelection(0);
        removeError();
        showkeyboard();

    }

    /**
     * Shows the keyboard for whichever view has focus, falling back to the installment field when
     * nothing is focused.
     */
    public void showkeyboard() {
        View focused = getActivity().getCurrentFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focused != null ? focused : etMonthlyInstallment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Loads the history entry with the given id into the inputs. If the entry is missing, the
     * screen is reset and the result area is hidden again.
     */
    public void updateFragment(int LogID) {
        resultLayout.setVisibility(View.VISIBLE);
        removeError();
        RD_LogModel tempRDLogModel = BAL_RD_Log.getInstance().getHistoryFromIdBALRD(LogID);
        if (tempRDLogModel != null) {
            etMonthlyInstallment.setText(String.valueOf(tempRDLogModel.getMonthlyInstallment()));
            etPeriod.setText(String.valueOf(tempRDLogModel.getPeriod()));
            etInterestRate.setText(String.valueOf(tempRDLogModel.getInterestRate()));
            // The spinner position is looked up from the stored label.
            ArrayAdapter yearMonthArray = (ArrayAdapter) termSpinner.getAdapter();
            termSpinner.setSelection(yearMonthArray.getPosition(tempRDLogModel.getYearMonth()));
            // Recalculates 500 ms later on the UI thread, and skips the recalculation if the
            // fragment is no longer attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CalculateRD();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // reset() shows the keyboard, and hiding the result area again keeps it INVISIBLE even
            // after the earlier VISIBLE call.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
