/*
 * Screen for compound annual growth rate. The user enters a start amount, a final amount and a
 * period, and picks years or months in a spinner. Calculate validates the fields, computes the
 * rate and the gain, stores the entry through BAL_CAGR_Log, and asks CAGR_MainActivity to refresh
 * the history 500 ms later. The amount fields carry rupee separators from BaseFragment's
 * formatter, so every parse strips commas first. updateFragment refills the fields from a stored
 * entry and recomputes, while reset clears them; share and insert read whatever the last
 * calculation left in the result fields and strPeriodType.
 */
package com.dorrito.VIEW.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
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

import com.dorrito.BAL.BAL_CAGR_Log;
import com.dorrito.MODEL.CAGR_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.CAGR_MainActivity;
import com.dorrito.VIEW.Utility.Currency;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CAGR_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    EditText StartAmountEd, FinalAmountEd;           //UI references for EdittText

    EditText periodEd;
    TextView percentageIncrTV, cagrTV, appreciationTV, startCurrencyTV, finalCurrencyTV, mainResultTextView;          //UI references for TextView

    Button calculateBtn, resetBtn;               //UI references for Button

    LinearLayout resultLayout;

    String appreciationStr;

    Spinner spTerm;

    Button monthBtn, yearBtn;

    public String strPeriodType = "";
    /**
     * Period in months as text, written by calculateCagr. It is static, so every instance shares
     * one value.
     */
    static String periodValue;

    /**
     * These flags are kept by MonthButton and YearButton, but calculateCagr takes the period unit
     * from spTerm instead.
     */
    boolean monthSelected = false;
    boolean yearSelected = true;
    /**
     * Last computed growth rate, in percent.
     */
    float cagr;
    int noofMonths;
    double startAmount, finalAmount;
    LinearLayout allList;
    CAGR_LogModel selectedCAGRModel;
    Button btnShare;
    TextView tvInvestmentCurrency, tvMaturityCurrency;

    public CAGR_Calculator_Fragment() {
        // Required empty public constructor
    }

    /**
     * Focuses the period field for months and allows up to 3 digits. The chosen button gets the
     * greyText color and the other gets colorPrimary.
     */
    public void MonthButton() {
        periodEd.requestFocus();
        showkeyboard();
        periodEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        monthSelected = true;

        monthBtn.setTextColor(getResources().getColor(R.color.greyText));
        yearBtn.setTextColor(getResources().getColor(R.color.colorPrimary));

        if (yearSelected) {
            yearSelected = false;
        }
    }

    /**
     * Year counterpart of MonthButton: allows up to 2 digits and swaps the two colors the other
     * way.
     */
    public void YearButton() {
        periodEd.requestFocus();
        showkeyboard();
        periodEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        monthSelected = false;

        monthBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        yearBtn.setTextColor(getResources().getColor(R.color.greyText));

        yearSelected = true;
    }


//set validation for Calculation

    public boolean getValidationForCalculation() {

        // All three fields are checked even after a failure, so each invalid field shows its
        // error. Focus goes only to the first invalid field, in the order start, final, period.
        boolean validation = true;
        boolean nextFocusDecided = false;


        // The empty and lone "." checks come first, so parseDouble runs only on text that can be
        // parsed. Zero and negative amounts also fail.
        if (StartAmountEd.getText().toString().equals("") || StartAmountEd.getText().toString().equals(".") || Double.parseDouble(StartAmountEd.getText().toString().replaceAll(",","")) <= 0) {
            showkeyboard();
            StartAmountEd.setError(getResources().getString(R.string.Investment_ERROR));
            StartAmountEd.requestFocus();
            nextFocusDecided = true;
            validation = false;
        }
        if (FinalAmountEd.getText().toString().equals("") || FinalAmountEd.getText().toString().equals(".") || Double.parseDouble(FinalAmountEd.getText().toString().replaceAll(",","")) <= 0) {
            showkeyboard();
            FinalAmountEd.setError(getResources().getString(R.string.InvestmentMaturity_ERROR));

            if (!nextFocusDecided) {
                FinalAmountEd.requestFocus();
                nextFocusDecided = true;
            }

            validation = false;
        }

        // The period must lie in (0, 100]: for example, 0 and 101 fail and 100 passes. The same
        // number is read as years or months according to the spinner.
        if (periodEd.getText().toString().equals("") || Float.parseFloat(periodEd.getText().toString()) > 100  || Float.parseFloat(periodEd.getText().toString()) <= 0) {
            showkeyboard();
            periodEd.setError(getResources().getString(R.string.InvestmentPeriod__ERROR));
            if (!nextFocusDecided) {
                periodEd.requestFocus();
                nextFocusDecided = true;
            }
            validation = false;
        }
        return validation;
    }

    public void initWidgetReferences(View view) {

        //EditText
        StartAmountEd = (EditText) view.findViewById(R.id.cagr_ed_start);


        FinalAmountEd = (EditText) view.findViewById(R.id.cagr_ed_final);


        periodEd = (EditText) view.findViewById(R.id.cagr_ed_noOfYear);

        //Button
        calculateBtn = (Button) view.findViewById(R.id.cagr_btn_calculate);
        btnShare = (Button) view.findViewById(R.id.btn_CAGR_share);
        resetBtn = (Button) view.findViewById(R.id.cagr_btn_reset);

        //Layout
        resultLayout = (LinearLayout) view.findViewById(R.id.cagr_ll_result);

        //TextView
        cagrTV = (TextView) view.findViewById(R.id.cagr_tv_cagr_per);

        percentageIncrTV = (TextView) view.findViewById(R.id.cagr_tv_percentage_incr);

        appreciationTV = (TextView) view.findViewById(R.id.cagr_tv_appriciation);

        startCurrencyTV = (TextView) view.findViewById(R.id.cagr_tv_s_curr);

        finalCurrencyTV = (TextView) view.findViewById(R.id.cagr_tv_f_curr);

        //Spinner
        spTerm = (Spinner) view.findViewById(R.id.sp_cagr_term);

        // The input block is themed with text colors (true). The result block keeps its text
        // colors (false), but its buttons and edit fields are still restyled.
        allList=(LinearLayout)view.findViewById(R.id.ll_CAGR_input);
        //First Hide Layout

        resultLayout.setVisibility(View.GONE);

        // Starts with the same 2-digit limit that YearButton sets.
        periodEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        recursiveLoopChildren(allList,true);
        recursiveLoopChildren(resultLayout,false);
        mainResultTextView=(TextView)view.findViewById(R.id.tvmainResult);
        mainResultTextView.setTextColor(Utils.getPrimaryColor(getActivity()));
        cagrTV.setTextColor(Utils.getPrimaryColor(getActivity()));

        tvInvestmentCurrency = (TextView)view.findViewById(R.id.currency_cagr_investment);
        tvMaturityCurrency = (TextView) view.findViewById(R.id.currency_cagr_maturity);
    }

    /**
     * Saves the entry only when all three fields hold text. The amounts are stored as displayed,
     * with separators, together with the shown CAGR text and the spinner's label. The history
     * refresh is posted 500 ms later on a Handler bound to the calling thread's looper.
     */
    void insert()
    {
        if (StartAmountEd.getText().toString().replaceAll(",", "").length() != 0 &&
                FinalAmountEd.getText().toString().replaceAll(",", "").length() != 0 &&
                    periodEd.getText().toString().length() != 0)
        {
            BAL_CAGR_Log.getInstance().insertCAGRDetail(StartAmountEd.getText().toString(),
                    FinalAmountEd.getText().toString(), periodEd.getText().toString(),
                        cagrTV.getText().toString(), spTerm.getSelectedItem().toString());

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CAGR_MainActivity.getInstance().updateHistory();

                }
            }, 500);
        }
    }

    void setClickListeners() {
        calculateBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    //calculate CAGR
    void calculateCagr() {
        // The en-IN currency format writes the gain with the rupee symbol and Indian digit
        // grouping.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en","IN"));

         startAmount = Double.parseDouble(StartAmountEd.getText().toString().replaceAll(",",""));
        finalAmount = Double.parseDouble(FinalAmountEd.getText().toString().replaceAll(",",""));

        int spSelectedPosition = spTerm.getSelectedItemPosition();

        if (startAmount > 0) {
            if (finalAmount > 0) {
                // Spinner position 0 means years, which are converted to months, so an entry of 3
                // gives periodValue "36". Any other position uses the number as months.
                if (spSelectedPosition == 0) {
                    periodValue = String.valueOf(Integer.parseInt(periodEd.getText().toString()) * 12);
                    strPeriodType = "Years";
                } else {
                    periodValue = periodEd.getText().toString();
                    strPeriodType = "Months";
                }
                noofMonths = Integer.parseInt(periodValue);


                if (noofMonths > 0) {
                    // Annualises over the months: ((final/start)^(12/months) − 1) × 100. For
                    // example, 100000 growing to 200000 over 36 months gives 2^(1/3) ≈ 1.2599,
                    // which is about 25.99%.
                    cagr = (float) ((Math.pow(finalAmount / startAmount, 12d / noofMonths) - 1) * 100d);

                    resultLayout.setVisibility(View.VISIBLE);

                    double appriciation = finalAmount - startAmount;
                    appreciationStr=format.format(appriciation);
                    // The pattern ##.## rounds to at most two decimals and drops trailing zeros,
                    // so 25.9921 is shown as 25.99%.
                    cagrTV.setText(new DecimalFormat("##.##").format(cagr) + "%");
                    appreciationTV.setText(appreciationStr);

                    // Total gain relative to the start, not annualised: the example above gives
                    // 100%.
                    double percentageIncr = ((appriciation * 100) / startAmount);
                    percentageIncrTV.setText(new DecimalFormat("##.##").format(percentageIncr) + "%");

                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.CAGR_Period), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.CAGR_Endamount), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.CAGR_startAmount), Toast.LENGTH_SHORT).show();
        }
    }

    //Share Result
    void shareResult() {
        // Sends a plain-text summary to an app that accepts ACTION_SEND. strPeriodType stays empty
        // until a calculation has run.
        Intent intentShare = new Intent();
        intentShare.setAction(Intent.ACTION_SEND);
        intentShare.setType("text/plain");


        StringBuffer sbShare = new StringBuffer();
        sbShare.append("CAGR");
        sbShare.append("\n\n" + getResources().getString(R.string.Investment) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + StartAmountEd.getText().toString());
        sbShare.append("\n" + getResources().getString(R.string.MaturityAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + FinalAmountEd.getText().toString());
        sbShare.append("\n" + getResources().getString(R.string.InvestmentPeriod) + getResources().getString(R.string.colon) + periodEd.getText().toString() + strPeriodType);
        sbShare.append("\n\n" + getResources().getString(R.string.CAGR) + getResources().getString(R.string.colon) + cagrTV.getText().toString());

        sbShare.append("\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://app.example/a_afincalc");
        intentShare.putExtra(Intent.EXTRA_TEXT, sbShare.toString());
        startActivity(intentShare);
    }

    @Override
    public void onClick(View v) {
        // Calculate proceeds only after validation passes. calculateCagr must run before insert,
        // because insert saves the CAGR text that calculateCagr writes into cagrTV.
        switch (v.getId()) {

            case R.id.cagr_btn_calculate:
                if (getValidationForCalculation()) {
                    //Calculation Methods
                    calculateCagr();

                    insert();
                    dismissKeyboard();

                }

                break;

            case R.id.cagr_btn_reset:

                reset();
                break;

            case R.id.btn_CAGR_share:
                shareResult();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cagr_calculator_, container, false);

        // The widgets must be looked up before listeners and formatters are attached to them.
        initWidgetReferences(view);

        setClickListeners();

        String hello=String.valueOf(FinalAmountEd);
        Utils.convert(Long.parseLong("100000"));
        // Each amount field drives its own words label.
        attachRupeeFormatterWithWords(StartAmountEd,tvInvestmentCurrency);
        attachRupeeFormatterWithWords(FinalAmountEd,tvMaturityCurrency);
        Log.d("Ruppess", ""+Currency.convertToIndianCurrency("100"));

        return view;
    }


    /**
     * Empties the fields and results, sets the spinner back to position 0 (years), and hides the
     * result block with INVISIBLE, which keeps its space, unlike the GONE used at start-up.
     */
    void reset() {
        StartAmountEd.setText("");
        StartAmountEd.requestFocus();

        FinalAmountEd.setText("");

        periodEd.setText("");
        cagrTV.setText("");

        percentageIncrTV.setText("");
        spTerm.setSelection(0);
        appreciationTV.setText("");
        resultLayout.setVisibility(View.INVISIBLE);

        removeError();
        showkeyboard();
        dismissKeyboard();
    }

    /**
     * Clears the error markers left by validation and returns focus to the start amount.
     */
    public void removeError(){

        StartAmountEd.setError(null);
        periodEd.setError(null);
        FinalAmountEd.setError(null);
        StartAmountEd.requestFocus();
    }
    //Show keyboard
    public void showkeyboard() {
        // Needs an attached activity, like the other keyboard helpers.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Loads a stored entry by ID and refills the fields; each setText passes through the rupee
     * formatters. The recompute is posted 500 ms later and runs on the UI thread only if the
     * fragment is still attached to an activity. calculateCagr strips commas, so the formatted
     * text still parses.
     */
    public void updateFragment(int ID) {
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        selectedCAGRModel = BAL_CAGR_Log.getInstance().getHistoryFromIdBALCAGR(ID);
        if (selectedCAGRModel != null) {
            periodEd.setText(String.valueOf(selectedCAGRModel.getPeriod()));
            FinalAmountEd.setText(String.valueOf(selectedCAGRModel.getFinalAmount()));
            StartAmountEd.setText(String.valueOf(selectedCAGRModel.getStartingAmount()));
            ArrayAdapter adapter = (ArrayAdapter) spTerm.getAdapter();
            // Selects the spinner item whose label equals the stored unit string.
            // ArrayAdapter.getPosition returns -1 when no label matches.
            spTerm.setSelection(adapter.getPosition(selectedCAGRModel.getYearMonth()));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateCagr();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // No entry exists for this ID, so the form is cleared and the results stay hidden.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }

}
