/*
 * Calculates the premiums, bonus and maturity value for a whole-life plan and shows them in a
 * result panel. It takes four inputs: a sum assured, an entry age, a conversion choice and a
 * premium-paying term. Entry-age rows come from BAL_RCWLA_Plan, and changing the age or conversion
 * spinner makes getPremiumbyAge rebuild the list of terms. The Calculate button checks the amount
 * first. CalculateRCWLA then runs NotConvertedtoEA or ConvertedtoEA according to the conversion
 * position; each loads selectedPlan for the age before reading rates from it, and afterwards the
 * inputs are logged and the history refreshed. updateFragment replays a logged entry by restoring
 * its inputs and recalculating after a delay.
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

import com.dorrito.BAL.BAL_RCWLA_Log;
import com.dorrito.BAL.BAL_RCWLA_Plan;
import com.dorrito.DAL.DAL_RCWLA_Plan;
import com.dorrito.MODEL.RCWLA_LogModel;
import com.dorrito.MODEL.RCWLA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.RCWLA_MainActivity;
import com.dorrito.VIEW.Adapter.RCWLA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements both listener interfaces, but only onClick does any work, choosing among the three
 * buttons by view id.
 */
public class RCWLA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Spinner convertSpinner;
    Spinner ageSpinner;
    Spinner premiumAgeSpinner;
    EditText amountEditText;
    LinearLayout calculateLayout;
    LinearLayout inputLayout;
    TextView monthlyPremiumFirst5View;
    TextView monthlyPremiumAfter5View;
    TextView totalPremiumView;
    TextView bonusView;
    TextView maturityBenefitView;
    TextView maturityAgeView;
    Button calculateButton;
    Button clearButton;
    Button shareButton;
    TextView mainResultView;
    TextView resultAfter5View;
    TextView currencyView;
    /**
     * Entry-age rows in the same order as the ageSpinner positions; every calculation reads the
     * age through planList.get(ageSpinner.getSelectedItemPosition()).
     */
    ArrayList<RCWLA_PlanModel> planList = new ArrayList<>();
    RCWLA_EntryAgeAdapter entryAgeAdapter;
    ArrayAdapter<Integer> premiumAgeAdapter;
    RCWLA_LogModel selectedLog;

    /**
     * Plan row for the current entry age. Each calculate method reloads it before
     * getBasePremiumRate or getConvertedPremiumRate reads it, so those two must run after the
     * lookup.
     */
    RCWLA_PlanModel selectedPlan;

    /**
     * Results of the last calculation: rates are per 1000 of sum assured and premiums are monthly.
     */
    double monthlyPremiumFirst5 = 0;
    double premiumRateNotConverted = 0;
    double monthlyPremiumAfter5 = 0;
    double premiumRateConverted = 0;

    /**
     * Formats every money value in the currency style of the Indian English locale.
     */
    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

    /**
     * Chooses the branch from the conversion spinner: position 0 is the not-converted case, the
     * same position test getPremiumbyAge uses. runOnUiThread runs the work at once when already on
     * the UI thread, as it is from onClick, and queues it otherwise.
     */
    public void CalculateRCWLA() {
        getActivity().runOnUiThread(() -> {
            if (convertSpinner.getSelectedItemPosition() == 0)
                NotConvertedtoEA();
            else
                ConvertedtoEA();
        });
    }

    public void ConvertedtoEA() {
        monthlyPremiumAfter5View.setVisibility(View.VISIBLE);
        resultAfter5View.setVisibility(View.VISIBLE);
        Float amount;
        // Commas are removed before parsing, so a grouped entry such as 1,00,000 reads as 100000.
        amount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",", ""));
        int ageSelected = planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge();
        // Must come before the rate lookups below, which read selectedPlan.
        selectedPlan = DAL_RCWLA_Plan.getInstance().getPremiumbyAgeRCWLA(ageSelected);
        // The term item is a number of years, e.g. 25 for entry age 30 with ceasing age 55.
        float premiumYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
        premiumRateNotConverted = getBasePremiumRate();
        // The monthly premium for the first five years uses the not-converted rate per 1000: a sum
        // assured of 100,000 at rate 2.5 gives 250.
        monthlyPremiumFirst5 = amount * premiumRateNotConverted / 1000;
        monthlyPremiumFirst5View.setText(currencyFormat.format(monthlyPremiumFirst5));
        // The rate for the remaining years depends on both the entry age and the chosen term
        // position, as mapped in getConvertedPremiumRate.
        premiumRateConverted = getConvertedPremiumRate();
        monthlyPremiumAfter5 = amount * premiumRateConverted / 1000;
        monthlyPremiumAfter5View.setText(currencyFormat.format(monthlyPremiumAfter5));
        // Total paid is five years at the first rate plus (premiumYears − 5) years at the
        // converted rate. With 250 and then 300 a month over 25 years, that is 15,000 + 3,600 × 20
        // = 87,000.
        double totalPremium_First_interest5 = monthlyPremiumFirst5 * 12 * 5;
        double totalPremium_after5_year_interest_Converted = monthlyPremiumAfter5 * 12;
        double totalPremium_after5 = totalPremium_after5_year_interest_Converted * (premiumYears - 5);
        double totalPremium_paid = totalPremium_First_interest5 + totalPremium_after5;
        totalPremiumView.setText(currencyFormat.format(totalPremium_paid));
        // Bonus accrues per 1000 of sum assured per year. It is five years at the not-converted
        // bonus rate plus the remaining years at the converted rate, with both rates parsed from
        // strings in InterestRate.
        double RCWLA_EA_bonus = ((amount * Double.parseDouble(InterestRate.R_NotConvert_Wholelife_toEA_Bonus_PLI)) * 5 / 1000) + (amount * Double.parseDouble(InterestRate.R_Convert_Wholelife_toEA_Bonus_PLI) * (premiumYears - 5) / 1000);
        bonusView.setText(currencyFormat.format(RCWLA_EA_bonus));
        double maturity_benefit = amount + RCWLA_EA_bonus;
        maturityBenefitView.setText(currencyFormat.format(maturity_benefit));
        // Maturity age is the entry age plus the term in years, e.g. 30 + 25 = 55.
        int maturity_age = planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + Integer.parseInt(premiumAgeSpinner.getSelectedItem().toString());
        maturityAgeView.setText(String.valueOf(maturity_age) + " Years");
    }

    /**
     * Whole-life case: a single rate covers the whole term, which getPremiumbyAge fixes at 60
     * minus the entry age, so the second premium row is hidden.
     */
    public void NotConvertedtoEA() {
        Float RCWLA_amount;
        RCWLA_amount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",", ""));
        int ageSelected = planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge();
        selectedPlan = DAL_RCWLA_Plan.getInstance().getPremiumbyAgeRCWLA(ageSelected);
        float premiumYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
        monthlyPremiumAfter5View.setVisibility(View.GONE);
        resultAfter5View.setVisibility(View.GONE);
        premiumRateNotConverted = getBasePremiumRate();
        // The same per-1000 monthly premium as the first phase of ConvertedtoEA.
        monthlyPremiumFirst5 = RCWLA_amount * premiumRateNotConverted / 1000;
        monthlyPremiumFirst5View.setText(currencyFormat.format(monthlyPremiumFirst5));
        float premiumPayingYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
        // Total is monthly premium × 12 × term, e.g. 250 × 12 × 30 = 90,000 for entry age 30.
        double RCWLA_Total_premium_paid_int = premiumPayingYears * monthlyPremiumFirst5 * 12;
        totalPremiumView.setText(currencyFormat.format(RCWLA_Total_premium_paid_int));
        // Bonus is the not-converted yearly rate per 1000 of sum assured, multiplied by the term
        // in years.
        double RCWLA_notEA_bonus = ((RCWLA_amount * Double.parseDouble(InterestRate.R_NotConvert_Wholelife_toEA_Bonus_PLI)) / 1000) * premiumYears;
        bonusView.setText(currencyFormat.format(RCWLA_notEA_bonus));
        double RCWLA_EA_Maturity_Benefit = RCWLA_amount + RCWLA_notEA_bonus;
        maturityBenefitView.setText(currencyFormat.format(RCWLA_EA_Maturity_Benefit));
        // In this branch the maturity age is a fixed text resource, not a value derived from the
        // inputs.
        maturityAgeView.setText(R.string.MaturityValue_WLA_80Years);
    }

    /**
     * Builds the term list, in years, for premiumAgeSpinner from ceasing ages. Not converted
     * (position 0) gives one term ending at age 60. Converted gives ceasing ages 50, 55, 58 and 60
     * for entry ages up to 40, and 55, 58 and 60 above 40; for age 30 that is 20, 25, 28 and 30.
     * This order must match the positions tested in getConvertedPremiumRate, and any other
     * conversion position yields an empty list.
     */
    public ArrayList<Integer> getPremiumbyAge(int age) {
        ArrayList<Integer> ageList = new ArrayList<>();
        if (convertSpinner.getSelectedItemPosition() == 0) {
            ageList.add(60 - age);
        } else if (convertSpinner.getSelectedItemPosition() == 1) {
            if (age <= 40) {
                ageList.add(50 - age);
            }
            ageList.add(55 - age);
            ageList.add(58 - age);
            ageList.add(60 - age);

        }
        return ageList;
    }

    /**
     * Accepts amounts from 10,000 to 1,000,000 inclusive after commas are stripped. A blank entry
     * or a lone '.' fails before any parsing, because && stops at the first false test. On failure
     * it shows the error, hides the results and returns false.
     */
    public boolean getValidationForCalculation() {
        boolean b = true;
        if (!amountEditText.getText().toString().equals("") && !amountEditText.getText().toString().equals(".") && !(Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) < 10000) && !(Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) > 1000000)) {
        } else {
            showkeyboard();
            amountEditText.setError(getResources().getString(R.string.RPLI_deposit_Error));
            calculateLayout.setVisibility(View.GONE);
            ageSpinner.requestFocus();
            b = false;
        }
        return b;
    }

    @Override
    public void onClick(View view) {
        // Calculate proceeds only after validation passes, then shows the results, logs the inputs
        // and hides the keyboard. Clear hides the results and resets the inputs. Share sends the
        // text currently shown.
        switch (view.getId()) {
            case R.id.btn_RCWLA_calculate:
                if (getValidationForCalculation()) {
                    CalculateRCWLA();
                    calculateLayout.setVisibility(View.VISIBLE);
                    saveHistory();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_RCWLA_clear:
                calculateLayout.setVisibility(View.GONE);
                reset();
                break;
            case R.id.btn_RCWLA_share:
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first, because the spinner, listener and formatter setup all use the
        // bound fields.
        View view = inflater.inflate(R.layout.fragment_r_c_w_l_a__calculator_, container, false);
        bindViews(view);
        setupSpinners();
        setClickListeners();
        attachRupeeFormatterWithWords(amountEditText, currencyView);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Maps the term position to a ceasing-age rate column. For entry ages up to 40, position 0 is
     * age 50, so every column sits one place later than for older ages, where position 0 is age
     * 55. This mirrors the list order built by getPremiumbyAge, and a position outside that list
     * returns 0.
     */
    double getConvertedPremiumRate() {
        int age = planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge();
        if (age <= 40) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return selectedPlan.getPremium_ceasing_Age_50();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return selectedPlan.getPremium_ceasing_Age_55();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return selectedPlan.getPremium_ceasing_Age_58();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                return selectedPlan.getPremium_ceasing_Age_60();
            }
        } else {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return selectedPlan.getPremium_ceasing_Age_55();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return selectedPlan.getPremium_ceasing_Age_58();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return selectedPlan.getPremium_ceasing_Age_60();
            }
        }
        return 0;
    }

    /**
     * Results stay hidden until a successful calculation; the result headings and premium values
     * take the activity's primary colour from Utils.
     */
    void bindViews(View view) {
        convertSpinner = view.findViewById(R.id.sp_RCWLA_Convert);
        ageSpinner = view.findViewById(R.id.sp_RCWLA_Age);
        premiumAgeSpinner = view.findViewById(R.id.sp_RCWLA_PremiumAvailableAge);
        amountEditText = view.findViewById(R.id.et_RCWLA_Amount);
        monthlyPremiumFirst5View = view.findViewById(R.id.tv_RCWLA_MonthlyPremium_first5);
        monthlyPremiumAfter5View = view.findViewById(R.id.tv_RCWLA_MonthlyPremium_after5);
        totalPremiumView = view.findViewById(R.id.tv_RCWLA_total_premium_paid);
        bonusView = view.findViewById(R.id.tv_RCWLA_bonus_earned);
        maturityBenefitView = view.findViewById(R.id.tv_RCWLA_maturity_benefit);
        maturityAgeView = view.findViewById(R.id.RCWLA_maturity_age);
        calculateButton = view.findViewById(R.id.btn_RCWLA_calculate);
        clearButton = view.findViewById(R.id.btn_RCWLA_clear);
        shareButton = view.findViewById(R.id.btn_RCWLA_share);
        calculateLayout = view.findViewById(R.id.linearlayout_RCWLA_Calculate);
        inputLayout = view.findViewById(R.id.ll_RCWLA_input);
        mainResultView = view.findViewById(R.id.tvMainResultRCWLA);
        resultAfter5View = view.findViewById(R.id.tvMainResultRCWLA_after5);
        calculateLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        currencyView = view.findViewById(R.id.currency_RCWLA);
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        resultAfter5View.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumFirst5View.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumAfter5View.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    void setupSpinners() {
        // The plan list drives both the entry-age adapter and the later lookups by position.
        planList = BAL_RCWLA_Plan.getInstance().getDataRCWLA();
        entryAgeAdapter = new RCWLA_EntryAgeAdapter(planList, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);
        // Changing the entry age rebuilds the term list, because the available ceasing ages depend
        // on age. This also replaces premiumAgeAdapter, the adapter findPremiumAgePosition
        // searches.
        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                premiumAgeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAgeSpinner.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Changing the conversion choice also rebuilds the term list, switching between the single
        // age-60 term and the converted choices.
        convertSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                premiumAgeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAgeSpinner.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Stores four strings: the entry age, the amount as typed (including any commas), the term and
     * the conversion label. The history refresh runs 500 ms later through the main activity's
     * static instance.
     */
    void saveHistory() {
        BAL_RCWLA_Log.getInstance().insertRCWLADetail_BAL(String.valueOf(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge()),
                (String) amountEditText.getText().toString(),
                (String) premiumAgeSpinner.getSelectedItem().toString(),
                (String) convertSpinner.getSelectedItem().toString());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RCWLA_MainActivity.getInstance().updateHistory();
            }
        }, 500);

    }

    /**
     * Clears the amount error and returns all three spinners to their first position, which for
     * the conversion spinner is the not-converted case.
     */
    void removeError() {
        amountEditText.setError(null);
        ageSpinner.setSelection(0);
        convertSpinner.setSelection(0);
        premiumAgeSpinner.setSelection(0);

    }

    /**
     * Empties the amount, hides the results and moves focus to the age spinner rather than the
     * amount field.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        amountEditText.setText("");
        ageSpinner.requestFocus();
        calculateLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a plain-text summary from label resources and the values now shown in the result
     * views, so it reflects the last calculation without recomputing. It then hands the text to
     * any app that accepts ACTION_SEND.
     */
    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.convertible_whole_life_assurance_suvidha_r) + "\n\n" + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n" + getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + (String) amountEditText.getText().toString() + "\n" + getResources().getString(R.string.WLA_textview_ConvertedtoEA) + getResources().getString(R.string.colon) + (String) convertSpinner.getSelectedItem().toString() + "\n" + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + (String) premiumAgeSpinner.getSelectedItem().toString() + "\n\n" + getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + (String) totalPremiumView.getText().toString() + "\n" + getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + (String) bonusView.getText().toString() + "\n" + getResources().getString(R.string.WLA_maturity_benefit) + getResources().getString(R.string.colon) + (String) maturityBenefitView.getText().toString() + "\n" + getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + (String) maturityAgeView.getText().toString() + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://short-links.example/a_afincalc");
        startActivity(shareIntent);
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Reloads a logged entry by id. The age spinner position is the stored age minus 19, so age 25
     * selects position 6, and the conversion spinner is positioned by matching the stored label
     * text. Setting these spinners makes their listeners rebuild the term list, so choosing the
     * term and recalculating wait 500 ms and then run on the UI thread, only while the fragment is
     * attached. A missing log resets the form and leaves the results invisible.
     */
    public void updateFragment(int istory_Id) {
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);
        selectedLog = BAL_RCWLA_Log.getInstance().getHistoryFromIdRCWLA(istory_Id);
        if (selectedLog != null) {
            amountEditText.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            ageSpinner.setSelection(selectedLog.getAge() - 19);
            ArrayAdapter ageAdapter = (ArrayAdapter) convertSpinner.getAdapter();
            convertSpinner.setSelection(ageAdapter.getPosition(String.valueOf(selectedLog.getConvertedtoEA())));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                premiumAgeSpinner.setSelection(findPremiumAgePosition(selectedLog.getPremiumPayingAge()));
                                CalculateRCWLA();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the index of the given term in the current term adapter. Each Integer item is
     * unboxed for the comparison, so values match by number, and no match or no adapter yet gives
     * position 0.
     */
    int findPremiumAgePosition(int age) {
        if (premiumAgeAdapter != null) {
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                if (premiumAgeAdapter.getItem(i) == age) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The first-phase rate is always the ceasing-age-60 not-converted column, in both calculation
     * branches.
     */
    double getBasePremiumRate() {
        return selectedPlan.getPremium_ceasing_Age_60_nottoEA();
    }
}
