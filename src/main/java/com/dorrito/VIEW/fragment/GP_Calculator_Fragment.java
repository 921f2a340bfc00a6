/*
 * Turns a chosen entry age and a typed sum assured into the Gram Priya figures shown on screen,
 * then records them. onCreateView binds the views, fills the age spinner from the plan rows in
 * plans and wires the three buttons. A valid calculate click runs CalculateGP, shows the results,
 * writes a log row and, 500 ms later, asks GP_MainActivity to refresh its history. CalculateGP and
 * saveLog share monthlyPremium, so the calculation must come first. updateFragment puts a stored
 * log entry back into the inputs and recalculates it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.BAL_GP_Log;
import com.dorrito.BAL.BAL_GP_Plan;
import com.dorrito.DAL.DAL_GP_Plan;
import com.dorrito.MODEL.GP_LogModel;
import com.dorrito.MODEL.GP_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.GP_MainActivity;
import com.dorrito.VIEW.Adapter.GP_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Gram Priya (RPLI) calculator. Entry age and sum assured give the monthly premium, total premium,
 * bonus and money-back schedule of the fixed 10-year term. Each calculation is also written to the
 * GP log.
 */
public class GP_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Gram Priya has one term; it is stored in the log as the premium-paying age.
     */
    static final int TERM_YEARS = 10;

    /**
     * Its positions index straight into plans, so the adapter and that list must hold the same
     * rows in the same order.
     */
    Spinner ageSpinner;
    EditText amountInput;
    TextView monthlyPremiumText, totalPremiumText, bonusText, currencyText;
    TextView firstMoneyBackText, secondMoneyBackText, finalMoneyBackText, maturityAgeText, totalBenefitText, mainResultText;
    Button calculateButton, clearButton, shareButton;
    LinearLayout resultLayout, inputLayout;
    GP_PlanModel selectedPlan;
    GP_EntryAgeAdapter entryAgeAdapter;
    /**
     * Filled once in setupAgeSpinner. Every calculation, log and share reads the entry age from it
     * at the age spinner's current position.
     */
    ArrayList<GP_PlanModel> plans = new ArrayList<>();
    GP_LogModel selectedLog;
    /**
     * Set by each CalculateGP run and read by saveLog. It stays 0.0 until the first calculation.
     */
    double monthlyPremium = 0.0;

    /**
     * Precondition: getValidationForCalculation() has passed, and plans holds the entry-age rows.
     */
    public void CalculateGP() {
        // From onClick this already runs on the UI thread, so the block runs at once rather than
        // being queued. That is why monthlyPremium is ready when saveLog runs straight after.
        getActivity().runOnUiThread(() -> {
            // Every amount below is shown as rupee currency in the en-IN locale.
            NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            // Commas are removed before parsing, so input such as 1,00,000 becomes 100000.
            Float S = Float.parseFloat((amountInput.getText().toString()).replaceAll(",", ""));

            // The rate row is looked up again by entry age on every call, so it always matches the
            // current age selection.
            selectedPlan = DAL_GP_Plan.getInstance().getPremiumbyAgeGP(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge());

            // MST_GP holds the monthly premium per 10,000 of sum assured. For example, S = 100,000
            // with 81.30 gives 813 a month.
            monthlyPremium = (S * selectedPlan.getMonthly_Premium()) / 10000;
            monthlyPremiumText.setText(formatter.format(monthlyPremium));
            // Ten years of twelve monthly payments, so 813 a month gives 10 * 12 * 813 = 97,560.
            totalPremiumText.setText(formatter.format(TERM_YEARS * monthlyPremium * 12));

            // Bonus is S × the bonus rate per 1,000 × term years.
            double bonus = (S * Double.parseDouble(InterestRate.R_GramPriya_RPLI) / 1000) * TERM_YEARS;
            bonusText.setText(formatter.format(bonus));

            // 20% of S after 4 years and after 7 years, 60% of S with the bonus at maturity.
            double moneyBack = (S * 20) / 100;
            firstMoneyBackText.setText(formatter.format(moneyBack));
            secondMoneyBackText.setText(formatter.format(moneyBack));
            finalMoneyBackText.setText(formatter.format((S * 60) / 100 + bonus));
            // The three instalments of 20%, 20% and 60% add up to S, so the total benefit is S
            // plus the bonus.
            totalBenefitText.setText(formatter.format(S + bonus));
            // String.valueOf wraps the integer sum, so the age is added before " Years" is
            // appended. Entry age 25 gives "35 Years".
            maturityAgeText.setText(String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + TERM_YEARS) + " Years");
        });
    }

    /**
     * The empty and "." checks come first and short-circuit, so parseDouble only sees text that
     * has digits in it.
     */
    public boolean getValidationForCalculation() {
        boolean flag = true;
        // Accepted sums run from 10,000 to 1,000,000 inclusive, with commas ignored.
        if (amountInput.getText().toString().equals("") || amountInput.getText().toString().equals(".") || (Double.parseDouble((amountInput.getText().toString()).replaceAll(",", "")) < 10000) || (Double.parseDouble((amountInput.getText().toString()).replaceAll(",", "")) > 1000000)) {
            flag = false;
            // On failure the keyboard is raised, the field shows the error and any earlier result
            // is hidden.
            showkeyboard();
            amountInput.setError(getResources().getString(R.string.RPLI_deposit_Error));
            resultLayout.setVisibility(View.GONE);
            ageSpinner.requestFocus();
        }
        return flag;
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Only the adapter is set, with no selection listener. The term is fixed, so nothing else has
     * to change when the age changes.
     */
    void setupAgeSpinner() {
        plans = BAL_GP_Plan.getInstance().getDataGP();
        entryAgeAdapter = new GP_EntryAgeAdapter(plans, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_g_p__calculator_, container, false);
        bindViews(view);
        setupAgeSpinner();
        setClickListeners();
        attachRupeeFormatterWithWords(amountInput, currencyText);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the three buttons is ignored.
        switch (v.getId()) {
            case R.id.btn_GP_calculate:
                // saveLog() stores the monthlyPremium that CalculateGP() has just set.
                if (getValidationForCalculation()) {
                    CalculateGP();
                    resultLayout.setVisibility(View.VISIBLE);
                    saveLog();
                    dismissKeyboard();
                }
                break;

            case R.id.btn_GP_clear:
                resultLayout.setVisibility(View.GONE);
                reset();
                break;

            case R.id.btn_GP_share:
                shareResult();
                break;
        }
    }

    void bindViews(View view) {
        ageSpinner = view.findViewById(R.id.sp_GP_Age);
        amountInput = view.findViewById(R.id.et_GP_Amount);
        monthlyPremiumText = view.findViewById(R.id.tv_GP_MonthlyPremium);
        totalPremiumText = view.findViewById(R.id.tv_GP_total_premium_paid);
        bonusText = view.findViewById(R.id.tv_GP_bonus_earned);
        firstMoneyBackText = view.findViewById(R.id.tv_GP_FirstMoneyBack);
        secondMoneyBackText = view.findViewById(R.id.tv_GP_SecondMoneyBack);
        finalMoneyBackText = view.findViewById(R.id.tv_GP_FinalMoneyBack);
        maturityAgeText = view.findViewById(R.id.GP_maturity_age);
        totalBenefitText = view.findViewById(R.id.tv_GP_total_benefit);
        calculateButton = view.findViewById(R.id.btn_GP_calculate);
        clearButton = view.findViewById(R.id.btn_GP_clear);
        shareButton = view.findViewById(R.id.btn_GP_share);
        resultLayout = view.findViewById(R.id.linearlayout_GP_Calculate);
        inputLayout = view.findViewById(R.id.ll_GP_input);
        mainResultText = view.findViewById(R.id.tvMainResultGP);
        // Results stay hidden until a calculation succeeds or a saved entry is loaded.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        currencyText = view.findViewById(R.id.currency_GP);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumText.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    /**
     * Writes the entry age, the amount text as typed (commas included), the fixed term and
     * monthlyPremium, all as strings.
     */
    void saveLog() {
        BAL_GP_Log.getInstance().insertGPDetail_BAL(
                String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()),
                amountInput.getText().toString(),
                String.valueOf(TERM_YEARS),
                String.valueOf(monthlyPremium));

        // The Handler is created on the calling thread, so the history refresh runs on that
        // thread's looper half a second after the insert.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GP_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    /**
     * Reads the result TextViews as they stand, so the shared figures are those of the last
     * calculation shown.
     */
    void shareResult() {
        Intent shareintent = new Intent();
        shareintent.setAction(Intent.ACTION_SEND);
        shareintent.setType("text/plain");
        shareintent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.Gram_priya) + "\n"
                + "\n" + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n"
                + getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + amountInput.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + TERM_YEARS + "\n\n"
                + getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon) + monthlyPremiumText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + totalPremiumText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + bonusText.getText().toString() + "\n"
                + getResources().getString(R.string.first_money_back) + getResources().getString(R.string.colon) + firstMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.second_money_back) + getResources().getString(R.string.colon) + secondMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.final_money_back) + getResources().getString(R.string.colon) + finalMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.total_benefit_received) + getResources().getString(R.string.colon) + totalBenefitText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + maturityAgeText.getText().toString()
                + "\n"
                + "\nDownload Financial Calculator App for various other calculators from Google Play Store: http://links.example/app");
        // The send intent is started directly, with no chooser wrapped around it.
        startActivity(shareintent);
    }

    /**
     * Besides clearing the error, this also moves the age spinner back to its first entry.
     */
    void removeError() {
        amountInput.setError(null);
        ageSpinner.setSelection(0);
    }

    /**
     * The error is cleared and the spinner reset first, then the keyboard is dismissed, the field
     * emptied and the results hidden.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        amountInput.setText("");
        ageSpinner.requestFocus();
        resultLayout.setVisibility(View.GONE);
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Loads a saved log entry back into the inputs and recalculates it.
     */
    public void updateFragment(int LogID) {
        // The age spinner drops to position 0 here and is moved to the stored age further down.
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        selectedLog = BAL_GP_Log.getInstance().getHistoryFromIdGP(LogID);

        if (selectedLog != null) {
            amountInput.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            // MST_GP starts at entry age 20 with one row a year, so the position is age − 20.
            ageSpinner.setSelection(selectedLog.getAge() - 20);
            // No other spinner depends on the age, so the calculation runs at once with no delay.
            CalculateGP();
        } else {
            // With no row for this ID, the inputs are cleared and the results hidden.
            reset();
            // INVISIBLE hides the results but, unlike GONE, keeps their space in the layout.
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
