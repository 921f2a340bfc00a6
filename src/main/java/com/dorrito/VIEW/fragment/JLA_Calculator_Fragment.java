/*
 * Computes and shows a joint-life policy quote from a sum assured, an entry age and a number of
 * premium-paying years, and records each calculation to history. When the view is created, the
 * widgets are bound and the entry-age spinner is filled. Each entry-age selection rebuilds the
 * term spinner from getPremiumbyAge. The calculate button validates the amount, then CalculateJLA
 * loads the rate row for that age, picks a rate by term position and writes every result, and
 * saveLog stores the inputs with the monthly premium. updateFragment replays a stored record by
 * restoring the inputs and recalculating after a short delay.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.BAL_JLA_Log;
import com.dorrito.BAL.BAL_JLA_Plan;
import com.dorrito.DAL.DAL_JLA_Plan;
import com.dorrito.MODEL.JLA_LogModel;
import com.dorrito.MODEL.JLA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.JLA_MainActivity;
import com.dorrito.VIEW.Adapter.JLA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The fields hold the bound widgets, the age rows behind the age spinner, and the last computed
 * values that calculation, logging and history replay all share.
 */
public class JLA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * The term spinner's items depend on the selected entry age and are replaced whenever that age
     * changes. Each list it can hold starts at 5 years, so position 0 is always the 5-year term.
     */
    Spinner sp_JLA_Age,sp_JLA_PremiumAvailableAge;
    EditText et_JLA_Amount;
    TextView tv_JLA_MonthlyPremium,tv_JLA_total_premium_paid,tv_JLA_bonus_earned
            ,JLA_maturity_age,tv_JLA_maturity_benefit,currency_JLA,tvMainResult;

    LinearLayout linearlayout_JLA_Calculate,ll_JLA_input;

    Button btn_JLA_calculate, btn_JLA_clear, btn_JLA_share;

    JLA_EntryAgeAdapter adapterForJLAEntryAge;
    ArrayAdapter<Integer> adapterForPremiumAvailableAge;
    /**
     * Entry-age rows from the plan data layer. The list starts empty and is replaced in
     * setupAgeSpinner. Every lookup indexes it by the age spinner's selected position, so the list
     * and that spinner's adapter must stay in step.
     */
    ArrayList<JLA_PlanModel> arrayListEntryAge = new ArrayList<>();
    /**
     * The rate row for the chosen entry age, fetched anew in each CalculateJLA before
     * getPolicyTermRate reads its columns.
     */
    JLA_PlanModel JLA_Plan_Model;
    /**
     * The record loaded by updateFragment; the delayed runnable there reads it again 500 ms later.
     */
    JLA_LogModel JLA_Log_Model;

    /**
     * CalculateJLA writes monthlyPremium and saveLog reads it. getPolicyTermRate overwrites
     * termPolicyRate and leaves it at 0 when no branch matches.
     */
    double monthlyPremium = 0, termPolicyRate = 0;

    /**
     * Runs the whole calculation through runOnUiThread, which executes the block at once when the
     * caller is already on the UI thread, as in the button handler. That is why monthlyPremium is
     * set before saveLog reads it. The method assumes the amount field parses as a number once
     * commas are removed and that both spinners have a selection.
     */
    public void CalculateJLA() {

        getActivity().runOnUiThread(() -> {

            // Every output value is formatted as currency in the English (India) locale.
            NumberFormat rupeeformat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

            // Commas are stripped before parsing, in the same way as in the validation check.
            Float Amount = Float.parseFloat(et_JLA_Amount.getText().toString().replaceAll(",", ""));

            // This fetch must come before getPolicyTermRate, which reads its rate columns from
            // this row.
            JLA_Plan_Model = DAL_JLA_Plan.getInstance().getPremiumbyAgeJLA(arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge());

            // The term spinner items are Integers; their display text is parsed back into a number
            // of years.
            float premiumPayingYear = Float.parseFloat(sp_JLA_PremiumAvailableAge.getSelectedItem().toString());
            termPolicyRate = getPolicyTermRate();

            // The rate applies per 10000 of sum assured: 100000 at a rate of 50 gives 100000 × 50
            // / 10000 = 500 a month.
            monthlyPremium = ((Amount * termPolicyRate) / 10000);
            tv_JLA_MonthlyPremium.setText(rupeeformat.format(monthlyPremium));
            // This reads the same spinner value as premiumPayingYear. With 10 years at 500 a
            // month, the total is 10 × 500 × 12 = 60000.
            float totalPremiumPaid = Float.parseFloat(sp_JLA_PremiumAvailableAge.getSelectedItem().toString());
            tv_JLA_total_premium_paid.setText(rupeeformat.format((totalPremiumPaid * monthlyPremium * 12)));

            // The bonus grows linearly with years. With a bonus figure of 50, a sum of 100000 over
            // 10 years gives 100000 × 50 / 1000 × 10 = 50000. The maturity benefit below adds the
            // sum assured, giving 150000.
            double bonusEarned = Amount * Double.parseDouble(InterestRate.JointLife_Bonus_PLI) / 1000 * premiumPayingYear;
            tv_JLA_bonus_earned.setText(rupeeformat.format(bonusEarned));
            double maturityBenefit = bonusEarned + Amount;
            tv_JLA_maturity_benefit.setText(rupeeformat.format(maturityBenefit));

            // Maturity age is the entry age plus the selected paying years; entry age 30 with 10
            // years gives 40.
            int maturityAge = arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() + Integer.parseInt(sp_JLA_PremiumAvailableAge.getSelectedItem().toString());

            JLA_maturity_age.setText(String.valueOf(maturityAge) + " Years");


        });
    }

    /**
     * Builds the term choices for an entry age. Ages up to 40 get 5 to 20 years, and each age
     * above 40 loses one year at the top: 41 ends at 19 and 45 ends at 15. For ages 40 to 45 the
     * longest term therefore always matures at 60. Any age above 45 yields an empty list.
     * getPolicyTermRate relies on these lists starting at 5, so that position n means n + 5 years.
     */
    public ArrayList<Integer> getPremiumbyAge(int entryAge) {
        ArrayList<Integer> arrayListPremiumAge = new ArrayList<>();
        int forUpto_40years = entryAge;

        if (forUpto_40years <= 40) {
            arrayListPremiumAge.add(5);
            arrayListPremiumAge.add(6);
            arrayListPremiumAge.add(7);
            arrayListPremiumAge.add(8);
            arrayListPremiumAge.add(9);
            arrayListPremiumAge.add(10);
            arrayListPremiumAge.add(11);
            arrayListPremiumAge.add(12);
            arrayListPremiumAge.add(13);
            arrayListPremiumAge.add(14);
            arrayListPremiumAge.add(15);
            arrayListPremiumAge.add(16);
            arrayListPremiumAge.add(17);
            arrayListPremiumAge.add(18);
            arrayListPremiumAge.add(19);
            arrayListPremiumAge.add(20);
        } else if(forUpto_40years==41){
            arrayListPremiumAge.add(5);
            arrayListPremiumAge.add(6);
            arrayListPremiumAge.add(7);
            arrayListPremiumAge.add(8);
            arrayListPremiumAge.add(9);
            arrayListPremiumAge.add(10);
            arrayListPremiumAge.add(11);
            arrayListPremiumAge.add(12);
            arrayListPremiumAge.add(13);
            arrayListPremiumAge.add(14);
            arrayListPremiumAge.add(15);
            arrayListPremiumAge.add(16);
            arrayListPremiumAge.add(17);
            arrayListPremiumAge.add(18);
            arrayListPremiumAge.add(19);

        }else if(forUpto_40years==42){
            arrayListPremiumAge.add(5);
            arrayListPremiumAge.add(6);
            arrayListPremiumAge.add(7);
            arrayListPremiumAge.add(8);
            arrayListPremiumAge.add(9);
            arrayListPremiumAge.add(10);
            arrayListPremiumAge.add(11);
            arrayListPremiumAge.add(12);
            arrayListPremiumAge.add(13);
            arrayListPremiumAge.add(14);
            arrayListPremiumAge.add(15);
            arrayListPremiumAge.add(16);
            arrayListPremiumAge.add(17);
            arrayListPremiumAge.add(18);

        }else if(forUpto_40years==43){
            arrayListPremiumAge.add(5);
            arrayListPremiumAge.add(6);
            arrayListPremiumAge.add(7);
            arrayListPremiumAge.add(8);
            arrayListPremiumAge.add(9);
            arrayListPremiumAge.add(10);
            arrayListPremiumAge.add(11);
            arrayListPremiumAge.add(12);
            arrayListPremiumAge.add(13);
            arrayListPremiumAge.add(14);
            arrayListPremiumAge.add(15);
            arrayListPremiumAge.add(16);
            arrayListPremiumAge.add(17);

        }else if(forUpto_40years==44){
            arrayListPremiumAge.add(5);
            arrayListPremiumAge.add(6);
            arrayListPremiumAge.add(7);
            arrayListPremiumAge.add(8);
            arrayListPremiumAge.add(9);
            arrayListPremiumAge.add(10);
            arrayListPremiumAge.add(11);
            arrayListPremiumAge.add(12);
            arrayListPremiumAge.add(13);
            arrayListPremiumAge.add(14);
            arrayListPremiumAge.add(15);
            arrayListPremiumAge.add(16);

        }else if(forUpto_40years==45){
            arrayListPremiumAge.add(5);
            arrayListPremiumAge.add(6);
            arrayListPremiumAge.add(7);
            arrayListPremiumAge.add(8);
            arrayListPremiumAge.add(9);
            arrayListPremiumAge.add(10);
            arrayListPremiumAge.add(11);
            arrayListPremiumAge.add(12);
            arrayListPremiumAge.add(13);
            arrayListPremiumAge.add(14);
            arrayListPremiumAge.add(15);
        }
        return arrayListPremiumAge;
    }

    /**
     * Accepts the amount only when it is non-empty, is not a lone dot, and lies between 20000 and
     * 5000000 inclusive once commas are removed. The empty and dot checks come first, so those
     * inputs are never parsed. On rejection it shows the keyboard, sets the error text, hides the
     * results and moves focus to the age spinner.
     */
    public boolean getValidationForCalculation() {

        boolean isValid = true;

        if (et_JLA_Amount.getText().toString().equals("") || et_JLA_Amount.getText().toString().equals(".") ||
                Double.parseDouble(et_JLA_Amount.getText().toString().replaceAll(",", "")) < 20000 ||
                Double.parseDouble(et_JLA_Amount.getText().toString().replaceAll(",", "")) > 5000000) {
            showkeyboard();
            et_JLA_Amount.setError(getResources().getString(R.string.PLI_deposit_Error));
            linearlayout_JLA_Calculate.setVisibility(View.GONE);
            sp_JLA_Age.requestFocus();
            isValid=false;

        }

        return isValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order matters. Views must be bound before the spinner and click setup use them, and
        // currency_JLA is assigned inside bindViews before the amount formatter is attached with
        // it.
        View view = inflater.inflate(R.layout.fragment_j_l_a__calculator_, container, false);
         bindViews(view);
         setupAgeSpinner();
         setClickListeners();
         attachRupeeFormatterWithWords(et_JLA_Amount,currency_JLA);

        return view;
    }

    /**
     * This callback is empty. The entry-age spinner gets its own listener in setupAgeSpinner, and
     * the term spinner has none, so a term change takes effect only at the next calculation.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.btn_JLA_calculate:
                // Results are computed and shown only after validation passes. saveLog runs after
                // CalculateJLA, so the logged monthly premium is the newly computed one.
                if(getValidationForCalculation()){
                    CalculateJLA();
                    linearlayout_JLA_Calculate.setVisibility(View.VISIBLE);
                    saveLog();
                    dismissKeyboard();
                }

                break;
            case R.id.btn_JLA_clear:
                // Clear hides the results and returns the inputs to their defaults through reset.
                linearlayout_JLA_Calculate.setVisibility(View.GONE);
                reset();

                break;
            case R.id.btn_JLA_share:
                // Sharing reuses whatever the result views currently show and does not
                // recalculate.
                shareResult();

                break;
        }
    }

    /**
     * Finds each widget in the inflated layout and sets the initial state. The results are hidden,
     * and recursiveLoopChildren runs with true on the input container and false on the results
     * container. The headline result and the monthly premium are tinted with the app's primary
     * color.
     */
    void bindViews(View view) {
        sp_JLA_Age = view.findViewById(R.id.sp_JLA_Age);
        sp_JLA_PremiumAvailableAge = view.findViewById(R.id.sp_JLA_PremiumAvailableAge);
        et_JLA_Amount = view.findViewById(R.id.et_JLA_Amount);
        tv_JLA_MonthlyPremium = view.findViewById(R.id.tv_JLA_MonthlyPremium);
        tv_JLA_total_premium_paid = view.findViewById(R.id.tv_JLA_total_premium_paid);
        tv_JLA_bonus_earned = view.findViewById(R.id.tv_JLA_bonus_earned);
        JLA_maturity_age = view.findViewById(R.id.JLA_maturity_age);
        tv_JLA_maturity_benefit = view.findViewById(R.id.tv_JLA_maturity_benefit);

        btn_JLA_calculate = view.findViewById(R.id.btn_JLA_calculate);
        btn_JLA_clear = view.findViewById(R.id.btn_JLA_clear);
        btn_JLA_share = view.findViewById(R.id.btn_JLA_share);

        linearlayout_JLA_Calculate = view.findViewById(R.id.linearlayout_JLA_Calculate);
        ll_JLA_input = view.findViewById(R.id.ll_JLA_input);
        tvMainResult = view.findViewById(R.id.tvMainResultJLA);
        linearlayout_JLA_Calculate.setVisibility(View.GONE);
        recursiveLoopChildren(ll_JLA_input,true);
        recursiveLoopChildren(linearlayout_JLA_Calculate,false);

        currency_JLA = view.findViewById(R.id.currency_JLA);

        tvMainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_JLA_MonthlyPremium.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    /**
     * Fills the entry-age spinner from the plan business layer and rebuilds the term adapter on
     * every age selection, so the term choices always match getPremiumbyAge for the current age.
     * Setting a new adapter puts the term spinner back on its first row, the 5-year term.
     */
    void setupAgeSpinner() {
        arrayListEntryAge = BAL_JLA_Plan.getInstance().getDataJLA();
        adapterForJLAEntryAge = new JLA_EntryAgeAdapter(arrayListEntryAge, getActivity());
        sp_JLA_Age.setAdapter(adapterForJLAEntryAge);

        sp_JLA_Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The age is read through the spinner's selected position rather than the callback
                // index i; both point at the same row.
                adapterForPremiumAvailableAge = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge()));
                sp_JLA_PremiumAvailableAge.setAdapter(adapterForPremiumAvailableAge);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    void setClickListeners() {
        btn_JLA_calculate.setOnClickListener(this);
        btn_JLA_clear.setOnClickListener(this);
        btn_JLA_share.setOnClickListener(this);
    }

    /**
     * Stores the entry age, the amount text as shown, the selected term and the monthly premium
     * through the log business layer. After 500 ms it asks the main activity to refresh its
     * history.
     */
    void saveLog() {
        BAL_JLA_Log.getInstance().insertJLADetail_BAL(String.valueOf(arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge()),
                et_JLA_Amount.getText().toString(),
                sp_JLA_PremiumAvailableAge.getSelectedItem().toString(),
                String.valueOf(monthlyPremium));

        // Handler() binds to the current thread's looper, which here is the UI thread because this
        // runs from a button click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JLA_MainActivity.getInstance().updateHistory();
            }
        },500);

    }

    /**
     * Sends a plain-text summary through an ACTION_SEND intent. The summary joins string-resource
     * labels with the entry age, the amount text, the selected term and the texts currently in the
     * result views.
     */
    void shareResult() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.joint_life_assurance_yugal_suraksha) +
                        "\n\n" +
                        getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() + "\n" +
                        getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + et_JLA_Amount.getText().toString() + "\n" +
                        getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + sp_JLA_PremiumAvailableAge.getSelectedItem().toString() + "\n\n" +
                        getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon) + tv_JLA_MonthlyPremium.getText().toString() + "\n" +
                        getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + tv_JLA_total_premium_paid.getText().toString() + "\n" +
                        getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + tv_JLA_bonus_earned.getText().toString() + "\n" +
                        getResources().getString(R.string.WLA_maturity_benefit) + getResources().getString(R.string.colon) + tv_JLA_maturity_benefit.getText().toString() + "\n" +
                        getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + JLA_maturity_age.getText().toString() + "\n\n" +
                        "Download Financial Calculator App for various other calculators from Google Play Store: http://shortlink.example/a_afincalc");
        startActivity(share);
    }

    /**
     * Clears the amount error and moves both spinners to their first rows. When the age row
     * actually changes, the age listener fires and rebuilds the term adapter.
     */
    void removeError() {
        et_JLA_Amount.setError(null);
        sp_JLA_Age.setSelection(0);
        sp_JLA_PremiumAvailableAge.setSelection(0);

    }

    /**
     * A full reset: the error is cleared, the keyboard is hidden, the amount is emptied, focus
     * returns to the age spinner and the results are hidden.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        et_JLA_Amount.setText("");
        sp_JLA_Age.requestFocus();
        linearlayout_JLA_Calculate.setVisibility(View.GONE);
    }

    /**
     * Gets the input method service from the hosting activity and passes it to the base fragment's
     * showKeyboardOnFocus.
     */
    public void showkeyboard() {

        final InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(inputManager);
    }

    /**
     * Maps the term spinner position to a rate column: position n selects the (n + 5)-year column.
     * The highest position accepted for each age mirrors getPremiumbyAge, running from 15 up to
     * age 40 down to 10 at age 45. JLA_Plan_Model must already hold the row for the same age. Age
     * 44 at position 11 gives the 16-year rate. An age above 45, or a position with no branch,
     * returns 0.
     */
    double getPolicyTermRate() {
        // The rate is reset first so that a value from an earlier call never survives an unmatched
        // branch.
        termPolicyRate = 0;
        if (arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() <= 40) {
            if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 0) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_5_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 1) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_6_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 2) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_7_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 3) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_8_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 4) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_9_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 5) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_10_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 6) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_11_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 7) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_12_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 8) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_13_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 9) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_14_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 10) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_15_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 11) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_16_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 12) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_17_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 13) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_18_Year();
            }else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 14) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_19_Year();
            }else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 15) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_20_Year();
            }
        } else if (arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() == 41) {
            if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 0) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_5_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 1) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_6_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 2) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_7_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 3) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_8_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 4) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_9_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 5) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_10_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 6) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_11_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 7) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_12_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 8) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_13_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 9) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_14_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 10) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_15_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 11) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_16_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 12) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_17_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 13) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_18_Year();
            }else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 14) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_19_Year();
            }
        } else if (arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() == 42) {
            if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 0) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_5_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 1) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_6_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 2) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_7_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 3) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_8_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 4) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_9_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 5) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_10_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 6) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_11_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 7) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_12_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 8) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_13_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 9) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_14_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 10) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_15_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 11) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_16_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 12) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_17_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 13) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_18_Year();
            }
        } else if (arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() == 43) {
            if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 0) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_5_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 1) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_6_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 2) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_7_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 3) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_8_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 4) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_9_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 5) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_10_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 6) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_11_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 7) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_12_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 8) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_13_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 9) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_14_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 10) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_15_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 11) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_16_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 12) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_17_Year();
            }
        } else if (arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() == 44) {
            if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 0) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_5_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 1) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_6_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 2) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_7_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 3) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_8_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 4) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_9_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 5) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_10_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 6) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_11_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 7) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_12_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 8) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_13_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 9) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_14_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 10) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_15_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 11) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_16_Year();
            }
        } else if (arrayListEntryAge.get(sp_JLA_Age.getSelectedItemPosition()).getEntryAge() == 45) {
            if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 0) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_5_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 1) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_6_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 2) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_7_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 3) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_8_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 4) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_9_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 5) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_10_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 6) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_11_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 7) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_12_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 8) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_13_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 9) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_14_Year();
            } else if (sp_JLA_PremiumAvailableAge.getSelectedItemPosition() == 10) {
                termPolicyRate = JLA_Plan_Model.getTermPolicy_15_Year();
            }
        }
        return termPolicyRate;
    }

    /**
     * Replays a saved calculation by id. It restores the amount and the entry age at once, then
     * after 500 ms selects the saved term and recalculates. The delay lets the age listener
     * replace the term adapter first, because findPremiumAgeIndex searches whichever adapter is
     * current at that moment. Nothing is logged again on this path.
     */
    public void updateFragment(int id) {
        removeError();
        // The results are shown before the record is loaded; the else branch hides them again when
        // no record exists.
        linearlayout_JLA_Calculate.setVisibility(View.VISIBLE);
        JLA_Log_Model = BAL_JLA_Log.getInstance().getHistoryFromIdJLA(id);
        if (JLA_Log_Model != null) {
            et_JLA_Amount.setText(String.valueOf(JLA_Log_Model.getSumAssuredAmount()));
            // The spinner position is taken as age minus 21, so a saved age of 30 selects position
            // 9.
            sp_JLA_Age.setSelection(JLA_Log_Model.getAge() - 21);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The update is skipped if the fragment was detached from its activity during
                    // the delay.
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sp_JLA_PremiumAvailableAge.setSelection(findPremiumAgeIndex(JLA_Log_Model.getPremiumPayingAge()));
                                CalculateJLA();
                            }
                        });
                    }
                }
            },500);



        } else {
            // When no record exists for the id, the inputs are reset and the results are made
            // INVISIBLE. Unlike the GONE used elsewhere, this keeps their layout space.
            reset();
            linearlayout_JLA_Calculate.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Searches the current term adapter linearly for a year count. The Integer item is unboxed for
     * the == test, so values are compared, not references. It returns 0, the 5-year row, when the
     * adapter is null or the value is absent, for example 18 in the age-45 list of 5 to 15.
     */
    int findPremiumAgeIndex(int selectedAge) {
        if (adapterForPremiumAvailableAge != null) {
            for (int i = 0; i < adapterForPremiumAvailableAge.getCount(); i++) {
                if (adapterForPremiumAvailableAge.getItem(i) == selectedAge) {
                    return i;
                }
            }
        }
        return 0;
    }

}
