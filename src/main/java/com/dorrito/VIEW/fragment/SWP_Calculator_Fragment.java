/*
 * Runs a systematic withdrawal plan calculator: the user enters a monthly withdrawal, a starting
 * amount, a period and a yearly return rate, and the fragment shows the ending balance, the total
 * withdrawn and the total interest. A Calculate click first runs getValidationForCalculation, then
 * calculateSWP reads the fields and writes formatted results into the result views, and then
 * insert saves the field text and result text to the SWP history. updateFragment reloads a saved
 * entry into the fields and recalculates it. shareResult sends the inputs and on-screen results as
 * plain text.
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

import com.dorrito.BAL.BAL_SWP_Log;
import com.dorrito.MODEL.SWP_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.SWP_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

/*
Systematic Withdrawal Plans: A systematic withdrawal plan is a service offered by
 mutual fund companies to help investors withdraw money from their investments on a regular,
  consistent basis.
 */
public class SWP_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    //region Members

    Button calculateButton;
    Button resetButton;
    Button monthButton;
    Button yearButton;

    LinearLayout resultLayout;
    LinearLayout inputLayout;
    EditText withdrawalField;
    EditText initialField;
    EditText periodField;
    TextView mainResultView;
    EditText returnField;
    TextView balanceView;
    TextView withdrawalView;
    TextView profitView;
    /**
     * Unit suffix added after the period in shared text; it stays empty until a period button or a
     * calculation sets it.
     */
    public String strPeriodType = "";
    boolean monthSelected = false;
    boolean yearSelected = true;
    /**
     * Period in months as text, parsed into periodCount after each calculation; being static, it
     * is shared by every instance of this fragment.
     */
    static String periodValue;
    double balance;
    double previousBalance;
    public double initialAmount;
    public double result;
    double endBalance;
    public double investment;
    Spinner termSpinner;

    double withdrawalAmount;
    public float rate;
    int periodYears;
    int periodMonths;
    public int periodCount;
    TextView withdrawalCurrencyView;
    TextView initialCurrencyView;


    Button shareButton;
    double lastInterest;

    /**
     * Running totals for the results; calculateSWP resets them to zero before each run.
     */
    double totalWithdrawal = 0;
    double totalProfit = 0;

    //endregion

    //region Click Events

    public void MonthButton() {
        // Switches period entry to months: it allows up to three digits instead of two and greys
        // the month button while restoring the year button's colour.
        periodField.requestFocus();
        showkeyboard();
        strPeriodType = " Months";
        periodField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        monthSelected = true;
        monthButton.setTextColor(getResources().getColor(R.color.greyText));
        yearButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (yearSelected) {
            yearSelected = false;
        }
    }

    public void YearButton() {
        periodField.requestFocus();
        showkeyboard();
        strPeriodType = " Years";
        periodField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        monthSelected = false;
        monthButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        yearButton.setTextColor(getResources().getColor(R.color.greyText));
        yearSelected = true;
    }

    //endregion

    public void calculateSWP() {

        // Formats every result as currency for the Indian English locale.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        String iaValue = initialField.getText().toString();
        // Commas are removed because the amount fields can hold digit-grouped text, which the
        // parsers would reject.
        iaValue = iaValue.replaceAll(",", "");
        rate = Float.parseFloat(returnField.getText().toString());
        initialAmount = Double.parseDouble(iaValue);

        // Spinner position 0 means the period is in years; any other position treats the entered
        // number as months.
        int type = termSpinner.getSelectedItemPosition();
        balance = Double.parseDouble(initialField.getText().toString().replaceAll(",", ""));
        withdrawalAmount = Double.parseDouble(withdrawalField.getText().toString().replaceAll(",", ""));
        // Monthly rate in percent, for example 12 becomes 1.0; the loop divides by 100 to apply
        // it.
        double monthlyRate = rate / 12.0F;
        resultLayout.setVisibility(View.VISIBLE);

        // For example, 2 years gives periodMonths 24 and periodValue "24".
        if (type == 0) {
            periodYears = Integer.parseInt(periodField.getText().toString());
            periodMonths = (periodYears * 12);
            periodValue = periodMonths + "";
            strPeriodType = " Years";
        } else {
            periodMonths = Integer.parseInt(periodValue = periodField.getText().toString());
            strPeriodType = " Months";
        }

        periodCount = Integer.parseInt(periodValue);
        // Totals and endBalance start at zero so repeated calculations don't add to earlier
        // results; endBalance at zero also lets the loop run its first month.
        totalProfit=0;
        endBalance=0;
        // This counts only the months the loop below actually withdraws.
        totalWithdrawal = 0;

        // Monthly withdrawal followed by monthly interest on the remaining balance
        for (int i = 0; i < periodMonths && endBalance >=0; i++) {
            double balanceBefore = (balance - withdrawalAmount);
            totalWithdrawal += withdrawalAmount;
            previousBalance = balanceBefore;
            double interestAmount = balanceBefore * monthlyRate / 100;
            lastInterest = interestAmount;
            totalProfit += interestAmount;
            balance  = balanceBefore + interestAmount;
            endBalance = balance;
        }

        // The shown end balance can be negative when withdrawals exhaust the funds before the
        // period ends.
        balanceView.setText(formatter.format(endBalance));

        withdrawalView.setText(formatter.format(totalWithdrawal));

        profitView.setText(formatter.format(totalProfit));
    }



    /*
   Method Name : getValidationForCalculation()
   Perameters : null
   Return Type : boolean : for true if all entered fields are valid
   for false if any one entered field is invalid

   Comment : This method check all entered fields.
             if enter field is valid this method will return true
             otherwise method shows error message on invalid field
  */
    public boolean getValidationForCalculation() {

        // A lone "." is turned into "0" so that it fails the greater-than-zero check instead of
        // reaching the parser as is.
        String checkRate = returnField.getText().toString();
        if (checkRate.equals(".")) {
            checkRate = "0";
        }

        boolean isValid = true;

        // Each invalid field gets its own error, but focus goes only to the first one in the order
        // withdrawal, initial, period, return.
        boolean isRequestFocuse = false;
        if (withdrawalField.getText().toString().equals("") || withdrawalField.getText().toString().equals(".") || Double.parseDouble(withdrawalField.getText().toString().replaceAll(",", "")) <= 0) {
            showkeyboard();
            withdrawalField.setError(getResources().getString(R.string.InvestmentSWP_ERROR));
            withdrawalField.requestFocus();
            isRequestFocuse = true;
            isValid = false;
        }

        if (initialField.getText().toString().equals("") || initialField.getText().toString().equals(".") || Double.parseDouble(initialField.getText().toString().replaceAll(",", "")) <= 0) {
            showkeyboard();
            initialField.setError(getResources().getString(R.string.InvestmentInit_ERROR));
            if (!isRequestFocuse) {
                initialField.requestFocus();
                isRequestFocuse = true;
            }
            isValid = false;
        }

        // The period must be above 0 and at most 100, whether it is in years or months.
        if (periodField.getText().toString().equals("") || (Float.parseFloat(periodField.getText().toString()) > 100) || (Float.parseFloat(periodField.getText().toString()) <= 0)) {
            showkeyboard();
            periodField.setError(getResources().getString(R.string.InvestmentPeriod_ERROR));
            if (!isRequestFocuse) {
                periodField.requestFocus();
                isRequestFocuse = true;
            }
            isValid = false;
        }

        if (returnField.getText().toString().equals("") || (Float.parseFloat(checkRate) > 100) || (Float.parseFloat(checkRate) <= 0)) {
            showkeyboard();
            returnField.setError(getResources().getString(R.string.InterestROR_ERROR));
            if (!isRequestFocuse) {
                returnField.requestFocus();
                isRequestFocuse = true;
            }
            isValid = false;
        }


        return isValid;
    }



    public void initWidgetReferences(View view) {

        calculateButton = view.findViewById(R.id.swp_btn_calculate);
        resetButton = view.findViewById(R.id.swp_btn_reset);
        withdrawalField = view.findViewById(R.id.swp_et_amount);
        initialField = view.findViewById(R.id.swp_et_intial_amount);
        periodField = view.findViewById(R.id.swp_et_period);
        returnField = view.findViewById(R.id.swp_et_returns);
        balanceView = view.findViewById(R.id.swp_tv_balance_end);
        withdrawalView = view.findViewById(R.id.swp_tv_total_withdrawal);
        profitView = view.findViewById(R.id.swp_tv_toatl_profit);
        resultLayout = view.findViewById(R.id.swp_ll_result);
        shareButton = view.findViewById(R.id.btn_SWP_share);

        // Starts with the two-digit period limit used for years; the return field allows four
        // characters, such as "12.5".
        periodField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        returnField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        termSpinner = view.findViewById(R.id.sp_swp_term);
        // Results stay hidden until the first calculation makes them visible.
        resultLayout.setVisibility(View.GONE);

        inputLayout = view.findViewById(R.id.ll_SWP_input);

        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        mainResultView = view.findViewById(R.id.tvmainResult);
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        balanceView.setTextColor(Utils.getPrimaryColor(getActivity()));

        withdrawalCurrencyView = view.findViewById(R.id.currency_swpamount);
        initialCurrencyView = view.findViewById(R.id.currency_swp_initial);
    }

    //Insert Calculated Details In History
    public void insert() {

        // Saves only when all four input fields are non-empty, with commas ignored for the amount
        // fields.
        if (initialField.getText().toString().replaceAll(",", "").length() != 0 &&
                returnField.getText().toString().length() != 0 &&
                withdrawalField.getText().toString().replaceAll(",", "").length() != 0 &&
                periodField.getText().toString().length() != 0) {

            // Stores the raw field text and the already formatted result text; the spinner label
            // is stored so updateFragment can reselect it by matching the text.
            BAL_SWP_Log.getInstance().
                    insertSWPDetail(withdrawalField.getText().toString(),
                            initialField.getText().toString(),
                            periodField.getText().toString(),
                            returnField.getText().toString(),
                            balanceView.getText().toString(),
                            withdrawalView.getText().toString(),
                            profitView.getText().toString(), termSpinner.getSelectedItem().toString());

            // Refreshes the history through the main activity after 500 ms instead of at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SWP_MainActivity.getInstance().updateHistory();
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
     * Builds the message from the current field and view text, so it shares whatever is on screen,
     * including results from an earlier calculation.
     */
    void shareResult() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                "Systematic Withdrawal Plan\n\n" +
                        getResources().getString(R.string.SWPAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + withdrawalField.getText().toString() + "\n" +
                        getResources().getString(R.string.InitialAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + initialField.getText().toString() + "\n" +
                        getResources().getString(R.string.ROR) + getResources().getString(R.string.colon) + returnField.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" +
                        getResources().getString(R.string.InvestmentPeriod) + getResources().getString(R.string.colon) + periodField.getText().toString() + strPeriodType + "\n\n" +

                        getResources().getString(R.string.Balance) + getResources().getString(R.string.colon) + balanceView.getText().toString()+"\n"+
                        getResources().getString(R.string.TotalWithdrawal) + getResources().getString(R.string.colon) + withdrawalView.getText().toString()+"\n"+
                        getResources().getString(R.string.TotalProfit) + getResources().getString(R.string.colon) + profitView.getText().toString()+
                        "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://link.example/fincalc");


        startActivity(sharingIntent);
    }

    //region Overridden Methods

    @Override
    public void onClick(View v) {

        // Calculate runs the calculation and the save only when validation passes, and it
        // dismisses the keyboard either way.
        switch (v.getId()) {


            case R.id.swp_btn_calculate:
                if (getValidationForCalculation()) {
                    calculateSWP();
                    insert();
                }

                dismissKeyboard();
                break;

            case R.id.swp_btn_reset:
                reset();
                break;

            case R.id.btn_SWP_share:
                shareResult();
                break;


        }

    }
//region Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_swp_calculator_, container, false);
        // Widgets must be looked up before listeners and formatters are attached, because both use
        // the fields set here.
        initWidgetReferences(rootView);
        setClickListeners();

        // Ties each amount field to the text view next to it through the base-class helper.
        attachRupeeFormatterWithWords(initialField, initialCurrencyView);
        attachRupeeFormatterWithWords(withdrawalField, withdrawalCurrencyView);


        return rootView;
    }


    //endregion

//endregion

    public void removeError() {
        // Clears the error on all four fields and puts focus back on the first field.
        withdrawalField.setError(null);
        periodField.setError(null);
        returnField.setError(null);
        initialField.setError(null);
        withdrawalField.requestFocus();
    }

    /**
     * Empties the inputs and results and puts the spinner back to years (position 0); the results
     * are made INVISIBLE, so they keep their space, unlike the GONE used at start-up.
     */
    public void reset() {
        dismissKeyboard();

        withdrawalField.setText("");
        withdrawalField.requestFocus();
        initialField.setText("");
        returnField.setText("");
        periodField.setText("");
        profitView.setText("");
        withdrawalView.setText("");
        balanceView.setText("");
        termSpinner.setSelection(0);
        resultLayout.setVisibility(View.INVISIBLE);
        removeError();
        showkeyboard();
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Fills the inputs from the saved entry at position and selects the spinner item whose text
     * matches the stored period type.
     */
    public void updateFragment(int position) {

        resultLayout.setVisibility(View.VISIBLE);
        final SWP_LogModel log = BAL_SWP_Log.getInstance().getHistoryFromIdBALSWP(position);

        if(log != null) {
            withdrawalField.setText(String.valueOf(log.getSWPAmount()));
            initialField.setText(String.valueOf(log.getIntialInvestmentAmount()));
            periodField.setText(String.valueOf(log.getInvestmentPeriod()));
            returnField.setText(String.valueOf(log.getRateOfReturn()));

            ArrayAdapter myAdap = (ArrayAdapter) termSpinner.getAdapter();
            int spinnerPosition = myAdap.getPosition(log.getPeriodType());
            termSpinner.setSelection(spinnerPosition);

            // Recalculates on the UI thread after 500 ms, and only while the fragment is still
            // attached to an activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateSWP();
                            }
                        });
                }
            }, 500);
        }
        else {
            // With no saved entry at that position, the form is cleared and the results are
            // hidden.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }

}
