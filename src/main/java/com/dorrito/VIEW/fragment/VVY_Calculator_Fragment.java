/*
 * Computes a pension result from an age, a deposit and a payout frequency, shows it, saves it to
 * the VVY log and can share it as text. The calculate button runs getValidationForCalculation and
 * then calculatePension with the spinner position. That method fills the result views and, when
 * asked, saves through BAL_VVY_Log and shows the result layout. saveCalculation then asks
 * VVY_MainActivity to refresh history 500 ms later. updateFragment works the other way: it loads a
 * saved entry by id, refills the form and recomputes without saving. The result TextViews are the
 * state that saveCalculation and shareResult read back.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.BAL_VVY_Log;
import com.dorrito.MODEL.VVY_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.VVY_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class VVY_Calculator_Fragment extends BaseFragment implements View.OnClickListener
{

    EditText ageInput, depositInput;
    TextView pensionAmountValue, pensionAmountLabel, totalPensionView, maturityBenefitView, currencyView;
    Spinner frequencySpinner;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout, inputLayout;
    VVY_LogModel currentLog;
    /**
     * Only the quarterly branch of calculatePension stores its payout in this field; the other
     * branches keep theirs in locals.
     */
    Double pensionResult;

    /**
     * Checks both inputs, marks each failing field with an error and returns false if either
     * fails. The age must be a whole number of at least 60. The deposit must be non-empty, must
     * not be a lone "." and must be above 0 once commas are removed.
     */
    public boolean getValidationForCalculation()
    {
        boolean flag = true;

        // The empty check runs first so parseInt never receives an empty string. For example, "59"
        // fails and "60" passes.
        if (ageInput.getText().toString().equals("") || Integer.parseInt(ageInput.getText().toString()) < 60)
        {
            flag = false;
            showkeyboard();
            ageInput.setError(getResources().getString(R.string.VVY_Age_Error));
            ageInput.requestFocus();
        }
        // Commas are stripped before parsing, so grouped text such as "2,00,000" reads as 200000,
        // and a lone "." is rejected before parseDouble can see it.
        if (depositInput.getText().toString().equals("") || depositInput.getText().toString().equals(".") || Double.parseDouble(depositInput.getText().toString().replaceAll(",", "")) <= 0.0)
        {
            showkeyboard();
            depositInput.setError(getResources().getString(R.string.VVY_deposit_Error));
            // focus the deposit only when the age was valid
            if (flag != false)
            {
                depositInput.requestFocus();
            }
            flag = false;
        }
        return flag;
    }

    /**
     * The spinner position picks the bounds, the rate and the number of payouts per year: 12, 4, 2
     * or 1 for positions 0 to 3. Payout = deposit / payouts per year * rate / 100. Total = payout
     * * payouts per year * 10. The maturity view shows the deposit itself. A deposit outside a
     * branch's bounds only sets an error and leaves earlier results on screen. Saving and showing
     * the layout happen only when showSnackbar is true and no bound failed.
     */
    void calculatePension(int frequencyIndex, boolean showSnackbar)
    {
        boolean flag = true;
        Double dblInitialDeposite = Double.parseDouble(depositInput.getText().toString().replaceAll(",", ""));
        // All three amounts are formatted with the en-IN currency format.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        switch (frequencyIndex)
        {
            case 0:
                // Position 0 accepts 150000 to 1500000 inclusive. For 150000: 150000 / 12 * 8.0 /
                // 100 = 1000 a month, the total is 1000 * 12 * 10 = 120000, and maturity shows
                // 150000.
                if (dblInitialDeposite >= 150000.0)
                {
                    if (dblInitialDeposite <= 1500000.0)
                    {
                        Double monthlyPension = ((dblInitialDeposite / 12.0 * 8.0) / (100.0));
                        pensionAmountLabel.setText(getResources().getString(R.string.VVYMonthlyPension));
                        pensionAmountValue.setText(format.format(monthlyPension));
                        totalPensionView.setText(format.format(monthlyPension * 12.0 * 10.0));
                        maturityBenefitView.setText(format.format(dblInitialDeposite));
                    } else
                    {
                        flag = false;
                        depositInput.setError(getResources().getString(R.string.VVYMonthlyMaxAmount));
                    }
                } else
                {
                    flag = false;
                    depositInput.setError(getResources().getString(R.string.VVYMonthlyMinAmount));
                }
                break;
            case 1:
                // Position 1 accepts 149068 to 1490683. For 200000: 200000 / 4 * 8.05 / 100 = 4025
                // a quarter, and the total is 4025 * 4 * 10 = 161000.
                if (dblInitialDeposite >= 149068.0)
                {
                    if (dblInitialDeposite <= 1490683.0)
                    {
                        pensionResult = ((dblInitialDeposite / 4.0 * 8.05) / (100.0));
                        pensionAmountLabel.setText(getResources().getString(R.string.VVYQuarterlyPension));
                        pensionAmountValue.setText(format.format(pensionResult));
                        totalPensionView.setText(format.format(pensionResult * 4.0 * 10.0));
                        maturityBenefitView.setText(format.format(dblInitialDeposite));
                    } else
                    {
                        flag = false;
                        depositInput.setError(getResources().getString(R.string.VVYQuaterlyMaxAmount));
                    }
                } else
                {
                    flag = false;
                    depositInput.setError(getResources().getString(R.string.VVYQuaterlyMinAmount));
                }
                break;
            case 2:
                // Position 2 accepts 147601 to 1476015. For 200000: 200000 / 2 * 8.13 / 100 = 8130
                // a half year, and the total is 8130 * 2 * 10 = 162600.
                if (dblInitialDeposite >= 147601.0)
                {
                    if (dblInitialDeposite <= 1476015.0)
                    {
                        Double halfYearlyPension = ((dblInitialDeposite / 2.0 * 8.13) / (100.0));
                        pensionAmountLabel.setText(getResources().getString(R.string.VVYHalfYearlyPension));
                        pensionAmountValue.setText(format.format(halfYearlyPension));
                        totalPensionView.setText(format.format(halfYearlyPension * 2.0 * 10.0));
                        maturityBenefitView.setText(format.format(dblInitialDeposite));
                    } else
                    {
                        flag = false;
                        depositInput.setError(getResources().getString(R.string.VVYHalfyearMaxAmount));
                    }
                } else
                {
                    flag = false;
                    depositInput.setError(getResources().getString(R.string.VVYHalfyearMinAmount));
                }
                break;

            case 3:
                // Position 3 accepts 144578 to 1445783. For 200000: 200000 * 8.3 / 100 = 16600 a
                // year, and the total is 166000.
                if (dblInitialDeposite >= 144578.0)
                {
                    if (dblInitialDeposite <= 1445783.0)
                    {
                        Double yearlyPension = ((dblInitialDeposite / 1.0 * 8.3) / (100.0));
                        pensionAmountLabel.setText(getResources().getString(R.string.VVYYearlyPension));
                        pensionAmountValue.setText(format.format(yearlyPension));
                        totalPensionView.setText(format.format(yearlyPension * 10.0));
                        maturityBenefitView.setText(format.format(dblInitialDeposite));
                    } else
                    {
                        flag = false;
                        depositInput.setError(getResources().getString(R.string.VVYyearMaxAmount));
                    }
                } else
                {
                    flag = false;
                    depositInput.setError(getResources().getString(R.string.VVYyearMinAmount));
                }
                break;
        }
        // updateFragment passes false when it replays a saved entry, so viewing history does not
        // insert that entry a second time.
        if (showSnackbar && flag)
        {
            saveCalculation();

            calculateLayout.setVisibility(View.VISIBLE);
        }
    }

    void setClickListeners()
    {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Looks up every view and hides the result layout until a calculation succeeds. The pension
     * label and value take the app's primary colour from Utils.
     */
    void initViews(View root)
    {
        ageInput = root.findViewById(R.id.et_VVY_YourAge);
        depositInput = root.findViewById(R.id.et_VVY_DepositAmount);
        maturityBenefitView = root.findViewById(R.id.tv_VVY_MaturityBenifit);
        pensionAmountLabel = root.findViewById(R.id.tv_VVY_PensionAmount);
        pensionAmountValue = root.findViewById(R.id.tv_VVY_PensionAmountValue);
        totalPensionView = root.findViewById(R.id.tv_VVY_totalPension);
        frequencySpinner = root.findViewById(R.id.sp_VVY_PensionFrequency);
        calculateButton = root.findViewById(R.id.btn_VVY_calculate);
        clearButton = root.findViewById(R.id.btn_VVY_clear);
        calculateLayout = root.findViewById(R.id.linearlayout_VVY_Calculate);
        calculateLayout.setVisibility(View.GONE);
        shareButton = root.findViewById(R.id.btn_VVY_share);
        inputLayout = root.findViewById(R.id.ll_VVY_input);

        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);

        pensionAmountLabel.setTextColor(Utils.getPrimaryColor(getActivity()));
        pensionAmountValue.setTextColor(Utils.getPrimaryColor(getActivity()));

        currencyView = root.findViewById(R.id.currency_vvy);

    }

    /**
     * Stores the raw age and deposit text, the spinner's label and the formatted pension text
     * currently on screen. It must therefore run after calculatePension has filled
     * pensionAmountValue. The history refresh is posted to run 500 ms later.
     */
    void saveCalculation()
    {
        BAL_VVY_Log.getInstance().insertVVYDetail(ageInput.getText().toString(), depositInput.getText().toString(), frequencySpinner.getSelectedItem().toString(), pensionAmountValue.getText().toString());

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The activity instance is fetched when the delay ends, not when the runnable is
                // posted.
                VVY_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    /**
     * Builds a plain-text ACTION_SEND message from the current inputs and the result texts shown
     * on screen, each written as a label, a colon and a value, then starts the share.
     */
    void shareResult()
    {
        Intent sendintent = new Intent();
        sendintent.setAction(Intent.ACTION_SEND);
        sendintent.setType("text/plain");
        sendintent.putExtra(Intent.EXTRA_TEXT, "Vaya Vandana Yojana\n\n" + getResources().getString(R.string.AGE) + getResources().getString(R.string.colon) + ageInput.getText().toString() + "\n" + getResources().getString(R.string.Deposit) + getResources().getString(R.string.colon) + getResources().getString(R.string.rs) + depositInput.getText().toString() + "\n" + getResources().getString(R.string.Pensionfreq) + getResources().getString(R.string.colon) + frequencySpinner.getSelectedItem().toString() + "\n" + getResources().getString(R.string.InvestmentPeriod10) + "\n\n" + getResources().getString(R.string.PensionAmount) + getResources().getString(R.string.colon) + pensionAmountValue.getText().toString() + "\n" + getResources().getString(R.string.VVY_textview_MaturityBenifit) + getResources().getString(R.string.colon) + maturityBenefitView.getText().toString() + "\n" + getResources().getString(R.string.VVY_textview_totalPension) + getResources().getString(R.string.colon) + totalPensionView.getText().toString() + "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://shortlink.example/calculator");
        startActivity(sendintent);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_VVY_calculate:

                // Calculation and saving happen only when both inputs pass. The keyboard is
                // dismissed only on this path, so it stays up while a field has to be corrected.
                if (getValidationForCalculation())
                {
                    calculatePension(frequencySpinner.getSelectedItemPosition(), true);
                    dismissKeyboard();
                }
                break;
            case R.id.btn_VVY_clear:
                reset();
                break;
            case R.id.btn_VVY_share:
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_vvy_calculator_, container, false);

        initViews(layout);
        setClickListeners();
        // Links the deposit field to currencyView. Both views come from initViews, so this call
        // must follow it.
        attachRupeeFormatterWithWords(depositInput, currencyView);

        return layout;
    }

    void removeError()
    {
        ageInput.setError(null);
        depositInput.setError(null);

    }

    /**
     * Clears errors and inputs, sets the spinner back to its first entry, moves focus to age and
     * hides the results. Nothing is written to the log.
     */
    void reset()
    {
        dismissKeyboard();
        removeError();
        ageInput.setText("");
        depositInput.setText("");
        frequencySpinner.setSelection(0);

        //focus
        ageInput.requestFocus();

        //hide calculate layout
        calculateLayout.setVisibility(View.GONE);
    }

    public void showkeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Shows the saved entry with this id. The inputs are filled from the record, and the spinner
     * adapter is rebuilt from R.array.Deposit_Frequency so the saved label can be matched with
     * getPosition. The recompute is posted 500 ms later on the UI thread and passes false, so
     * nothing is saved again. If no record exists, the form is reset and the results are made
     * INVISIBLE, which keeps their space, rather than GONE.
     */
    public void updateFragment(int idTDDetails)
    {
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);

        //check for existing data in table
        currentLog = BAL_VVY_Log.getInstance().getHistoryFromIdBALVVY(idTDDetails);

        if (currentLog != null)
        {
            ageInput.setText(String.valueOf(currentLog.getAge()));
            // The deposit is written back as text through String.valueOf, and calculatePension
            // later parses that text after removing commas.
            depositInput.setText(String.valueOf(currentLog.getDepositAmount()));

            ArrayAdapter adapterDepositFrequency = (ArrayAdapter) ArrayAdapter.createFromResource(getActivity(), R.array.Deposit_Frequency, android.R.layout.simple_spinner_item);
            adapterDepositFrequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            frequencySpinner.setAdapter(adapterDepositFrequency);

            String strFrequency = currentLog.getPensionFrequency();
            if (null != strFrequency)
            {
                // getPosition returns -1 when the saved label is not in the array.
                int _pos1 = adapterDepositFrequency.getPosition(strFrequency);
                frequencySpinner.setSelection(_pos1);

            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (getActivity() != null)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The spinner position is read when this runs, so it reflects the
                                // selection made above.
                                calculatePension(frequencySpinner.getSelectedItemPosition(), false);
                            }
                        });
                    }
                }
            }, 500);

        } else
        {
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }
}
