/*
 * Turns an entry age, a premium-paying term and a sum-assured amount into a monthly premium, total
 * premium, bonus, maturity benefit and maturity age, shown in a result panel. The entry-age
 * spinner's selection listener rebuilds the term spinner from getPremiumbyAge, and getPremiumRate
 * relies on those terms being listed in ascending order. A calculate click validates the amount,
 * runs CalculateRCP, stores a log row and asks the activity to refresh history. updateFragment
 * goes the other way: it reloads a stored log row into the inputs and recalculates. The selected
 * rate row, monthly premium and term adapter are shared fields that these steps read and write.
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

import com.dorrito.BAL.BAL_CP_RCP_Plan;
import com.dorrito.BAL.BAL_RCP_Log;
import com.dorrito.DAL.DAL_CP_RCP_Plan;
import com.dorrito.MODEL.CP_RCP_PlanModel;
import com.dorrito.MODEL.RCP_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.RCP_MainActivity;
import com.dorrito.VIEW.Adapter.CP_RCP_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Calculates RCP premiums, bonuses, and maturity benefits
 * and manages UI interactions, validation, spinner adapters, and calculation logs.
 */
public class RCP_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Its positions index planList, so every read of the entry age goes through
     * planList.get(ageSpinner.getSelectedItemPosition()).
     */
    Spinner ageSpinner;
    /**
     * Its items are term lengths in years from getPremiumbyAge, and its position picks the rate
     * column in getPremiumRate.
     */
    Spinner premiumAgeSpinner;
    EditText amountEditText;
    TextView currencyTextView;
    TextView mainResultTextView;
    TextView monthlyPremiumTextView;
    TextView totalPremiumTextView;
    TextView bonusTextView;
    TextView maturityBenefitTextView;
    TextView maturityAgeTextView;

    /**
     * Stays hidden until a calculation passes validation or a log row is restored.
     */
    LinearLayout resultLayout;
    LinearLayout inputLayout;

    Button calculateButton;
    Button clearButton;
    Button shareButton;

    CP_RCP_EntryAgeAdapter entryAgeAdapter;
    CP_RCP_PlanModel planModel;
    RCP_LogModel logModel;

    /**
     * Written by CalculateRCP and then read by saveCalculationLog, so the log holds the premium
     * from the most recent calculation.
     */
    double monthlyPremium;
    /**
     * Replaced each time an entry age is selected, and null until the first selection, which
     * findPremiumAgeIndex checks for.
     */
    ArrayAdapter<Integer> premiumAgeAdapter;
    ArrayList<CP_RCP_PlanModel> planList = new ArrayList<CP_RCP_PlanModel>();

    /**
     * Monthly premium per 100000 of sum assured, read from the current planModel row.
     */
    double premiumRate = 0;
    ArrayList<CP_RCP_PlanModel> pendingPlanList = new ArrayList<CP_RCP_PlanModel>();

    /**
     * Performs RCP calculation and updates UI values.
     */
    @SuppressLint("SetTextI18n")
    public void CalculateRCP() {

        // On the UI thread, runOnUiThread runs the block at once, so onClick sees monthlyPremium
        // set before it saves the log.
        getActivity().runOnUiThread(() -> {
            // Indian-locale currency format, used for every amount shown in the result panel.
            NumberFormat nft = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

            // Commas are removed before parsing, and getValidationForCalculation has already
            // rejected empty, "." and out-of-range text.
            Float amount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",", ""));

            // The rate row must be fetched before getPremiumRate runs, because getPremiumRate
            // reads planModel.
            planModel = DAL_CP_RCP_Plan.getInstance().
                    getPremiumbyAgeCP_RCP(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge());

            double bonus;
            // The term in years, taken from the spinner item's text. It multiplies both the bonus
            // and the total premium.
            float payingyear = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
            premiumRate = getPremiumRate();
            // Monthly Premium
            monthlyPremium = (amount * premiumRate) / 100000;
            monthlyPremiumTextView.setText(nft.format(monthlyPremium));

            // Total Premium
            totalPremiumTextView.setText(nft.format((Integer.parseInt(premiumAgeSpinner.getSelectedItem().toString())
                    * monthlyPremium) * 12));

            // Bonus Calculation
            bonus = (amount * Double.parseDouble(InterestRate.R_Children_Bonus_RPLI) / 1000) * payingyear;
            bonusTextView.setText(nft.format(bonus));

            // Maturity
            maturityBenefitTextView.setText(nft.format((amount + bonus)));

            // Entry age plus term gives the premium-ceasing age. For example, entry 15 with term 7
            // gives 22, so it always lies between 18 and 25 for the terms offered.
            maturityAgeTextView.setText(
                    String.valueOf(
                            planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() +
                                    Integer.parseInt(premiumAgeSpinner.getSelectedItem().toString())
                    ) + " Years"
            );
        });
    }

    /**
     * Generates a list of valid premium paying ages, based on entry age.
     *
     * @param minage minimum allowed age
     * @see ArrayList
     */
    public ArrayList<Integer> getPremiumbyAge(int minage) {
        // Each entry is a ceasing age minus the entry age, for ceasing ages from max(18, minage +
        // 5) up to 25, in ascending order. For example, minage 15 gives [5, 6, 7, 8, 9, 10] and
        // minage 13 gives [5..12]. Below 13 the first age stays 18, so minage 10 gives [8..15]. At
        // 20 or above only 25 - minage is left.
        ArrayList<Integer> age = new ArrayList<>();
        if (minage <= 13)
            age.add(18 - minage);
        if (minage <= 14)
            age.add(19 - minage);
        if (minage <= 15)
            age.add(20 - minage);
        if (minage <= 16)
            age.add(21 - minage);
        if (minage <= 17)
            age.add(22 - minage);
        if (minage <= 18)
            age.add(23 - minage);
        if (minage <= 19)
            age.add(24 - minage);
        // This term is always added, so the list is never empty.
        age.add(25 - minage);
        return age;
    }

    /**
     * Validates input before performing calculation.
     */
    public boolean getValidationForCalculation() {
        // Empty text and a lone "." are checked first, so the parse below only ever sees some
        // digits. The allowed range is 10000 to 300000 inclusive.
        boolean validate = true;
        if (amountEditText.getText().toString().equals("") || amountEditText.getText().toString().equals(".") ||
                Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) < 10000 || Double
                .parseDouble(amountEditText.getText().toString().replaceAll(",", "")) > 300000) {
            // On failure the keyboard opens on the amount field, the error is shown there and any
            // old results are hidden.
            showkeyboard();
            amountEditText.setError(getString(R.string.RCP_Deposit_Error));
            resultLayout.setVisibility(View.GONE); validate = false; ageSpinner.requestFocus();
        }

        return validate;
    }

    //OnClickListener for Buttons
    void setClickListeners() {
        // All three buttons share onClick, which tells them apart by view id.
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Entry Age Spinner setup.
     *
     * @see ArrayList
     * @see ArrayAdapter
     */
    void setupAgeSpinner() {
        // The rate plans loaded here define the entry-age options, and their order fixes what each
        // spinner position means.
        planList = BAL_CP_RCP_Plan.getInstance().getDataCP_RCP();
        entryAgeAdapter = new CP_RCP_EntryAgeAdapter(planList, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);
        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The term list is rebuilt for the new entry age, so the term spinner only offers
                // terms valid for it.
                premiumAgeAdapter = new ArrayAdapter<Integer>(getActivity(),
                        R.layout.spinner_layout,
                        getPremiumbyAge(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge())
                );
                premiumAgeSpinner.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Finds spinner position matching the given value.
     *
     * @param value target age value
     * @see ArrayAdapter
     */
    int findPremiumAgeIndex(int value) {
        // Linear search that returns the position of a term value. It returns 0 when there is no
        // adapter yet or no match, so an unknown term falls back to the first option.
        if (premiumAgeAdapter != null) {
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                // value is an int, so the Integer item is unboxed and compared by number.
                if (premiumAgeAdapter.getItem(i) == value) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Calculates premium rate based on entry age and selected premium paying age.
     */
    double getPremiumRate() {
        // The entry-age bracket fixes the first ceasing age, from 18 for age 13 or below up to 24
        // for age 19, and the term position adds to it. This mirrors the order in getPremiumbyAge.
        // For example, entry 15 at position 2 means term 7 and the ceasing-age-22 column.
        if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 13) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_18();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_19();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return planModel.getPremium_ceasing_Age_20();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                return planModel.getPremium_ceasing_Age_21();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 4) {
                return planModel.getPremium_ceasing_Age_22();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 5) {
                return planModel.getPremium_ceasing_Age_23();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 6) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 7) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 14) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_19();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_20();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return planModel.getPremium_ceasing_Age_21();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                return planModel.getPremium_ceasing_Age_22();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 4) {
                return planModel.getPremium_ceasing_Age_23();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 5) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 6) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 15) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_20();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_21();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return planModel.getPremium_ceasing_Age_22();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                return planModel.getPremium_ceasing_Age_23();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 4) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 5) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 16) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_21();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_22();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return planModel.getPremium_ceasing_Age_23();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 4) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 17) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_22();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_23();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 18) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_23();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 19) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                return planModel.getPremium_ceasing_Age_24();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                return planModel.getPremium_ceasing_Age_25();
            }

        } else {
            // From entry age 20 upward only ceasing age 25 is offered, so the position is not
            // checked.
            return planModel.getPremium_ceasing_Age_25();
        }
        // Reached when the term position matches no column for its bracket, which makes the
        // monthly premium 0.
        return 0.0;
    }

    /**
     * Handles button click events for calculate, clear, and share.
     *
     * @see View
     * @see View#getId()
     * @see CharSequence
     */
    @Override
    public void onClick(View v) {
        // On calculate, the steps run in order: validate, compute, show results, save the log,
        // close the keyboard. The log needs monthlyPremium from the computation.
        switch (v.getId()) {
            case R.id.btn_RCP_calculate:
                if (getValidationForCalculation()) {
                    CalculateRCP();
                    resultLayout.setVisibility(View.VISIBLE);
                    saveCalculationLog();
                    dismissKeyboard();
                }
                break;
            // Clearing also resets both spinners to their first items, through reset and
            // removeError.
            case R.id.btn_RCP_clear:
                resultLayout.setVisibility(View.GONE);
                reset();
                break;
            case R.id.btn_RCP_share:
                shareResult();
                break;
        }
    }

    /**
     * Inflates fragment layout and initializes UI components.
     *
     * @see LayoutInflater
     * @see ViewGroup
     * @see Bundle
     * @see View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // bindViews has to run first, because setupAgeSpinner and setClickListeners use the views
        // it assigns.
        View view = inflater.inflate(R.layout.fragment_r_c_p__calculator_, container, false);

        bindViews(view);
        setupAgeSpinner();
        setClickListeners();
        attachRupeeFormatterWithWords(amountEditText,currencyTextView);

        return view;
    }

    /**
     * Triggered when an item is selected in the spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Triggered when no item is selected in the spinner.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //Bind XML views with Java variables.
    void bindViews(View view) {

        ageSpinner = view.findViewById(R.id.sp_RCP_Age);
        premiumAgeSpinner = view.findViewById(R.id.sp_RCP_PremiumAvailableAge);
        amountEditText = view.findViewById(R.id.et_RCP_Amount);
        monthlyPremiumTextView = view.findViewById(R.id.tv_RCP_MonthlyPremium);
        totalPremiumTextView = view.findViewById(R.id.tv_RCP_total_premium_paid);
        bonusTextView = view.findViewById(R.id.tv_RCP_bonus_earned);
        maturityBenefitTextView = view.findViewById(R.id.tv_RCP_maturity_benefit);
        maturityAgeTextView = view.findViewById(R.id.RCP_maturity_age);

        calculateButton = view.findViewById(R.id.btn_RCP_calculate);
        clearButton = view.findViewById(R.id.btn_RCP_clear);
        shareButton = view.findViewById(R.id.btn_RCP_share);

        resultLayout = view.findViewById(R.id.linearlayout_RCP_Calculate);
        inputLayout = view.findViewById(R.id.ll_RCP_input);
        mainResultTextView = view.findViewById(R.id.tvMainResultRCP);
        // Results start hidden until the first valid calculation.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        currencyTextView = view.findViewById(R.id.currency_RCP);
        // The headline result and the monthly premium take the app's primary colour.
        mainResultTextView.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumTextView.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    //saves details in RCP calculation log.
    void saveCalculationLog() {
        // Saves entry age, the amount text as typed (commas included), the term and the raw
        // monthly premium, all as strings.
        BAL_RCP_Log.getInstance().
                insertRCPDetail_BAL(String.valueOf(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge()),
                        amountEditText.getText().toString(),
                        premiumAgeSpinner.getSelectedItem().toString(),
                        String.valueOf(monthlyPremium));
        // The Handler binds to the calling thread's looper. The activity's history refresh runs
        // 500 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                RCP_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    //shares the RCP Calculation result via intent in text format.
    void shareResult() {
        // The shared text is built from the current spinner selections and whatever the result
        // views show at that moment.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.children_policy_bal_jeevan_bima_r) + "\n\n"+
                getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) +
                planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n" +
                getResources().getString(R.string.WLA_textview_SumAssuredAmount) +
                getResources().getString(R.string.colon) +
                getResources().getString(R.string.rs) +
                amountEditText.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) +
                getResources().getString(R.string.colon) +
                premiumAgeSpinner.getSelectedItem().toString() + "\n\n" +
                getResources().getString(R.string.WLA_monthly_premium) +
                getResources().getString(R.string.colon) + monthlyPremiumTextView.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_total_premium_paid) +
                getResources().getString(R.string.colon) + totalPremiumTextView.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_bonus_earned) +
                getResources().getString(R.string.colon) + bonusTextView.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_maturity_benefit) +
                getResources().getString(R.string.colon) + maturityBenefitTextView.getText().toString() + "\n" +
                getResources().getString(R.string.WLA_maturity_age) +
                getResources().getString(R.string.colon) + maturityAgeTextView.getText().toString() +
                "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://store-link.example/calculator");
        startActivity(sharingIntent);
    }

    //removes error from all the fields.
    void removeError() {
        // Besides clearing the amount error, this puts both spinners back on their first items.
        amountEditText.setError(null);
        ageSpinner.setSelection(0);
        premiumAgeSpinner.setSelection(0);
    }

    //resets all the fields to default value.
    void reset() {
        // Focus moves to the entry-age spinner after the amount field is emptied and results are
        // hidden.
        removeError(); dismissKeyboard();
        amountEditText.setText(""); ageSpinner.requestFocus();
        resultLayout.setVisibility(View.GONE);
    }

    //shows keyboard
    public void showkeyboard() {
        // Focus moves to the amount field before the keyboard is requested for it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This shows the soft keyboard for the amount field with SHOW_FORCED.
        amountEditText.requestFocus();
        imm.showSoftInput(amountEditText, InputMethodManager.SHOW_FORCED);
    }

    //updates the Fragment
    public void updateFragment(int logId) {

        // Loads a stored log row into the inputs and recalculates from it without saving a new log
        // row.
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        logModel = BAL_RCP_Log.getInstance().getHistoryFromIdRCP(logId);
        if (logModel != null) {
            amountEditText.setText(String.valueOf(logModel.getSumAssuredAmount()));
            // The stored age becomes a position by subtracting 5, so position 0 must hold entry
            // age 5 and the plan list must step by one year.
            ageSpinner.setSelection(logModel.getAge() - 5);

            // The 500 ms delay gives the entry-age listener time to rebuild the term adapter
            // before findPremiumAgeIndex searches it.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The fragment can be detached during the delay, and then nothing is restored.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                premiumAgeSpinner.setSelection(findPremiumAgeIndex(logModel.getPremiumPayingAge()));

                                CalculateRCP();

                            }
                        });
                    }
                }
            }, 500);


        } else {
            // With no row for that id, the inputs are reset and the panel is made INVISIBLE, so it
            // keeps its space in the layout.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
