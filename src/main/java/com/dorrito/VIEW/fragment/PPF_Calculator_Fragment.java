/*
 * Computes the maturity value of a 15-year deposit plan from an amount, an annual rate and a
 * monthly or yearly deposit frequency chosen in a spinner, and shows total deposit, interest and
 * maturity in en-IN currency format. A calculate click runs getValidationForCalculation, then
 * calculation, which fills the result texts, then insert, which stores the inputs and formatted
 * maturity as displayed and asks PPF_MainActivity to refresh its history after 500 ms.
 * updateFragment goes the other way: it loads a stored entry by id, refills the inputs and reruns
 * calculation after a delay without saving again. The numeric fields are working state shared
 * across runs, which calculation resets at its start.
 */
package com.dorrito.VIEW.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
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

import com.dorrito.BAL.BAL_PPF_Log;
import com.dorrito.MODEL.PPF_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.PPF_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.Locale;

public class PPF_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    Button shareButton;
    EditText amountInput;
    Spinner periodSpinner;
    Button calculateButton;
    Button resetButton;
    EditText rateInput;
    TextView maturityText;
    TextView interestText;
    TextView depositText;
    TextView frequencyText;
    LinearLayout resultLayout;
    PPF_LogModel historyModel;
    /**
     * Rate parsed from rateInput by calculation; it must be above 0 and at most 100 before any
     * result is shown.
     */
    public float r;
    LinearLayout inputLayout;
    public int period;
    /**
     * Deposit amount with commas and the rupee sign stripped; written both by validation and by
     * calculation.
     */
    public double p;
    /**
     * Starts each run equal to r; in yearly mode it stays the percentage rate, while in monthly
     * mode it becomes the fixed rupee interest one monthly deposit earns per month, r × amount /
     * 100 / 12.
     */
    double monthlyRate;
    double totalDeposit;
    /**
     * Yearly mode: balance after interest, ending as the maturity value; monthly mode: interest
     * summed over all years, shown as interest earned.
     */
    double total;
    /**
     * Interest accrued in the latest step; in monthly mode it carries over from year to year and
     * grows each month, so calculation zeroes it at the start.
     */
    double lastInterest;
    public double result;
    double balance;
    TextView mainResultText;
    TextView currencyText;
    double principal;
    /**
     * Yearly mode: interest summed over all years; monthly mode: only the current year's interest,
     * reset at the start of each year.
     */
    double totalInterest = 0;
    public int n;
    public double i;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ppf_calculator_, container, false);
        // bindViews must run before the formatter is attached, because it sets currencyText, which
        // attachRupeeFormatterWithWords receives.
        bindViews(view);
        setClickListeners();
        attachRupeeFormatterWithWords(amountInput, currencyText);
        setDefaultRate();
        // Allows at most four characters in the rate, so values such as 7.10 or 12.5 fit but 7.125
        // cannot be typed.
        rateInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });
        return view;
    }

    void setDefaultRate() {
        // Prefills the rate from the InterestRate constant; reset leaves the rate field alone, so
        // this default survives a clear.
        rateInput.setText(InterestRate.PPFInterst);
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void bindViews(View view) {
        this.calculateButton = view.findViewById(R.id.ppf_btn_calculate);
        this.resetButton = view.findViewById(R.id.ppf_btn_reset);
        this.amountInput = view.findViewById(R.id.ppf_et_amount);
        this.rateInput = view.findViewById(R.id.ppf_et_rate);
        this.periodSpinner = view.findViewById(R.id.ppf_sp_period);
        this.maturityText = view.findViewById(R.id.ppf_tv_maturity);
        this.interestText = (TextView) view.findViewById(R.id.ppf_tv_interest);
        this.depositText = (TextView) view.findViewById(R.id.ppf_tv_deposit);
        this.frequencyText = (TextView) view.findViewById(R.id.tv_log_PPF_DepositFrequency);
        this.resultLayout = view.findViewById(R.id.ppf_ll_result);
        this.shareButton = view.findViewById(R.id.btn_PPF_share);
        this.inputLayout = view.findViewById(R.id.ll_PPF_input);
        // Results stay hidden until a calculation or a restored history entry shows them.
        this.resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        mainResultText = view.findViewById(R.id.tvmainResult);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        maturityText.setTextColor(Utils.getPrimaryColor(getActivity()));
        currencyText = view.findViewById(R.id.currency_ppf);
    }

    public void calculation() {

        // Every result is formatted with the en-IN currency format, giving the rupee sign and
        // Indian digit grouping.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Strips the grouping commas and rupee sign that the input formatter adds; text that is
        // still not numeric makes parseDouble throw NumberFormatException.
        String deposits = amountInput.getText().toString().replaceAll(",", "").replace("₹", "");
        r = Float.parseFloat(rateInput.getText().toString());
        this.p = Double.parseDouble(deposits);
        this.monthlyRate = this.r;
        lastInterest = 0.0;

        // A nonpositive amount or a rate outside (0, 100] ends the run before the result panel is
        // made visible, so results already on screen stay unchanged.
        if (!(this.p > 0.0 && this.r > 0.0 && this.r <= 100.0)) {
            return;

        }
        principal = Double.parseDouble(amountInput.getText().toString().replaceAll(",", "").replace("₹", "").replace("$", ""));
        resultLayout.setVisibility(View.VISIBLE);
        totalDeposit = 0.0;
        period = 0;
        double R = 0.0;
        // Position 0 is monthly deposits: 180 payments, R is the monthly rate in percent and
        // monthlyRate becomes the rupee interest on one deposit per month. With 1,000 at 12%, R =
        // 1 and monthlyRate = 12 × 1000 / 100 / 12 = 10.
        if (periodSpinner.getSelectedItemPosition() == 0) {
            //15 Year
            totalDeposit = 15 * principal * 12;
            R = monthlyRate / 12;
            monthlyRate = monthlyRate * principal / 100 / 12;
            period = 15 * 12;
        } else {
            //15 Year
            period = 15 * 1;
            totalDeposit = 15 * principal;


        }
        // Reset so a second calculation on the same fragment does not build on the previous run's
        // totals.
        total = 0;
        balance = 0;
        totalInterest = 0;
        // Yearly compounding: each year adds the deposit and then a full year's interest on the
        // new balance. With 1,000 at 10%, year one ends at 1,100 and year two at (1,100 + 1,000) ×
        // 1.1 = 2,310.
        if (periodSpinner.getSelectedItemPosition() == 1) {
            // The total check ends the loop early only if the total turns negative.
            for (int i = 0; i < period && total >= 0.0; i++) {
                balance = balance + principal;
                double interest = ((balance * monthlyRate)) / 100;
                lastInterest = interest;
                totalInterest = interest + totalInterest;
                total = balance + lastInterest;
                balance = total;

            }
            maturityText.setText(format.format(total));
            interestText.setText(format.format(totalInterest));
            depositText.setText(format.format(totalDeposit));

        }
        // Monthly mode accrues interest monthly but credits it once a year. Each month adds the
        // deposit and raises lastInterest by monthlyRate, so a year's interest is a growing
        // series; with monthlyRate 10 the first year gives 10 + 20 + ... + 120 = 780.
        if (periodSpinner.getSelectedItemPosition() == 0) {
            for (int i = 0; i < 15; i++) {
                totalInterest = 0;
                for (int x = 0; x < 12; x++) {
                    if (balance >= 0.0) {
                        balance = balance + principal;
                        lastInterest = lastInterest + monthlyRate;
                        totalInterest = totalInterest + lastInterest;
                    } else {
                        break;
                    }
                }
                // Credits the year's interest to the balance: 12,000 deposited plus 780 gives
                // 12,780 after year one in the example.
                balance = balance + totalInterest;
                // Carries the monthly accrual into the next year, raised by R percent of the
                // interest just credited, so credited interest earns interest too: 120 + 780 × 1 /
                // 100 = 127.8.
                lastInterest = (lastInterest + (totalInterest * R) / 100);
                total = total + totalInterest;
            }
            // In this mode balance is the maturity value and total the interest earned, the
            // reverse of how yearly mode uses total.
            maturityText.setText(format.format(balance));
            interestText.setText(format.format(total));
            depositText.setText(format.format(totalDeposit));

        }
    }


    /**
     * Checks inputs in a fixed order and stops at the first failure, setting an error on the field
     * concerned; returns true only when calculation may run. Ranges depend on the frequency:
     * yearly deposits must be 500 to 150,000, monthly ones 42 to 12,500, and 12,500 × 12 equals
     * the 150,000 cap.
     */
    public boolean getValidationForCalculation() {

        // This first block only records p when an amount is present; the chain below repeats the
        // empty test in order to return false.
        if (amountInput.getText().toString().equals("") || amountInput.getText().toString().equals(".")) {
            amountInput.requestFocus();
            showkeyboard();

            amountInput.setError(getResources().getString(R.string.PPF_depositerror));
        } else {
            this.p = Double.parseDouble(amountInput.getText().toString().replaceAll(",", "").replace("₹", "").replace("$", ""));
        }

        if (amountInput.getText().toString().equals("") || amountInput.getText().toString().equals(".")) {

            amountInput.requestFocus();
            showkeyboard();

            amountInput.setError(getResources().getString(R.string.PPF_depositerror));
            return false;
        } else if (rateInput.getText().toString().equals("")) {
            rateInput.requestFocus();
            showkeyboard();

            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            return false;
        } else if (rateInput.getText().toString().equals(".")) {
            rateInput.requestFocus();
            showkeyboard();
            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            return false;
        } else if (Float.parseFloat(rateInput.getText().toString()) > 100) {
            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            return false;
        } else if (Float.parseFloat(amountInput.getText().toString().replaceAll(",", "").replace("₹", "").replace("$", "")) > 150000) {
            amountInput.setError(getResources().getString(R.string.ppf_maxlimit));
            return false;
        } else if (Float.parseFloat(rateInput.getText().toString()) == 0) {
            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            return false;
        }

        // A spinner position other than 0 or 1 skips both range checks and passes.
        if (periodSpinner.getSelectedItemPosition() == 1) {


            if (this.p > 150000) {
                amountInput.setError(getResources().getString(R.string.ppf_limit));
                return false;
            } else if (this.p < 500) {
                amountInput.setError(getResources().getString(R.string.min_limit));
                return false;
            } else {
                return true;
            }

        } else if (periodSpinner.getSelectedItemPosition() == 0) {

            if (this.p > 12500) {
                amountInput.setError(getResources().getString(R.string.max_limit));
                return false;
            } else if (this.p < 42) {
                amountInput.setError(getResources().getString(R.string.minimum_ppf_limit));
                return false;
            }
        }

        return true;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_PPF_share:
                shareResult();
                break;
            case R.id.ppf_btn_calculate:
                // Results are computed and logged only when validation passes; the keyboard is
                // dismissed either way.
                if (getValidationForCalculation()) {
                    calculation();
                    insert();
                }
                dismissKeyboard();
                break;
            case R.id.ppf_btn_reset:
                reset();
                break;
        }
    }

    /**
     * Stores the texts as displayed, including the formatted amount and maturity, with the spinner
     * label as the frequency. The history refresh runs 500 ms later through
     * PPF_MainActivity.getInstance(), after the insert call has returned.
     */
    void insert() {

        if (amountInput.getText().toString().replaceAll(",", "").length() != 0 && rateInput.getText().toString().length() != 0) {

            BAL_PPF_Log.getInstance().insertPPFDetail(
                    amountInput.getText().toString(),
                    rateInput.getText().toString(),
                    maturityText.getText().toString(),
                    periodSpinner.getSelectedItem().toString()
            );

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PPF_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }


    /**
     * Clears the amount and results but keeps the rate, selects the first frequency and hides
     * results with INVISIBLE, which keeps their space, unlike the GONE used when the views are
     * bound.
     */
    public void reset() {
        dismissKeyboard();
        amountInput.setText("");
        amountInput.requestFocus();
        periodSpinner.setSelection(0);
        depositText.setText("");
        interestText.setText("");
        maturityText.setText("");
        resultLayout.setVisibility(View.INVISIBLE);
        amountInput.setError(null);
        rateInput.setError(null);
        rateInput.setError(null);
        showkeyboard();
    }

    public void showkeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(inputMethodManager);
    }


    /**
     * Builds a plain-text summary from the texts currently on screen, so sharing before any
     * calculation sends empty result values.
     */
    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String sharedText = "Public Providant Fund"
                + "\n"
                + "\n"
                + getResources().getString(R.string.Deposit)
                + getResources().getString(R.string.colon)
                + getResources().getString(R.string.rs)
                + this.amountInput.getText().toString()
                + "\n"
                + getResources().getString(R.string.InterestRate)
                + getResources().getString(R.string.colon)
                + this.rateInput.getText().toString()
                + getResources().getString(R.string.percent_sign)
                + "\n"
                + getResources().getString(R.string.Depositfreq)
                + getResources().getString(R.string.colon)
                + this.periodSpinner.getSelectedItem().toString()
                + "\n"
                + getResources().getString(R.string.InvestmentPeriod15)
                + "\n"
                + "\n"
                + getResources().getString(R.string.MaturityAmount)
                + getResources().getString(R.string.colon)
                + this.maturityText.getText().toString()
                + "\n"
                + getResources().getString(R.string.InterestEarned)
                + getResources().getString(R.string.colon)
                + this.interestText.getText().toString()
                + "\n"
                + getResources().getString(R.string.TotalDeposit)
                + getResources().getString(R.string.colon)
                + this.depositText.getText().toString()
                + "\n" + "\n" + "Download Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/app";
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
        startActivity(shareIntent);
    }


    /**
     * Restores a saved entry: refills the inputs, selects the spinner item whose label equals the
     * stored frequency, then reruns calculation 500 ms later on the UI thread. It neither
     * validates nor calls insert, so reopening an entry adds no new log row.
     */
    public void updateFragment(final int id) {
        resultLayout.setVisibility(View.VISIBLE);
        historyModel = BAL_PPF_Log.getInstance()
                .getHistoryFromIdBALPPF(id);
        if (historyModel != null) {
            amountInput.setText(String.valueOf(historyModel
                    .getDeposit_Amount()));
            rateInput.setText(String.valueOf(historyModel
                    .getInterest_Rate()));
            ArrayAdapter myAdap = (ArrayAdapter) periodSpinner.getAdapter();
            periodSpinner
                    .setSelection(myAdap
                            .getPosition(String.valueOf(
                                    historyModel.getDeposit_Frequency())));

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity check skips the recalculation when the fragment has been
                    // detached during the delay.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculation();
                            }
                        });
                    }
                }
            }, 500);

        } else {
            // An id with no stored entry clears the form and keeps the results hidden.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }

}
