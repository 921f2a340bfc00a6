/*
 * Computes an original amount from a percentage and the amount that percentage represents,
 * displays it, and logs each calculation under ORIGINAL in Db_Percentage. onCreateView wires both
 * inputs so that Enter or Done leads to the calculate button, whose handler validates the text and
 * then calls Calculation. Calculation parses both fields, accepts only percentages strictly
 * between 0 and 1000, and stores the inputs with the four-decimal result. onResume reads the id
 * and tag that Activity_LogOriginalAmount leaves in Activity_Percentage's static fields, refills
 * the inputs from that row and recalculates, then clears both fields. reset blanks everything and
 * hides the result.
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

public class Fragment_OriginalAmount extends BaseFragment {
    EditText percentageInput, amountInput;
    Button calculateButton, resetButton;
    LinearLayout resultLayout;
    TextView resultView, mainResultView;
    Db_Percentage db;
    Bean_Percentage bean;
    /**
     * Must match the key used by Activity_LogOriginalAmount, or calculations saved here will not
     * appear in that history list.
     */
    String logType ="ORIGINAL";
    /**
     * Set to false once the inputs have been filled from a history entry.
     */
    boolean freshEntry = true;

    /**
     * Example: amount 25 at 20 percent gives 25 * 100 / 20 = 125. Commas are stripped from both
     * fields.
     */
    public void Calculation() {
        // original amount = percentage amount * 100 / percentage
        double value = Double.parseDouble(amountInput.getText().toString().replaceAll(",", ""));
        // Commas are stripped only for parsing; the raw text, commas included, is what gets stored
        // below. Text such as 1.2.3 still makes parse throw.
        float percentage = Float.parseFloat(percentageInput.getText().toString().replaceAll(",", ""));

        // Zero and negative percentages also take the else branch, which keeps the division from
        // using 0. Example: amount 10 at 3 percent gives 1000 / 3, shown as 333.3333 because the
        // pattern keeps at most four decimals.
        if (percentage > 0 && percentage < 1000) {
            double result = (value * 100) / percentage;
            resultLayout.setVisibility(View.VISIBLE);


            // A row is inserted only when CompareValues returns true for this amount, formatted
            // result, percentage and log type; the stored result uses the same format as the
            // display.
            if (db.CompareValues(amountInput.getText().toString(), String.valueOf(new DecimalFormat("##.####").format(result)), percentageInput.getText().toString(), logType)) {
                db.insertData(amountInput.getText().toString(), String.valueOf(new DecimalFormat("##.####").format(result)), percentageInput.getText().toString(), logType);

            }
            resultView.setText("" + new DecimalFormat("##.####").format(result));

        } else {

            Toast.makeText(getActivity(), "Percentage must be less than 1000", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the percentage before the amount, so only the first empty field gets focus, the
     * keyboard and an error. It returns nothing, which is why the click handler tests both lengths
     * again.
     */
    public void getValidationForCalculation() {
        if (percentageInput.getText().toString().equals("")) {
            percentageInput.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            percentageInput.setError("Enter Percentage");

        } else if (amountInput.getText().toString().equals("")) {
            amountInput.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            amountInput.setError("Enter Percentage Amount");

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_original_amount, container, false);
        percentageInput = (EditText) v.findViewById(R.id.oa_ed_percentage);
        amountInput = (EditText) v.findViewById(R.id.oa_ed_per_amt);
        calculateButton = (Button) v.findViewById(R.id.original_btn_calculate);
        resetButton = (Button) v.findViewById(R.id.original_btn_reset);
        resultLayout = (LinearLayout) v.findViewById(R.id.oa_ll_result);
        resultLayout.setVisibility(View.GONE);
        resultView = (TextView) v.findViewById(R.id.oa_tv_result);
        mainResultView = (TextView) v.findViewById(R.id.tvMainResultOriginal);
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        resultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        db = new Db_Percentage();
        bean = new Bean_Percentage();

        // Limits the percentage to 8 characters and the amount to 15.
        percentageInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        Typeface.createFromAsset(getActivity().getAssets(), "materialdesignicons-webfont.ttf");
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this fires on a non-null Enter key event or on
                // the Done action; returning false lets default handling continue.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {

                    calculateButton.performClick();

                }
                return false;
            }
        });
        percentageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A numpad Enter on the percentage field toggles the soft keyboard instead of
                // calculating.
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)) {

                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                }
                return false;
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first; validation below may force it open again for a
                // field with an error.
                imm2.hideSoftInputFromWindow(v.getWindowToken(), 0);

                getValidationForCalculation();
                // Both fields must be non-empty, and a lone dot is rejected before Calculation
                // because the parse methods cannot read it.
                if (amountInput.getText().length() > 0 && percentageInput.getText().length() > 0) {
                    if (percentageInput.getText().toString().equalsIgnoreCase(".")) {
                        percentageInput.requestFocus();
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        percentageInput.setError("Invalid Input");
                    } else if (amountInput.getText().toString().equalsIgnoreCase(".")) {
                        amountInput.requestFocus();
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        amountInput.setError("Invalid Input");
                    } else {
                        Calculation();
                    }
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        percentageInput.setError(null);
        amountInput.setError(null);
       percentageInput.requestFocus();
        // Only reacts when the history screen for this calculator set the name. The name and id
        // are cleared once handled, so later resumes keep the user's inputs and tab.
        if(Activity_Percentage.Log_PER_Screen_Name.equalsIgnoreCase("OriginalAmtBtnPressed")) {
            if (Activity_Percentage.Log_PER_id != 0) {
                int histid = Activity_Percentage.Log_PER_id;
                // Loads the first row returned for the stored id; Calculation then shows the
                // result and logs it again only if CompareValues allows.
                ArrayList<Bean_Percentage> hist = db.getHistoryFromID(histid, logType);
                percentageInput.setText(hist.get(0).getPerPercentage());
                amountInput.setText(hist.get(0).getPerValueX());
                Calculation();
                freshEntry = false;
            } else {
                // An id of 0, which the history screens set after clearing, blanks both inputs
                // instead of loading a row.
                amountInput.setText("");
                percentageInput.setText("");
            }
            Activity_Percentage.Log_PER_Screen_Name = "";
            Activity_Percentage.Log_PER_id = 0;
        }
    }
    public void reset(){
        amountInput.setText("");
        percentageInput.setText("");
        resultView.setText("");
        // INVISIBLE keeps the result's space in the layout, unlike the GONE set in onCreateView;
        // Calculation makes it visible again.
        resultLayout.setVisibility(View.INVISIBLE);
        percentageInput.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

}
