/*
 * Computes the EA plan figures from a sum assured, an entry age and a premium-paying term.
 * onCreateView binds the views and fills the age spinner from BAL_EA_Plan. Each age selection
 * rebuilds the term spinner from getPremiumbyAge. On calculate, the amount is validated and
 * CalculateEA reads the age's rate row from DAL_EA_Plan. getPremiumForSelection picks the rate
 * column that matches the term position. The figures are formatted in Indian rupees, logged, and
 * EA_MainActivity is asked to refresh its history 500 ms later. updateFragment restores a logged
 * entry and waits 500 ms so the term spinner is rebuilt for the restored age before the term is
 * chosen.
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

import com.dorrito.BAL.BAL_EA_Log;
import com.dorrito.BAL.BAL_EA_Plan;
import com.dorrito.DAL.DAL_EA_Plan;
import com.dorrito.MODEL.EA_LogModel;
import com.dorrito.MODEL.EA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.EA_MainActivity;
import com.dorrito.VIEW.Adapter.EA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Calculator screen for the EA plan. Entry age and premium paying term select a premium rate per
 * 1,00,000 of sum assured. The premium, bonus and maturity figures are derived from that rate, shown,
 * and logged.
 */
public class EA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * sp_Age positions index into plan; the term spinner holds year counts and gets a new adapter
     * on every age selection.
     */
    Spinner sp_Age, sp_premium_paying_available_age;

    /**
     * Its text may carry commas, so every parse strips them first.
     */
    EditText et_amount;

    TextView tv_currency, tv_main_result, tv_monthly_premium, tv_total_premium_paid, tv_bonus_earned, tv_maturity_benefit, tv_maturity_age;
    LinearLayout ll_calculate, ll_input;
    Button btn_calculate, btn_clear, btn_share;
    EA_EntryAgeAdapter entryAgeAdapter;
    /**
     * Set by CalculateEA for the chosen entry age; getPremiumForSelection reads its rate columns,
     * so it must be fetched first.
     */
    EA_PlanModel selectedPlan;
    /**
     * The log restored by updateFragment, read again inside the delayed runnable.
     */
    EA_LogModel selectedLog;
    /**
     * Written by CalculateEA and stored as text by saveCalculationLog, so the log always holds the
     * most recent calculation.
     */
    double monthlyPremium;
    /**
     * Replaced on each age selection; indexOfPremiumAge searches whichever adapter is current.
     */
    ArrayAdapter<Integer> premiumAgeAdapter;
    /**
     * All EA plan rows, in the order the age spinner shows them.
     */
    ArrayList<EA_PlanModel> plan = new ArrayList<>();
    /**
     * Rate per 1,00,000 of sum assured for the chosen age and term, or 0 when no column matches.
     */
    double premium;
    ArrayList<EA_PlanModel> planList = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    public void CalculateEA() {
        // runOnUiThread runs the block at once when called on the UI thread, so the results are
        // set before onClick shows the layout and saves the log.
        getActivity().runOnUiThread(() -> {
            NumberFormat as = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            // The amount is parsed without commas; onClick validates it before this runs.
            Float amount = Float.parseFloat(et_amount.getText().toString().replaceAll(",", ""));

            // The row is looked up by the entry age at the selected position, not by the position
            // itself.
            selectedPlan = DAL_EA_Plan.getInstance().getPremiumbyAgeEA(plan.get(sp_Age.getSelectedItemPosition()).getEntryAge());
            float premiumPayingAvailable = Float.parseFloat(sp_premium_paying_available_age.getSelectedItem().toString());
            // Must follow the lookup above, because getPremiumForSelection reads selectedPlan.
            premium = getPremiumForSelection();
            // MST_EA holds whole rupees per 1,00,000 of sum assured (DAL_EA_Plan and BAL_EA_Plan
            // read the rates with getInt), so 100000 at a rate of 357 gives 100000 * 357 / 100000 =
            // 357 a month.
            monthlyPremium = ((amount * premium) / 100000);
            tv_monthly_premium.setText(as.format(monthlyPremium));
            // Total paid is term years × monthly premium × 12; for example, 20 years at 357 a
            // month gives 20 × 357 × 12 = 85,680.
            tv_total_premium_paid.setText(as.format(Integer.parseInt(sp_premium_paying_available_age.getSelectedItem().toString()) * monthlyPremium * 12));
            // Bonus is the rate per 1,000 of sum assured, accrued each year of the term. With a
            // rate r, 1,00,000 over 20 years gives 100 × r × 20.
            double bonusEarned = amount * Double.parseDouble(InterestRate.Endowment_Bonus_PLI) / 1000 * premiumPayingAvailable;

            tv_bonus_earned.setText(as.format(bonusEarned));
            // Maturity benefit is the sum assured plus the bonus; the premiums paid are not added.
            tv_maturity_benefit.setText(as.format(amount + bonusEarned));
            // Java evaluates left to right, so the two ints are added before " Years" is appended:
            // entry age 25 with a 10-year term shows "35 Years".
            tv_maturity_age.setText(plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() + Integer.parseInt(sp_premium_paying_available_age.getSelectedItem().toString()) + " Years");

        });
    }

    /**
     * Each offered term is the number of years until a ceasing age of 35, 40, 45, 50, 55, 58 or
     * 60. A ceasing age is offered only while the entry age is at least 5 years below it (58 needs
     * 53 or less). The list order matches the position branches of getPremiumForSelection. For
     * example, age 32 gives 8, 13, 18, 23, 26 and 28.
     */
    public ArrayList<Integer> getPremiumbyAge(int selectedAge){
        ArrayList<Integer> premiumAvailableAge = new ArrayList<>();
        if (selectedAge <= 30)
            premiumAvailableAge.add(35 - selectedAge);
        if (selectedAge <= 35)
            premiumAvailableAge.add(40 - selectedAge);
        if (selectedAge <= 40)
            premiumAvailableAge.add(45 - selectedAge);
        if (selectedAge <= 45)
            premiumAvailableAge.add(50 - selectedAge);
        if (selectedAge <= 50)
            premiumAvailableAge.add(55 - selectedAge);
        if (selectedAge <= 53)
            premiumAvailableAge.add(58 - selectedAge);
        // The term to 60 is always added, so the list is never empty.
        premiumAvailableAge.add(60 - selectedAge);
        return premiumAvailableAge;
    }

    /**
     * The amount is valid only when it is non-empty and, without commas, lies between 20000 and
     * 5000000 inclusive.
     */
    public boolean getValidationForCalculation() {
        // Thanks to && short-circuiting, parseDouble is never reached for "" or ".".
        if (!et_amount.getText().toString().equals("") && !et_amount.getText().toString().equals(".") && !(Double.parseDouble(et_amount.getText().toString().replaceAll(",", "")) < 20000)
                && !(Double.parseDouble(et_amount.getText().toString().replaceAll(",", "")) > 5000000)) {
            return true;
        } else {
            // On failure the keyboard is shown, the error is set on the amount, stale results are
            // hidden and focus moves to the age spinner.
            showkeyboard();
            et_amount.setError(getResources().getString(R.string.PLI_deposit_Error));
            ll_calculate.setVisibility(View.GONE);
            sp_Age.requestFocus();
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_e_a__calculator_, container, false);
        // The views must be bound first, because the spinner setup and the amount formatter both
        // use them.
        bindViews(view);
        setupAgeSpinner();
        bindClickListeners();
        attachRupeeFormatterWithWords(et_amount, tv_currency);
        return view;
    }

    void bindClickListeners() {
        btn_calculate.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    void setupAgeSpinner() {
        // Loaded before the adapter is built, because the listener and every later lookup index
        // this list by spinner position.
        plan = BAL_EA_Plan.getInstance().getDataEA();

        entryAgeAdapter = new EA_EntryAgeAdapter(plan, getActivity());
        sp_Age.setAdapter(entryAgeAdapter);
        sp_Age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The new adapter holds only the terms valid for the new age, so updateFragment
                // selects the term only after its delay, once this has run for the restored age.
                premiumAgeAdapter = new ArrayAdapter<Integer>(getActivity(),R.layout.spinner_layout,getPremiumbyAge(plan.get(sp_Age.getSelectedItemPosition()).getEntryAge()));
                sp_premium_paying_available_age.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

     /**
      * Returns the position of a year count in the current term adapter. It returns 0 when the
      * count is absent or no adapter exists yet.
      */
     int indexOfPremiumAge(int age){
        if (premiumAgeAdapter != null){
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                // getItem returns an Integer, which is unboxed against the int argument, so values
                // are compared rather than references.
                if (premiumAgeAdapter.getItem(i) == age){
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    void bindViews(View view) {
        sp_Age = (Spinner) view.findViewById(R.id.sp_EA_Age);
        sp_premium_paying_available_age = (Spinner) view.findViewById(R.id.sp_EA_PremiumAvailableAge);
        et_amount = (EditText) view.findViewById(R.id.et_EA_Amount);
        tv_monthly_premium = (TextView) view.findViewById(R.id.tv_EA_MonthlyPremium);
        tv_total_premium_paid = (TextView) view.findViewById(R.id.tv_EA_total_premium_paid);
        tv_bonus_earned = (TextView) view.findViewById(R.id.tv_EA_bonus_earned);
        tv_maturity_benefit = (TextView) view.findViewById(R.id.tv_EA_maturity_benefit);
        tv_maturity_age = (TextView) view.findViewById(R.id.EA_maturity_age);

        btn_calculate = (Button) view.findViewById(R.id.btn_EA_calculate);
        btn_clear = (Button) view.findViewById(R.id.btn_EA_clear);
        btn_share = (Button) view.findViewById(R.id.btn_EA_share);

        ll_calculate = (LinearLayout) view.findViewById(R.id.linearlayout_EA_Calculate);
        ll_input = (LinearLayout) view.findViewById(R.id.ll_EA_input);
        tv_main_result = (TextView) view.findViewById(R.id.tvMainResultEA);

        // Results stay hidden until a valid calculation shows them.
        ll_calculate.setVisibility(View.GONE);
        recursiveLoopChildren(ll_input, true);
        recursiveLoopChildren(ll_calculate, false);
        tv_currency = (TextView) view.findViewById(R.id.currency_EA);
        tv_main_result.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_monthly_premium.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    /**
     * Maps the entry-age band and the term position to a ceasing-age column. Position i is the
     * i-th ceasing age that getPremiumbyAge offers for that band. For example, age 32 is in the 31
     * to 35 band, so position 2 is the age-50 column, an 18-year term.
     */
    double getPremiumForSelection() {
        if (plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() <= 30) {
            if (sp_premium_paying_available_age.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_35();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_40();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_45();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_50();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_55();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 5)
                return selectedPlan.getPremium_ceasing_Age_58();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 6)
                return selectedPlan.getPremium_ceasing_Age_60();
        } else if (plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() <= 35) {
            // Ages 31 to 35 have no age-35 term, so position 0 starts at the age-40 column.
            if (sp_premium_paying_available_age.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_40();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_45();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_50();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_55();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_58();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 5)
                return selectedPlan.getPremium_ceasing_Age_60();
        } else if (plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() <= 40) {
            if (sp_premium_paying_available_age.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_45();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_50();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_55();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_58();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 4)
                return selectedPlan.getPremium_ceasing_Age_60();
        } else if (plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() <= 45) {
            if (sp_premium_paying_available_age.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_50();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_55();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_58();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 3)
                return selectedPlan.getPremium_ceasing_Age_60();
        } else if (plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() <= 50) {
            if (sp_premium_paying_available_age.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_55();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_58();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 2)
                return selectedPlan.getPremium_ceasing_Age_60();
        } else if (plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() <= 53) {
            if (sp_premium_paying_available_age.getSelectedItemPosition() == 0)
                return selectedPlan.getPremium_ceasing_Age_58();
            else if (sp_premium_paying_available_age.getSelectedItemPosition() == 1)
                return selectedPlan.getPremium_ceasing_Age_60();
        } else {
            // Above 53 only the term to 60 is offered, so the position does not matter.
            return selectedPlan.getPremium_ceasing_Age_60();
        }
        // Reached when the position has no column in its band. A premium of 0 then makes the
        // monthly and total figures 0, while the bonus and maturity figures, which do not use the
        // rate, are unaffected.
        return 0;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_EA_calculate:
                // The calculation runs before the log is saved because the log stores the
                // monthlyPremium that CalculateEA sets.
                if (getValidationForCalculation()) {
                    CalculateEA();
                    // Shown after CalculateEA has filled the result texts.
                    ll_calculate.setVisibility(View.VISIBLE);
                    saveCalculationLog();
                    dismissKeyboard();
                }
                break;

            case R.id.btn_EA_clear:
                ll_calculate.setVisibility(View.GONE);
                reset();
                break;

            case R.id.btn_EA_share:
                shareResult();
                break;

            default:
                break;
        }
    }

    /**
     * Stores the entry age, the amount as typed (commas included), the term and the raw
     * unformatted monthlyPremium.
     */
    void saveCalculationLog() {
        BAL_EA_Log.getInstance().insertEADetail_BAL(
                String.valueOf(plan.get(sp_Age.getSelectedItemPosition()).getEntryAge()),
                et_amount.getText().toString(),
                sp_premium_paying_available_age.getSelectedItem().toString(),
                String.valueOf(monthlyPremium)
        );
        // The history refresh runs 500 ms after the insert, through the activity's getInstance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EA_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    /**
     * The shared text is built from the current spinner selections and the displayed result texts,
     * so it reflects the last calculation shown.
     */
    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        String result = getResources().getString(R.string.endowment_assurance_santosh);
        result += "\n\n";
        result += getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + plan.get(sp_Age.getSelectedItemPosition()).getEntryAge() + "\n";
        result += getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs)
                + et_amount.getText().toString() + "\n";
        result += getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + sp_premium_paying_available_age.getSelectedItem().toString() + "\n\n";

        result += getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon) + tv_monthly_premium.getText().toString() + "\n";
        result += getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + tv_total_premium_paid.getText().toString() + "\n";
        result += getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + tv_bonus_earned.getText().toString() + "\n";
        result += getResources().getString(R.string.WLA_maturity_benefit) + getResources().getString(R.string.colon) + tv_maturity_benefit.getText().toString() + "\n";
        result += getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + tv_maturity_age.getText().toString();

        result += "\n";

        result += "\nDownload Financial Calculator App for various other calculators from Google Play Store: http://short.example/a_afincalc";

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, result);

        startActivity(shareIntent);
    }


    /**
     * Besides clearing the error, this puts both spinners back on their first entry; the age
     * change rebuilds the term adapter.
     */
    void removeError() {
        et_amount.setError(null);
        sp_Age.setSelection(0);
        sp_premium_paying_available_age.setSelection(0);
    }

    /**
     * Clears the error and resets the spinners first, then empties the amount and hides the
     * results.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        et_amount.setText("");
        sp_Age.requestFocus();
        ll_calculate.setVisibility(View.GONE);
    }

    public void showkeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(inputMethodManager);
    }

    /**
     * Restores a logged entry by id and recomputes it without validating or logging again.
     */
    public void updateFragment(int refernce_from_main_activity) {
        removeError();
        // Shown before the lookup; when no entry is found, INVISIBLE keeps the layout's space
        // while hiding it.
        ll_calculate.setVisibility(View.VISIBLE);
        selectedLog = BAL_EA_Log.getInstance().getHistoryFromIdEA(refernce_from_main_activity);
        if (selectedLog != null) {
            et_amount.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            // Position is age − 19, which holds only if plan starts at age 19 with one row per
            // consecutive age; for example, age 25 is position 6.
            sp_Age.setSelection(selectedLog.getAge() - 19);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The term is chosen by its year value, because the rebuilt
                                // adapter lists different years for different ages.
                                sp_premium_paying_available_age.setSelection(indexOfPremiumAge(selectedLog.getPremiumPayingAge()));
                                CalculateEA();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // reset hides the results with GONE, and the next line overrides that with INVISIBLE.
            reset();
            ll_calculate.setVisibility(View.INVISIBLE);
        }
    }
}
