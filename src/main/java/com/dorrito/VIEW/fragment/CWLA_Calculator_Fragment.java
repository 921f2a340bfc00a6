/*
 * Runs a premium and maturity calculator screen. The user picks an entry age and a conversion
 * option, chooses a premium-paying term from a list that depends on both, and enters a sum
 * assured. On calculate, the input is validated, plan rates for the entry age are loaded into
 * plan, and one of two branches fills the result views. The inputs are then logged, and history is
 * refreshed 500 ms later. updateFragment replays a logged entry: it restores the inputs, then sets
 * the term and recalculates after a delay. The fields plan, premiumFirst5 and the rates are shared
 * state, and plan must be loaded before getSelectedPremium or getPremiumCeasingAge60 reads it.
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

import com.dorrito.BAL.BAL_CWLA_Log;
import com.dorrito.BAL.BAL_CWLA_Plan;
import com.dorrito.DAL.DAL_CWLA_Plan;
import com.dorrito.MODEL.CWLA_LogModel;
import com.dorrito.MODEL.CWLA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.CWLA_MainActivity;
import com.dorrito.VIEW.Adapter.CWLA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CWLA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Spinner ageSpinner, premiumAvailableAgeSpinner, convertSpinner;
    TextView totalPremiumPaid, bonusEarned,
            maturityBenefit, maturityAge, mainResult, mainResultAfter5,monthlyPremiumFirst5,monthlyPremiumAfter5,currencyLabel;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout, inputLayout;
    EditText amountEditText;
    ArrayAdapter<Integer> premiumAgeAdapter;
    /**
     * Rate row for the selected entry age. It is null until the first calculation loads it, and
     * getSelectedPremium and getPremiumCeasingAge60 dereference it without a check.
     */
    CWLA_PlanModel plan;
    CWLA_EntryAgeAdapter entryAgeAdapter;
    /**
     * Entry-age plans. The index in this list matches the age spinner position, so each lookup
     * uses plans.get(ageSpinner.getSelectedItemPosition()).
     */
    ArrayList<CWLA_PlanModel> plans = new ArrayList<>();
    CWLA_LogModel selectedLog;
    /**
     * Monthly premiums and their rates per 5000 of sum assured, as set by the last calculation.
     */
    double premiumFirst5 = 0, ratePremiumFirst5 = 0, premiumAfter5 = 0 , ratePremiumAfter5 = 0;
    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_w_l_a__calculator_, container, false);
        bindViews(view);
        setupSpinners();
        setClickListeners();
        attachRupeeFormatterWithWords(amountEditText, currencyLabel);
        return view;
    }


    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void setupSpinners() {
        plans = BAL_CWLA_Plan.getInstance().getDataCWLA();
        entryAgeAdapter = new CWLA_EntryAgeAdapter(plans, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);
        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the term adapter so the term list matches the new entry age. Replacing
                // it also drops any earlier term selection.
                premiumAgeAdapter = new ArrayAdapter<Integer>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAvailableAgeSpinner.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        convertSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the age from the age spinner's position, not from this listener's position
                // argument, because the term list depends on both spinners.
                premiumAgeAdapter = new ArrayAdapter<Integer>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAvailableAgeSpinner.setAdapter(premiumAgeAdapter);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Linear search of the current term list. Integer is unboxed before ==, so values are
     * compared. With no adapter or no match it returns 0, the first term.
     */
    int getPremiumAgePosition(int premiumAge) {
        if (premiumAgeAdapter != null) {
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                if (premiumAgeAdapter.getItem(i) == premiumAge) {
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * Left empty: each spinner gets its own listener in setupSpinners.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_CWLA_calculate:
                // onClick runs on the UI thread, so CalculateCWLA's runOnUiThread body runs at
                // once. The results are therefore filled before the layout is shown and the inputs
                // are logged.
                if (getValidationForCalculation()) {
                    CalculateCWLA();
                    calculateLayout.setVisibility(View.VISIBLE);
                    logCalculation();
                    dismissKeyboard();
                }
                break;

            case R.id.btn_CWLA_clear:
                calculateLayout.setVisibility(View.GONE);
                reset();
                break;

            case R.id.btn_CWLA_share:
                shareResult();
                break;

        }
    }


    /**
     * Maps the entry-age band and term position to a ceasing-age rate, in the same order as
     * getPremiumbyAge builds the converted list. Example: age 46 gives terms [9, 12], so position
     * 1 selects the age-58 rate. Ages 45 to 49 take the final else. A position no branch handles
     * returns 0.
     */
    double getSelectedPremium() {
        double premiumToreturn=0;
        if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 44) {
            if(premiumAvailableAgeSpinner.getSelectedItemPosition() == 0){
                premiumToreturn = plan.getPremium_ceasing_Age_50();
            }
            else if(premiumAvailableAgeSpinner.getSelectedItemPosition() == 1){
                premiumToreturn = plan.getPremium_ceasing_Age_55();
            }
            else if(premiumAvailableAgeSpinner.getSelectedItemPosition() == 2){
                premiumToreturn = plan.getPremium_ceasing_Age_58();
            }
        }
        else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() > 49) {
            premiumToreturn = plan.getPremium_ceasing_Age_58();
        }
        else{
            if(premiumAvailableAgeSpinner.getSelectedItemPosition() == 0){
                premiumToreturn = plan.getPremium_ceasing_Age_55();
            }
            else if(premiumAvailableAgeSpinner.getSelectedItemPosition() == 1){
                premiumToreturn = plan.getPremium_ceasing_Age_58();
            }
        }
        return premiumToreturn;
    }
    double getPremiumCeasingAge60(){
        double premiumToreturn = plan.getPremium_ceasing_Age_60();
        return premiumToreturn;
    }

    /**
     * Spinner position 0 is the not-converted branch, and any other position is the converted one.
     */
    public void CalculateCWLA() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(convertSpinner.getSelectedItemPosition() == 0){
                    NotConvertedtoEA();

                }
                else{
                    ConvertedtoEA();
                }
            }
        });
    }
    public void ConvertedtoEA() {
        monthlyPremiumAfter5.setVisibility(View.VISIBLE);
        mainResultAfter5.setVisibility(View.VISIBLE);
        // Commas are stripped before parsing. Validation has already limited the value to 20000
        // through 5000000.
        Float SumAssuredAmount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",",""));
        // Must run before getPremiumCeasingAge60 and getSelectedPremium, which both read plan.
        plan = DAL_CWLA_Plan.getInstance().getPremiumbyAgeCWLA(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge());
        // The selected term in years, e.g. 25 for entry age 30 with a ceasing age of 55.
        float premiumPayingAge = Float.parseFloat(premiumAvailableAgeSpinner.getSelectedItem().toString());
        // First five years are charged at the age-60 rate, the rest at the selected ceasing-age rate
        ratePremiumFirst5 = getPremiumCeasingAge60();
        // The rate applies per 5000 of sum assured. Example: 100000 at rate 50 gives 100000 × 50 /
        // 5000 = 1000 a month.
        premiumFirst5 = (SumAssuredAmount * ratePremiumFirst5) / 5000;

        monthlyPremiumFirst5.setText(currencyFormat.format(premiumFirst5));

        ratePremiumAfter5 = getSelectedPremium();
        premiumAfter5 = (SumAssuredAmount * ratePremiumAfter5) / 5000;

        monthlyPremiumAfter5.setText(currencyFormat.format(premiumAfter5));

        // Five years at the first premium plus (term − 5) years at the second. Example: 1000 then
        // 800 over a 25-year term gives 60000 + 192000 = 252000.
        double first5year = (premiumFirst5 * 12) * 5;
        double last5year = (premiumAfter5 * 12) * (premiumPayingAge - 5);

        totalPremiumPaid.setText(currencyFormat.format(first5year + last5year));
        // Bonus is per 1000 of sum assured per year. It uses one rate for the first five years and
        // another for the remaining (term − 5) years.
        double bonusFirstFiveyear = ((SumAssuredAmount * Double.parseDouble(InterestRate.NotConvert_Wholelife_toEA_Bonus_PLI)) * 5) / 1000;
        double bonusLastyear = ((SumAssuredAmount * Double.parseDouble(InterestRate.Convert_Wholelife_toEA_Bonus_PLI)) * (premiumPayingAge - 5)) / 1000;

        double bonusEARN = bonusFirstFiveyear + bonusLastyear;


        bonusEarned.setText(currencyFormat.format(bonusEARN));
        // Maturity benefit is the sum assured plus all bonus earned.
        double maturityBenefitValue = SumAssuredAmount + bonusEARN;
        maturityBenefit.setText(currencyFormat.format(maturityBenefitValue));
        // Maturity age is entry age plus term, e.g. 30 + 25 = 55.
        int maturityAgeValue = plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + Integer.parseInt(premiumAvailableAgeSpinner.getSelectedItem().toString());
        maturityAge.setText(String.valueOf(maturityAgeValue) + " Years");
    }

    /**
     * Applies the age-60 rate to the whole term, with no second premium phase.
     */
    public void NotConvertedtoEA() {

        Float SumAssuredAmount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",",""));
        plan = DAL_CWLA_Plan.getInstance().getPremiumbyAgeCWLA(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge());
        float premiumPayingAge = Float.parseFloat(premiumAvailableAgeSpinner.getSelectedItem().toString());
        // Hides the second-phase views that ConvertedtoEA makes visible.
        monthlyPremiumAfter5.setVisibility(View.GONE);
        mainResultAfter5.setVisibility(View.GONE);
        ratePremiumFirst5 = getPremiumCeasingAge60();
        premiumFirst5 = (SumAssuredAmount * ratePremiumFirst5) / 5000;

        monthlyPremiumFirst5.setText(currencyFormat.format(premiumFirst5));

        float premiumPayingage = Float.parseFloat(premiumAvailableAgeSpinner.getSelectedItem().toString());
        // Total is term × monthly premium × 12. Example: entry age 30 gives a term of 60 − 30 =
        // 30, so 1000 a month gives 360000.
        totalPremiumPaid.setText(currencyFormat.format(premiumPayingage * premiumFirst5 * 12));

        // Bonus per 1000 of sum assured for every year of the term, at a single rate.
        double bonusFirstFiveyear = ((SumAssuredAmount * Double.parseDouble(InterestRate.NotConvert_Wholelife_toEA_Bonus_PLI)) / 1000) * premiumPayingAge;

        double bonusEARN = bonusFirstFiveyear;


        bonusEarned.setText(currencyFormat.format(bonusEARN));
        double maturityBenefitValue = SumAssuredAmount + bonusEARN;
        maturityBenefit.setText(currencyFormat.format(maturityBenefitValue));

        // Maturity age comes from a fixed string resource instead of being computed.
        maturityAge.setText(R.string.MaturityValue_WLA_80Years);
    }

    /**
     * Builds term lengths as ceasing age minus entry age. Position 0 gives only the term to 60.
     * Position 1 gives the terms to 50 (age ≤ 44), to 55 (age ≤ 49) and always to 58. Examples:
     * age 40 gives [10, 15, 18], age 47 gives [8, 11] and age 52 gives [6]. Any other position
     * gives an empty list.
     */
    public ArrayList<Integer> getPremiumbyAge(int age) {
        ArrayList<Integer> items = new ArrayList<>();
        if (convertSpinner.getSelectedItemPosition() == 0) {
            items.add(60 - age);
        } else if(convertSpinner.getSelectedItemPosition() == 1) {
            if (age <= 44) {
                items.add(50 - age);
            }
            if(age <= 49){
                items.add(55-age);
            }
            items.add(58 - age);
        }
        return items;
    }

    /**
     * Rejects empty text, a lone ".", and amounts below 20000 or above 5000000; both bounds are
     * inclusive. On failure it shows the keyboard and the error, hides the results and moves focus
     * to the age spinner.
     */
    public boolean getValidationForCalculation() {
        boolean flag = true;
        if (amountEditText.getText().toString().equals("") || amountEditText.getText().toString().equals(".") ||
                (Double.parseDouble(amountEditText.getText().toString().replaceAll(",","")) < 20000) || (Double.parseDouble(amountEditText.getText().toString().replaceAll(",","")) > 5000000)) {
            showkeyboard();
            amountEditText.setError(getResources().getString(R.string.PLI_deposit_Error));
            calculateLayout.setVisibility(View.GONE);
            ageSpinner.requestFocus();
            flag = false;
        }
        return flag;
    }

    void bindViews(View view) {
        convertSpinner = view.findViewById(R.id.sp_CWLA_Convert);
        ageSpinner = view.findViewById(R.id.sp_CWLA_Age);
        premiumAvailableAgeSpinner = view.findViewById(R.id.sp_CWLA_PremiumAvailableAge);
        amountEditText = view.findViewById(R.id.et_CWLA_Amount);

        monthlyPremiumFirst5 = view.findViewById(R.id.tv_CWLA_MonthlyPremium_first5);
        monthlyPremiumAfter5 = view.findViewById(R.id.tv_CWLA_MonthlyPremium_after5);
        totalPremiumPaid = view.findViewById(R.id.tv_CWLA_total_premium_paid);
        bonusEarned = view.findViewById(R.id.tv_CWLA_bonus_earned);
        maturityBenefit = view.findViewById(R.id.tv_CWLA_maturity_benefit);
        maturityAge = view.findViewById(R.id.CWLA_maturity_age);

        calculateButton = view.findViewById(R.id.btn_CWLA_calculate);
        clearButton = view.findViewById(R.id.btn_CWLA_clear);
        shareButton = view.findViewById(R.id.btn_CWLA_share);

        calculateLayout = view.findViewById(R.id.linearlayout_CWLA_Calculate);
        // Results start hidden and are shown only after a calculation that passes validation.
        calculateLayout.setVisibility(View.GONE);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_CWLA_input);

        mainResult = (TextView) view.findViewById(R.id.tvMainResultCWLA);
        mainResultAfter5 = (TextView) view.findViewById(R.id.tvMainResultCWLA_after5);


        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        currencyLabel = view.findViewById(R.id.currency_CWLA);

        mainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        mainResultAfter5.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumFirst5.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumAfter5.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    /**
     * Stores the amount text as typed, the term and the conversion label.
     */
    void logCalculation() {
        BAL_CWLA_Log.getInstance().insertCWLADetail_BAL(String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()),
                amountEditText.getText().toString(),
                premiumAvailableAgeSpinner.getSelectedItem().toString(),convertSpinner.getSelectedItem().toString());
        // The no-argument Handler posts to this thread's looper, which is the main thread here.
        // The history refresh therefore runs 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CWLA_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    /**
     * Resetting all three spinners to position 0 also fires their listeners, which rebuild the
     * term list.
     */
    void removeError() {
        amountEditText.setError(null);
        ageSpinner.setSelection(0);
        convertSpinner.setSelection(0);
        premiumAvailableAgeSpinner.setSelection(0);
    }

    void reset() {
        removeError();
        dismissKeyboard();
        amountEditText.setText("");
        ageSpinner.requestFocus();
        calculateLayout.setVisibility(View.GONE);
    }

    /**
     * Inputs are read from the current spinner selections, and results from the TextViews as last
     * displayed.
     */
    void shareResult() {
        String shareBody = getResources().getString(R.string.convertible_whole_life_assurance_suvidha) + "\n\n";
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        shareBody = shareBody + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n" +
                getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + amountEditText.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_textview_ConvertedtoEA) + getResources().getString(R.string.colon) + convertSpinner.getSelectedItem().toString() + "\n" +
                getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + premiumAvailableAgeSpinner.getSelectedItem().toString() + "\n\n" +
                getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + totalPremiumPaid.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + bonusEarned.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_maturity_benefit) + getResources().getString(R.string.colon) + maturityBenefit.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + maturityAge.getText().toString() + "\n" +
                "\n" + "Download Financial Calculator App for various other calculators from Google Play Store: http://app-link.example/fincalc";
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // Starts the send intent directly, without a chooser.
        startActivity(sharingIntent);
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Reloads a logged calculation by id into the inputs and recomputes it.
     */
    public void updateFragment(int id) {
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);
        selectedLog = BAL_CWLA_Log.getInstance().getHistoryFromIdCWLA(id);
        if (selectedLog != null) {
            amountEditText.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            // Maps the stored age to a spinner position by subtracting 19. This matches only when
            // the plans start at age 19 with one entry per year.
            ageSpinner.setSelection(selectedLog.getAge() - 19);

            ArrayAdapter sp= (ArrayAdapter) convertSpinner.getAdapter();
            // Finds the conversion position by matching the stored label against the adapter
            // items. ArrayAdapter.getPosition returns -1 when the label is absent.
            int spin_position = sp.getPosition(String.valueOf(selectedLog.getConvertedtoEA()));
            convertSpinner.setSelection(spin_position);

            // Term selection waits 500 ms so the age and conversion listeners can rebuild the term
            // adapter first. Otherwise getPremiumAgePosition would search the old list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the work if the fragment has been detached during the delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                premiumAvailableAgeSpinner.setSelection(getPremiumAgePosition(selectedLog.getPremiumPayingAge()));
                                CalculateCWLA();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // If no log matches the id, the inputs are reset and the results become INVISIBLE,
            // which keeps their space, unlike GONE.
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }
}
