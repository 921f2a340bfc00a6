/*
 * Simple-interest calculator screen: it reads principal, rate and period from three inputs,
 * validates them, computes interest and total, shows them in a result panel and records the
 * calculation in the history log. A click on calculate runs getValidationForCalculation first and
 * calls calculateSI and saveHistory only when it returns true. The term spinner decides whether
 * the period text is read as years or months. updateFragment refills the inputs from a stored log
 * entry and recomputes after a short delay. Results are kept in fields that shareResult reads
 * later.
 */
package com.dorrito.VIEW.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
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

import com.dorrito.BAL.BAL_SI_Log;
import com.dorrito.MODEL.SI_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.SI_MainActivity;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

public class SI_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    EditText principalInput, periodInput, rateInput;
    Button calculateButton, resetButton, yearButton, monthButton, shareButton;
    LinearLayout resultLayout, inputLayout;
    /**
     * Period converted to months as text, written by calculateSI and parsed back into
     * periodMonths; being static, it is shared by every instance of this fragment.
     */
    static String periodInMonths;
    TextView mainResultText, amountText, principalText, totalText, percentText, currencyText;
    Spinner termSpinner;
    public String strPeriodType = "";
    int periodMonths;
    float rate;
    /**
     * Boxed results of the last calculateSI run that reached the computation; shareResult formats
     * interest and total from these.
     */
    Double principal, interest, total;
    /**
     * Mode flags toggled by MonthButton and YearButton; calculateSI reads the spinner position,
     * not these flags.
     */
    boolean isMonthMode = false;
    boolean isYearMode = true;

    /**
     * Switches period entry to months: focuses the period field, opens the keyboard, allows up to
     * three characters (e.g. 120 months) and highlights the month button in the primary colour.
     */
    public void MonthButton() {
        periodInput.requestFocus();
        showkeyboard();
        isMonthMode = true;
        if (isMonthMode == true) {
            periodInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
        yearButton.setTextColor(getResources().getColor(R.color.greyText));
        monthButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (isYearMode == true) {
            isYearMode = false;
        }
    }

    /**
     * Switches period entry back to years, limiting the period field to two characters, the same
     * limit inputformat sets at start-up.
     */
    public void YearButton() {
        periodInput.requestFocus();
        showkeyboard();
        isMonthMode = false;
        if (isMonthMode == false) {
            periodInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        }
        yearButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        monthButton.setTextColor(getResources().getColor(R.color.greyText));
        isYearMode = true;
    }

    /**
     * Computes simple interest from the current input text. Commas are stripped before parsing so
     * a grouped amount like 1,00,000 parses as 100000.
     */
    public void calculateSI() {
        // Indian-English currency format, used for the three amount texts.
        Format format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        principal = Double.parseDouble(principalInput.getText().toString().replaceAll(",", ""));
        rate = Float.parseFloat(rateInput.getText().toString());

        // Spinner position 0 means years, converted to months; any other position treats the input
        // as months already. Example: 5 years gives "60".
        if (termSpinner.getSelectedItemPosition() == 0) {
            int period = Integer.parseInt(periodInput.getText().toString());
            Log.d("YEARS", period + "");
            periodInMonths = period * 12 + "";
            strPeriodType = "Years";
        } else {
            periodInMonths = periodInput.getText().toString();
            strPeriodType = "Months";
        }

        // The panel is shown even when the period is zero; the texts then keep their earlier
        // values.
        resultLayout.setVisibility(View.VISIBLE);
        periodMonths = Integer.parseInt(periodInMonths);
        // Result texts are only updated for a positive number of months.
        if (periodMonths > 0) {
            // Rate is a yearly percent and the period is in months, so dividing by 1200 (12 months
            // times 100) gives the interest. Example: 10000 at 8% for 60 months gives
            // 10000*8*60/1200 = 4000.
            interest = (principal * rate * periodMonths) / 1200;
            resultLayout.setVisibility(View.VISIBLE);
            total = interest + principal;
            // Share of interest in the total, not in the principal: 4000 / 14000 * 100 gives about
            // 28.57.
            float percentage = (float) (((interest * 100) / total));

            amountText.setText(format.format(interest));
            totalText.setText(format.format(total));
            principalText.setText(format.format(principal));
            // Pattern ##.## keeps at most two decimals and drops trailing zeros, so 28.5714 shows
            // as 28.57.
            DecimalFormat df = new DecimalFormat("##.##");
            percentText.setText(df.format(percentage) + "%");
        }
    }

    /**
     * Checks all three inputs, sets an error on each bad one and returns false if any fails; focus
     * goes to the first failing field in principal, rate, period order, tracked by the focus flag.
     */
    public boolean getValidationForCalculation() {
        boolean validate = true;
        boolean focus = false;
        String interest = rateInput.getText().toString();
        // A lone "." is read as zero so that parsing does not throw and the value then fails the
        // greater-than-zero check.
        if (interest.equals(".")) interest = "0";
        String principalAmount = principalInput.getText().toString().replaceAll(",", "");
        if (principalAmount.equals(".")) principalAmount = "0";
        // Principal must be non-empty and above zero once commas are removed.
        if (principalInput.getText().toString().equals("") || Double.parseDouble(principalAmount) <= 0) {
            focus = true;
            validate = false;
            showkeyboard();
            principalInput.setError(getResources().getString(R.string.InvestmentPrincipal_ERROR));
            principalInput.requestFocus();
        }
        // Rate must lie in (0, 100]: 0 and 101 fail, 100 passes.
        if ((rateInput.getText().toString().equals("") || (Float.parseFloat(interest) > 100)) || Float.parseFloat(interest) <= 0) {
            validate = false;
            showkeyboard();
            rateInput.setError(getResources().getString(R.string.Interest_ERROR));
            if (focus == true) {
            } else {
                rateInput.requestFocus();
                focus = true;
            }
        }
        // Period must lie in (0, 100] whether it is read as years or months.
        if ((periodInput.getText().toString().equals("") || (Float.parseFloat(periodInput.getText().toString()) > 100)) || Float.parseFloat(periodInput.getText().toString()) <= 0) {
            validate = false;
            showkeyboard();
            periodInput.setError(getResources().getString(R.string.InvestmentPeriod__ERROR));
            if (focus == true) {
            } else {
                periodInput.requestFocus();
            }
        }
        return validate;
    }

    /**
     * Inflates the layout, then wires widgets, listeners, the formatter on the principal field and
     * the initial length filters; widget references must be set before the later steps use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_si_calculator_, container, false);
        initWidgetReferences(rootView);
        setClickListeners();
        attachRupeeFormatterWithWords(principalInput, currencyText);
        inputformat();
        return rootView;
    }

    /**
     * Looks up every widget, hides the result panel until a calculation runs, and applies
     * recursiveLoopChildren to the input layout with true and the result layout with false.
     */
    public void initWidgetReferences(View rootView) {
        principalInput = (EditText) rootView.findViewById(R.id.sia_ed_principle);
        periodInput = (EditText) rootView.findViewById(R.id.sia_ed_noOfYear);
        rateInput = (EditText) rootView.findViewById(R.id.sia_ed_rate);
        calculateButton = (Button) rootView.findViewById(R.id.sia_btn_calculate);
        resetButton = (Button) rootView.findViewById(R.id.sia_btn_reset);
        resultLayout = (LinearLayout) rootView.findViewById(R.id.sia_ll_result);
        termSpinner = (Spinner) rootView.findViewById(R.id.sp_si_term);
        amountText = (TextView) rootView.findViewById(R.id.sia_tv_amount);
        principalText = (TextView) rootView.findViewById(R.id.sia_tv_principleAmount);
        totalText = (TextView) rootView.findViewById(R.id.sia_tv_totalAmount);
        percentText = (TextView) rootView.findViewById(R.id.sia_tv_percent);
        shareButton = (Button) rootView.findViewById(R.id.btn_SI_share);
        resultLayout.setVisibility(View.GONE);
        inputLayout = (LinearLayout) rootView.findViewById(R.id.ll_SI_input);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        mainResultText = rootView.findViewById(R.id.tvmainResult);
        // The main result heading and the interest amount take the activity's primary colour from
        // Utils.
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        amountText.setTextColor(Utils.getPrimaryColor(getActivity()));
        currencyText = rootView.findViewById(R.id.currency_si);
    }

    /**
     * Start-up filters: period up to two characters as in year mode, rate up to four characters
     * such as 12.5 or 8.25.
     */
    void inputformat() {
        periodInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Stores the raw inputs, the formatted interest text and the spinner label through BAL_SI_Log,
     * skipped when any input is empty, then asks the main activity to refresh its history.
     */
    void saveHistory() {
        if (principalInput.getText().toString().replaceAll(",", "").length() != 0 &&
                rateInput.getText().toString().length() != 0 && periodInput.getText().toString().length() != 0) {
            BAL_SI_Log.getInstance().insertSIDetail(principalInput.getText().toString(), rateInput.getText().toString(),
                    periodInput.getText().toString(), amountText.getText().toString(), termSpinner.getSelectedItem().toString());
            // The refresh runs 500 ms later on the handler of the calling thread, which in the
            // click path is the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SI_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Builds a plain-text summary of inputs and results and hands it to an ACTION_SEND intent.
     * Interest and total come from the fields last set by calculateSI, formatted with ##.##
     * instead of the currency format; the period is followed directly by strPeriodType, e.g.
     * "5Years".
     */
    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Simple Interest\n\n" +
                getResources().getString(R.string.PrincipalAmount) + getResources().getString(R.string.colon)
                + getResources().getString(R.string.rs) + principalInput.getText().toString() + "\n" +
                getResources().getString(R.string.InterestRate) + getResources().getString(R.string.colon) +
                rateInput.getText().toString() + getResources().getString(R.string.percent_sign) +
                "\n" + getResources().getString(R.string.InvestmentPeriod) + getResources().getString(R.string.colon) +
                periodInput.getText().toString() + strPeriodType + "\n\n" +
                getResources().getString(R.string.InterestEarned) + getResources().getString(R.string.colon) +
                getResources().getString(R.string.rs) + (new DecimalFormat("##.##").format(interest)) + "\n" +
                getResources().getString(R.string.TotalAmount) + getResources().getString(R.string.colon) +
                getResources().getString(R.string.rs) + (new DecimalFormat("##.##")).format(total) +
                "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://apps.example/fincalc");
        startActivity(shareIntent);
    }

    /**
     * Calculate validates first, then computes and saves; the keyboard is dismissed whether or not
     * validation passed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sia_btn_calculate:
                boolean check = getValidationForCalculation();
                if (check) {
                    calculateSI();
                    saveHistory();
                }
                dismissKeyboard();
                break;
            case R.id.sia_btn_reset:
                reset();
                break;
            case R.id.btn_SI_share:
                shareResult();
                break;
        }
    }

    /**
     * Clears errors on all three inputs and returns focus to the principal field.
     */
    public void removeError() {
        rateInput.setError(null);
        principalInput.setError(null);
        periodInput.setError(null);
        principalInput.requestFocus();
    }

    /**
     * Clears inputs and result texts and sets the spinner back to years. The panel ends INVISIBLE,
     * keeping its space in the layout, not GONE as at start-up.
     */
    public void reset() {
        resultLayout.setVisibility(View.GONE);
        dismissKeyboard();
        removeError();
        showkeyboard();
        principalInput.setText("");
        rateInput.setText("");
        periodInput.setText("");
        amountText.setText("");
        termSpinner.setSelection(0);
        principalText.setText("");
        totalText.setText("");
        percentText.setText("");
        resultLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Gets the input method service from the host activity and passes it to showKeyboardOnFocus;
     * getActivity is used, so the fragment must be attached.
     */
    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Loads the history entry with the given id and refills the inputs, selecting the spinner item
     * whose label equals the stored year/month text. calculateSI runs 500 ms later on the UI
     * thread without validation and is skipped if the fragment has been detached by then; a
     * missing entry resets the form instead.
     */
    public void updateFragment(int id) {
        resultLayout.setVisibility(View.VISIBLE);
        removeError();
        SI_LogModel log = BAL_SI_Log.getInstance().getHistoryFromIdBALSI(id);
        if (log != null) {
            principalInput.setText(String.valueOf(log.getPrinciple()));
            periodInput.setText(String.valueOf(log.getPeriod()));
            rateInput.setText(String.valueOf(log.getInterestRate()));
            ArrayAdapter adapter = (ArrayAdapter) termSpinner.getAdapter();
            termSpinner.setSelection(adapter.getPosition(log.getYearMonth()));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            calculateSI();
                        }
                    });
                }
            }, 500);
        } else {
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }

}
