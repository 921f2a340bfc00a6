/*
 * Calculates the monthly premium, total premium paid, bonus and maturity benefit for a sum assured
 * the user types in, given an entry age and a premium paying term. The entry-age spinner is filled
 * from the plan rows in BAL_RWLA_Plan, and each age choice rebuilds the term spinner through
 * getPremiumbyAge. Pressing Calculate validates the amount, runs CalculateRWLA, shows the results,
 * stores a log row and asks RWLA_MainActivity to refresh the history after a delay. updateFragment
 * replays a stored log by restoring the inputs and recalculating. getSelectedPremiumRate reads
 * selectedPlan, so it only works after CalculateRWLA has looked that plan up.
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

import com.dorrito.BAL.BAL_RWLA_Log;
import com.dorrito.BAL.BAL_RWLA_Plan;
import com.dorrito.DAL.DAL_RWLA_Plan;
import com.dorrito.MODEL.RWLA_LogModel;
import com.dorrito.MODEL.RWLA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.RWLA_MainActivity;
import com.dorrito.VIEW.Adapter.RWLA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RWLA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    Spinner ageSpinner;
    Spinner premiumAgeSpinner;
    EditText amountEditText;
    TextView currencyTextView;
    TextView mainResultTextView;
    TextView monthlyPremiumTextView;
    TextView totalPremiumTextView;
    TextView bonusTextView;
    TextView maturityBenefitTextView;
    TextView maturityAgeTextView;
    LinearLayout calculateLayout;
    LinearLayout inputLayout;
    Button calculateButton;
    Button clearButton;
    Button shareButton;
    RWLA_EntryAgeAdapter entryAgeAdapter;
    /**
     * Rate row for the chosen entry age, looked up again on every calculation; it stays null until
     * the first CalculateRWLA.
     */
    RWLA_PlanModel selectedPlan;
    RWLA_LogModel selectedLog;
    ArrayAdapter<Integer> premiumAgeAdapter;
    /**
     * Entry-age rows backing the age spinner; a spinner position is used directly as an index into
     * this list.
     */
    ArrayList<RWLA_PlanModel> planList = new ArrayList<>();
    /**
     * Result of the last calculation, which saveLog stores, so it must be computed before a log is
     * written.
     */
    double monthlyPremium = 0;
    double premiumRate = 0;
    ArrayList<RWLA_PlanModel> planModels = new ArrayList<>();

    /**
     * Runs on the UI thread because it touches views; when called from a click it runs at once, so
     * the fields it sets are ready for the next step of onClick.
     */
    public void CalculateRWLA() {
        getActivity().runOnUiThread(() -> {
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            // The amount field is filled with grouped digits by the rupee formatter, so commas are
            // stripped before parsing, for example "1,00,000" becomes 100000.
            Float amount = Float.parseFloat(amountEditText.getText().toString().replaceAll(",", ""));
            // The plan is fetched again by entry age rather than taken from planList, and
            // getSelectedPremiumRate then reads its ceasing-age rates.
            selectedPlan = DAL_RWLA_Plan.getInstance().getPremiumbyAgeRWLA(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge());
            float premiumAge = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
            premiumRate = getSelectedPremiumRate();
            // The rate is per 10000 of sum assured, so 100000 at a rate of 50 gives a monthly
            // premium of 500.
            monthlyPremium = (amount * premiumRate / 10000);
            monthlyPremiumTextView.setText(format.format(monthlyPremium));
            float premiumPayingYears = Float.parseFloat(premiumAgeSpinner.getSelectedItem().toString());
            // The spinner value is the term in years, so 500 a month over 20 years gives 20 × 500
            // × 12 = 120000.
            totalPremiumTextView.setText(format.format((premiumPayingYears * monthlyPremium) * 12));
            // The bonus is the rate per 1000 of sum assured for each year of the term; with a rate
            // of 60, 100000 over 20 years gives 100 × 60 × 20 = 120000. The maturity benefit below
            // adds the sum assured back on.
            double bonus = ((amount * Double.parseDouble(InterestRate.R_Wholelife_Bonus_RPLI) / 1000) * premiumAge);
            bonusTextView.setText(format.format(bonus));
            maturityBenefitTextView.setText(format.format(bonus + amount));
            maturityAgeTextView.setText(R.string.MaturityValue_WLA_80Years);
        });
    }

    // Premium paying terms (in years) ending at ages 50, 55, 58 and 60, as far as the entry age allows
    public ArrayList<Integer> getPremiumbyAge(int ageSelected) {
        ArrayList<Integer> premiumbyAge = new ArrayList<>();
        // A term is added only if it is at least five years. Entry age 30 gives [20, 25, 28, 30],
        // age 48 gives [7, 10, 12], and age 55 gives only [5].
        if (ageSelected <= 45) {
            premiumbyAge.add(50 - ageSelected);
        }
        if (ageSelected <= 50) {
            premiumbyAge.add(55 - ageSelected);
        }
        if (ageSelected <= 53) {
            premiumbyAge.add(58 - ageSelected);
        }
        premiumbyAge.add(60 - ageSelected);
        return premiumbyAge;
    }

    /**
     * Accepts amounts from 10000 to 1000000 inclusive, after commas are removed. On failure it
     * shows the keyboard, puts an error on the field and hides any old results, so stale figures
     * are not left on screen.
     */
    public boolean getValidationForCalculation() {
        boolean isAvailable = true;
        // "" and "." are checked first because parsing them would throw; "5,000" parses to 5000
        // and fails the lower bound.
        if (amountEditText.getText().toString().equals("") || amountEditText.getText().toString().equals(".") || ((Double.parseDouble(amountEditText.getText().toString().replaceAll(",", ""))) < 10000)
                || (Double.parseDouble(amountEditText.getText().toString().replaceAll(",", ""))) > 1000000) {
            showkeyboard();
            amountEditText.setError(getResources().getString(R.string.RPLI_deposit_Error));
            calculateLayout.setVisibility(View.GONE);
            isAvailable = false;
            amountEditText.requestFocus();
        }
        return isAvailable;
    }

    void setListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Fills the age spinner and attaches its own selection listener, which swaps in a new term
     * adapter each time the age changes, so the term list never offers terms that are not valid
     * for that age.
     */
    void setupAgeSpinner() {
        planList = BAL_RWLA_Plan.getInstance().getDataRWLA();
        entryAgeAdapter = new RWLA_EntryAgeAdapter(planList, getActivity());
        ageSpinner.setAdapter(entryAgeAdapter);
        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter resets the term spinner to its first row, so any earlier term
                // choice is lost when the age changes.
                premiumAgeAdapter = new ArrayAdapter<Integer>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge()));
                premiumAgeSpinner.setAdapter(premiumAgeAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Maps a stored term in years back to its spinner position. It falls back to position 0 when
     * there is no adapter yet or the term is not in the current list.
     */
    int findPremiumAgeIndex(int premiumAgeToFind) {
        if (premiumAgeAdapter != null) {
            for (int i = 0; i < premiumAgeAdapter.getCount(); i++) {
                // getItem returns an Integer, which is unboxed here, so the values are compared as
                // numbers and not as references.
                if (premiumAgeAdapter.getItem(i) == premiumAgeToFind) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Spinner positions follow the order built by getPremiumbyAge, and the age bands here mirror
     * its thresholds. For example, at entry age 48 position 0 is the 55-year ceasing age. A
     * position with no matching branch leaves the rate at 0.0.
     */
    double getSelectedPremiumRate() {
        double premiumRate = 0.0;
        if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 45) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_50();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_55();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_58();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 3) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_60();
            }
        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 50) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_55();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_58();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 2) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_60();
            }
        } else if (planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() <= 53) {
            if (premiumAgeSpinner.getSelectedItemPosition() == 0) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_58();
            } else if (premiumAgeSpinner.getSelectedItemPosition() == 1) {
                premiumRate = selectedPlan.getPremium_ceasing_Age_60();
            }
        } else {
            premiumRate = selectedPlan.getPremium_ceasing_Age_60();
        }
        return premiumRate;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_RWLA_calculate:
                // Order matters: the results are computed before they are shown, and before
                // saveLog reads monthlyPremium.
                if (getValidationForCalculation()) {
                    CalculateRWLA();
                    calculateLayout.setVisibility(View.VISIBLE);
                    saveLog();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_RWLA_clear:
                calculateLayout.setVisibility(View.GONE);
                reset();
                break;
            case R.id.btn_RWLA_share:
                shareResult();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because the spinner setup, listeners and formatter all use the
        // bound fields.
        View view = inflater.inflate(R.layout.fragment_r_w_l_a__calculator_, container, false);
        bindViews(view);
        setupAgeSpinner();
        setListeners();
        attachRupeeFormatterWithWords(amountEditText, currencyTextView);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    void bindViews(View view) {
        ageSpinner = view.findViewById(R.id.sp_RWLA_Age);
        premiumAgeSpinner = view.findViewById(R.id.sp_RWLA_PremiumAvailableAge);
        amountEditText = view.findViewById(R.id.et_RWLA_Amount);
        monthlyPremiumTextView = view.findViewById(R.id.tv_RWLA_MonthlyPremium);
        totalPremiumTextView = view.findViewById(R.id.tv_RWLA_total_premium_paid);
        bonusTextView = view.findViewById(R.id.tv_RWLA_bonus_earned);
        maturityBenefitTextView = view.findViewById(R.id.tv_RWLA_maturity_benefit);
        maturityAgeTextView = view.findViewById(R.id.RWLA_maturity_age);
        calculateButton = view.findViewById(R.id.btn_RWLA_calculate);
        clearButton = view.findViewById(R.id.btn_RWLA_clear);
        shareButton = view.findViewById(R.id.btn_RWLA_share);
        calculateLayout = view.findViewById(R.id.linearlayout_RWLA_Calculate);
        inputLayout = view.findViewById(R.id.ll_RWLA_input);
        mainResultTextView = view.findViewById(R.id.tvMainResultRWLA);
        // Results stay hidden until the first successful calculation or a restored log.
        calculateLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        currencyTextView = view.findViewById(R.id.currency_RWLA);
        mainResultTextView.setTextColor(Utils.getPrimaryColor(getActivity()));
        monthlyPremiumTextView.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    void saveLog() {
        // The amount is logged as typed, commas included, alongside the entry age, the term and
        // the monthly premium.
        BAL_RWLA_Log.getInstance().insertRWLADetail_BAL(String.valueOf(planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge()), amountEditText.getText().toString(), premiumAgeSpinner.getSelectedItem().toString(), String.valueOf(monthlyPremium));
        // The history refresh is posted 500 ms later on the looper of the calling thread, rather
        // than run inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RWLA_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text reads the result views as they are displayed, so it carries the
        // formatted currency strings from the last calculation.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.whole_life_assurance_suraksha_r) + "\n\n"
                + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + planList.get(ageSpinner.getSelectedItemPosition()).getEntryAge() + "\n"
                + getResources().getString(R.string.WLA_textview_SumAssuredAmount) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + amountEditText.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable) + getResources().getString(R.string.colon) + premiumAgeSpinner.getSelectedItem().toString() + "\n\n"
                + getResources().getString(R.string.WLA_monthly_premium) + getResources().getString(R.string.colon) + monthlyPremiumTextView.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_total_premium_paid) + getResources().getString(R.string.colon) + totalPremiumTextView.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_bonus_earned) + getResources().getString(R.string.colon) + bonusTextView.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_maturity_benefit) + getResources().getString(R.string.colon) + maturityBenefitTextView.getText().toString() + "\n"
                + getResources().getString(R.string.WLA_maturity_age) + getResources().getString(R.string.colon) + maturityAgeTextView.getText().toString() + "\n"
                + "\n" + "Download Financial Calculator App for various other calculators from Google Play Store: http://shortlink.example/fincalc");
        startActivity(shareIntent);
    }

    void removeError() {
        amountEditText.setError(null);
        // Resetting the age to its first row also rebuilds the term spinner through the age
        // listener.
        ageSpinner.setSelection(0);
        premiumAgeSpinner.setSelection(0);
    }

    void reset() {
        removeError();
        dismissKeyboard();
        amountEditText.setText("");
        ageSpinner.requestFocus();
        calculateLayout.setVisibility(View.GONE);
    }

    public void showkeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        amountEditText.requestFocus();
        inputMethodManager.showSoftInput(amountEditText, 0);
    }

    /**
     * Restores a logged entry by id. It sets the amount and the age first, then selects the term
     * and recalculates.
     */
    public void updateFragment(int logId) {
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);
        selectedLog = BAL_RWLA_Log.getInstance().getHistoryFromIdRWLARWLA(logId);
        if (selectedLog != null) {
            amountEditText.setText(String.valueOf(selectedLog.getSumAssuredAmount()));
            // The position is the age minus 19, so a stored age of 19 selects row 0; this relies
            // on planList listing ages in order from 19.
            ageSpinner.setSelection(selectedLog.getAge() - 19);
            // The age listener replaces the term adapter after this call returns, so selecting the
            // stored term is delayed until the new list is in place. getActivity is checked
            // because the fragment may be detached by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                premiumAgeSpinner.setSelection(findPremiumAgeIndex(selectedLog.getPremiumPayingAge()));
                                CalculateRWLA();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            // An id with no stored log clears the inputs; INVISIBLE keeps the results area's space
            // while hiding it.
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }
}
