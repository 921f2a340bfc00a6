/*
 * Computes the premiums and maturity figures of a children's policy from a sum assured, an entry
 * age and a premium-paying term, then shows, stores and shares the result. The entry-age spinner
 * is filled from plan rows loaded in setupSpinners. Choosing an age rebuilds the term spinner
 * through getPremiumbyAge, and getPremiumRate turns the two selections into a rate column of that
 * age's plan row. A Calculate click validates the amount, then runs CalculateCP, which writes the
 * result texts and monthlyPremium, and then saveHistory stores those values. updateFragment works
 * the other way: it restores a stored entry into the inputs and recalculates once the term spinner
 * has been rebuilt.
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

import com.dorrito.BAL.BAL_CP_Log;
import com.dorrito.BAL.BAL_CP_RCP_Plan;
import com.dorrito.DAL.DAL_CP_RCP_Plan;
import com.dorrito.MODEL.CP_LogModel;
import com.dorrito.MODEL.CP_RCP_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.CP_MainActivity;
import com.dorrito.VIEW.Adapter.CP_RCP_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CP_Calculator_Fragment extends BaseFragment implements View.OnClickListener , AdapterView.OnItemSelectedListener {
    Spinner ageSpinner, premiumAgeSpinner;
    EditText amountEditText;
    TextView monthlyPremiumText, totalPremiumText, bonusEarnedText, maturityBenefitText, maturityAgeText, currencyText, mainResultText;
    LinearLayout calculateLayout, inputLayout;
    Button calculateButton, clearButton, shareButton;
    CP_RCP_EntryAgeAdapter entryAgeAdapter;
    /**
     * Plan rows behind the entry-age spinner. A spinner position indexes this list directly, and
     * every calculation reads the entry age from the row at that position.
     */
    ArrayList<CP_RCP_PlanModel> plans = new ArrayList<>();
    /**
     * Row fetched for the selected entry age at the start of each CalculateCP. getPremiumRate
     * reads its rate columns, so it must be set before that call.
     */
    CP_RCP_PlanModel selectedPlan;
    /**
     * monthlyPremium is written by CalculateCP and read by saveHistory, so history stores the
     * premium of the last calculation.
     */
    double premiumRate = 0, monthlyPremium;
    /**
     * Entry loaded by updateFragment. It is kept in a field so the delayed runnable can still read
     * its stored term.
     */
    CP_LogModel selectedLog;
    /**
     * Term list for the current entry age. It is replaced on every entry-age selection, and
     * findPayingAgeIndex searches it.
     */
    ArrayAdapter<Integer> payingAgeAdapter;

    @SuppressLint("SetTextI18n")
    public void CalculateCP() {
        // Activity.runOnUiThread runs the block at once when it is called from the UI thread, as
        // it is from onClick. So monthlyPremium is already set when saveHistory runs next.
        getActivity().runOnUiThread(() -> {
            NumberFormat format_currency_in = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            // Commas are stripped before parsing. On the Calculate path,
            // getValidationForCalculation has already rejected empty text and amounts outside
            // 20000 to 300000.
            Float amount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",", ""));
            selectedPlan = DAL_CP_RCP_Plan.getInstance().getPremiumbyAgeCP_RCP(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge());
            // The term spinner holds years of paying, not a ceasing age. This value multiplies the
            // bonus and is added to the entry age to give the maturity age.
            float payingYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
            premiumRate = getPremiumRate();
            // The rate is per 1,00,000 of sum assured: 200000 at a rate of 450 gives 200000 × 450
            // / 100000 = 900 a month. The assignment inside the call also stores the value for
            // saveHistory and for the total below.
            monthlyPremiumText.setText(format_currency_in.format(monthlyPremium = (amount * premiumRate) / 100000));
            // Total paid is term × monthly premium × 12. With the 900 above and a 10-year term,
            // that is 10 × 900 × 12 = 108000.
            totalPremiumText.setText(format_currency_in.format(Integer.parseInt(premiumAgeSpinner.getSelectedItem().toString()) * monthlyPremium * 12));
            // The bonus is a yearly rate per 1000 of sum assured, multiplied by the term. A rate
            // of 50 on 200000 over 10 years would give 200000 × 50 / 1000 × 10 = 100000.
            double bonusEarned = (amount * Double.parseDouble(InterestRate.Children_Bonus_PLI) / 1000) * payingYears;
            bonusEarnedText.setText(format_currency_in.format(bonusEarned));
            // The maturity benefit adds the full bonus to the sum assured.
            maturityBenefitText.setText(format_currency_in.format(amount + bonusEarned));
            // Entry age plus term is the age at which premiums stop; entry age 10 with a term of 8
            // shows 18 Years.
            maturityAgeText.setText(String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()
                    + Integer.parseInt(premiumAgeSpinner.getSelectedItem().toString()))
                    + " Years");
        });
    }
    /**
     * Builds the term choices for an entry age as the years left until each ceasing age from 18 to
     * 25 that the age can still reach. Each passing check adds one more ceasing age, and 25 is
     * always added. Entry age 10 gives 8 to 15 (eight items), 14 gives 5 to 11, and 19 gives 5 and
     * 6. Any age above 19 gives only 25 minus the age. The list order matches getPremiumRate,
     * where position 0 is the lowest ceasing age.
     */
    public ArrayList<Integer> getPremiumbyAge(int EntryAge) {
        ArrayList<Integer> payingAge = new ArrayList<>();
        if (EntryAge <= 13) {
            payingAge.add(18 - EntryAge);
        }
        if (EntryAge <= 14) {
            payingAge.add(19 - EntryAge);
        }
        if (EntryAge <= 15) {
            payingAge.add(20 - EntryAge);
        }
        if (EntryAge <= 16) {
            payingAge.add(21 - EntryAge);
        }
        if (EntryAge <= 17) {
            payingAge.add(22 - EntryAge);
        }
        if (EntryAge <= 18) {
            payingAge.add(23 - EntryAge);
        }
        if (EntryAge <= 19) {
            payingAge.add(24 - EntryAge);
        }
        payingAge.add(25 - EntryAge);
        return payingAge;
    }

    /**
     * Rejects an empty amount, a lone dot, or a comma-stripped value below 20000 or above 300000.
     * The empty and dot checks come first so that, through short-circuiting, parseDouble never
     * sees those two strings, which it cannot parse. On rejection the method raises the keyboard,
     * flags the field, hides any earlier results and moves focus to the age spinner.
     */
    public boolean getValidationForCalculation() {
        if (amountEditText.getText().toString().equals("") || amountEditText.getText().toString().equals(".") || Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) < 20000 ||
                Double.parseDouble(amountEditText.getText().toString().replaceAll(",", "")) > 300000) {
            showkeyboard();
            amountEditText.setError(getString(R.string.CP_Deposit_Error));
            calculateLayout.setVisibility(LinearLayout.GONE);
            ageSpinner.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_CP_calculate:
                // Order matters here: CalculateCP must run before saveHistory, which stores
                // monthlyPremium. The result panel is shown only after validation passes.
                if (getValidationForCalculation()) {
                    CalculateCP();
                    calculateLayout.setVisibility(LinearLayout.VISIBLE);
                    saveHistory();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_CP_clear:
                calculateLayout.setVisibility(LinearLayout.GONE);
                reset();
                break;
            case R.id.btn_CP_share:
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c_p__calculator_, container, false);

        // bindViews must run first, because setupSpinners, setClickListeners and the amount
        // formatter all use the view fields it fills.
        bindViews(view);
        setupSpinners();
        setClickListeners();
        attachRupeeFormatterWithWords(amountEditText, currencyText);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Looks up every view the fragment uses and hides the result panel. The panel stays hidden
     * until a valid calculation or a restored history entry shows it.
     */
    void bindViews(View view) {
        ageSpinner = view.findViewById(R.id.sp_CP_Age);
        premiumAgeSpinner = view.findViewById(R.id.sp_CP_PremiumAvailableAge);
        amountEditText = view.findViewById(R.id.et_CP_Amount);
        monthlyPremiumText = view.findViewById(R.id.tv_CP_MonthlyPremium);
        totalPremiumText = view.findViewById(R.id.tv_CP_total_premium_paid);
        bonusEarnedText = view.findViewById(R.id.tv_CP_bonus_earned);
        maturityBenefitText = view.findViewById(R.id.tv_CP_maturity_benefit);
        maturityAgeText = view.findViewById(R.id.CP_maturity_age);
        calculateButton = view.findViewById(R.id.btn_CP_calculate);
        clearButton = view.findViewById(R.id.btn_CP_clear);
        shareButton = view.findViewById(R.id.btn_CP_share);
        calculateLayout = view.findViewById(R.id.linearlayout_CP_Calculate);
        inputLayout = view.findViewById(R.id.ll_CP_input);
        mainResultText = view.findViewById(R.id.tvMainResultCP);
        calculateLayout.setVisibility(LinearLayout.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        currencyText = view.findViewById(R.id.currency_CP);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumText.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    /**
     * Loads the plan rows, whose order also fixes how entry-age positions map to ages, and fills
     * the entry-age spinner with them.
     */
    void setupSpinners() {
        plans = BAL_CP_RCP_Plan.getInstance().getDataCP_RCP();
        entryAgeAdapter = new CP_RCP_EntryAgeAdapter(plans, getActivity());

        ageSpinner.setAdapter(entryAgeAdapter);

        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each entry-age change replaces the term adapter with getPremiumbyAge for the new
                // age, so the terms always fit the age. Setting a new adapter moves the term
                // selection back to the first item, which is why updateFragment waits before
                // choosing a stored term.
                payingAgeAdapter = new ArrayAdapter<Integer>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAgeSpinner.setAdapter(payingAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Stores the entry age, the amount text as shown, the term and the last monthly premium as
     * strings. It then asks the main activity to refresh its history half a second later rather
     * than at once.
     */
    void saveHistory() {
        BAL_CP_Log.getInstance().insertCPDetail_BAL(String.valueOf(plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge()), amountEditText.getText().toString(),
                premiumAgeSpinner.getSelectedItem().toString(), String.valueOf(monthlyPremium));
        // Refresh the history list after a short delay
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // new Handler() binds to the calling thread's looper, here the UI thread, so this
                // refresh runs there.
                CP_MainActivity.getInstance().updateHistory();

            }
        }, 500);
    }

    /**
     * Builds a plain-text summary from label strings, the current inputs and the result texts, and
     * offers it to apps that accept ACTION_SEND with text/plain. The result lines are copied from
     * the text views, so they show the last calculation even if the inputs were changed
     * afterwards.
     */
    void shareResult() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.children_policy_bal_jeevan_bima) + "\n\n"
                        + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n"
                        + getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon)
                        + getResources().getString(R.string.rs) + amountEditText.getText().toString() + "\n"
                        + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable)
                        + getResources().getString(R.string.colon) + premiumAgeSpinner.getSelectedItem().toString() + "\n\n"
                        + getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon)
                        + monthlyPremiumText.getText().toString() + "\n"
                        + getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon)
                        + totalPremiumText.getText().toString() + "\n"
                        + getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon)
                        + bonusEarnedText.getText().toString() + "\n"
                        + getResources().getString(R.string.WLA_maturity_benefit) + getResources().getString(R.string.colon)
                        + maturityBenefitText.getText().toString() + "\n"
                        + getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon)
                        + maturityAgeText.getText().toString()
                        + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://shortlinks.example/fincalc");
        startActivity(shareIntent);

    }

    /**
     * Picks the rate column of selectedPlan for the chosen term. Brackets are tested from the
     * lowest age up, and within each bracket position 0 maps to the lowest ceasing age that
     * getPremiumbyAge offered for that age, with each later position one year higher, up to 25.
     * For example, entry age 15 with position 2 selects the ceasing-age-22 column. Age 19 falls
     * into the final else, and ages above 19 always use the 25 column because their term list has
     * one item. A position with no match, such as an empty selection, returns 0, which makes every
     * premium 0.
     */
    double getPremiumRate() {
        if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 13) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_18();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_19();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_20();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_21();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_22();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 5)
                return selectedPlan.getPremium_ceasing_Age_23();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 6)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 7)
                return selectedPlan.getPremium_ceasing_Age_25();

        } else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 14) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_19();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_20();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_21();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_22();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_23();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 5)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 6)
                return selectedPlan.getPremium_ceasing_Age_25();

        } else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 15) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_20();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_21();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_22();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_23();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 5)
                return selectedPlan.getPremium_ceasing_Age_25();

        } else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 16) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_21();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_22();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_23();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_25();

        } else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 17) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_22();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_23();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_25();

        } else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 18) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_23();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_25();

        } else if (plans.get(ageSpinner.getSelectedItemPosition()).getEntryAge() > 19) {
            return selectedPlan.getPremium_ceasing_Age_25();
        } else {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_24();
            else if (premiumAgeSpinner.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_25();
        }
        return 0;
    }

    /**
     * Clears the amount error and moves both spinners to their first item. When the age position
     * actually changes, that also triggers the term rebuild in the listener set by setupSpinners.
     */
    void removeError() {
        amountEditText.setError(null);
        ageSpinner.setSelection(0);
        premiumAgeSpinner.setSelection(0);
    }

    /**
     * Returns the form to its starting state: no error, first age and term, empty amount, keyboard
     * and results hidden.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        amountEditText.setText("");
        ageSpinner.requestFocus();
        calculateLayout.setVisibility(LinearLayout.GONE);
    }

    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Restores a history entry by id. It fills the amount and entry age at once, then half a
     * second later picks the stored term and recalculates. The delay lets the age spinner's
     * listener swap in the term adapter for the restored age first; a term chosen earlier would be
     * undone by that swap. An unknown id resets the form and leaves the result panel INVISIBLE,
     * which, unlike GONE, keeps its space.
     */
    public void updateFragment(int Id) {
        removeError();
        calculateLayout.setVisibility(LinearLayout.VISIBLE);
        selectedLog = BAL_CP_Log.getInstance().getHistoryFromIdCP(Id);
        if (selectedLog != null) {
            amountEditText.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            // The position is the stored age minus 5, which relies on the plan rows starting at
            // entry age 5 and rising by one per row. A stored age of 10 selects position 5.
            ageSpinner.setSelection(selectedLog.getAge() - 5);
            // Wait for the paying-age spinner to be refilled before selecting and recalculating
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // If the fragment was detached during the delay, getActivity() returns null
                    // and the restore is dropped.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The term is matched by value rather than by position, because
                                // the same position means a different term for each entry age.
                                premiumAgeSpinner.setSelection(findPayingAgeIndex(selectedLog.getPremiumPayingAge()));
                                CalculateCP();
                            }
                        });
                }
            }, 500);
        } else {
            reset();
            calculateLayout.setVisibility(LinearLayout.INVISIBLE);
        }
    }

    /**
     * Finds a term value in the current term adapter by linear search. It returns 0 when the
     * adapter is unset or the value is absent, so a missing term falls back to the first choice.
     * getItem(i) == age unboxes the Integer, so values are compared, not references. With entry
     * age 10 the list is 8 to 15, and a term of 12 gives position 4.
     */
    int findPayingAgeIndex(int age) {
        if (payingAgeAdapter != null) {
            for (int i = 0; i < payingAgeAdapter.getCount(); i++) {
                if (payingAgeAdapter.getItem(i) == age)
                    return i;
            }
        }
        return 0;
    }
}
