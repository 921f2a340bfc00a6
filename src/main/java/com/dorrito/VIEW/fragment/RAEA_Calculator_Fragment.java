/*
 * Calculates an anticipated endowment plan from a sum assured, an entry age and a premium term,
 * and logs each calculation. The age spinner lists plans from BAL_RAEA_Plan. Selecting an age
 * rebuilds the term spinner: 15 and 20 years up to age 40, only 15 years above it. Calculate
 * validates the amount, then fills the result views from the age's plan rate. It saves a log row
 * and, 500 ms later, asks RAEA_MainActivity to refresh history. updateFragment replays a saved log
 * into the inputs and recalculates.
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

import com.dorrito.BAL.BAL_RAEA_Log;
import com.dorrito.BAL.BAL_RAEA_Plan;
import com.dorrito.DAL.DAL_RAEA_Plan;
import com.dorrito.MODEL.RAEA_LogModel;
import com.dorrito.MODEL.RAEA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.RAEA_MainActivity;
import com.dorrito.VIEW.Adapter.RAEA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RAEA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Spinner ageSpinner, premiumAgeSpinner;
    EditText amountInput;
    TextView monthlyPremiumText, totalPremiumText, bonusText, currencyText;
    TextView firstMoneyBackText, secondMoneyBackText, thirdMoneyBackText, finalMoneyBackText, maturityAgeText, totalBenefitText,mainResultText;
    Button calculateButton, clearButton, shareButton;
    LinearLayout resultLayout,inputLayout;
    /**
     * Rate row for the selected entry age. CalculateRAEA reloads it before calling
     * getSelectedPolicyRate, which reads it.
     */
    RAEA_PlanModel selectedPlan;
    RAEA_EntryAgeAdapter entryAgeAdapter;
    ArrayAdapter<Integer> premiumAgeAdapter;
    /**
     * Indexed by the age spinner's position, so it must stay in the same order as entryAgeAdapter.
     */
    ArrayList<RAEA_PlanModel> plans = new ArrayList<>();
    RAEA_LogModel selectedLog;
    /**
     * Set by CalculateRAEA and read by saveLog, so saveLog must run after a calculation.
     */
    double monthlyPremium = 0.0;
    double policyRate = 0.0;

    /**
     * Example: sum 100000 at a rate of 50 gives 100000*50/1000 = 5000 a month. Over 15 years that
     * is 15*5000*12 = 900000 paid. Each of the three money-backs is 20% (20000). The final payout
     * is 40% (40000) plus the bonus, and the total benefit is the sum plus the bonus. Called from
     * onClick on the UI thread, runOnUiThread runs this block at once, so saveLog afterwards sees
     * the new monthlyPremium.
     */
    public void CalculateRAEA() {
        getActivity().runOnUiThread(() -> {
            NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            // Commas from the rupee formatter are stripped so the grouped text parses as a number.
            Float S = Float.parseFloat((amountInput.getText().toString()).replaceAll(",", ""));

            selectedPlan = DAL_RAEA_Plan.getInstance().getPremiumbyAgeRAEA(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge());

            float premiumAvailableYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
            // This must come after selectedPlan is refreshed, because getSelectedPolicyRate reads
            // the rate from it.
            policyRate = getSelectedPolicyRate();

            monthlyPremium = (S * policyRate) / 1000;
            monthlyPremiumText.setText(formatter.format(monthlyPremium));

            float premiumYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
            totalPremiumText.setText(formatter.format(premiumYears * monthlyPremium * 12));

            // The bonus is the sum times the bonus rate per thousand, times the premium term in
            // years. For example, 100000 at a rate of 50 over 15 years gives 5000*15 = 75000.
            double bonus = (S * Double.parseDouble(InterestRate.R_AntiCipated_Endowment_Bonus_RPLI) / 1000) * premiumAvailableYears;
            bonusText.setText(formatter.format(bonus));

            double fifthPercentAmount = (S * 20) / 100;
            firstMoneyBackText.setText(formatter.format(fifthPercentAmount));
            secondMoneyBackText.setText(formatter.format(fifthPercentAmount));
            thirdMoneyBackText.setText(formatter.format(fifthPercentAmount));

            fifthPercentAmount = (S * 40) / 100;
            finalMoneyBackText.setText(formatter.format(fifthPercentAmount + bonus));
            totalBenefitText.setText(formatter.format(S + bonus));
            // Maturity age is entry age plus term, e.g. entry age 30 with 20 years shows "50
            // Years".
            maturityAgeText.setText(String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + Integer.parseInt(premiumAgeSpinner.getSelectedItem().toString())) + " Years");
        });
    }

    /**
     * Ages up to and including 40 may choose 15 or 20 years. Older ages get only 15. The list
     * order matches the positions read by getSelectedPolicyRate.
     */
    public ArrayList<Integer> getPremiumbyAge(int Age) {
        ArrayList<Integer> list = new ArrayList<>();
        if (Age <= 40) {
            list.add(15);
            list.add(20);
        } else {
            list.add(15);
        }
        return list;
    }

    public boolean getValidationForCalculation() {
        boolean flag = true;
        // Rejects empty input, a lone ".", and sums below 10000 or above 1000000 after commas are
        // removed. On failure it shows the error and hides the results.
        if (amountInput.getText().toString().equals("") || amountInput.getText().toString().equals(".") || (Double.parseDouble((amountInput.getText().toString()).replaceAll(",", "")) < 10000) || (Double.parseDouble((amountInput.getText().toString()).replaceAll(",", "")) > 1000000)) {
            flag = false;
            showkeyboard();
            amountInput.setError(getResources().getString(R.string.RPLI_deposit_Error));
            resultLayout.setVisibility(View.GONE);
            ageSpinner.requestFocus();
        }
        return flag;
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void setupAgeSpinner() {
        plans = BAL_RAEA_Plan.getInstance().getDataRAEA();
        entryAgeAdapter = new RAEA_EntryAgeAdapter(plans, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);

        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The term adapter is replaced on every age change, so any earlier term selection
                // resets to the first entry.
                premiumAgeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAgeSpinner.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Finds the spinner position holding the given term, comparing the unboxed adapter value.
     * Returns 0 if nothing matches or the adapter is not built yet.
     */
    int indexOfPremiumAge(int premiumAge) {
        if (premiumAgeAdapter != null) {
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                if (premiumAgeAdapter.getItem(i) == premiumAge) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r_a_e_a__calculator_, container, false);
        bindViews(view);
        setupAgeSpinner();
        setClickListeners();
        // Formats the typed amount and shows it in words in currencyText.
        attachRupeeFormatterWithWords(amountInput, currencyText);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Position 0 maps to the 15-year rate and position 1 to the 20-year rate for ages up to 40.
     * Above 40 the 15-year rate is always used. Any other position falls through to 0.
     */
    double getSelectedPolicyRate() {
        if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 40) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return selectedPlan.getTermPolicy_15_Year();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return selectedPlan.getTermPolicy_20_Year();
            }
        } else {
            return selectedPlan.getTermPolicy_15_Year();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_RAEA_calculate:
                // Order matters: results are computed before the layout is shown, and saveLog
                // depends on the monthlyPremium just computed.
                if (getValidationForCalculation()) {
                    CalculateRAEA();
                    resultLayout.setVisibility(View.VISIBLE);
                    saveLog();
                    dismissKeyboard();
                }
                break;

            case R.id.btn_RAEA_clear:
                resultLayout.setVisibility(View.GONE);
                reset();
                break;

            case R.id.btn_RAEA_share:
                shareResult();
                break;
        }
    }

    void bindViews(View view) {
        ageSpinner = view.findViewById(R.id.sp_RAEA_Age);
        premiumAgeSpinner = view.findViewById(R.id.sp_RAEA_PremiumAvailableAge);
        amountInput = view.findViewById(R.id.et_RAEA_Amount);
        monthlyPremiumText = view.findViewById(R.id.tv_RAEA_MonthlyPremium);
        totalPremiumText = view.findViewById(R.id.tv_RAEA_total_premium_paid);
        bonusText = view.findViewById(R.id.tv_RAEA_bonus_earned);
        firstMoneyBackText = view.findViewById(R.id.tv_RAEA_FirstMoneyBack);
        secondMoneyBackText = view.findViewById(R.id.tv_RAEA_SecondMoneyBack);
        thirdMoneyBackText = view.findViewById(R.id.tv_RAEA_ThirdMoneyBack);
        finalMoneyBackText = view.findViewById(R.id.tv_RAEA_FinalMoneyBack);
        maturityAgeText = view.findViewById(R.id.RAEA_maturity_age);
        totalBenefitText = view.findViewById(R.id.tv_RAEA_total_benefit);
        calculateButton = view.findViewById(R.id.btn_RAEA_calculate);
        clearButton = view.findViewById(R.id.btn_RAEA_clear);
        shareButton = view.findViewById(R.id.btn_RAEA_share);
        resultLayout = view.findViewById(R.id.linearlayout_RAEA_Calculate);
        inputLayout = view.findViewById(R.id.ll_RAEA_input);
        mainResultText = view.findViewById(R.id.tvMainResultRAEA);
        // Results stay hidden until a valid calculation. The two recursiveLoopChildren calls are
        // applied separately to the input and result groups.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout,true);
        recursiveLoopChildren(resultLayout,false);
        currencyText = view.findViewById(R.id.currency_RAEA);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumText.setTextColor(Utils.getPrimaryColor(getActivity()));

    }

    /**
     * Stores the amount as typed, including any commas, and the monthly premium as a plain double
     * string. The history refresh is delayed 500 ms after the insert.
     */
    void saveLog() {
        BAL_RAEA_Log.getInstance().insertRAEADetail_BAL(
                String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()),
                amountInput.getText().toString(),
                premiumAgeSpinner.getSelectedItem().toString(),
                String.valueOf(monthlyPremium));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RAEA_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    void shareResult() {
        Intent shareintent = new Intent();
        shareintent.setAction(Intent.ACTION_SEND);
        shareintent.setType("text/plain");
        shareintent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.anticipated_endowment_assurance_sumangal_money_back_r) + "\n"
                + "\n" + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n"
                + getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + amountInput.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + premiumAgeSpinner.getSelectedItem().toString() + "\n\n"
                + getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon) + monthlyPremiumText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + totalPremiumText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + bonusText.getText().toString() + "\n"
                + getResources().getString(R.string.first_money_back) + getResources().getString(R.string.colon) + firstMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.second_money_back) + getResources().getString(R.string.colon) + secondMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.third_money_back) + getResources().getString(R.string.colon) + thirdMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.final_money_back) + getResources().getString(R.string.colon) + finalMoneyBackText.getText().toString() + "\n"
                + getResources().getString(R.string.total_benefit_received) + getResources().getString(R.string.colon) + totalBenefitText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + maturityAgeText.getText().toString()
                + "\n"
                + "\nDownload Financial Calculator App for various other calculators from Google Play Store: http://links.example/app");
        startActivity(shareintent);
    }

    void removeError() {
        amountInput.setError(null);
        // Both spinners return to their first entries along with the error being cleared.
        ageSpinner.setSelection(0);
        premiumAgeSpinner.setSelection(0);
    }

    void reset() {
        removeError();
        dismissKeyboard();
        amountInput.setText("");
        ageSpinner.requestFocus();
        resultLayout.setVisibility(View.GONE);
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amountInput, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Replays a saved log. The age spinner position is the saved age minus 19, so age 19 maps to
     * position 0. The term is selected only after 500 ms because the age listener installs a new
     * term adapter after the age selection changes. A term picked immediately would be replaced.
     * If no log matches the id, the form is reset and the result area is left invisible.
     */
    public void updateFragment(int LogID) {
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        selectedLog = BAL_RAEA_Log.getInstance().getHistoryFromIdRAEA(LogID);

        if (selectedLog != null) {
            amountInput.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            ageSpinner.setSelection(selectedLog.getAge() - 19);
            final Handler pageSpinnerSet = new Handler();
            pageSpinnerSet.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the replay if the fragment was detached during the delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                premiumAgeSpinner.setSelection(indexOfPremiumAge(selectedLog.getPremiumPayingAge()));
                                CalculateRAEA();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
