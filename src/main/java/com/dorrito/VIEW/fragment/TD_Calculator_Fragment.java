/*
 * Runs a time deposit interest calculator in which a deposit amount, an annual rate and a term
 * chosen in a spinner produce yearly interest, total interest and the final amount. Picking a term
 * fills the rate field with a preset from InterestRate. Calculate validates both fields, computes
 * the results, logs the entry through BAL_TD_Log and shows the result panel. Clear resets the
 * form, share sends the shown figures as text, and updateFragment replays a stored entry.
 */
package com.dorrito.VIEW.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.dorrito.BAL.BAL_TD_Log;
import com.dorrito.MODEL.TD_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.TD_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.Locale;

public class TD_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    EditText et_TD_DepAmount, et_TD_InterestRate;
    TextView tv_TD_YearlyInterest, tv_TD_YearlyInterestVal, tv_TD_TotalInterest, tv_TD_TotalAmount,tv_currency_td;
    Spinner sp_TD_term;
    Button btn_TD_calculate, btn_TD_clear, btn_TD_share;
    LinearLayout ll_TD_Calculate, ll_TD_input;
    /**
     * Term in years for the current calculation; calculateResults sets it from the spinner
     * position.
     */
    double term;

    public boolean getValidationForCalculation() {
        String InterestRate;
        // A lone decimal point in the rate is treated as zero, so it fails the greater-than-zero
        // rule instead of failing to parse.
        if (et_TD_InterestRate.getText().toString().equals(".")) {
            InterestRate = "00.00";
        } else {
            InterestRate = et_TD_InterestRate.getText().toString();
        }
        boolean isValidate = true;
        boolean isFocus = false;

        // Commas are stripped before parsing, so a deposit such as 1,50,000 reads as 150000. Empty
        // text, a lone point or any amount under 100 is rejected.
        if (et_TD_DepAmount.getText().toString().equals("") || et_TD_DepAmount.getText().toString().equals(".") || Double.parseDouble(et_TD_DepAmount.getText().toString().replaceAll(",", "")) < 100) {
            showkeyboard();
            et_TD_DepAmount.setError(getResources().getString(R.string.NSC_deposit_Error));
            et_TD_DepAmount.requestFocus();
            // Records that the deposit field already took focus, so a rate error does not take it
            // away.
            isFocus = true;
            isValidate = false;
        }

        // The rate must be above 0 and at most 100. Both fields are checked on every call, so both
        // errors can show together.
        if (et_TD_InterestRate.getText().toString().equals("") || Float.parseFloat(InterestRate) > 100 || Float.parseFloat(InterestRate) <= 0) {
            showkeyboard();
            et_TD_InterestRate.setError(getResources().getString(R.string.Interest_ERROR));
            if (!isFocus) {
                et_TD_InterestRate.requestFocus();
            }
            isValidate = false;
        }
        return isValidate;
    }

    public void insertTDlog() {
        // Logs the deposit text, the rate text, the term label and the already formatted yearly
        // interest, so calculateResults must run before this call.
        if (et_TD_DepAmount.getText().toString().length() != 0 && et_TD_InterestRate.getText().toString().length() != 0) {
            BAL_TD_Log.getInstance().insertTDDetail(et_TD_DepAmount.getText().toString(), et_TD_InterestRate.getText().toString(),
                    sp_TD_term.getSelectedItem().toString(), tv_TD_YearlyInterestVal.getText().toString());
            // The activity's history refresh runs 500 ms after the insert.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TD_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void setupTermListener() {
        sp_TD_term.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions 0, 1 and 2 take the 1, 2 and 3 year presets, and any other
                // position takes the 5 year preset. A rate typed by hand is overwritten whenever a
                // term is selected.
                if (sp_TD_term.getSelectedItemPosition() == 0) {
                    et_TD_InterestRate.setText(InterestRate.TD_1_year_Interst);
                } else if (sp_TD_term.getSelectedItemPosition() == 1) {
                    et_TD_InterestRate.setText(InterestRate.TD_2_year_Interst);
                } else if (sp_TD_term.getSelectedItemPosition() == 2) {
                    et_TD_InterestRate.setText(InterestRate.TD_3_year_Interst);
                } else {
                    et_TD_InterestRate.setText(InterestRate.TD_5_year_Interst);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    void setClickListeners() {
        btn_TD_calculate.setOnClickListener(this);
        btn_TD_clear.setOnClickListener(this);
        btn_TD_share.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    void calculateResults() {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Commas are removed from the deposit text here as well, matching the validation.
        double Amount = Double.parseDouble(et_TD_DepAmount.getText().toString().replaceAll(",", ""));
        double interestRate = Double.parseDouble(et_TD_InterestRate.getText().toString());

        // Positions 0 to 3 map to 1, 2, 3 and 5 years, matching the presets chosen in
        // setupTermListener.
        int count = (sp_TD_term.getSelectedItemPosition());
        if (count == 0) {
            term = 1;
        } else if (count == 1) {
            term = 2;
        } else if (count == 2) {
            term = 3;
        } else if (count == 3) {
            term = 5;
        }

        // interest compounded quarterly over one year
        double Y_interest = Amount * Math.pow((1 + interestRate / 100.0 / 4), 4) - Amount;
        // The yearly interest is multiplied by the term rather than compounded across years. For
        // 10,000 at 8 percent the quarterly factor is 1.02 to the fourth power, 1.08243216, giving
        // 824.32 a year. A 3 year term then gives 2,472.96 of interest and 12,472.96 in total.
        double Total_interest = Y_interest * (term);
        // The yearly label text is set here along with the values.
        tv_TD_YearlyInterest.setText(R.string.Yearly_interest);
        tv_TD_YearlyInterestVal.setText(format.format(Y_interest));
        tv_TD_TotalInterest.setText(format.format(Total_interest));
        tv_TD_TotalAmount.setText(format.format(Amount+Total_interest));

    }


    /**
     * Must run first in onCreateView, since every other method uses these view fields. The result
     * panel starts GONE until a calculation passes validation.
     */
    void bindViews(View view) {
        et_TD_InterestRate = (EditText) view.findViewById(R.id.et_TD_AnnualInterestRate);
        et_TD_DepAmount = (EditText) view.findViewById(R.id.et_TD_DepositAmount);
        tv_TD_YearlyInterestVal = (TextView) view.findViewById(R.id.tv_TD_YearlyInterestValue);
        tv_TD_TotalInterest = (TextView) view.findViewById(R.id.tv_TD_totalInterest);
        tv_TD_TotalAmount = (TextView) view.findViewById(R.id.tv_TD_totalAmount);
        tv_TD_YearlyInterest = (TextView) view.findViewById(R.id.tv_TD_YearlyInterest);
        sp_TD_term = (Spinner) view.findViewById(R.id.sp_TD_Term);
        btn_TD_calculate = (Button) view.findViewById(R.id.btn_TD_calculate);
        btn_TD_clear = (Button) view.findViewById(R.id.btn_TD_clear);
        ll_TD_Calculate = (LinearLayout) view.findViewById(R.id.linearlayout_TD_Calculate);
        ll_TD_Calculate.setVisibility(View.GONE);
        btn_TD_share = (Button) view.findViewById(R.id.btn_TD_share);
        ll_TD_input = (LinearLayout) view.findViewById(R.id.ll_TD_input);
        recursiveLoopChildren(ll_TD_input, true);
        recursiveLoopChildren(ll_TD_Calculate, false);
        tv_TD_YearlyInterest.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_TD_YearlyInterestVal.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_currency_td = view.findViewById(R.id.currency_td);

    }

    void shareResult() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message is built from the localized labels, the raw input text, the selected term
        // label and the values currently shown in the result views.
        intent.putExtra(Intent.EXTRA_TEXT,
                "Post Office Time Deposit\n\n" + getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + et_TD_DepAmount.getText().toString() + "\n" +
                        getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) + et_TD_InterestRate.getText().toString() + getResources().getString(R.string.percent_sign) + "\n" +
                        getResources().getString(R.string.TD_term) + getResources().getString(R.string.colon) + sp_TD_term.getSelectedItem().toString() + "\n\n" +
                        getResources().getString(R.string.Yearly_interest) + getResources().getString(R.string.colon) + tv_TD_YearlyInterestVal.getText().toString() + "\n" +
                        getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) + tv_TD_TotalInterest.getText().toString() + "\n" +
                        getResources().getString(R.string.TotalAmount) + getResources().getString(R.string.colon) + tv_TD_TotalAmount.getText().toString()
                        + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://app-link.example/fincalc");
        // The send intent is started directly, without a chooser.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_TD_calculate:
                // Nothing is computed or logged when validation fails, because the field errors
                // and focus have already been set.
                if (getValidationForCalculation()) {
                    // calculateResults must come before insertTDlog, since the log stores the
                    // yearly interest text that it writes.
                    calculateResults();
                    insertTDlog();
                    ll_TD_Calculate.setVisibility(View.VISIBLE);
                    dismissKeyboard();
                }
                break;
            case R.id.btn_TD_clear:
                reset();
                break;
            case R.id.btn_TD_share:
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_td_calculator_, container, false);
        bindViews(view);
        setClickListeners();
        // The term listener is attached after bindViews, because it writes into the rate field.
        setupTermListener();
        // The deposit text is parsed elsewhere with commas removed, so grouping separators in this
        // field do not break validation or the calculation.
        attachRupeeFormatterWithWords(et_TD_DepAmount,tv_currency_td);

        return view;
    }

    void removeError() {
        et_TD_InterestRate.setError(null);
        et_TD_DepAmount.setError(null);
    }

    void reset() {
        dismissKeyboard();
        removeError();
        et_TD_InterestRate.setText("");
        et_TD_DepAmount.setText("");
        // The term returns to the first position, and focus goes back to the deposit field.
        sp_TD_term.setSelection(0);
        et_TD_DepAmount.requestFocus();
        ll_TD_Calculate.setVisibility(View.GONE);
    }

    /**
     * Called by validation so the keyboard is up when a field with an error takes focus.
     */
    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Replays a saved entry. The deposit is restored, and the term is matched by its stored text
     * in the spinner adapter. The saved rate is restored and results are recomputed 500 ms later
     * on the UI thread without logging again, and only while the fragment is attached. A missing
     * entry clears the form and leaves the panel INVISIBLE.
     */
    public void updateFragment(int SelectedHistoryID) {
        ll_TD_Calculate.setVisibility(View.VISIBLE);
        removeError();
        TD_LogModel selectecdModel = BAL_TD_Log.getInstance().getHistoryFromIdBALTD(SelectedHistoryID);
        if (selectecdModel != null) {
            et_TD_DepAmount.setText(String.valueOf(selectecdModel.getDepositAmount()));
            ArrayAdapter myAdap0 = (ArrayAdapter) sp_TD_term.getAdapter();
            // ArrayAdapter.getPosition returns -1 when no spinner item equals the stored term
            // text.
            sp_TD_term.setSelection(myAdap0.getPosition(selectecdModel.getTerm()));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Set here, after the term's listener has put in its preset rate.
                                et_TD_InterestRate.setText(String.valueOf(selectecdModel.getInterestRate()));
                                calculateResults();
                            }
                        });
                    }
                }
            }, 500);

        } else {
            reset();
            ll_TD_Calculate.setVisibility(View.INVISIBLE);
        }
    }
}
