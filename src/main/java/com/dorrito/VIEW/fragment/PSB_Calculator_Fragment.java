/*
 * Computes a yearly-premium insurance summary from the user's age: cover years up to 70, a fixed
 * premium of 12 per year and the total paid. A calculate click validates the age, shows the result
 * panel, fills it through updateResult, then saves age, premium and years through BAL_PSB_Log and
 * asks PSB_MainActivity to refresh its history after 500 ms. updateFragment restores a saved age
 * and reruns updateResult after a delay without saving. updateResult sets remainingYears, which
 * saveCalculation reads, so it must run first.
 */
package com.dorrito.VIEW.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.BAL.BAL_PSB_Log;
import com.dorrito.MODEL.PSB_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.PSB_MainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class PSB_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    EditText ageInput;
    TextView premiumText;
    TextView periodText;
    TextView totalText;
    Button calculateButton;
    Button clearButton;
    LinearLayout resultLayout;
    LinearLayout inputLayout;
    PSB_LogModel historyModel;
    Button shareButton;
    /**
     * Years from the entered age to 70; set by updateResult and read by saveCalculation, and null
     * until a result has been computed.
     */
    Double remainingYears;
    TextView mainResultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_psb_calculator_, container, false);
        bindViews(view);
        setClickListeners();
        return view;
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void bindViews(View view) {
        ageInput = (EditText) view.findViewById(R.id.et_PSB_YourAge);
        premiumText = (TextView) view.findViewById(R.id.tv_PSB_YearlyPremium);
        periodText = (TextView) view.findViewById(R.id.tv_PSB_contributionperiod);
        totalText = (TextView) view.findViewById(R.id.tv_PSB_totalcontribution);
        calculateButton = (Button) view.findViewById(R.id.btn_PSB_calculate);
        clearButton = (Button) view.findViewById(R.id.btn_PSB_clear);
        resultLayout = (LinearLayout) view.findViewById(R.id.linearlayout_PSB_Calculate);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_PSB_input);
        // The result panel stays hidden until a calculation or a restored entry shows it.
        resultLayout.setVisibility(View.GONE);
        shareButton = view.findViewById(R.id.btn_PSB_share);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);
        mainResultText = view.findViewById(R.id.tvmainResult);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        premiumText.setTextColor(Utils.getPrimaryColor(getActivity()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_PSB_calculate:
                resultLayout.invalidate();
                calculate();
                break;
            case R.id.btn_PSB_clear:
                reset();
                // Clearing hides the result panel with GONE, while a missing history entry uses
                // INVISIBLE.
                resultLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_PSB_share:
                shareResult();
                break;
        }
    }

    /**
     * Needs a numeric age: years = 70 − age, premium fixed at 12, total = years × 12. Age 30 gives
     * 40 years and a total of 480; age 69 gives 1, shown with the singular Year label.
     */
    void updateResult() {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // The ## pattern prints whole numbers with no decimals, so 40.0 shows as 40.
        DecimalFormat df = new DecimalFormat("##");
        remainingYears = 70 - Double.parseDouble(ageInput.getText().toString());
        if (remainingYears == 1.0) {
            periodText.setText(df.format(remainingYears) + getResources().getString(R.string.space) + getResources().getString(R.string.Year) );
        }
        else {
            periodText.setText(df.format(remainingYears) + getResources().getString(R.string.space) + getResources().getString(R.string.Years));
        }

        premiumText.setText(format.format(12));
        totalText.setText(format.format(remainingYears * 12));
    }


    /**
     * Accepts ages 18 to 69; 70 or more would leave no cover years and is rejected. Results are
     * shown, the keyboard hidden and the entry saved in that order, because saving needs
     * remainingYears from updateResult.
     */
    void calculate() {
        // The length check comes first, so an empty field never reaches parseInt.
        if (ageInput.getText().toString().length() > 0 && (Integer.parseInt(ageInput.getText().toString()) >= 18) && (Integer.parseInt(ageInput.getText().toString()) < 70)) {
            resultLayout.setVisibility(View.VISIBLE);
            updateResult();
            dismissKeyboard();
            saveCalculation();
        } else {
            ageInput.setError(getResources().getString(R.string.Age_Error_PSB));
        }
    }


    /**
     * Stores the age text, the premium as "12" and the whole-number years, then refreshes history
     * 500 ms later through PSB_MainActivity.getInstance().
     */
    void saveCalculation() {
        if (ageInput.getText().toString().length() != 0) {
            BAL_PSB_Log bal_psb_log = BAL_PSB_Log.getInstance();
            DecimalFormat df = new DecimalFormat("##");
            bal_psb_log.insertPSBDetail(
                    ageInput.getText().toString(),
                    String.valueOf(12),
                    df.format(remainingYears)
            );

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PSB_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void removeError() {
        ageInput.setError(null);
    }

    /**
     * Clears only the age and its error; hiding the result panel is left to the caller.
     */
    void reset() {
        dismissKeyboard();
        removeError();
        ageInput.setText("");
    }

    /**
     * Shares the texts currently on screen as plain text, so sharing before a calculation sends
     * empty values.
     */
    void shareResult() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String sharedText = "PM Suraksha Bima Yojana"
                + "\n"
                + "\n"
                + getResources().getString(R.string.AGE)
                + getResources().getString(R.string.colon)
                + this.ageInput.getText().toString()
                + "\n"
                + getResources().getString(R.string.PSB_textview_AccidentInsuranceCover)
                + "\n"
                + getResources().getString(R.string.PSB_textview_CoverAvailbletill)
                + "\n"
                + "\n"
                + getResources().getString(R.string.PSB_textview_YearlyPremium)
                + getResources().getString(R.string.colon)
                + premiumText.getText().toString()
                + "\n"
                + getResources().getString(R.string.PSB_textview_totalcontribution)
                + getResources().getString(R.string.colon)
                + this.totalText.getText().toString()
                + "\n"
                + getResources().getString(R.string.PSB_textview_contributionperiod)
                + getResources().getString(R.string.colon)
                + periodText.getText().toString()
                + "\n"
                + "\n"
                + "\n" + "Download Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/app";
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
        startActivity(shareIntent);
    }


    /**
     * Restores a saved entry by id: shows the panel, fills the age and recomputes the results 500
     * ms later on the UI thread if the fragment is still attached. It skips validation and saving,
     * so no duplicate log row is written.
     */
    public void updateFragment(final int id) {
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        historyModel = BAL_PSB_Log.getInstance()
                .getHistoryFromIdBALPSB(getActivity(), id);
        if (historyModel != null) {
            ageInput.setText(String.valueOf(historyModel
                    .getAge()));

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateResult();
                            }

                        });
                    }
                }
            }, 500);


        } else {
            // An id with no stored entry clears the age and keeps the results hidden.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
