/*
 * Rule of 72 screen: the user types a rate, and the estimated number of years is 72 divided by it.
 * The Calculate button goes through onClick to validateAndCalculate, which checks the text before
 * calculateRule72 parses it and shows the result panel. The keyboard's done or enter action clicks
 * that same button, and Reset hides the panel and clears the field. onCreate must run initViews
 * before setClickListeners and setupEditorAction, because both use the view fields that initViews
 * fills.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.R;
import com.dorrito.Utils;

import java.text.DecimalFormat;

public class Activity_RuleOf72 extends BaseActivity implements View.OnClickListener {

    EditText inputField;
    TextView resultText;
    TextView maturityText;
    LinearLayout resultLayout;
    LinearLayout inputLayout;
    Button calculateButton;
    Button resetButton;


    public void calculateRule72() {
        // Example: input "8" gives 72 / 8 = 9.0. Callers must go through validateAndCalculate
        // first, so the text is non-empty and not zero when it is parsed here.
        double result = 72 / Double.parseDouble(inputField.getText().toString());
        // "##.##" keeps at most two decimals, so 72 / 7 = 10.2857... shows as "10.29" and 9.0
        // shows as "9".
        DecimalFormat value = new DecimalFormat("##.##");
        resultLayout.setVisibility(View.VISIBLE);
        maturityText.setText(value.format(result) + getResources().getString(R.string.space) + getResources().getString(R.string.Years));

    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inputField = findViewById(R.id.ed_rule_of_72);
        maturityText = findViewById(R.id.tv_rule72_MaturityPeriod);
        resultText = findViewById(R.id.tvmainResult);
        resultLayout = findViewById(R.id.ll_rule_result);
        inputLayout = findViewById(R.id.rule72_input_ll);
        calculateButton = findViewById(R.id.btn_rule_calculate);
        resetButton = findViewById(R.id.btn_rule_reset);
        // The result panel starts hidden and only becomes visible after a calculation passes
        // validation.
        resultLayout.setVisibility(View.GONE);
        // Both panels are recolored with the TextView flag on, so their plain labels take the
        // primary color as well as their buttons and fields.
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, true);
        resultText.setTextColor(Utils.getPrimaryColor(this));
    }

    void setupEditorAction() {
        // Caps the input at four characters, enough for a rate such as "12.5".
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Key code 66 on a key event, or the IME done action, triggers the same path as
                // tapping Calculate, including validation and hiding the keyboard.
                if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == EditorInfo.IME_ACTION_DONE)
                    calculateButton.performClick();

                // Returning false leaves the action unconsumed, so the system's default handling
                // of it still runs.
                return false;
            }
        });

    }

    void resetInput() {
        resultLayout.setVisibility(View.GONE);
        inputField.setText("");
        inputField.setError(null);
        inputField.requestFocus();
    }

    /**
     * The exact string "." and any rate equal to zero count as invalid, and empty input gets its own message.
     * Both error paths move focus back to the field.
     */
    void validateAndCalculate() {
        if (inputField.getText().length() > 0) {
            if (!inputField.getText().toString().equalsIgnoreCase(".") && Double.parseDouble(inputField.getText().toString()) != 0) {
                calculateRule72();
                resultLayout.setVisibility(View.VISIBLE);
            } else {
                inputField.requestFocus();
                inputField.setError(getResources().getString(R.string.R72validInputError));
            }
        } else {
            inputField.setError(getResources().getString(R.string.R72InputError));
            inputField.requestFocus();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rule_calculate:
                resultLayout.invalidate();
                validateAndCalculate();
                // The keyboard is hidden after every Calculate tap, whether the input was valid or
                // an error was shown.
                dismissKeyboard();
                break;
            case R.id.btn_rule_reset:
                resetInput();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AppTheme_Brown_final);
        setContentView(R.layout.activity_rule_of_72);
        // Must come after setContentView, because the ad loader looks up its container in this
        // layout.
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_Rule72));
        setTitle(getResources().getString(R.string.Rule72));
        initViews();
        setClickListeners();
        setupEditorAction();

    }


    public void recursiveLoopChildren(ViewGroup parent, boolean itemHeader) {
        // Walks the children last to first, recursing into nested groups, and styles only leaf
        // views.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) child, itemHeader);
            } else {
                // Button and EditText are both TextView subclasses, so with itemHeader true they
                // first get the primary text color here. The checks below then override it with
                // white text on buttons and black text in edit fields.
                if (child instanceof TextView && itemHeader) {
                    ((TextView) child).setTextColor(Utils.getPrimaryColor(this));
                }
                if (child instanceof Button) {
                    ((Button) child).setBackgroundColor(Utils.getPrimaryColor(this));
                    ((Button) child).setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(Color.parseColor("#000000"));
                    ((EditText) child).setHintTextColor(Utils.getPrimaryColor(this));
                }
            }
        }
    }
}
