/*
 * Validates the deposit, interest-rate and term fields, then computes either a monthly or a
 * quarterly payout with total interest and maturity amount, and writes them into the result views.
 * A successful calculate click runs validation, calculation, logging and result display in that
 * order; the log call reads the payout text the calculation has just written. Logged entries are
 * saved through BAL_FDIP_Log and, 500 ms later, FDIP_MainActivity is asked to refresh its history.
 * updateFragment goes the other way: it loads a saved entry by index, refills the inputs and
 * spinners, and recalculates after a delay. All methods share the widget fields bound in
 * findViews, so onCreateView must bind them before anything else touches them.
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

import com.dorrito.BAL.BAL_FDIP_Log;
import com.dorrito.MODEL.FDIP_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.FDIP_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * This Class used for create a Fragment of FDIP Calculator
 * Shows results with monthly and quarterly interest calculation
 */
public class FDIP_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    public Double Interest;
    public Double Term;
    EditText investmentInput, interestInput, termInput;
    TextView resultView, monthlyInterestView, totalInterestView, totalAmountView, currencyView;
    Button calculateButton, clearButton, shareButton;
    Spinner termSpinner, frequencySpinner;
    LinearLayout inputLayout,resultLayout;

    /**
     * This method used for validation of all input fields
     * Every Field validated
     * @return Return result of validation
     */
    public boolean getValidationForCalculation() {
        // Every field is checked even after one fails, so several errors can be shown at once; the
        // flag only records whether any check failed.
        boolean validation = true;
        // A lone "." is turned into "0" so parseFloat does not throw; it then fails the "<= 0"
        // rate check.
        String Interestvalue = interestInput.getText().toString();
        if (Interestvalue.equals("."))
            Interestvalue = "0";
        // Only the first failing field takes focus; later checks see the counter set to 1 and
        // leave focus where it is.
        int requestFocusCounter = 0;

        // Empty text or a lone "." is rejected before parsing, and commas are stripped so grouped
        // text such as "1,00,000" parses as 100000.
        if (!investmentInput.getText().toString().equals("") && !investmentInput.getText().toString().equals(".")) {
            double Investment = Double.parseDouble(investmentInput.getText().toString().replaceAll(",", ""));
            if (Investment <= 0)
            {
                showkeyboard();
                investmentInput.setError(getResources().getString(R.string.Investment_ERROR));
                investmentInput.requestFocus();
                requestFocusCounter = 1;
                validation = false;
            }

        } else {
            showkeyboard();
            investmentInput.setError(getResources().getString(R.string.Investment_ERROR));
            investmentInput.requestFocus();
            requestFocusCounter = 1;
            validation = false;
        }

        // The empty check comes first so the parse calls are short-circuited for empty text; the
        // accepted rate range is above 0 and up to 100.
        if (interestInput.getText().toString().equals("") || Float.parseFloat(Interestvalue) > 100 || Float.parseFloat(Interestvalue) <= 0 ) {
            showkeyboard();
            interestInput.setError(getResources().getString(R.string.Interest_ERROR));
            if (requestFocusCounter == 0) {
                interestInput.requestFocus();
                requestFocusCounter = 1;
            }
            validation = false;
        }

        // Term position 0 is capped at 20, matching calculateResults, which multiplies the term by
        // 12 for that position.
        if ( termInput.getText().toString().equals("") || Float.parseFloat(termInput.getText().toString()) <= 0
             || ((termSpinner.getSelectedItemPosition() == 0) && Float.parseFloat(termInput.getText().toString()) > 20)) {
            showkeyboard();
            termInput.setError(getResources().getString(R.string.Term_ERROR));
            if (requestFocusCounter == 0) {
                termInput.requestFocus();
                requestFocusCounter = 1;
            }
            validation = false;
        }
        // Because && binds tighter than ||, this reads "empty or <= 0 or (position 1 and over
        // 240)"; 240 is the 20 cap times 12, and an empty or non-positive term sets the same error
        // twice.
        if (termInput.getText().toString().equals("") || Float.parseFloat(termInput.getText().toString()) <= 0
            || (termSpinner.getSelectedItemPosition() == 1) && Float.parseFloat(termInput.getText().toString()) > 240 ) {
            showkeyboard();
            termInput.setError(getResources().getString(R.string.Term_ERROR));
            // This is the last check, so the counter no longer needs updating.
            if (requestFocusCounter == 0)
                termInput.requestFocus();
            validation = false;
        }



        return validation;
    }

    /**
     * This Method used for log all entered data and calculation results
     */
    public void insertFDIPlog() {
        // Logging happens only when all three inputs have text; onClick calls it only after
        // validation has passed.
        if (investmentInput.getText().toString().length() != 0) {
            if (interestInput.getText().toString().length() != 0) {
                if (termInput.getText().toString().length() != 0) {
                    // The payout is stored as the formatted text of monthlyInterestView, so it
                    // holds the monthly or quarterly amount, depending on the frequency chosen.
                    BAL_FDIP_Log.getInstance().insertFDIPDetail(investmentInput.getText().toString(),
                            interestInput.getText().toString(), termInput.getText().toString(),
                            termSpinner.getSelectedItem().toString(), frequencySpinner.getSelectedItem().toString(),
                            monthlyInterestView.getText().toString());
                    // The history refresh is posted to run 500 ms later on this thread's looper
                    // rather than right after the insert.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FDIP_MainActivity.getInstance().updateHistory();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * This method used for set listeners to UI elements
     */
    void setListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * This method used for find a monthly and quarterly interest and join with totalInvestment and showing on screen
     */
    void calculateResults() {
        // Indian-English currency format, used for every amount this method shows.
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        float investmentAmount = Float.parseFloat(investmentInput.getText().toString().replaceAll(",", ""));
        float interestRate = Float.parseFloat(interestInput.getText().toString());
        double term = Double.parseDouble(termInput.getText().toString());

        // The rate is applied as a percentage later on: for 100000 at 8, this product is 800000,
        // and monthlyInterest becomes 800000 / 100 / 12 = 666.67.
        double yearlyInterest = (investmentAmount * interestRate);
        double monthlyInterest = ((yearlyInterest / 100) / 12);
        // The monthly amount is reduced by its own rate share divided by 12: 666.67 - (666.67 * 8
        // / 100) / 12 = 662.22.
        double monthlyTDSInterest = monthlyInterest - ((monthlyInterest * interestRate) / 100) / 12;

        // For a term of 5 this is 800000 * 5 / 100 = 40000; quartelyInterest = 40000 / 12 / 5 =
        // 666.67, so the quarterly payout is 3 * 666.67 = 2000.
        double yearlyTotalInterest = (yearlyInterest * term) / 100;
        double quartelyInterest = (yearlyTotalInterest / 12) / term;
        double quartelyTDSInterest = 3 * quartelyInterest;

        double totalInterest, totalAmount, receiveAmount;
        // Frequency position 0 takes the monthly path; any other position takes the quarterly one.
        if (frequencySpinner.getSelectedItemPosition() == 0) {

            // Term position 0 counts the term in years (662.22 * 12 * 5 = 39733.33); any other
            // position counts it in months (662.22 * term).
            if (termSpinner.getSelectedItemPosition() == 0) {
                totalInterest = monthlyTDSInterest * 12 * term;
            } else {
                totalInterest = monthlyTDSInterest * term;
            }
            receiveAmount = monthlyTDSInterest;
            totalAmount = investmentAmount + totalInterest;

            // The result label is switched to match the chosen frequency, and shareResult reuses
            // it.
            resultView.setText(getString(R.string.monthly_interest));
            monthlyInterestView.setText(currencyFormat.format(receiveAmount));
            totalAmountView.setText(currencyFormat.format(totalAmount));
            totalInterestView.setText(currencyFormat.format(totalInterest));
        } else {
            // For a term in months, total interest is one quarterly payout for every 3 months: for
            // 24 months, 2000 * 24 / 3 = 16000. Under 3 months there is no full quarter, so the
            // payout shown is the whole interest, for example 2000 * 2 / 3 = 1333.33.
            if (!(termSpinner.getSelectedItemPosition() == 0)) {
                receiveAmount = quartelyTDSInterest;
                totalInterest = (quartelyTDSInterest * term) / 3;
                if(term < 3)
                    receiveAmount = totalInterest;
            } else {
                // For a term in years, total interest is the plain yearly total, 40000 for 5
                // years, with no reduction applied.
                receiveAmount = quartelyTDSInterest;
                totalInterest = yearlyTotalInterest;
            }
            totalAmount = investmentAmount + totalInterest;

            resultView.setText(R.string.Quarterly_Interest);
            monthlyInterestView.setText(currencyFormat.format(receiveAmount));
            totalAmountView.setText(currencyFormat.format(totalAmount));
            totalInterestView.setText(currencyFormat.format(totalInterest));
        }

    }
    /**
     * This method used for hooks all UI elements to java object
     *
     * @param view Root View
     */
    void findViews(View view){
        investmentInput = view.findViewById(R.id.et_FD_DipositeAmount);
        interestInput = view.findViewById(R.id.FDIP_interest_rate);
        termInput = view.findViewById(R.id.FDIP_et_period);
        monthlyInterestView = view.findViewById(R.id.tv_FDIP_MonthlyInterest);
        totalInterestView = view.findViewById(R.id.tv_FDIP_TotalInterest);
        totalAmountView = view.findViewById(R.id.tv_FDIP_TotalAmount);
        calculateButton = view.findViewById(R.id.btn_FDIP_calculate);
        clearButton = view.findViewById(R.id.btn_FDIP_clear);
        resultLayout = view.findViewById(R.id.linearlayout_FDIP_Calculate);
        shareButton = view.findViewById(R.id.btn_FDIP_share);
        inputLayout = view.findViewById(R.id.ll_FDIP_input);
        // Results stay hidden until a calculation succeeds or a saved entry is loaded.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        resultView = view.findViewById(R.id.tvmainResult);
        // The result label and payout value take the activity's primary colour from Utils.
        resultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyInterestView.setTextColor(Utils.getPrimaryColor(getActivity()));
        currencyView = view.findViewById(R.id.currency_fdip);
        // The spinners are bound here; removeError, validation and calculation all read them, so
        // findViews must run before any of those.
        termSpinner = view.findViewById(R.id.sp_FDIP_term);
        frequencySpinner = view.findViewById(R.id.IDFP_sp_ReceiveFreq);
    }

    /**
     * This Method used for sharing all result with another applications/users
     */
    void shareResult(){
        // The shared text is built from whatever the input and result views currently show, with
        // each label taken from string resources.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "FD Monthly Payout Calculation\n\n" +
                getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) +
                getResources().getString(R.string.rs) + investmentInput.getText().toString() + "\n" +
                getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) +
                interestInput.getText().toString() + getResources().getString(R.string.percent_sign)+ "\n" +
                getResources().getString(R.string.TD_term) + getResources().getString(R.string.colon) +
                termInput.getText().toString() + termSpinner.getSelectedItem().toString()+ "\n" +
                getResources().getString(R.string.FDIP_payout_freq) + getResources().getString(R.string.colon)+
                frequencySpinner.getSelectedItem().toString()+ "\n" + "\n" +
                resultView.getText().toString() + getResources().getString(R.string.colon) +
                monthlyInterestView.getText().toString()+ "\n" +
                getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon)+
                totalInterestView.getText().toString()+ "\n" +
                getResources().getString(R.string.TotalAmount) + getResources().getString(R.string.colon)+
                totalAmountView.getText().toString() + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/app");
        // The intent is started directly, with no chooser wrapping it.
        startActivity(intent);
    }

    /**
     * Click Listener method of UI elements listeners
     * @param v Clicked View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_FDIP_calculate:
                // Calculation must come before insertFDIPlog, because the log copies the payout
                // text that calculateResults writes.
                if (getValidationForCalculation()) {
                    calculateResults();
                    insertFDIPlog();
                    resultLayout.setVisibility(View.VISIBLE);
                    dismissKeyboard();
                }
                break;

            case R.id.btn_FDIP_clear:
                reset();
                break;

            case R.id.btn_FDIP_share:
                shareResult();
                break;
        }
    }

    /**
     * OverRide method required for setting Up Java and Design Layout
     * @param inflater Fragment Inflater Object
     * @param container Parent View Of this Fragment
     * @param savedInstanceState Data Of Previous Instance
     * @return View which need to render on Screen
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fdip_calculator_, container, false);
        findViews(view);
        setListeners();
        // Runs after findViews, because it needs the bound investment field and currency view.
        attachRupeeFormatterWithWords(investmentInput, currencyView);
        return view;
    }

    /**
     * This method removes errors from input fields and resets the spinners
     */
    void removeError() {
        interestInput.setError(null);
        investmentInput.setError(null);
        termInput.setError(null);
        // Clearing errors also puts both spinners back to their first item, so reset returns to
        // the year and monthly defaults.
        termSpinner.setSelection(0);
        frequencySpinner.setSelection(0);
    }

    /**
     * This Method Reset whole screen to default values
     */
    void reset() {
        removeError();
        dismissKeyboard();
        investmentInput.setText("");
        interestInput.setText("");
        termInput.setText("");
        investmentInput.requestFocus();
        resultLayout.setVisibility(View.GONE);

    }

    /**
     * Shows the keyboard for whichever view is focused at call time, and does nothing when no view
     * has focus; in validation it runs before requestFocus moves focus.
     */
    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getActivity().getCurrentFocus();
        if (focused != null)
            imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The index is passed straight to getHistoryFromIdBALFDIP; the results area is made visible
     * before the lookup.
     */
    public void updateFragment(int index) {
        resultLayout.setVisibility(View.VISIBLE);
        // removeError resets the spinners first, and the saved entry's selections are applied
        // afterwards below.
        removeError();
        FDIP_LogModel model = BAL_FDIP_Log.getInstance().getHistoryFromIdBALFDIP(index);
        if (model != null) {
            investmentInput.setText(String.valueOf(model.getDepositAmount()));
            termInput.setText(String.valueOf(model.getTerm()));
            interestInput.setText(String.valueOf(model.getInterestRate()));
            ArrayAdapter termadapter = (ArrayAdapter) termSpinner.getAdapter();
            // ArrayAdapter.getPosition finds the saved spinner text among the adapter's items; it
            // returns -1 when the text is not present.
            termSpinner.setSelection(termadapter.getPosition(model.getTermType()));
            ArrayAdapter frequencyadapter = (ArrayAdapter) frequencySpinner.getAdapter();
            frequencySpinner.setSelection(frequencyadapter.getPosition(model.getInterestPayoutFreq()));
            // The recalculation runs 500 ms later, on the UI thread, and only while the fragment
            // still has an activity, so it reads the refilled fields and spinner selections.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateResults();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // When no entry is found the screen is cleared and the results area is set INVISIBLE,
            // which keeps its space, unlike the GONE used elsewhere.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
