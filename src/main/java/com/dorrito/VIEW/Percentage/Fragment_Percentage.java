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

import com.dorrito.DAL.Db_Percentage;
import com.dorrito.MODEL.Bean_Percentage;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.Activity_Percentage;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * <h1>Fragment Percentage</h1>
 * This Fragment is used for the Percentage operation.
 * <p/>
 */
public class Fragment_Percentage extends BaseFragment {
    EditText percentageAmount, originalAmount;
    Button calculateButton, resetButton;
    LinearLayout resultLayout, inputLayout;
    TextView resultText, mainResultText;

    //Db and model
    Db_Percentage dbPercentage;
    Bean_Percentage percentageBean;
    /**
     * This type tag is written with every history row and used to look rows up in onResume.
     * Fragment_PercentageAmount uses "VALUEX", which keeps the two calculators' rows apart.
     */
    String percentageType = "PERCENTAGE";
    /**
     * Set to false once onResume has loaded an entry from the history.
     */
    boolean isFresh = true;

    /*
    * Calculation();
    * parses the EditText values from the text and perform the desired operation;
    * display the result
    * */
    public void Calculation() {
        String per_amt = percentageAmount.getText().toString();
        String ori_amt = originalAmount.getText().toString();
        per_amt = per_amt.replaceAll(",", "");
        ori_amt = ori_amt.replaceAll(",", "");
        // Callers only check that both fields are non-empty. Text that Double.parseDouble cannot
        // read, such as a lone ".", is not calculated.
        double per_amount, ori_amount;
        try {
            per_amount = Double.parseDouble(per_amt);
            ori_amount = Double.parseDouble(ori_amt);
        } catch (NumberFormatException e) {
            return;
        }
        // This gives what percent the first amount is of the original: 50 of 200 gives 25. Double
        // division does not throw, so an original amount of 0 is turned away before dividing.
        if (ori_amount == 0) {
            originalAmount.setError("Original Amount cannot be zero");
            return;
        }
        double ans = per_amount * 100 / ori_amount;
        resultLayout.setVisibility(View.VISIBLE);
        // The history keeps the result rounded to two decimals while the screen shows four. For
        // example, 1 of 3 is stored as "33.33" and shown as "33.3333 %".
        DecimalFormat df_per = new DecimalFormat("##.##");
        String Percent = df_per.format(ans);

        // store the entry in the history unless it is already there
        if(Boolean.valueOf(dbPercentage.CompareValues(percentageAmount.getText().toString(),
                originalAmount.getText().toString(), String.valueOf(Percent), percentageType)))
        {
            // The raw field text is stored with commas included. onResume puts it back into the
            // fields, and Calculation strips the commas again.
            dbPercentage.insertData(percentageAmount.getText().toString(),
                    originalAmount.getText().toString(), String.valueOf(Percent), percentageType);
        }
        DecimalFormat df = new DecimalFormat("##.####");
        resultText.setText(df.format(ans) + " %");
    }

    public Fragment_Percentage() {
    }

    // this method is used to validate the user should not forget the input fields.
    // what ever the error field was their that will display error and guide the user to input
    public void getValidationForCalculation()
    {
        if (percentageAmount.getText().toString().equals("")) {
            percentageAmount.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
            percentageAmount.setError("Enter Percentage Amount");
        } else if (originalAmount.getText().toString().equals("")) {
            originalAmount.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
            originalAmount.setError("Enter Original Amount");
        }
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
        View view = inflater.inflate(R.layout.fragment_percentage, container, false);
        // initialization of the EditText

        percentageAmount = (EditText) view.findViewById(R.id.per_ed_percentage_amount);
        originalAmount = (EditText) view.findViewById(R.id.per_ed_original_amount);
        calculateButton = (Button) view.findViewById(R.id.per_btn_calculate);
        resetButton = (Button) view.findViewById(R.id.per_btn_reset);
        resultLayout = (LinearLayout) view.findViewById(R.id.per_ll_result);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_Percetage_input);
        resultText = (TextView) view.findViewById(R.id.per_tv_result);
        mainResultText = (TextView) view.findViewById(R.id.tvMainResultPer);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        resultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        // initially kept it false and it will on when it is necessary to
        // display the result
        resultLayout.setVisibility(View.GONE);

        //Db intialization

        dbPercentage= new Db_Percentage();
        percentageBean=new Bean_Percentage();

        //this step is taken to prevent the user to input values beyond the limits
        percentageAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // Both fields are limited to 15 characters, with commas and the decimal point included.
        originalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        Typeface.createFromAsset(getActivity().getAssets(),
                "materialdesignicons-webfont.ttf");

        // pressing enter or done on the original amount triggers the calculation
        originalAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This reads as (a non-null Enter event) or Done, since && binds tighter than ||.
                // Returning false keeps the default editor handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    calculateButton.performClick();
                }
                return false;
            }
        });

        percentageAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a NAVIGATE_NEXT key event forces the keyboard open.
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
                ((InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
                // Validation only flags the first empty field. The length check below is what
                // keeps Calculation from parsing empty text.
                getValidationForCalculation();
                if (percentageAmount.getText().toString().length() > 0
                        && originalAmount.getText().toString().length() > 0) {
                    Calculation();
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
    @Override
    public void onResume() {
        super.onResume();
        // Errors are cleared on every resume, so marks from an earlier attempt are not shown
        // again.
        percentageAmount.setError(null);
        originalAmount.setError(null);
        percentageAmount.requestFocus();

        // reload an entry chosen from the history
        if (Activity_Percentage.Log_PER_Screen_Name.equalsIgnoreCase("PerBtnPressed")) {
            // An id of 0 means no entry was picked, and in that case the fields are cleared
            // instead.
            if (Activity_Percentage.Log_PER_id != 0) {
                ArrayList<Bean_Percentage> listBean;
                listBean = dbPercentage.getHistoryFromID(Activity_Percentage.Log_PER_id, percentageType);
                // Only the first row is used, and an empty list makes get(0) throw
                // IndexOutOfBoundsException. The stored result is not read back; Calculation works
                // it out again from both amounts.
                percentageAmount.setText(listBean.get(0).getPerValueX());
                originalAmount.setText(listBean.get(0).getPerValueY());
                // Calculation runs the history check again for the reloaded values.
                Calculation();
                isFresh = false;
            } else {
                percentageAmount.setText("");
                originalAmount.setText("");
            }
            Activity_Percentage.Log_PER_Screen_Name = "";
            Activity_Percentage.Log_PER_id = 0;
        }
    }
    /*
    * Reset();
    * Reset the EditText Values and result
    * */
    public void reset() {
        originalAmount.setText("");
        percentageAmount.setText("");
        resultText.setText("");
        // INVISIBLE keeps the result area's space in the layout, unlike the GONE set in
        // onCreateView.
        resultLayout.setVisibility(View.INVISIBLE);
        percentageAmount.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }
}
