/*
 * Calculator screen for a money-back endowment plan. The user picks an entry age and a
 * premium-paying term and enters a sum assured; the screen then shows the monthly and total
 * premium, the bonus, three 20% payouts, a final 40% payout plus bonus, the total benefit and the
 * maturity age. onCreateView binds the views, fills the age spinner from BAL_AEA_Plan and wires
 * the buttons, and choosing an age rebuilds the term spinner. A calculate click validates the
 * amount, fills the results, logs the inputs and refreshes history after a delay, while
 * updateFragment replays a logged entry. entryAgePlans, planModel and monthlyPremium carry state
 * between these steps.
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

import com.dorrito.BAL.BAL_AEA_Log;
import com.dorrito.BAL.BAL_AEA_Plan;
import com.dorrito.DAL.DAL_AEA_Plan;
import com.dorrito.MODEL.AEA_LogModel;
import com.dorrito.MODEL.AEA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.AEA_MainActivity;
import com.dorrito.VIEW.Adapter.AEA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.Constant;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AEA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    public AEA_Calculator_Fragment() {
        // Required empty public constructor
    }
    Spinner ageSpinner, premiumYearsSpinner;
    EditText amountEditText;
    TextView finalMoneyBackText, thirdMoneyBackText, secondMoneyBackText, firstMoneyBackText, currencyText, mainResultText, monthlyPremiumText,
            totalPremiumPaidText, bonusEarnedText, totalBenefitText, maturityAgeText;
    LinearLayout resultLayout, inputLayout;
    Button calculateButton, clearButton, shareButton;
    ArrayAdapter<Integer> premiumAgeAdapter;
    AEA_EntryAgeAdapter entryAgeAdapter;
    /**
     * Entry-age rows shown by the age spinner. Spinner position i is row i here, which is how
     * every method turns a selection into an entry age.
     */
    ArrayList<AEA_PlanModel> entryAgePlans = new ArrayList<>();
    /**
     * Filled by CalculateAEA for the chosen entry age and read by getSelectedTermPolicy, so it
     * must be loaded before that call.
     */
    AEA_PlanModel planModel;
    AEA_LogModel logModel;
    /**
     * Last computed monthly premium. saveCalculationLog stores this value, so it has to be
     * computed first.
     */
    double monthlyPremium = 0.0;
    double termPolicyValue = 0.0;


    /**
     * Fills every result field from the current inputs. Its callers run on the main thread, so
     * runOnUiThread runs the block at once instead of queueing it. As a result, monthlyPremium is
     * already updated when onClick goes on to saveCalculationLog.
     */
    public void CalculateAEA() {
        getActivity().runOnUiThread(() -> {
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            // The amount field carries grouping commas from its formatter, so they are stripped
            // before parsing. On the click path, validation has already ruled out empty text and a
            // lone dot.
            Float amount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",", ""));
            planModel = DAL_AEA_Plan.getInstance().getPremiumbyAgeAEA(entryAgePlans.get(ageSpinner.getSelectedItemPosition()).getEntryAge());
            float premiumYears = Float.parseFloat(premiumYearsSpinner.getSelectedItem().toString());
            termPolicyValue = getSelectedTermPolicy();
            // Premium per 5000 of sum assured: a 100000 sum with a term rate of 25 gives 100000 ×
            // 25 / 5000 = 500 a month.
            monthlyPremium = amount * termPolicyValue / 5000;
            monthlyPremiumText.setText(numberFormat.format(monthlyPremium));
            float totalพremiumPaidAmount = Float.parseFloat(premiumYearsSpinner.getSelectedItem().toString());
            // Total paid is premium years × 12 months × monthly premium, e.g. 15 × 12 × 500 =
            // 90000.
            totalPremiumPaidText.setText(numberFormat.format(totalพremiumPaidAmount * monthlyPremium * 12));
            // The bonus accrues per 1000 of sum assured per premium year: 100000 × 48 / 1000 × 15
            // = 72000.
            double bonusEarned = amount * Double.parseDouble(InterestRate.AntiCipated_Endowment_Bonus_PLI) / 1000 * premiumYears;
            bonusEarnedText.setText(numberFormat.format(bonusEarned));
            // Three payouts of 20% of the sum assured each, e.g. 20000 each on 100000.
            double firstMoneyBack = amount * 20 / 100f;
            firstMoneyBackText.setText(numberFormat.format(firstMoneyBack));
            double secondMoneyBack = amount * 20 / 100f;
            secondMoneyBackText.setText(numberFormat.format(secondMoneyBack));
            double thirdMoneyBack = amount * 20 / 100f;
            thirdMoneyBackText.setText(numberFormat.format(thirdMoneyBack));
            // The final payout is the remaining 40% plus the whole bonus, so the four payouts add
            // up to amount + bonus, the total benefit shown next: 60000 + 40000 + 72000 = 172000.
            double finalMoneyBack = (amount * 40 / 100f) + bonusEarned;
            finalMoneyBackText.setText(numberFormat.format(finalMoneyBack));
            totalBenefitText.setText(numberFormat.format(amount + bonusEarned));
            // Maturity age is entry age plus premium years, e.g. 30 + 20 = 50.
            String myOutput = String.valueOf(entryAgePlans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + Integer.parseInt(premiumYearsSpinner.getSelectedItem().toString()));
            maturityAgeText.setText(myOutput + " Years");

        });
    }

    /**
     * Term options for an entry age: ages up to 40 get 15 and 20 years, older ages get only 15.
     * Position 0 is always 15 and position 1 is 20, which getSelectedTermPolicy relies on when it
     * maps a spinner position to a term column.
     */
    public ArrayList<Integer> getPremiumbyAge(int Age) {
        ArrayList<Integer> premiumYearList = new ArrayList<>();
        if (Age <= 40) {
            premiumYearList.add(15);
            premiumYearList.add(20);
        } else {
            premiumYearList.add(15);
        }
        return premiumYearList;
    }

    /**
     * Accepts the amount only if it is non-empty, not a lone dot, and between 20000 and 5000000
     * inclusive once commas are removed. The two string checks come first, so the && short-circuit
     * keeps those inputs away from parseDouble. On failure it shows the keyboard and the error,
     * hides old results and returns false.
     */
    public boolean getValidationForCalculation() {
        boolean isenabled = false;
        if (!amountEditText.getText().toString().equals("") && !amountEditText.getText().toString().equals(".") &&
                !(Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) < 20000)
                && !(Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) > 5000000)) {
            isenabled = true;
        } else {
            showkeyboard();
            amountEditText.setError(getResources().getString(R.string.PLI_deposit_Error));
            resultLayout.setVisibility(View.GONE);
            ageSpinner.requestFocus();
            isenabled = false;
        }
        return isenabled;
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Loads the entry-age rows and, on each age selection, builds a new term adapter from
     * getPremiumbyAge. The term spinner therefore goes back to its first option, 15 years,
     * whenever the age changes.
     */
    void setupAgeSpinner() {
        entryAgePlans = BAL_AEA_Plan.getInstance().getDataAEA();
        entryAgeAdapter = new AEA_EntryAgeAdapter(entryAgePlans, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);
        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                premiumAgeAdapter = new ArrayAdapter<Integer>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(entryAgePlans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumYearsSpinner.setAdapter(premiumAgeAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Linear search for a term length among the adapter's items. Returns 0, the 15-year position,
     * when the adapter is not built yet or the year is not offered for the current age.
     */
    int findPremiumAgeIndex(int year) {
        if (premiumAgeAdapter != null) {
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                if (premiumAgeAdapter.getItem(i) == year) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Chooses the term rate column from the plan row: for ages up to 40, term position 0 is 15
     * years and position 1 is 20 years, and above 40 only 15 years exists. Any other position,
     * such as no selection, returns 0, which makes the premium and the total premium zero.
     */
    double getSelectedTermPolicy() {
        if (entryAgePlans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 40) {
            if (premiumYearsSpinner.getSelectedItemPosition() == 0) {
                return planModel.getTermPolicy_15_Year();
            } else if (premiumYearsSpinner.getSelectedItemPosition() == 1) {
                return planModel.getTermPolicy_20_Year();
            }
        } else {
            return planModel.getTermPolicy_15_Year();
        }
        return 0;
    }

    /**
     * Calculate runs validation, then the results, then the log. Logging must come after
     * CalculateAEA because it stores monthlyPremium.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_AEA_calculate:
                if (getValidationForCalculation()) {
                    CalculateAEA();
                    resultLayout.setVisibility(View.VISIBLE);
                    saveCalculationLog();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_AEA_clear:
                resultLayout.setVisibility(View.GONE);
                reset();
                break;
            case R.id.btn_AEA_share:
                shareResult();
                break;
        }
    }
    /**
     * These fragment-level selection callbacks do nothing; age changes are handled by the listener
     * installed in setupAgeSpinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the spinner and listeners are set up, since both use the fields
        // that bindViews assigns.
        View view = inflater.inflate(R.layout.fragment_a_e_a__calculator_, container, false);
        bindViews(view);
        setupAgeSpinner();
        setClickListeners();
        attachRupeeFormatterWithWords(amountEditText, currencyText);
        return view;
    }

    void bindViews(View view) {
        ageSpinner = view.findViewById(R.id.sp_AEA_Age);
        premiumYearsSpinner = view.findViewById(R.id.sp_AEA_PremiumAvailableAge);
        amountEditText = view.findViewById(R.id.et_AEA_Amount);
        monthlyPremiumText = view.findViewById(R.id.tv_AEA_MonthlyPremium);
        totalPremiumPaidText = view.findViewById(R.id.tv_AEA_total_premium_paid);
        bonusEarnedText = view.findViewById(R.id.tv_AEA_bonus_earned);
        firstMoneyBackText = view.findViewById(R.id.tv_AEA_FirstMoneyBack);
        secondMoneyBackText = view.findViewById(R.id.tv_AEA_SecondMoneyBack);
        thirdMoneyBackText = view.findViewById(R.id.tv_AEA_ThirdMoneyBack);
        finalMoneyBackText = view.findViewById(R.id.tv_AEA_FinalMoneyBack);
        maturityAgeText = view.findViewById(R.id.AEA_maturity_age);
        totalBenefitText = view.findViewById(R.id.tv_AEA_total_benefit);
        calculateButton = view.findViewById(R.id.btn_AEA_calculate);
        clearButton = view.findViewById(R.id.btn_AEA_clear);
        shareButton = view.findViewById(R.id.btn_AEA_share);
        resultLayout = view.findViewById(R.id.linearlayout_AEA_Calculate);
        inputLayout = view.findViewById(R.id.ll_AEA_input);
        mainResultText = view.findViewById(R.id.tvMainResultAEA);
        // Results stay hidden until a calculation or a restored log shows them.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        currencyText = view.findViewById(R.id.currency_AEA);
        mainResultText.setTextColor(Utils.getPrimaryColor((getActivity())));
        monthlyPremiumText.setTextColor(Utils.getPrimaryColor((getActivity())));
    }

    /**
     * Stores the entry age, the amount text as typed (commas included), the term and
     * monthlyPremium, all as strings. The history refresh is posted 500 ms later on the current
     * thread's looper.
     */
    void saveCalculationLog() {
        BAL_AEA_Log.getInstance().insertAEADetail_BAL(String.valueOf(entryAgePlans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()),
                amountEditText.getText().toString(), premiumYearsSpinner.getSelectedItem().toString(), String.valueOf(monthlyPremium));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AEA_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    /**
     * Builds plain text from the labels and the result fields as they are currently displayed, so
     * it shares the last calculation rather than recomputing it. The send intent is started
     * directly, without a chooser.
     */
    void shareResult() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.anticipated_endowment_assurance_sumangal_money_back) + "\n\n" + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) +
                entryAgePlans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n" + getResources().getString(R.string.WLA_textview_SumAssuredAmount) +
                getResources().getString(R.string.colon) + getResources().getString(R.string.rs) +
                amountEditText.getText().toString() + "\n" + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) +
                getResources().getString(R.string.colon) + premiumYearsSpinner.getSelectedItem().toString() + "\n\n" +
                getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon) +
                monthlyPremiumText.getText().toString() + "\n" + getResources().getString(R.string.WLA_total_premium_paid) +
                getResources().getString(R.string.colon) + totalPremiumPaidText.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) +
                bonusEarnedText.getText().toString() + "\n" + getResources().getString(R.string.first_money_back) +
                getResources().getString(R.string.colon) + firstMoneyBackText.getText().toString() + "\n" +
                getResources().getString(R.string.second_money_back) + getResources().getString(R.string.colon) +
                secondMoneyBackText.getText().toString() + "\n" + getResources().getString(R.string.third_money_back) +
                getResources().getString(R.string.colon) + thirdMoneyBackText.getText().toString() + "\n" +
                getResources().getString(R.string.final_money_back) + getResources().getString(R.string.colon) +
                finalMoneyBackText.getText().toString() + "\n" + getResources().getString(R.string.total_benefit_received) +
                getResources().getString(R.string.colon) + totalBenefitText.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) +
                maturityAgeText.getText().toString() + "\n" + Constant.ResultShare);
        startActivity(i);
    }

    /**
     * Clears the amount error and puts both spinners back on their first entry.
     */
    void removeError() {
        amountEditText.setError(null);
        ageSpinner.setSelection(0);
        premiumYearsSpinner.setSelection(0);
    }

    /**
     * Clears the inputs and hides the results; used by the clear button and when a log id is not
     * found.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        amountEditText.setText("");
        ageSpinner.requestFocus();
        resultLayout.setVisibility(View.GONE);
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Restores a logged calculation. The age spinner position is age − 19, so it counts on the
     * entry list starting at 19 and rising by one year, e.g. age 30 → position 11. Selecting an
     * age makes the listener rebuild the term adapter, so the term is chosen 500 ms later through
     * findPremiumAgeIndex. The results are then recomputed without validation and without a new
     * log entry.
     */
    public void updateFragment(int id) {
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        logModel = BAL_AEA_Log.getInstance().getHistoryFromIdAEA(id);
        if (logModel != null) {
            amountEditText.setText(String.valueOf(logModel.getSumAssuredAmount()));
            ageSpinner.setSelection(logModel.getAge() - 19);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the work if the fragment has been detached during the delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                premiumYearsSpinner.setSelection(findPremiumAgeIndex(logModel.getPremiumPayingAge()));
                                CalculateAEA();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // A missing log clears the form; INVISIBLE keeps the result area's space in the
            // layout, unlike GONE.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
