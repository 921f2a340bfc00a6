/*
 * Collects age, current balance, monthly contribution, expected return, retirement age and annuity
 * settings, validates them, projects the corpus at retirement with monthly compounding, and splits
 * it into annuity, lump sum and monthly pension. A calculate click runs validation first, which
 * also stores the starting balance in P. CalculateNPS then fills the result views. saveHistory
 * then stores the inputs together with those displayed result strings and asks the main activity
 * to refresh history. updateFragment refills inputs and results from a stored entry, and
 * shareResult sends the current fields and results as plain text.
 */
package com.dorrito.VIEW.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrito.BAL.BAL_NPS_Log;
import com.dorrito.MODEL.NPS_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.NPS_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class NPS_Calculator_Fragment extends BaseFragment implements View.OnClickListener{

    EditText ageInput, currentBalanceInput, contributionInput, expectedReturnInput, contributeTillAgeInput, annuityPercentInput, annuityRateInput;
    TextView tvMainResult, tvAmountAtRetirement, tvYourContribution, tvTotalReturns, tvLumpsumAtRetirement, tvAnnuityValue, tvMonthlyPension;
    LinearLayout resultLayout, inputLayout;
    TextView currencyBalanceLabel;
    TextView currencyContributionLabel;
    Button calculateButton, clearButton, shareButton;
    /**
     * P holds the starting balance parsed by getValidationForCalculation and is read by
     * CalculateNPS; AmountatExit keeps the last projected corpus.
     */
    public double P , AmountatExit;
    public double regulardepositEMP;
    /**
     * Set in saveHistory, to the balance text or "0" when blank, and in updateFragment from the
     * loaded entry. shareResult reads it, so it reflects the last calculation saved or loaded.
     */
    public String npsbalance;


    public NPS_Calculator_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.fragment_nps_calculator_, container, false);

        bindViews(layout);
        setClickListeners();

        // Both money fields get the same helper, each paired with its currency label; every place
        // that parses the contribution strips commas first, and validation does the same for the
        // balance.
        attachRupeeFormatterWithWords(currentBalanceInput, currencyBalanceLabel);
        attachRupeeFormatterWithWords(contributionInput, currencyContributionLabel);

        return layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_NPS_calculate:
                // Order matters: validation sets P before CalculateNPS reads it, and saveHistory
                // copies the result text views that CalculateNPS has just filled. On failure
                // nothing is shown or saved, and the error marks stay on the fields.
                if(getValidationForCalculation()) {
                    resultLayout.setVisibility(View.VISIBLE);
                    CalculateNPS();
                    saveHistory();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_NPS_clear:
                reset();
                break;
            case R.id.btn_NPS_share:
                shareResult();
                break;

        }


    }

    void bindViews(View layout){
        ageInput = layout.findViewById(R.id.et_NPS_age);
        currentBalanceInput = layout.findViewById(R.id.et_NPS_currentNPSbalance);
        contributionInput = layout.findViewById(R.id.et_NPS_yourcontribution);
        expectedReturnInput = layout.findViewById(R.id.et_NPS_expectedreturn);
        contributeTillAgeInput = layout.findViewById(R.id.et_NPS_contributetillage);
        annuityPercentInput = layout.findViewById(R.id.et_NPS_AnnuityPercent);
        annuityRateInput = layout.findViewById(R.id.et_NPS_AnnuityRate);

        tvAmountAtRetirement = layout.findViewById(R.id.tv_NPS_AmountatRetirement);
        tvYourContribution = layout.findViewById(R.id.tv_NPS_YourContribution);
        tvLumpsumAtRetirement = layout.findViewById(R.id.tv_NPS_LumpsumatRetirement);
        tvAnnuityValue = layout.findViewById(R.id.tv_NPS_AnnuityValue);
        tvMonthlyPension = layout.findViewById(R.id.tv_NPS_MonthlyPension);
        tvTotalReturns = layout.findViewById(R.id.tv_NPS_TotalReturns);

        calculateButton = layout.findViewById(R.id.btn_NPS_calculate);
        clearButton = layout.findViewById(R.id.btn_NPS_clear);
        resultLayout = layout.findViewById(R.id.linearlayout_NPS_Calculate);
        shareButton = layout.findViewById(R.id.btn_NPS_share);
        inputLayout = layout.findViewById(R.id.ll_NPS_input);

        // Results start hidden until a valid calculation or a loaded history entry shows them.
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(resultLayout, false);

        tvMainResult = layout.findViewById(R.id.tvmainResult);

        tvMainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        tvAmountAtRetirement.setTextColor(Utils.getPrimaryColor(getActivity()));

        currencyBalanceLabel = layout.findViewById(R.id.currency_nps_balance);
        currencyContributionLabel = layout.findViewById(R.id.currency_nps_contribution);

    }

    void setClickListeners(){
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    void removeError() {
        ageInput.setError(null);
        currentBalanceInput.setError(null);
        contributionInput.setError(null);
        expectedReturnInput.setError(null);
        contributeTillAgeInput.setError(null);
        annuityPercentInput.setError(null);
        annuityRateInput.setError(null);

    }

    /**
     * Clears every input and its error, closes the keyboard, puts focus back on age and hides the
     * results; the result text views keep their last values.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        ageInput.setText("");
        currentBalanceInput.setText("");
        contributionInput.setText("");
        expectedReturnInput.setText("");
        contributeTillAgeInput.setText("");
        annuityPercentInput.setText("");
        annuityRateInput.setText("");
        ageInput.requestFocus();

        resultLayout.setVisibility(View.GONE);
    }

    /**
     * Saves a history row only when every required input is non-empty; current balance is
     * optional. Results are stored as the formatted text on screen, not as numbers.
     */
    void saveHistory(){
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        if(ageInput.getText().toString().length() != 0 && contributionInput.getText().toString().length() != 0
                && expectedReturnInput.getText().toString().length()!= 0 && contributeTillAgeInput.getText().toString().length() !=0
                && annuityPercentInput.getText().toString().length() !=0
                && annuityRateInput.getText().toString().length() !=0){

            npsbalance = currentBalanceInput.getText().toString();

            // A blank balance is stored, and later shared, as "0".
            if (npsbalance.matches("")){
                npsbalance = "0";
            }

            BAL_NPS_Log.getInstance().insertNPSDetail(ageInput.getText().toString(),
                    npsbalance, contributionInput.getText().toString(), expectedReturnInput.getText().toString(),
                    contributeTillAgeInput.getText().toString(), annuityPercentInput.getText().toString(), annuityRateInput.getText().toString(),
                    tvAmountAtRetirement.getText().toString(), tvYourContribution.getText().toString(), tvTotalReturns.getText().toString(), tvLumpsumAtRetirement.getText().toString(), tvAnnuityValue.getText().toString(), tvMonthlyPension.getText().toString());

            // A Handler built with no arguments uses the calling thread's looper, the UI thread
            // for a click. updateHistory on the activity's shared instance therefore runs there
            // about 500 ms after the insert call returns.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    NPS_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    /**
     * Builds one plain-text message from resource labels, the input texts and the displayed
     * results, and starts an ACTION_SEND activity with it. The balance line uses npsbalance rather
     * than the field, so it shows "0" if the field was blank when saved.
     */
    void shareResult(){
        Intent sendEmail = new Intent();
        sendEmail.setAction(Intent.ACTION_SEND);
        sendEmail.setType("text/plain");
        sendEmail.putExtra(Intent.EXTRA_TEXT, "National Pension Scheme" + "\n\n"
                +getResources().getString(R.string.AGE) +getResources().getString(R.string.colon) + ageInput.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_CurrentNPSBalanceHistory)+ getResources().getString(R.string.rs) + npsbalance + "\n"
                +getResources().getString(R.string.NPS_textview_YourContributionHistory)+ getResources().getString(R.string.rs) + contributionInput.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_ExpectedReturnHistory) + expectedReturnInput.getText().toString() +getResources().getString(R.string.percent_sign) + "\n"
                +getResources().getString(R.string.NPS_textview_ContributetillAge)+getResources().getString(R.string.colon) + contributeTillAgeInput.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_AnnuityPurchaseHistory) + annuityPercentInput.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_AnnuityReturnHistory) + annuityRateInput.getText().toString() + "\n\n"
                +getResources().getString(R.string.NPS_textview_TotalCorpusAmount)+getResources().getString(R.string.colon) + tvAmountAtRetirement.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_YourContribution)+getResources().getString(R.string.colon) + tvYourContribution.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_TotalReturns) + getResources().getString(R.string.colon) + tvTotalReturns.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_LumpSumatRetirement) + getResources().getString(R.string.colon) + tvLumpsumAtRetirement.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_Annuity)+getResources().getString(R.string.colon) + tvAnnuityValue.getText().toString() + "\n"
                +getResources().getString(R.string.NPS_textview_MonthlyPension) + getResources().getString(R.string.colon) + tvMonthlyPension.getText().toString()+ "\n\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://shortlink.example/a_afincalc");
        startActivity(sendEmail);

    }

    //Method To Show Keyboard
    public void showkeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(inputMethodManager);

    }

    /**
     * Expects already validated input: it parses the fields directly and uses whatever P the last
     * validation stored.
     */
    public void CalculateNPS(){
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        double annualRateOfReturn = Double.parseDouble(expectedReturnInput.getText().toString());
        double selfAge = Double.parseDouble(ageInput.getText().toString());
        double contributeTillAge = Double.parseDouble(contributeTillAgeInput.getText().toString());
        double yourContribution = Double.parseDouble(contributionInput.getText().toString().replaceAll(",", ""));
        double annuityPercent = Double.parseDouble(annuityPercentInput.getText().toString());
        double annuityRate = Double.parseDouble(annuityRateInput.getText().toString());
        double principal = P;
        double vmonthlyAddition = 1;
        // The annual percentage becomes a monthly rate; for example 12 becomes 0.01. terms counts
        // the months from current age to contribute-till age.
        double interestRate = annualRateOfReturn / 100 / 12;
        double calcInterestRate = interestRate + 1;
        double terms = (contributeTillAge - selfAge) * 12;
        // Future value of the starting balance plus a contribution made at the start of every
        // month, hence the extra factor calcInterestRate. Example: P 0, contribution 1000, return
        // 12, ages 30 to 60 gives 360 months; 1.01^360 is about 35.95, so (34.95 / 0.01) * 1.01 *
        // 1000 is about 35.3 lakh. With equal ages terms is 0 and the result is just P.
        double vAmountatExit = (principal * Math.pow(calcInterestRate, terms)) + (yourContribution * vmonthlyAddition * ((Math.pow(calcInterestRate, terms) - 1) / interestRate * calcInterestRate));
        tvAmountAtRetirement.setText(formatter.format(vAmountatExit));
        AmountatExit = vAmountatExit;
        // Counts only the monthly contributions. The starting balance P is not included, so it
        // is subtracted separately from total returns.
        double vYourContribution = yourContribution * terms;
        tvYourContribution.setText(formatter.format(vYourContribution));
        // The annuity share comes off the corpus and the rest is the lump sum. Continuing the
        // example with 40 percent gives about 14.1 lakh of annuity and 21.2 lakh of lump sum.
        double vAnnuityValue = vAmountatExit * annuityPercent / 100;
        tvAnnuityValue.setText(formatter.format(vAnnuityValue));
        double vLumpsumAtRetirement = vAmountatExit - vAnnuityValue;
        tvLumpsumAtRetirement.setText(formatter.format(vLumpsumAtRetirement));
        // Annual annuity income spread over 12 months; 14.1 lakh at 6 percent is about 7,060 a
        // month.
        double vMonthlyPension = (vAnnuityValue * annuityRate / 100) / 12;
        tvMonthlyPension.setText(formatter.format(vMonthlyPension));
        // Continuing the example: about 35.3 lakh minus 3.6 lakh contributed minus a zero balance
        // leaves about 31.7 lakh of returns.
        double vTotalReturns = vAmountatExit - vYourContribution - principal;
        tvTotalReturns.setText(formatter.format(vTotalReturns));

    }

    //To Check Validation For View
    public boolean getValidationForCalculation() {

        // Checks every field in turn and marks each failing one, so several errors can show at
        // once. requestFoccus gives focus only to the first failing field. Ranges: age 18 to 65,
        // contribution above 0, expected return above 0 up to 100, and contribute-till age 60 to
        // 70 and not below age. Annuity purchase must be 40 to 100 percent and annuity rate above
        // 0 up to 100. Both ages and the annuity purchase are parsed as whole numbers.
        boolean valid = true;
        boolean requestFoccus = false;
        boolean ageValid = false;
        boolean tillAgeValid = false;

        // P is set here from the balance field, with commas removed, whatever the outcome of the
        // later checks; a blank field or a lone dot counts as 0.
        String currentBalanceValue = (currentBalanceInput.getText().toString()).replaceAll(",", "");
        if (currentBalanceValue.matches("") || currentBalanceValue.equals(".")) {
            P = 0.0;
            Log.d("check::", regulardepositEMP + "");
        } else {
            P = Double.parseDouble(currentBalanceValue);


        }
        // A lone dot in the rate fields becomes "0" so it parses and then fails the above-zero
        // check.
        String ANROVal = annuityRateInput.getText().toString();
        if(ANROVal.equals(".")){
            ANROVal = "0";
        }


        String ERVal = expectedReturnInput.getText().toString();
        if(ERVal.equals(".")){
            ERVal = "0";
        }


        // The empty test comes first so an empty age short-circuits before parseInt runs.
        if(ageInput.getText().toString().equals("") || Integer.parseInt(ageInput.getText().toString()) < 18
                || Integer.parseInt(ageInput.getText().toString()) > 65){
            showkeyboard();
            ageInput.setError(getResources().getString(R.string.NPS_AGE_ERROR));
            ageInput.requestFocus();
            requestFoccus = true;
            valid = false;
        }else {
            ageValid = true;
        }

        if(!contributionInput.getText().toString().equals("") && !contributionInput.getText().toString().equals(".")){
            Double value =  Double.parseDouble(contributionInput.getText().toString().replaceAll(",", ""));

            if(value <= 0 ){
                showkeyboard();
                contributionInput.setError(getResources().getString(R.string.NPS_Contribution_ERROR));
                if(!requestFoccus){
                    contributionInput.requestFocus();
                    requestFoccus = true;
                }
                valid = false;
            }
        }else {
            showkeyboard();
            contributionInput.setError(getResources().getString(R.string.NPS_Contribution_ERROR));
            if(!requestFoccus){
                contributionInput.requestFocus();
                requestFoccus = true;
            }
            valid = false;
        }

        if(expectedReturnInput.getText().toString().equals("") || Float.parseFloat(ERVal) > 100 || Float.parseFloat(ERVal)<= 0){
            showkeyboard();
            expectedReturnInput.setError(getResources().getString(R.string.NPS_ruturn_ERROR));
            if(!requestFoccus){
                expectedReturnInput.requestFocus();
                requestFoccus = true;
            }
            valid = false;
        }

        if(contributeTillAgeInput.getText().toString().equals("") || Integer.parseInt(contributeTillAgeInput.getText().toString()) < 60
                || Integer.parseInt(contributeTillAgeInput.getText().toString()) > 70){
            showkeyboard();
            contributeTillAgeInput.setError(getResources().getString(R.string.NPS_contributiontillage_ERROR));
            if(!requestFoccus){
                contributeTillAgeInput.requestFocus();
                requestFoccus = true;
            }
            valid = false;
        }else {
            tillAgeValid = true;
        }

        // Age order is checked only when both ages passed their own ranges. It reports with a
        // Toast rather than a field error, and equal ages pass, giving zero months of
        // contribution.
        if(ageValid && tillAgeValid){
            if(Integer.parseInt(ageInput.getText().toString()) > Integer.parseInt(contributeTillAgeInput.getText().toString())){
                Toast.makeText(getActivity(), getResources().getString(R.string.NPS_agediffer_ERROR), Toast.LENGTH_SHORT).show();
                if(!requestFoccus){
                    ageInput.requestFocus();
                }
                valid = false;

            }
        }

        if(annuityPercentInput.getText().toString().equals("") || Integer.parseInt(annuityPercentInput.getText().toString()) < 40 || Integer.parseInt(annuityPercentInput.getText().toString()) > 100){
            showkeyboard();
            annuityPercentInput.setError(getResources().getString(R.string.NPS_AnnuityPurchase_ERROR));
            if(!requestFoccus){
                annuityPercentInput.requestFocus();
                requestFoccus = true;
            }
            valid = false;
        }
        if(annuityRateInput.getText().toString().equals("") || Float.parseFloat(ANROVal) > 100 || Float.parseFloat(ANROVal)<= 0){
            showkeyboard();
            annuityRateInput.setError(getResources().getString(R.string.NPS_AnnuityReturn_ERROR));
            if(!requestFoccus){
                annuityRateInput.requestFocus();

            }
            valid = false;
        }

        return valid;
    }

    //Update Data from model to input to resultViews
    public void updateFragment(int npsId) {
        // Fills inputs and results from one stored entry without recalculating, so the results
        // appear exactly as their stored text. P is not touched here and only changes on the next
        // calculate.
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        NPS_LogModel npsModel = BAL_NPS_Log.getInstance().getHistoryFromIdBALNPS(npsId);

        if (npsModel != null) {
            ageInput.setText(String.valueOf(npsModel.getAge()));
            currentBalanceInput.setText(String.valueOf(npsModel.getNPSBalance()));
            // Keeps npsbalance in step with the loaded entry so a later share reports that
            // balance.
            npsbalance = String.valueOf(npsModel.getNPSBalance());
            contributionInput.setText(String.valueOf(npsModel.getEMPcontribution()));
            expectedReturnInput.setText(String.valueOf(npsModel.getReturnPercentage()));
            contributeTillAgeInput.setText(String.valueOf(npsModel.getContribuittillAge()));
            annuityPercentInput.setText(String.valueOf(npsModel.getAnnuityPerchase()));
            annuityRateInput.setText(String.valueOf(npsModel.getAnnuityReturn()));

            tvAmountAtRetirement.setText(String.valueOf(npsModel.getMainResult()));
            tvYourContribution.setText(String.valueOf(npsModel.getYourContribution()));
            tvTotalReturns.setText(String.valueOf(npsModel.getTotalReturn()));
            tvLumpsumAtRetirement.setText(String.valueOf(npsModel.getLumpsumAtRetirement()));
            tvAnnuityValue.setText(String.valueOf(npsModel.getAnnuityValue()));
            tvMonthlyPension.setText(String.valueOf(npsModel.getMonthlyPension()));


        } else {
            // When no entry matches the id, the inputs are cleared and the result area is made
            // INVISIBLE, which keeps its space, unlike reset's GONE.
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
