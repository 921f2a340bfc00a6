/*
 * Computes a gratuity amount from basic pay, a second pay field, completed years and a months
 * choice, shows it in en-IN currency, logs each successful calculation, and lets the user share it
 * or reopen it from history. A click on calculate runs validation first, then calculateGratuity,
 * which stores its result in gratuityValue, then saveGratuityLog, which reads that field, so the
 * calculation must come before saving. updateFragment refills the inputs from a stored log entry
 * and reruns only the calculation after a 500 ms delay. The employment-type spinner also sets the
 * input hints, with position 2 switching both to an alternate wording.
 */
package com.dorrito.VIEW.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.BAL_Gratuity_Log;
import com.dorrito.MODEL.Gratuity_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.Gratuity_MainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Gratuity_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    EditText basicPayInput, daInput, yearsInput;
    TextView gratuityAmountText, mainResultText, basicPayCurrencyText, daCurrencyText;
    Spinner employmentTypeSpinner, monthsSpinner;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout, inputLayout;
    /**
     * Holds the capped, unformatted result of the last calculateGratuity call; saveGratuityLog
     * formats it for storage, so it keeps its old value until a calculation runs.
     */
    double gratuityValue;


    /**
     * Checks both required fields and marks every failing one with an error, but moves focus and
     * the soft keyboard only to the first failure; returns true only when both pass.
     */
    public boolean getValidationForCalculation() {
        boolean isValidationRequire = true;
        boolean isFocusAssigned = false;
        // Basic pay fails when empty, a lone ".", or not above zero after commas are removed, e.g.
        // "1,20,000" parses as 120000 and passes, "0" fails.
        if (basicPayInput.getText().toString().equals("") || basicPayInput.getText().toString().equals(".") || Double.parseDouble(basicPayInput.getText().toString().replaceAll(",", "")) <= 0) {
            String msgError = getResources().getString(R.string.Gratuity_BASICPAY_ERROR);
            isValidationRequire = false;
            basicPayInput.setError(msgError);
            basicPayInput.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(basicPayInput, InputMethodManager.SHOW_IMPLICIT);
            isFocusAssigned = true;
        }
        // Duration is parsed as a float and must be at least 5, so "5" passes and "4" fails.
        if (yearsInput.getText().toString().equals("") || Float.parseFloat(yearsInput.getText().toString()) < 5) {
            String msgError = getResources().getString(R.string.Gratuity_DURATION_ERROR);
            isValidationRequire = false;
            yearsInput.setError(msgError);
            // When basic pay has already failed, it keeps focus and this field only gets the error
            // mark.
            if (!isFocusAssigned) {
                yearsInput.requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(yearsInput, InputMethodManager.SHOW_IMPLICIT);
            }

        }


        return isValidationRequire;
    }

    /**
     * Sums basic pay and the second pay field into the last drawn salary, picks a formula by
     * employment-type position, caps the result, displays it and stores it in gratuityValue.
     */
    void calculateGratuity() {
        calculateLayout.setVisibility(View.VISIBLE);
        Float basicPay = Float.parseFloat(basicPayInput.getText().toString().replaceAll(",", ""));
        // An empty second pay field becomes "0" so the parse below has a value.
        String daStr = daInput.getText().toString().replaceAll(",", "").length() > 0 ? daInput.getText().toString().replaceAll(",", "") : "0";
        Float daAmount = Float.parseFloat(daStr);
        int years = Integer.parseInt(yearsInput.getText().toString());
        int selectedMonth = monthsSpinner.getSelectedItemPosition();
        float lastDrawnSalary = basicPay + daAmount;
        int selectedEmploymentType = employmentTypeSpinner.getSelectedItemPosition();
        Locale locale = new Locale("en", "IN");
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // Repeats the five-year check because updateFragment calls this method without running
        // validation first.
        if (years >= 5) {

            // Positions 0 and 1 use a divisor of 26 and round the years up by the months choice;
            // every other position uses 30 and ignores months.
            if (selectedEmploymentType == 0 || selectedEmploymentType == 1) {
                double gratuityAmount;
                // Months beyond the first seven positions count as an extra year
                int temp = (selectedMonth==0 || selectedMonth==1 || selectedMonth==2 || selectedMonth==3 ||selectedMonth== 4 || selectedMonth==5 || selectedMonth==6)?(years):(years+1);
                // Example: salary 26000, 10 years, months position 7 gives temp 11, so 26000 * 15
                // * 11 / 26 = 165000.
                gratuityAmount = (lastDrawnSalary * 15 * (temp)) / 26;
                double maxValue = 2000000;
                // Results at or above 2000000 are clamped, e.g. salary 400000 over 10 years gives
                // about 2307692, which is shown and stored as 2000000.
                if (gratuityAmount >= maxValue) {
                    gratuityAmount = maxValue;
                    gratuityAmountText.setText(format.format(gratuityAmount));
                } else {

                    gratuityAmountText.setText(format.format(gratuityAmount));
                }
                gratuityValue = gratuityAmount;

            } else {
                double gratuityAmount;
                // Example: salary 30000 over 10 years gives 30000 * 15 * 10 / 30 = 150000,
                // whatever month is selected.
                gratuityAmount = (lastDrawnSalary * 15 * (years)) / 30;
                double maxValue = 2000000;
                if (gratuityAmount >= maxValue) {
                    gratuityAmount = maxValue;
                    gratuityAmountText.setText(format.format(gratuityAmount));
                } else {

                    gratuityAmountText.setText(format.format(gratuityAmount));
                }
                gratuityValue = gratuityAmount;
            }
        } else {

            // Only reachable through updateFragment with a stored duration under 5 years; the
            // result area is left as it was.
            String msgError = getResources().getString(R.string.Gratuity_DURATION_ERROR);
            yearsInput.setError(msgError);
        }

    }

    void setListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Registering the spinner listener makes onItemSelected set the hints for the current
        // selection.
        employmentTypeSpinner.setOnItemSelectedListener(this);
    }


    /**
     * Must run before setListeners and the formatters, which all use the fields bound here; the
     * result area starts hidden until the first calculation.
     */
    void bindViews(View view) {
        basicPayInput = (EditText) view.findViewById(R.id.et_Gratuity_BasicPay);
        daInput = (EditText) view.findViewById(R.id.et_Gratuity_DA);
        yearsInput = (EditText) view.findViewById(R.id.et_Gratuity_Years);
        gratuityAmountText = (TextView) view.findViewById(R.id.tv_Gratuity_GratuityAmount);
        employmentTypeSpinner = (Spinner) view.findViewById(R.id.sp_Gratuity_EmploymentType);
        monthsSpinner = (Spinner) view.findViewById(R.id.sp_Gratuity_Months);
        calculateButton = (Button) view.findViewById(R.id.btn_Gratuity_calculate);
        clearButton = (Button) view.findViewById(R.id.btn_Gratuity_clear);
        calculateLayout = (LinearLayout) view.findViewById(R.id.linearlayout_Gratuity_Calculate);
        calculateLayout.setVisibility(View.GONE);
        shareButton = (Button) view.findViewById(R.id.btn_GRATUITY_share);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_GRATUITY_input);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        basicPayInput.setHintTextColor(Color.parseColor("#9E9E9E"));
        daInput.setHintTextColor(Color.parseColor("#9E9E9E"));
        mainResultText = view.findViewById(R.id.tvmainResult);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        gratuityAmountText.setTextColor(Utils.getPrimaryColor(getActivity()));
        basicPayCurrencyText = (TextView) view.findViewById(R.id.currency_gratuity_basicpay);
        daCurrencyText = (TextView) view.findViewById(R.id.currency_gratuity_da);

    }

    /**
     * Skips logging when basic pay or years is empty; otherwise stores the raw input texts, the
     * selected spinner texts and gratuityValue formatted with at most two decimals, e.g. 1234.567
     * becomes "1234.57" and 165000 becomes "165000".
     */
    void saveGratuityLog(){
        if(basicPayInput.getText().toString().length()==0 || yearsInput.getText().toString().length()==0){
        }else{
            String da = daInput.getText().toString();
            if (da.matches("")) {
                da = "0";
            }
            BAL_Gratuity_Log.getInstance().insertGratuityDetail(employmentTypeSpinner.getSelectedItem().toString(),
                    basicPayInput.getText().toString(), da, yearsInput.getText().toString(), monthsSpinner.getSelectedItem().toString(), new DecimalFormat(".##").format(gratuityValue));
            // The history refresh goes through the main activity's static instance 500 ms later,
            // on the looper of the thread that clicked.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Gratuity_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Builds a plain-text message from resource labels, the raw inputs and the displayed result
     * text, then opens a send intent; the amount is whatever the last calculation displayed.
     */
    void shareGratuity(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String data = "Gratuity\n\n" + getResources().getString(R.string.Gratuity_textview_EmploymentTypeHistory) + employmentTypeSpinner.getSelectedItem().toString() + "\n" +
                getResources().getString(R.string.Gratuity_textview_LastDrawnBasicPayHistory) +
                getResources().getString(R.string.colon) +
                getResources().getString(R.string.rs) +
                basicPayInput.getText().toString() + "\n" +
                getResources().getString(R.string.Gratuity_textview_LastDrawnDAHistory)+
                getResources().getString(R.string.colon) +
                getResources().getString(R.string.rs) +
                daInput.getText().toString() + "\n" +
                getResources().getString(R.string.Gratuity_textview_Duration)+
                getResources().getString(R.string.colon) +
                yearsInput.getText().toString() +
                getResources().getString(R.string.Years) +
                monthsSpinner.getSelectedItem().toString() + "\n\n" +
                getResources().getString(R.string.Gratuity_textview_GratuityAmount) +
                getResources().getString(R.string.colon) +
                gratuityAmountText.getText().toString() + "\n\n" +
                "Download Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/app";
        intent.putExtra(Intent.EXTRA_TEXT, data);
        startActivity(intent);


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Order matters: saving reads gratuityValue set by calculateGratuity.
            case R.id.btn_Gratuity_calculate:
                if(getValidationForCalculation()){
                    calculateGratuity();
                    saveGratuityLog();
                    dismissKeyboard();
                }
                break;

            case R.id.btn_Gratuity_clear:
                // Hides the result area here, because reset itself leaves its visibility
                // unchanged.
                calculateLayout.setVisibility(View.GONE);
                reset();
                break;

            case R.id.btn_GRATUITY_share:
                shareGratuity();
                break;

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gratuity_calculator_, container, false);
        bindViews(view);
        setListeners();
        // Validation and calculation strip commas from these two fields before parsing.
        attachRupeeFormatter(basicPayInput);
        attachRupeeFormatter(daInput);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        basicPayInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnBasicPay));
        daInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnDA));
        if (employmentTypeSpinner.getSelectedItemPosition() == 2) {
            basicPayInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnBasicPaynotcovered));
            daInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnDAnotcovered));

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Clears the error marks on all three text inputs.
     */
    void removeError() {
        yearsInput.setError(null);
        daInput.setError(null);
        basicPayInput.setError(null);
    }


    /**
     * Returns every input to its empty state and both spinners to position 0, then puts focus on
     * basic pay.
     */
    void reset() {
        dismissKeyboard();
        removeError();
        employmentTypeSpinner.setSelection(0);
        monthsSpinner.setSelection(0);
        basicPayInput.setText("");
        daInput.setText("");
        yearsInput.setText("");
        basicPayInput.requestFocus();

    }

    public void showkeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so it hides the keyboard if it is already shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    /**
     * Loads a log entry by id; when found, it refills the fields and, after 500 ms and only while
     * the fragment is attached, reapplies the hints and recalculates without saving, so reopening
     * adds no new log entry.
     */
    public void updateFragment(int id){
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);
        Gratuity_LogModel model = BAL_Gratuity_Log.getInstance().getHistoryFromIdBALGratuity(id);
        if(model != null){
            basicPayInput.setText(String.valueOf(model.getBasicPay()));
            daInput.setText(String.valueOf(model.getDA()));
            yearsInput.setText(String.valueOf(model.getEmploymentYears()));
            // Spinner items are matched by the stored text, so the adapters are cast to
            // ArrayAdapter<String>; getPosition returns -1 for text it does not hold.
            ArrayAdapter<String> myAdap = (ArrayAdapter<String>) employmentTypeSpinner.getAdapter();
            int spinnerPosition = myAdap.getPosition(model.getEmploymentType());
            employmentTypeSpinner.setSelection(spinnerPosition);

            ArrayAdapter<String> myAdap1 = (ArrayAdapter<String>) monthsSpinner.getAdapter();
            int spinnerPosition1 = myAdap1.getPosition(model.getEmploymentMonths());
            monthsSpinner.setSelection(spinnerPosition1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity()!= null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same hint logic as onItemSelected, applied to the employment
                                // type just restored.
                                basicPayInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnBasicPay));
                                daInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnDA));
                                if (employmentTypeSpinner.getSelectedItemPosition() == 2) {
                                    basicPayInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnBasicPaynotcovered));
                                    daInput.setHint(getResources().getString(R.string.Gratuity_textview_LastDrawnDAnotcovered));

                                }

                                calculateGratuity();

                            }
                        });
                    }
                }
            },500);
        }else{
            // With no entry for the id, the form is cleared and the result area becomes INVISIBLE,
            // which keeps its space, unlike GONE.
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }



}
