/*
 * Computes the outcome of a Systematic Transfer Plan from four inputs: the monthly transfer
 * amount, the initial amount, an annual rate and a period in years or months chosen by the term
 * spinner. A Calculate click runs getValidationForCalculation, then calculateSTP, which simulates
 * the plan month by month and writes the remaining balance to balanceView, then insert, which
 * saves the inputs and that result to the log. updateFragment reverses this by refilling the
 * fields from a saved entry and recalculating. reset clears the inputs and hides the result, and
 * shareResult sends the inputs and result as plain text.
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

import com.dorrito.BAL.BAL_STP_Log;
import com.dorrito.MODEL.STP_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.STP_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Acts as the click listener for its own Calculate, Reset and Share buttons.
 */
public class STP_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    LinearLayout inputLayout, resultLayout;
    Button calculateButton, resetButton;
    EditText stpAmountField, initialAmountField, periodField;
    EditText rateField;
    /**
     * p holds the initial amount, which caps the cumulative transfers in the second pass of
     * calculateSTP.
     */
    public double i, p;
    /**
     * r and r1 are both parsed from rateField as annual percentages.
     */
    public float r, r1;
    public double result;
    /**
     * n ends up equal to totalMonths for both period units.
     */
    public int n;
    /**
     * Static, so its value is shared by all instances; calculateSTP stores the period in months as
     * text here.
     */
    static String periodText;
    Spinner termSpinner;
    /**
     * Unit text appended directly after the period digits in shareResult; set by MonthButton and
     * YearButton and overwritten by calculateSTP from the spinner.
     */
    public String strPeriodType = "";
    boolean isMonthPeriod = false, isYearPeriod = true;
    Button monthButton, yearButton, shareButton;
    TextView mainResultView, balanceView;
    /**
     * State of the last calculateSTP run; each run reparses or resets these before simulating, so
     * repeated runs do not accumulate.
     */
    double initialBalance, finalBalance, lastPrincipal, lastInterest, lastBalance, transferBase, transferInterest, transferorBalance, stpAmount, unusedTotal;
    double totalInterest = 0; // cumulative interest
    int totalMonths, periodYears, shortfallFlag = 0; // shortfalls
    TextView currencyStpAmountView, currencyInitialView;

    public STP_Calculator_Fragment() {
        // Required empty public constructor
    }

    /**
     * Switches period entry to months: focuses the period field, allows up to three digits, greys
     * the month button's text and gives the year button the primary colour.
     */
    public void MonthButton() {
        periodField.requestFocus();
        showkeyboard();
        strPeriodType = " Months";
        periodField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        isMonthPeriod = true;
        monthButton.setTextColor(getResources().getColor(R.color.greyText));
        yearButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (isYearPeriod)
            isYearPeriod = false;

    }

    /**
     * Mirror of MonthButton for years, limiting the period to two digits, the same limit
     * initWidgetReferences sets.
     */
    public void YearButton() {
        periodField.requestFocus();
        showkeyboard();
        strPeriodType = " Years";
        periodField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        isMonthPeriod = false;
        monthButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        yearButton.setTextColor(getResources().getColor(R.color.greyText));
        isYearPeriod = true;

    }


    // Calculates STP using iterative approach
    public void calculateSTP() {
        // Formats the result as currency in the Indian English locale.
        final NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Commas are removed before parsing because Double.parseDouble rejects them.
        String input = initialAmountField.getText().toString().replaceAll(",", "");
        r = Float.parseFloat(rateField.getText().toString());
        r1 = Float.parseFloat(rateField.getText().toString());
        p = Double.parseDouble(input);  // initial transferor amount
        lastInterest = r;
        // Position 0 of the term spinner means the period is in years; any other position means
        // months.
        int spin = termSpinner.getSelectedItemPosition();
        initialBalance = Double.parseDouble(initialAmountField.getText().toString().replaceAll(",", "")); // current balance
        stpAmount = Double.parseDouble(stpAmountField.getText().toString().replaceAll(",", "")); // STP Amount
        double perRtT = r / 12; // monthly equivalent of annual tranferor rate
        // r1 comes from the same rate field as r, so the receiving side uses the same monthly
        // percentage.
        double perRtR = r1 / 12;
        // inc is the monthly amount moved to the receiving side in the second pass; it is set to
        // zero once the cumulative transfers exceed p.
        double inc = Double.parseDouble(stpAmountField.getText().toString().replaceAll(",", ""));
        double unused = Double.parseDouble(stpAmountField.getText().toString().replaceAll(",", ""));
        resultLayout.setVisibility(View.VISIBLE);
        if (spin == 0) {
            periodYears = Integer.parseInt(periodField.getText().toString());
            // For example, 5 years gives 60 months.
            totalMonths = periodYears * 12;
            periodText = String.valueOf(totalMonths);
            strPeriodType = "Years";
        } else {
            periodText = periodField.getText().toString();
            strPeriodType = "Months";
            totalMonths = Integer.parseInt(periodText);
        }
        // In both branches periodText holds the month count, so n equals totalMonths.
        n = Integer.parseInt(periodText);


        // These are fields that still hold the previous result, for instance after Calculate is
        // pressed again or a history entry is recalculated, so they are cleared before the
        // simulation.
        double bc = 0;
        finalBalance = 0;
        lastBalance = 0;
        totalInterest = 0;
        unusedTotal = 0;
        shortfallFlag = 0;
        lastPrincipal = 0;
        transferBase = 0;
        transferorBalance = 0;
        double availableStp = 0;
        // month counts from 1 to 12 and wraps in the second pass.
        int month = 0;

        // First pass, the transferring account: each month the STP amount leaves the balance and
        // the remainder earns one month of interest at perRtT percent.
        for (int i = 0; i < totalMonths; i++) {
            // The loop stops early if the balance ever goes negative.
            if (finalBalance >= 0) {
                double currentBalance = initialBalance;
                if (currentBalance > stpAmount) {
                    bc = currentBalance - stpAmount;    // update the new current balance after deducting STP
                    lastPrincipal = bc;  // principal  before interest
                    // Example: 100000 initial, 10000 STP and 12 percent a year give perRtT 1, so
                    // month 1 leaves 90000, earns 900 and ends at 90900; month 2 leaves 80900,
                    // earns 809 and ends at 81709.
                    double t1 = (bc * perRtT) / 100;     // interest earned
                    lastInterest = t1;  // interest earned last
                    totalInterest = totalInterest + t1;    // cumulative interest added
                    finalBalance = bc + t1;    // balance at end of each month (after adding interest)
                    initialBalance = finalBalance;  // update bal with final balance
                } else {
                    lastPrincipal = currentBalance;
                    // Zeroing stpAmount makes every later month deduct nothing, so from here on
                    // the balance only compounds.
                    stpAmount = 0;
                    double t1 = (currentBalance * perRtT) / 100;  // interest earned when amount is less than STP amount
                    lastInterest = t1;
                    totalInterest = totalInterest + t1;
                    finalBalance = initialBalance + t1;
                    initialBalance = finalBalance; // updating bal with final balance
                }

            } else {
                break;
            }
        }

        // Second pass, the receiving side: availableStp is the running total of transfers, and in
        // each month that total stays within p, inc is added to transferorBalance and interest at
        // perRtR percent follows.
        for (int i = 0; i < totalMonths; i++) {
            month++;
            if (month > 12) {
                month = 1;
            }
            if (transferorBalance >= 0) {

                availableStp += inc;
                if (p >= availableStp) {

                    // Example: p 100000 and inc 30000 give totals of 30000, 60000 and 90000 in
                    // months 1 to 3, each within p, so each month adds 30000 plus interest.
                    bc = transferorBalance + inc;
                    transferBase = bc;
                    double t1 = (bc * perRtR) / 100;     // interest earned
                    transferInterest = t1;
                    totalInterest = totalInterest + t1;
                    transferorBalance = bc + t1;
                    lastBalance = transferorBalance;

                } else {

                    // Here availableStp already exceeds p, as in month 4 of the example with a
                    // total of 120000, so shortfallFlag becomes 1.
                    if (availableStp > p) {
                        shortfallFlag = 1;
                    } else {
                        shortfallFlag = 0;
                    }
                    if (month <= 7) {
                        if (availableStp > p) {
                            shortfallFlag = 1;
                        } else {
                            shortfallFlag = 0;
                        }
                        if (availableStp <= p) {
                            shortfallFlag = 0;
                            availableStp += inc;
                            bc = transferorBalance + inc;
                            transferBase = bc;
                            double t1 = (bc * perRtR) / 100;     // interest earned
                            transferInterest = t1;
                            totalInterest = totalInterest + t1;
                            transferorBalance = bc + t1;
                            lastBalance = transferorBalance;

                        }
                    }
                    bc = transferorBalance;
                    transferBase = bc;
                    double t1 = (bc * perRtR) / 100;     // interest earned
                    transferInterest = t1;
                    totalInterest = totalInterest + t1;
                    transferorBalance = bc + t1;
                    lastBalance = transferorBalance;
                    // With inc at zero availableStp stops growing, so every later month also lands
                    // in this branch and only adds interest.
                    inc = 0;
                }

            } else {
                break;
            }
        }

        // shortfallFlag is a field that is cleared at the start of each run, so it reflects only
        // this calculation.
        if (shortfallFlag == 1)//to show the toast if short fall happens
        {
            Toast.makeText(getActivity(), shortfallFlag + "", Toast.LENGTH_SHORT).show();
        }
        // Only the first-pass balance is shown; totalInterest combines the interest from both
        // passes.
        balanceView.setText(formatter.format(finalBalance));
    }

    //Validation for Calculation
    public boolean getValidationForCalculation() {
        // count records whether an earlier field already took focus, so only the first invalid
        // field in the order STP amount, initial amount, period, rate requests focus, while every
        // invalid field gets its error.
        int count = 0;
        boolean status = true;
        String rt = rateField.getText().toString();
        // A lone decimal point is treated as 0 so it parses and then fails the positive-rate
        // check.
        if (rt.equals(".")) {
            rt = "0";
        }

        // The empty and lone-point checks come first so that short-circuiting keeps parseDouble
        // from seeing those texts.
        if (stpAmountField.getText().toString().equals("") || stpAmountField.getText().toString().equals(".") || Double.parseDouble(stpAmountField.getText().toString().replaceAll(",", "")) <= 0) {
            showkeyboard();
            stpAmountField.setError(getResources().getString(R.string.InvestmentSTP_ERROR));
            stpAmountField.requestFocus();
            count++;
            status = false;

        }
        if (initialAmountField.getText().toString().equals("") || initialAmountField.getText().toString().equals(".") || Double.parseDouble(initialAmountField.getText().toString().replaceAll(",", "")) <= 0) {

            showkeyboard();
            initialAmountField.setError(getResources().getString(R.string.InvestmentInit_ERROR));
            if (count == 0) {

                initialAmountField.requestFocus();
                count++;
            }
            status = false;
        }
        // The period must be above 0 and at most 100, in whichever unit is selected.
        if (periodField.getText().toString().equals("") || Float.parseFloat(periodField.getText().toString()) > 100 || Float.parseFloat(periodField.getText().toString()) <= 0) {
            showkeyboard();
            periodField.setError(getResources().getString(R.string.InvestmentPeriod_ERROR));
            if (count == 0) {
                periodField.requestFocus();
                count++;

            }
            status = false;

        }
        // The rate must be above 0 and at most 100 percent.
        if (rateField.getText().toString().equals("") || Float.parseFloat(rt) > 100 || Float.parseFloat(rt) <= 0) {
            showkeyboard();
            rateField.setError(getResources().getString(R.string.InterestROR_ERROR));
            if (count == 0) {

                rateField.requestFocus();

            }
            status = false;
        }

        // All four fields are checked before returning, so every invalid one shows its error.
        return status;
    }

    // Widget references
    public void initWidgetReferences(View rootView) {
        calculateButton = rootView.findViewById(R.id.stp_btn_calculate);
        resetButton = rootView.findViewById(R.id.stp_btn_reset);
        stpAmountField = rootView.findViewById(R.id.stp_et_stp_amount);
        initialAmountField = rootView.findViewById(R.id.stp_et_intial_amount);
        periodField = rootView.findViewById(R.id.stp_et_period);
        rateField = rootView.findViewById(R.id.stp_et_rate_transferor);
        balanceView = rootView.findViewById(R.id.stp_tv_balance_transferor);
        resultLayout = rootView.findViewById(R.id.stp_ll_result);
        // The result section stays hidden until calculateSTP or updateFragment shows it.
        resultLayout.setVisibility(View.GONE);
        // Two digits fits the year unit; MonthButton and YearButton change this limit when the
        // unit is switched.
        periodField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        // Four characters allow rates such as 12.5.
        rateField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        shareButton = rootView.findViewById(R.id.btn_STP_share);
        termSpinner = rootView.findViewById(R.id.sp_stp_term);

        //Binding controls for disable and enable
        inputLayout = rootView.findViewById(R.id.ll_STP_input);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        mainResultView = rootView.findViewById(R.id.tvmainResult);
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity())); // main result text will be in primay color
        balanceView.setTextColor(Utils.getPrimaryColor(getActivity())); // main result text will be in primay color
        currencyStpAmountView = rootView.findViewById(R.id.currency_stpamount);
        currencyInitialView = rootView.findViewById(R.id.currency_stp_initial);
    }

    // Database operation: Insertion
    public void insert() {
        // Saves only when none of the four inputs is empty; balanceView's text at this point is
        // the result calculateSTP just wrote.
        if (!(initialAmountField.getText().toString().replaceAll(",", "").length() == 0 || rateField.getText().toString().length() == 0 || stpAmountField.getText().toString().replaceAll(",", "").length() == 0 || periodField.getText().toString().length() == 0)) {
            // The amounts are stored as typed, commas included, along with the spinner's item
            // text, which updateFragment later uses to find the spinner position.
            BAL_STP_Log.getInstance().insertSTPDetail(stpAmountField.getText().toString(), initialAmountField.getText()
                    .toString(), periodField.getText().toString(), termSpinner.getSelectedItem()
                    .toString(), rateField.getText().toString(), balanceView
                    .getText().toString());

            // The history refresh is posted 500 ms later on this thread's Handler rather than run
            // immediately.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    STP_MainActivity.getInstance().updateHistory();
                }
            }, 500);

        }
    }

    // Bind click listener
    void bindClickListeners() {
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    // To share results
    void shareResult() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The message lists the inputs as they appear in the fields, plus the formatted balance.
        sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Systematic Transfer Plan" + "\n"+"\n"+
                        getResources().getString(R.string.STPAmount) + getResources().getString(R.string.colon) +
                        getResources().getString(R.string.rs) + stpAmountField.getText().toString() + "\n" +
                        getResources().getString(R.string.InitialAmount) + getResources().getString(R.string.colon) +
                        getResources().getString(R.string.rs) + initialAmountField.getText().toString() + "\n" +
                        getResources().getString(R.string.ROR)+ getResources().getString(R.string.colon) +
                        rateField.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" +
                        getResources().getString(R.string.InvestmentPeriod)+ getResources().getString(R.string.colon) +
                        periodField.getText().toString() + strPeriodType + "\n\n" + getResources().getString(R.string.Balance) +
                        getResources().getString(R.string.colon) + balanceView.getText().toString() +
                        "\n\n"+"Download Financial Calculator App for various other calculators from Google Play Store: http://apps.example/fincalc"
        );
        startActivity(sharingIntent);
    }

    // On click listener
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stp_btn_calculate:
                // The result is calculated before insert so that the saved log entry holds the new
                // balance from balanceView.
                if (getValidationForCalculation()) {
                    calculateSTP();
                    insert();
                }
                // The keyboard is dismissed whether or not validation passed.
                dismissKeyboard();
                break;
            case R.id.stp_btn_reset:
                reset();
                break;
            case R.id.btn_STP_share:
                shareResult();
                break;
        }
    }

    // On create
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_stp_calculator_, container, false);
        // Widgets must be bound first, since the listener binding and the rupee formatters use
        // these fields.
        initWidgetReferences(rootView); // initializing widgets
        bindClickListeners(); // binding click listeners
        attachRupeeFormatterWithWords(initialAmountField, currencyInitialView);
        attachRupeeFormatterWithWords(stpAmountField, currencyStpAmountView);
        return rootView;
    }


    // Removes errors
    public void removeError() {
        stpAmountField.setError(null);
        periodField.setError(null);
        rateField.setError(null);
        initialAmountField.setError(null);
    }

    // Reset
    public void reset() {
        stpAmountField.setText("");
        stpAmountField.requestFocus();
        initialAmountField.setText("");
        rateField.setText("");
        periodField.setText("");
        balanceView.setText("");
        // Selection 0 returns the term to years.
        termSpinner.setSelection(0);
        // INVISIBLE keeps the result area's space, unlike the GONE state set when the widgets are
        // first bound.
        resultLayout.setVisibility(View.INVISIBLE);
        removeError();
        showkeyboard();
        dismissKeyboard();
    }

    // Open keyboard
    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);

    }

    // Update Calculator when history entry clicked
    public void updateFragment(int position) {
        resultLayout.setVisibility(View.VISIBLE);
        removeError();
        // Looks up the saved entry for the clicked position; when none is found the else branch
        // resets the calculator.
        STP_LogModel objstp = BAL_STP_Log.getInstance().getHistoryFromIdBALSTP(position);
        if (objstp != null) {
            stpAmountField.setText("" + objstp.getSTPAmount());
            initialAmountField.setText("" + objstp.getIntialInvestmentAmount());
            periodField.setText("" + objstp.getPeriod());
            rateField.setText("" + objstp.getRate());
            // The spinner is matched by the stored period-type text, which insert saved from the
            // spinner's selected item.
            ArrayAdapter<String> historyAdapter = (ArrayAdapter<String>) termSpinner.getAdapter();
            int spinnerPosition = historyAdapter.getPosition(objstp.getPeriodType());
            termSpinner.setSelection(spinnerPosition);
            Handler handler = new Handler();
            // The recalculation runs 500 ms later on the UI thread, and only while the fragment is
            // attached; it skips validation, since insert saves entries only after validation has
            // passed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {//only when the fragment is still attached
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateSTP();
                            }
                        });
                    }
                }
            }, 500);

        } else {
            reset();//if user clicks the empty log then calculator is reset
            resultLayout.setVisibility(View.INVISIBLE); //to set result layout invisible
        }
    }
}
