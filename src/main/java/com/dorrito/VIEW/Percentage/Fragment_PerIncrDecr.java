/*
 * Computes the percent change from a From Amount to a To Amount and shows it with a percent sign.
 * onCreateView inflates the layout, binds the views into fields and wires the listeners. The
 * calculate button can also be fired by Enter or Done in the To Amount field. It hides the
 * keyboard, lets getValidationForCalculation flag the first empty field, and screens out lone dots
 * and exact zeros before it calls Calculation. Calculation parses both texts after removing commas
 * and writes the formatted change into resultText. reset clears both fields and the result, then
 * refocuses the From Amount field.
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

import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.text.DecimalFormat;

/**
 * Fragment_PerIncrDecr
 * Percentage Increase or Percentage Decrease calculation
 */
public class Fragment_PerIncrDecr extends BaseFragment {
    /**
     * These view fields are set only in onCreateView, so Calculation, getValidationForCalculation
     * and reset must run after the view has been created.
     */
    EditText fromAmount, toAmount;
    Button calculateButton, resetButton;
    LinearLayout resultLayout, containerLayout;
    TextView resultText, mainResultText;

    /*
    * Calculation();
    * parses the EditText values from the text and perform the desired operation;
    * display the result
    * */
    public void Calculation() {
        String toAmt = toAmount.getText().toString();
        String fromAmt = fromAmount.getText().toString();
        // Commas are removed before parsing so grouped input such as 1,200 reads as 1200; the
        // 15-character length filter counts those commas too.
        toAmt = toAmt.replaceAll(",", "");
        fromAmt = fromAmt.replaceAll(",", "");
        double to_amt = Double.parseDouble(toAmt);
        double from_amt = Double.parseDouble(fromAmt);
        // Both amounts must be positive, which also keeps a zero From Amount out of the divisor.
        // Otherwise the result text is cleared and the user is asked for proper values.
        if (to_amt > 0 && from_amt > 0) {
            // Up to four decimals are kept and trailing zeros dropped; with From 3 and To 1 the
            // change is 33.3333... minus 100, shown as -66.6667 %.
            DecimalFormat df = new DecimalFormat("##.####");
            resultLayout.setVisibility(View.VISIBLE);
            // The ratio is scaled to a percentage before 100 is subtracted, so From 80 and To 100
            // gives 125 - 100 = 25 %, and From 200 and To 150 gives 75 - 100 = -25 %, a decrease
            // shown as a negative number.
            resultText.setText(df.format((to_amt * 100 / from_amt) - 100) + " %");
        } else {
            resultText.setText("");
            Toast.makeText(getActivity(),"Enter Proper Values", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Flags only the first empty field, From Amount before To Amount, by focusing it, forcing the
     * soft keyboard open and setting an error. It changes nothing when both fields are filled, and
     * it does not itself stop the calculation; the click handler decides that by rechecking the
     * lengths.
     */
    public void getValidationForCalculation()
    {
        // this method is used to validate the user should not forget the input fields.
        // what ever the error field was their that will display error and guide the user to input
        if (fromAmount.getText().toString().equals("")) {
            fromAmount.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
            fromAmount.setError("Enter From Amount");
        } else if (toAmount.getText().toString().equals("")) {
            toAmount.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
            toAmount.setError("Enter To Amount");
        }
    }
    public Fragment_PerIncrDecr() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
    * OnCreateView();
    * first initializes the values
    * set their functionality
    * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_per_incr_decr, container, false);

        fromAmount = (EditText) view.findViewById(R.id.pid_ed_from_amt);
        toAmount = (EditText) view.findViewById(R.id.pid_ed_to_amt);
        calculateButton = (Button) view.findViewById(R.id.pid_btn_calculate);
        resetButton = (Button) view.findViewById(R.id.pid_btn_reset);
        resultLayout = (LinearLayout) view.findViewById(R.id.pid_ll_result);
        containerLayout = (LinearLayout) view.findViewById(R.id.per_incr_decr);
        mainResultText = (TextView) view.findViewById(R.id.tvMainResultPerinc);
        resultText = (TextView) view.findViewById(R.id.pid_tv_result);

        // initially kept it false and it will on when it is necessary to
        // display the result
        resultLayout.setVisibility(View.GONE);

        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        resultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        //this step is taken to prevent the user to input values beyond the limits
        toAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        fromAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        Typeface.createFromAsset(getActivity().getAssets(),
                "materialdesignicons-webfont.ttf");
        toAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so either an Enter key event or the Done action runs
                // the calculate button's handler, validation included.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    calculateButton.performClick();
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // still runs.
                return false;
            }
        });
        fromAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Next key on the From Amount field only forces the soft keyboard open;
                // returning false leaves the default handling in place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_NAVIGATE_NEXT) {
                    ((InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 0);
                }
                return false;
            }
        });

        // this listener will give the user the result using the getValidationForCalculation() method
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result area is shown before any checks, so it stays visible even when the
                // input is then rejected.
                resultLayout.setVisibility(View.VISIBLE);
                ((InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
                getValidationForCalculation();
                // Lengths are rechecked here because getValidationForCalculation only marks
                // errors. A lone dot in either field is flagged as invalid and an exact 0 brings a
                // toast. Other text such as 0.0 reaches Calculation, whose positive check handles
                // it.
                if (fromAmount.getText().length() > 0 && toAmount.getText().length() > 0) {
                    if (fromAmount.getText().toString().equals(".")) {
                        fromAmount.requestFocus();
                        fromAmount.setError("Invalid Input");
                        ((InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED, 0);
                    } else if (toAmount.getText().toString().equals(".")) {
                        toAmount.requestFocus();
                        toAmount.setError("Invalid Input");
                        ((InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED, 0);
                    } else if (toAmount.getText().toString().equals("0")
                            || fromAmount.getText().toString().equals("0")) {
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

    /*
    * Reset();
    * Reset the EditText Values and result
    * */
    public void reset() {
        toAmount.setText("");
        fromAmount.setText("");
        resultText.setText("");
        // INVISIBLE keeps the result area's space in the layout, unlike the GONE set in
        // onCreateView; the next calculate click makes it visible again.
        resultLayout.setVisibility(View.INVISIBLE);
        // Focus returns to From Amount and the keyboard is forced open so a new entry can start at
        // once.
        fromAmount.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }

}
