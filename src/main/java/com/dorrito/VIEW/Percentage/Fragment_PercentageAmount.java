/*
 * Computes a given percentage of an amount, shows it, and records each new result in the
 * percentage history under the type VALUEX. onCreateView binds the views, sets length limits and
 * wires the listeners. The calculate button can also be fired by Enter or Done in the original
 * amount field. It runs getValidationForCalculation and rejects malformed or zero input before it
 * calls Calculation, which formats the result, stores it through Db_Percentage and displays it.
 * onResume reads static fields on Activity_Percentage to reload an entry chosen from the history
 * and recalculate it, then clears those fields.
 */
package com.dorrito.VIEW.Percentage;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrito.DAL.Db_Percentage;
import com.dorrito.MODEL.Bean_Percentage;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.Activity_Percentage;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Calculates a given percentage of an amount.
 */
public class Fragment_PercentageAmount extends BaseFragment {

    EditText percentageField, originalAmount;
    Button calculateButton, resetButton;
    LinearLayout resultLayout, inputLayout;
    TextView resultText, mainResultText;

    //Db and model
    Db_Percentage dbPercentage;
    Bean_Percentage percentageBean;
    /**
     * Passed with every history lookup, compare and insert, so this calculator's entries are filed
     * and reloaded under VALUEX.
     */
    String percentageType = "VALUEX";
    boolean isFresh = true;

    public void Calculation() {
        String ori_amt = originalAmount.getText().toString();
        ori_amt = ori_amt.replaceAll(",", "");
        // After the commas are gone, text such as 5. or .5 still parses; the click handler has
        // already turned away amounts made only of commas and dots.
        double Value = Double.parseDouble(ori_amt);
        // Commas are stripped from the percentage too. As a float it holds about seven
        // significant digits, and it is widened to double in the product.
        float per_amt = Float.valueOf(percentageField.getText().toString().replaceAll(",", ""));

        // The result area is made visible before the range check, so it shows even when the toast
        // is raised.
        resultLayout.setVisibility(View.VISIBLE);
        // Only percentages above 0 and below 1000 are computed; a value of 0 or below, or of 1000
        // or more, falls to the toast.
        if (per_amt > 0 && per_amt < 1000) {
            DecimalFormat df = new DecimalFormat("##.####");
            // The result is Value * per_amt / 100, so 15 % of 200 gives 30 and 12.5 % of 80 gives
            // 10, with at most four decimals kept.
            String ssaa = df.format(Value * per_amt / 100);

            // store the entry in the history unless it is already there
            if (Boolean.valueOf(dbPercentage.CompareValues(ssaa,
                    originalAmount.getText().toString(),
                    percentageField.getText().toString(), percentageType))) {
                // The formatted result string, not the raw double, is stored, along with the
                // original and percentage texts as typed, commas included.
                dbPercentage.insertData(ssaa, originalAmount.getText().toString(),
                        percentageField.getText().toString(), percentageType);
            }

            resultText.setText(ssaa + "");
        } else {
            Toast.makeText(getActivity(), "Percentage must be less than 1000", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_percentage_amount, container, false);

        percentageField = (EditText) view.findViewById(R.id.pa_ed_percentage);
        originalAmount = (EditText) view.findViewById(R.id.pa_ed_original_amount);
        calculateButton = (Button) view.findViewById(R.id.pa_btn_calculate);
        resetButton = (Button) view.findViewById(R.id.pa_btn_reset);
        resultLayout = (LinearLayout) view.findViewById(R.id.pa_ll_result);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_PerAmount_input);
        resultText = (TextView) view.findViewById(R.id.pa_tv_result);
        mainResultText = (TextView) view.findViewById(R.id.tvMainResult);

        // initially kept it false and it will on when it is necessary to
        // display the result
        resultLayout.setVisibility(View.GONE);

        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);

        //Db intialization
        dbPercentage = new Db_Percentage();
        percentageBean = new Bean_Percentage();

        // The percentage field takes at most 8 characters and the amount 15, commas and dots
        // included.
        percentageField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        originalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        resultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        Typeface.createFromAsset(getActivity().getAssets(),
                "materialdesignicons-webfont.ttf");
        originalAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds before ||, so either an Enter key event or the Done action runs the
                // calculate button's handler.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    calculateButton.performClick();
                }
                return false;
            }
        });
        percentageField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the percentage field forces the soft keyboard open; returning false
                // leaves the default handling in place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_NAVIGATE_NEXT) {
                    ((InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0);
                }
                return false;
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
                resultLayout.setVisibility(View.VISIBLE);
                // getValidationForCalculation only marks the first empty field, so the lengths are
                // tested again before any further check.
                getValidationForCalculation();
                if (originalAmount.getText().length() > 0 && percentageField.getText().length() > 0) {
                    // A lone dot in the percentage, or an amount made only of commas and dots such
                    // as ",.", is flagged as invalid instead of being calculated.
                    if (percentageField.getText().toString().equalsIgnoreCase(".")) {
                        percentageField.requestFocus();
                        ((InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED, 0);
                        percentageField.setError("Invalid Input");
                    } else if (originalAmount.getText().toString().replaceAll("[,.]", "").isEmpty()) {
                        originalAmount.requestFocus();
                        ((InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED, 0);
                        originalAmount.setError("Invalid Input");
                    } else if (percentageField.getText().toString().equals("0")
                            || originalAmount.getText().toString().equals("0")) {
                        // Only the exact text 0 is caught here. A percentage of 0.0 reaches
                        // Calculation and its range toast, and an amount of 0.0 gives a result of
                        // 0.
                        Toast.makeText(getActivity(),"Enter Proper Values", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Calculation();
                    }
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        return view;
    }

    /**
     * Checks the percentage first, then the original amount, and marks only the first empty one
     * with focus, a forced keyboard and an error; when both are filled it does nothing.
     */
    public void getValidationForCalculation() {
        if (percentageField.getText().toString().equals("")) {
            percentageField.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
            percentageField.setError("Enter Percentage");
        } else if (originalAmount.getText().toString().equals("")) {
            originalAmount.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
            originalAmount.setError("Enter Original Amount");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Errors left from an earlier visit are cleared each time the fragment resumes.
        percentageField.setError(null);
        originalAmount.setError(null);
        percentageField.requestFocus();

        // reload an entry chosen from the history
        if (Activity_Percentage.Log_PER_Screen_Name.equalsIgnoreCase("PerAmtBtnPressed")) {
            // Log_PER_Screen_Name and Log_PER_id are static fields on Activity_Percentage. Only
            // the PerAmtBtnPressed marker reloads here, and an id of 0 clears both inputs instead.
            if (Activity_Percentage.Log_PER_id != 0) {
                ArrayList<Bean_Percentage> listBean;
                // The first bean of the lookup supplies the percentage and the original amount.
                // Calculation then runs on them, so the history compare and insert run again for
                // the reloaded entry.
                listBean = dbPercentage.getHistoryFromID(Activity_Percentage.Log_PER_id, percentageType);
                percentageField.setText(listBean.get(0).getPerPercentage());
                originalAmount.setText(listBean.get(0).getPerValueY());
                Calculation();
                isFresh = false;
            } else {
                originalAmount.setText("");
                percentageField.setText("");
            }
            // Both static fields are reset after use, so the reload happens once and not on every
            // later resume.
            Activity_Percentage.Log_PER_Screen_Name = "";
            Activity_Percentage.Log_PER_id = 0;
        }
    }

    public void reset() {
        originalAmount.setText("");
        percentageField.setText("");
        resultText.setText("");
        // INVISIBLE keeps the result area's space in the layout; the next calculate click shows it
        // again.
        resultLayout.setVisibility(View.INVISIBLE);
        percentageField.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }
}
