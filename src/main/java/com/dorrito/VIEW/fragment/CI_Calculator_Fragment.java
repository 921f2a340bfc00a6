/*
 * Implements the compound-interest calculator screen. onCreateView finds the widgets, registers
 * this fragment as the click listener and attaches the rupee formatter to the principal field.
 * Pressing calculate runs getValidationForCalculation, then calculateCI, which writes formatted
 * results into the result views and into the principal, interest and totalAmount fields, then
 * insert, which stores the inputs and the shown interest text in the history log. shareResult
 * reuses those fields, and updateFragment refills the inputs from a history entry and recalculates
 * without storing a new entry.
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
import android.widget.Toast;

import com.dorrito.BAL.BAL_CI_Log;
import com.dorrito.MODEL.CI_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.CI_MainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Keeps the latest inputs and results in fields so that calculateCI, insert and shareResult can
 * share them across separate clicks.
 */
public class CI_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    float interestRate;
    int compoundFrequency;
    int totalMonths;

    /**
     * Static, so every instance of this fragment shares it; holds the period converted to months,
     * as text.
     */
    static String periodText;
    /**
     * Set to "Years" or "Months" by calculateCI and appended directly after the period number in
     * the shared text; stays empty until a calculation gets that far.
     */
    public String strPeriodType = "";
    /**
     * MonthButton and YearButton flip these flags, but calculateCI takes the unit from termSpinner
     * instead.
     */
    boolean isMonthMode = false;
    boolean isYearMode = true;
    Button yearButton;
    Button monthButton;
    Button resetButton;
    Button calculateButton;
    Button shareButton;

    EditText periodInput;
    EditText rateInput;
    EditText principalInput;
    Spinner frequencySpinner;
    Spinner termSpinner;
    Double principal;
    Double interest;
    Double totalAmount;
    LinearLayout resultLayout, inputLayout;
    TextView mainResultLabel, interestValue, totalAmountText, principalAmountText, percentText, currencyLabel;
    CI_LogModel historyModel;

    /**
     * Switches the period field to month entry. It allows up to three digits (e.g. 120) instead of
     * two and forces the keyboard open on that field. It also greys the month button and gives the
     * year button the primary colour.
     */
    public void MonthButton() {
        periodInput.requestFocus();

        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        periodInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        isMonthMode = true;
        monthButton.setTextColor(getResources().getColor(R.color.greyText));
        yearButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (isYearMode) {
            isYearMode = false;
        }
    }

    /**
     * Reverses MonthButton: the period is limited to two digits again, the year button is greyed
     * and the month button takes the primary colour.
     */
    public void YearButton() {
        periodInput.requestFocus();

        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        periodInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        monthButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        yearButton.setTextColor(getResources().getColor(R.color.greyText));
        isMonthMode = false;
        isYearMode = true;
    }


    /**
     * Parses the inputs, converts the period to months and applies A = P(1 + r/n)^(n·t), with t =
     * months/12 and n taken from the frequency spinner. The parses throw on empty or non-numeric
     * text, so the fields need valid numbers before this runs.
     */
    public void calculateCI() {
        // Formats amounts as currency in the English (India) locale.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        // Strips the commas inserted by the rupee formatter before parsing.
        principal = Double.parseDouble(principalInput.getText().toString().replaceAll(",", ""));
        interestRate = Float.parseFloat(rateInput.getText().toString());
        resultLayout.setVisibility(View.VISIBLE);


        // Position 0 is treated as years and any other position as months.
        int type = termSpinner.getSelectedItemPosition();


        if (principal > 0) {
            if (interestRate > 0 && interestRate < 1000) {

                if (type == 0) {
                    // Converts years to months, so 2 becomes "24".
                    periodText = "" + (Integer.parseInt(periodInput.getText().toString()) * 12);

                    strPeriodType = "Years";

                } else {
                    periodText = periodInput.getText().toString();
                    strPeriodType = "Months";
                }
                totalMonths = Integer.parseInt(periodText);

                // Outside 1 to 1200 months (100 years) the result fields keep whatever text they had before.
                if (totalMonths > 0 && totalMonths <= 1200) {

                    // Spinner positions 0 to 3 map to 1, 2, 4 and 12 compounding periods per year.
                    // Any other position leaves compoundFrequency at its previous value.
                    if (frequencySpinner.getSelectedItemPosition() == 0) {
                        compoundFrequency = 1;
                    } else if (frequencySpinner.getSelectedItemPosition() == 1) {
                        compoundFrequency = 2;
                    } else if (frequencySpinner.getSelectedItemPosition() == 2) {
                        compoundFrequency = 4;
                    } else if (frequencySpinner.getSelectedItemPosition() == 3) {
                        compoundFrequency = 12;
                    }

                    float div = interestRate / 100;

                    int containFraction = compoundFrequency;

                    // This is the number of compounding periods. For example, quarterly over 24
                    // months gives 4*24/12 = 8.
                    double divDouble = ((double) containFraction * totalMonths) / 12;

                    // Worked example with principal 10000, rate 10, quarterly and 24 months: 10000
                    // * (1 + 0.1/4)^8 − 10000 = 10000 * 1.025^8 − 10000 ≈ 1218.40 interest.
                    interest = principal * Math.pow((1 + (div / containFraction)), divDouble) - principal;


                    resultLayout.setVisibility(View.VISIBLE);


                    // In the example this gives a total of 11218.40.
                    totalAmount = (double) interest + (double) principal;

                    interestValue.setText(formatter.format(interest));
                    totalAmountText.setText(formatter.format(totalAmount));

                    principalAmountText.setText(formatter.format(principal));

                    float percent = 0;

                    // Interest is taken as a share of the total, not of the principal:
                    // 1218.40*100/11218.40 ≈ 10.86.
                    percent = (float) (interest * 100 / totalAmount);
                    // The pattern keeps at most two decimals and drops trailing zeros.
                    percentText.setText(new DecimalFormat("##.##").format(percent) + "%");
                }
            } else {

                Toast.makeText(getActivity(), "Interest Rate must be less than 1000", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Checks principal, rate and period in that order and marks each invalid field with an error.
     * Focus goes only to the first invalid field. Returns true only if all three pass.
     */
    public boolean getValidationForCalculation() {
        String rateText = rateInput.getText().toString();
        // A lone "." is read as 0 so that it fails the positive check below instead of making
        // Float.parseFloat throw.
        if (rateText.equals(".")) {
            rateText = "0";
        }
        int focusView = 0;
        boolean isValid = true;
        // The principal must be non-empty, not just ".", and above zero once commas are removed.
        if (principalInput.getText().toString().equals("") || principalInput.getText().toString().equals(".") || Double.parseDouble(principalInput.getText().toString().replaceAll(",", "")) <= 0) {
            showkeyboard();
            principalInput.setError(getResources().getString(R.string.InvestmentPrincipal_ERROR));
            principalInput.requestFocus();
            focusView = 1;
            isValid = false;
        }
        // The rate must satisfy 0 < rate ≤ 100.
        if (rateInput.getText().toString().equals("") || Float.parseFloat(rateText) > 100 || Float.parseFloat(rateText) <= 0) {
            showkeyboard();

            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            isValid = false;
            if (focusView == 0) {
                rateInput.requestFocus();
                focusView = 1;
            }

        }


        // The period must satisfy 0 < period ≤ 100 whatever unit is selected. The 1200-month cap
        // in calculateCI is a separate check.
        if (periodInput.getText().toString().equals("") || Float.parseFloat(periodInput.getText().toString()) > 100 || Float.parseFloat(periodInput.getText().toString()) <= 0) {
            showkeyboard();
            isValid = false;
            periodInput.setError(getResources().getString(R.string.InvestmentPeriod__ERROR));

            if (focusView == 0) {
                periodInput.requestFocus();
            }
        }

        return isValid;
    }

    /**
     * Must run before setClickListeners and the formatter attachment in onCreateView, because both
     * use these fields. The period field starts at two characters to match year mode, and the rate
     * field at four (e.g. 12.5).
     */
    public void initWidgetReferences(View v) {

        principalInput = (EditText) v.findViewById(R.id.cia_ed_principle);
        periodInput = (EditText) v.findViewById(R.id.cia_ed_noOfYear);
        rateInput = (EditText) v.findViewById(R.id.cia_ed_rate);
        frequencySpinner = (Spinner) v.findViewById(R.id.cia_sp_frequency);
        calculateButton = (Button) v.findViewById(R.id.cia_btn_calculate);
        shareButton = (Button) v.findViewById(R.id.btn_CI_share);
        resetButton = (Button) v.findViewById(R.id.cia_btn_reset);
        resultLayout = (LinearLayout) v.findViewById(R.id.cia_ll_result);
        interestValue = (TextView) v.findViewById(R.id.tv_mainresult_value);
        termSpinner = (Spinner) v.findViewById(R.id.sp_ci_term);
        principalAmountText = v.findViewById(R.id.cia_tv_principleAmount);
        totalAmountText = v.findViewById(R.id.cia_tv_totalAmount);
        percentText = v.findViewById(R.id.cia_tv_percent);
        periodInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        resultLayout.setVisibility(View.GONE);


        inputLayout = v.findViewById(R.id.ll_CI_input);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);

        mainResultLabel = v.findViewById(R.id.tvmainResult);
        // The result label and the interest value both take the primary colour supplied by Utils.
        mainResultLabel.setTextColor(Utils.getPrimaryColor(getActivity()));
        interestValue.setTextColor(Utils.getPrimaryColor(getActivity()));
        currencyLabel = v.findViewById(R.id.currency_ci);
    }

    /**
     * Stores the raw field texts, the spinner labels and the interest text that calculateCI just
     * wrote, so this must run after calculateCI. Nothing is stored if principal, rate or period is
     * empty.
     */
    void insert() {
        if (principalInput.getText().toString().replaceAll(",","").length() != 0 && rateInput.getText().toString().length() != 0 && periodInput.getText().toString().length() != 0) {
            BAL_CI_Log.getInstance().insertCIDetail(principalInput.getText().toString(), rateInput.getText().toString(), periodInput.getText().toString(), interestValue.getText().toString(), frequencySpinner.getSelectedItem().toString(), termSpinner.getSelectedItem().toString());
            // refresh the history shortly after the new entry is stored
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CI_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Builds a plain-text summary and sends it with ACTION_SEND, letting the system pick the
     * receiving app. The summary uses the current field texts plus the interest and totalAmount
     * values left by the last calculateCI.
     */
    void shareResult() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        String shareBody =
                "Compound Interest" + "\n\n"
                        + getResources().getString(R.string.PrincipalAmount)
                        + getResources().getString(R.string.colon)
                        + getResources().getString(R.string.rs)
                        + principalInput.getText().toString()
                        + "\n"
                        + getResources().getString(R.string.InterestRate)
                        + getResources().getString(R.string.colon)
                        + rateInput.getText().toString()
                        + getResources().getString(R.string.percent_sign)
                        + "\n"
                        + getResources().getString(R.string.InvestmentPeriod)
                        + getResources().getString(R.string.colon)
                        + periodInput.getText().toString()
                        + strPeriodType
                        + "\n"
                        + getResources().getString(R.string.Compoundfreq)
                        + getResources().getString(R.string.colon)
                        + frequencySpinner.getSelectedItem().toString()
                        + "\n\n"
                        + getResources().getString(R.string.InterestEarned)
                        + getResources().getString(R.string.colon)
                        + getResources().getString(R.string.rs)
                        + new DecimalFormat("##.##").format(interest)
                        + "\n"
                        + getResources().getString(R.string.TotalAmount)
                        + getResources().getString(R.string.colon)
                        + getResources().getString(R.string.rs)
                        + new DecimalFormat("##.##").format((totalAmount))
                        + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://applink.example/fincalc";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_CI_share:
                shareResult();
                break;

            case R.id.cia_btn_calculate:
                // Results are stored in history only when validation passes; the keyboard is
                // dismissed either way.
                if (getValidationForCalculation()) {
                    calculateCI();
                    insert();
                }
                dismissKeyboard();
                break;

            case R.id.cia_btn_reset:
                reset();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ci_calculator_, container, false);
        initWidgetReferences(view);
        setClickListeners();
        attachRupeeFormatterWithWords(principalInput, currencyLabel);
        return view;
    }

    public void removeError() {
        periodInput.setError(null);
        rateInput.setError(null);
        principalInput.setError(null);
        principalInput.requestFocus();
    }

    /**
     * Resets the term spinner to its first item but leaves the frequency spinner as it was.
     */
    void reset() {
        principalInput.setText("");
        rateInput.setText("");
        periodInput.setText("");
        interestValue.setText("");
        termSpinner.setSelection(0);
        principalAmountText.setText("");
        totalAmountText.setText("");
        percentText.setText("");
        // INVISIBLE, unlike the GONE set at start-up, keeps the result area's space in the layout.
        resultLayout.setVisibility(View.INVISIBLE);
        // removeError also moves focus back to the principal field.
        removeError();
        showkeyboard();
        dismissKeyboard();

    }

    public void showkeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(keyboard);

    }

    /**
     * Loads the history entry for this position, fills the inputs and selects the spinner items
     * whose labels match, then recalculates after 500 ms. It calls calculateCI but not insert, so
     * viewing an entry adds no history row. If no entry is found, the screen is reset.
     */
    public void updateFragment(int position) {
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        historyModel = BAL_CI_Log.getInstance().getHistoryFromIdBALCI(position);
        if (historyModel != null) {
            principalInput.setText(String.valueOf(historyModel.getPrinciple()));
            periodInput.setText(String.valueOf(historyModel.getPeriod()));
            rateInput.setText(String.valueOf(historyModel.getInterestRate()));
            ArrayAdapter spinnerAdapter = (ArrayAdapter) termSpinner.getAdapter();
            String getYearMonth = historyModel.getYearMonth();
            int spinnerPosition = spinnerAdapter.getPosition(getYearMonth);
            termSpinner.setSelection(spinnerPosition);
            ArrayAdapter spinnerAdapter2 = (ArrayAdapter) frequencySpinner.getAdapter();
            // The stored frequency is matched by its string value against the adapter's items.
            int spinnerPosition2 = spinnerAdapter2.getPosition(String.valueOf(historyModel.getFrequency()));
            frequencySpinner.setSelection(spinnerPosition2);

            // recalculate after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the recalculation if the fragment was detached during the delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateCI();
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
