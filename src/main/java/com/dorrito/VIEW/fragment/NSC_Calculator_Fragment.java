/*
 * Runs a five-year compound-interest calculator. A deposit and an annual rate are read from two
 * inputs and validated, then turned into a maturity amount and the interest earned, shown in
 * Indian rupee currency format. Each calculation is saved to the NSC log and can be shared as
 * plain text. onCreateView wires the views and listeners and pre-fills the rate, and the calculate
 * button then runs validation, showResults, saveCalculation and keyboard dismissal in that order.
 * updateFragment(pk) reloads a saved entry into the inputs and recomputes it after a short delay.
 * The public maturityAmount field carries the last result from showResults to the save and share
 * paths.
 */
package com.dorrito.VIEW.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import com.dorrito.BAL.BAL_NSC_Log;
import com.dorrito.MODEL.NSC_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.NSC_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NSC_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    EditText depositAmountInput, interestRateInput;
    TextView maturityAmountView, interestEarnedView, depositAmountView, mainResultView, currencyView;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout, mainLayout, inputLayout;
    /**
     * Last value computed by showResults; saveCalculation and shareResult read this field rather
     * than recomputing, so they must run after showResults.
     */
    public double maturityAmount;
    /**
     * Entry loaded by updateFragment; null when the key matched no record.
     */
    NSC_LogModel selectedLog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nsc_calculator_, container, false);
        bindViews(view);
        setClickListeners();
        // The deposit input is paired with the currency view here; validation and showResults
        // later strip commas from this input's text before parsing.
        attachRupeeFormatterWithWords(depositAmountInput, currencyView);
        // Pre-fills the rate field from InterestRate.NSCInterst, so a first calculation needs only
        // a deposit.
        fillDefaultInterestRate();

        return view;
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void fillDefaultInterestRate() {
    interestRateInput.setText(InterestRate.NSCInterst);
    }

    void bindViews(View view) {
        depositAmountInput = view.findViewById(R.id.et_NSC_DipositeAmount);
        interestRateInput = view.findViewById(R.id.et_NSC_AnnualInterestRate);
        maturityAmountView = view.findViewById(R.id.tv_NSC_MaturityAmount);
        interestEarnedView = view.findViewById(R.id.tv_NSC_InterestEarned);
        depositAmountView = view.findViewById(R.id.tv_NSC_DepositeAmount);
        calculateButton = view.findViewById(R.id.btn_NSC_calculate);
        clearButton = view.findViewById(R.id.btn_NSC_clear);
        calculateLayout = view.findViewById(R.id.linearlayout_NSC_Calculate);
        mainLayout = view.findViewById(R.id.linearlayout_NSC_Main);
        shareButton = view.findViewById(R.id.btn_NSC_share);
        inputLayout = view.findViewById(R.id.ll_NSC_input);
        // The result panel starts hidden and is shown only after a successful calculation or when
        // a history entry is loaded.
        calculateLayout.setVisibility(View.GONE);

        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);

        mainResultView = view.findViewById(R.id.tvmainResult);
        // Both the headline result and the maturity amount are tinted with the activity's primary
        // color from Utils.
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        maturityAmountView.setTextColor(Utils.getPrimaryColor(getActivity()));
        currencyView = view.findViewById(R.id.currency_nsc);
    }

    public void updateFragment(int pk) {
        removeError();

        // Made visible before the lookup so a found entry's results appear in place; the else
        // branch below overrides this.
        calculateLayout.setVisibility(View.VISIBLE);
        BAL_NSC_Log nscLog = BAL_NSC_Log.getInstance();
        selectedLog = nscLog.getHistoryFromIdBALNSC(pk);
        if (selectedLog != null) {
            depositAmountInput.setText(String.valueOf(selectedLog.getDepositAmount()));
            interestRateInput.setText(String.valueOf(selectedLog.getInterestRate()));
            // showResults runs 500 ms later, and only while the fragment still has an activity,
            // because getActivity() returns null once it is detached.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                              showResults();
                            }
                        });
                }
            }, 500);

        } else {
            reset();
            // INVISIBLE, set after reset's GONE, hides the panel but keeps its space in the
            // layout.
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_NSC_calculate:
                // Both steps run only when validation passes, so parsing sees numeric text.
                // showResults must come first because saveCalculation reads the maturityAmount
                // that showResults sets.
                if (getValidationForCalculation()) {
                    showResults();
                    saveCalculation();
                    calculateLayout.setVisibility(View.VISIBLE);
                    dismissKeyboard();
                }
                break;
                case R.id.btn_NSC_clear:
                reset();
                break;
                case R.id.btn_NSC_share:
                shareResult();
                break;
        }
    }

    void removeError() {
        interestRateInput.setError(null);
        depositAmountInput.setError(null);
    }

    /**
     * Clears the errors and the deposit only; the interest rate keeps its value, so the next
     * calculation reuses it.
     */
    void reset() {

        removeError();
        dismissKeyboard();
        depositAmountInput.setText("");
        depositAmountInput.requestFocus();
        calculateLayout.setVisibility(View.GONE);
    }

    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The maturity figure is formatted from the field with DecimalFormat(".##"), while
        // interest earned is copied from its view's currency text, so the two lines use different
        // formats.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "National Saving Scheme\n\n"
                + getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + depositAmountInput.getText().toString() + "\n"
                + getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + (interestRateInput.getText().toString()) + getResources().getString(R.string.percent_sign) + "\n"
                + getResources().getString(R.string.InvestmentPeriod5) + "\n\n"
                + getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + new DecimalFormat(".##").format(maturityAmount) + "\n"
                + getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + (interestEarnedView.getText().toString()) + "\n\n" + "Download Financial Calculator App for various other calculators from Google Play Store: http://download.example/fincalc");
        startActivity(shareIntent);
    }

    void showResults() {
        // English-in-India currency format, used for all three result views.
        final NumberFormat cf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        String depositAmountStringInput = depositAmountInput.getText().toString();
        // Commas are removed before parsing, so a grouped entry such as 1,00,000 becomes 100000.
        double depositAmount = Double.parseDouble(depositAmountStringInput.replaceAll(",", ""));
        double interestRate = Double.parseDouble(interestRateInput.getText().toString());
        int years = 5;
        // Compounded once a year over the five-year term
        maturityAmount = Math.pow(interestRate / 100 / 1 + 1, years) * depositAmount;
        double interestEarned = maturityAmount - depositAmount;
        maturityAmountView.setText((cf.format(maturityAmount)));
        depositAmountView.setText(cf.format(depositAmount));
        interestEarnedView.setText((cf.format(interestEarned)));
    }

    void saveCalculation() {
        // Saves only when both inputs have text. The inputs are stored as typed, and the maturity
        // amount as a ".##" formatted string.
        if (depositAmountInput.getText().toString().length() != 0 && interestRateInput.getText().toString().length() != 0) {
            BAL_NSC_Log nscLog = BAL_NSC_Log.getInstance();
            nscLog.insertNSCDetail(depositAmountInput.getText().toString(), interestRateInput.getText().toString(), new DecimalFormat(".##").format(maturityAmount));

            // After 500 ms, asks the main activity's shared instance to update its history so the
            // new entry appears.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NSC_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Returns true only when the deposit (commas removed) is at least 100 and the rate is above 0
     * and at most 100. Each failing field gets an error message and the keyboard is shown.
     */
    public boolean getValidationForCalculation() {
        String interestRate = interestRateInput.getText().toString();
        // A lone "." rate is treated as 0, which the range check below then rejects.
        if (interestRate.equals(".")) {
            interestRate = "0";
        }
        boolean isValid = true;
        boolean isOtherInvalid = false;
        String depositAmount = depositAmountInput.getText().toString().replaceAll(",", "");
        // Example: "50" parses to 50, which is below 100, so it is rejected, as are "" and ".".
        if (depositAmount.equals("") || depositAmount.equals(".") || Double.parseDouble(depositAmount) < 100) {
            showkeyboard();
            depositAmountInput.setError(this.getResources().getString(R.string.NSC_deposit_Error));
            depositAmountInput.requestFocus();
            // Records the deposit failure so the rate check below does not take focus away from
            // the deposit field.
            isOtherInvalid = true;
            isValid = false;
        }
        // The empty test reads the raw text while the parses use the possibly remapped value, so a
        // "." rate fails here as 0.
        if (interestRateInput.getText().toString().equals("") || Float.parseFloat(interestRate) > 100 || Float.parseFloat(interestRate) <= 0) {
            showkeyboard();
            interestRateInput.setError(this.getResources().getString(R.string.Interest_ERROR));
            if (!isOtherInvalid) {
                interestRateInput.requestFocus();
            }
            isValid = false;
        }
        return isValid;
    }

    /**
     * Gets the input method service from the hosting activity and passes it to
     * showKeyboardOnFocus.
     */
    public void showkeyboard() {
        Activity activity;
        activity=getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }
}
