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

import com.dorrito.BAL.BAL_WLA_Log;
import com.dorrito.BAL.BAL_WLA_Plan;
import com.dorrito.DAL.DAL_WLA_Plan;
import com.dorrito.MODEL.WLA_LogModel;
import com.dorrito.MODEL.WLA_PlanModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.WLA_MainActivity;
import com.dorrito.VIEW.Adapter.WLA_EntryAgeAdapter;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Calculator screen for whole life assurance. The user picks an entry age and a premium-paying
 * term and enters the sum assured. It shows the monthly premium, total premium, bonus and maturity
 * benefit, and logs each run to history.
 */
public class WLA_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    // create variables
    Spinner sp_WLA_age,sp_WLA_premium_ceasing_age;
    EditText et_WLA_sumassuredamount;
    TextView tv_WLA_monthlypremium,tv_WLA_total_premium_paid,tv_WLA_bonus_earned,tv_WLA_maturity_benefit,tv_WLA_maturity_age,tv_CalcAmount,tv_currency_wla;
    LinearLayout ll_WLA_calculate,ll_WLA_input;

    Button btn_WLA_calculate,btn_WLA_clear,btn_WLA_share;
    WLA_EntryAgeAdapter WLA_entryadapter;
    ArrayList<WLA_PlanModel> AgeWlaArray=new ArrayList<>();
    WLA_PlanModel wlaModel;
    WLA_LogModel selectedModel;
    ArrayAdapter<Integer> WLA_Premium_ceasingage;
    double WLAMonthlyPremium;
    double premium_amount=0.0;
    ArrayList<WLA_PlanModel> wlamodelslist = new ArrayList<>();

    /** <p>CalculateWLA()<s></s></p>
     * process calculation for Whole Life Assruance
     * get value of premium from Database.
     * show calculated values.*/
    @SuppressLint("SetTextI18n")
    public void CalculateWLA(){
        //run this code on UI thread
        getActivity().runOnUiThread(() -> {
            // Amounts use the en-IN currency format. Monthly premium = sum × rate / 5000, and
            // total paid = term years × monthly × 12. Bonus = sum × bonus rate / 1000 × term
            // years, and maturity = sum + bonus. For example, 100000 at rate 100 gives 2000 a
            // month, or 600000 over 25 years. wlaModel must be loaded before getSelectedPremium
            // reads it.
            NumberFormat nformatter = java.text.NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

            // get value of amount from GUI
            Float amount = Float.parseFloat(et_WLA_sumassuredamount.getText().toString().replaceAll(",",""));

            // get value of premium according to age
            wlaModel = DAL_WLA_Plan.getInstance().getPremiumbyAgeWLA(AgeWlaArray.get(sp_WLA_age.getSelectedItemPosition()).getEntryAge());

            //get value of spinner premium ceasing agw
            float selectedpremiumage = Integer.parseInt(sp_WLA_premium_ceasing_age.getSelectedItem().toString());

            // get value of premium rate
            premium_amount = getSelectedPremium();
            // get the value of month premium
            WLAMonthlyPremium = ((amount * premium_amount) / 5000);

            // set the value in textview
            tv_WLA_monthlypremium.setText(nformatter.format(WLAMonthlyPremium));

            // get value of spinner premium ceasing age
            int selectedpremiumAge = Integer.parseInt(sp_WLA_premium_ceasing_age.getSelectedItem().toString());

            // calculate value and get total premium
            double totalpremiumpaid = (selectedpremiumAge * WLAMonthlyPremium) * 12;

            // set the value in textview
            tv_WLA_total_premium_paid.setText(nformatter.format(totalpremiumpaid));

            // get the hard coded value
            double premiumbonus = Double.parseDouble(InterestRate.Wholelife_Bonus_PLI);
            // calculate the value and get total bonus
            double Bonus = ((amount * premiumbonus)/1000) * (selectedpremiumage);
            // set the value in textview
            tv_WLA_bonus_earned.setText(nformatter.format(Bonus));

            // calculate and get total maturity benefit
            double totalMaturityBenefit = amount + Bonus;
            // set the value in textview
            tv_WLA_maturity_benefit.setText(nformatter.format(totalMaturityBenefit));
            // set the maturity age value in textview
            tv_WLA_maturity_age.setText(R.string.MaturityValue_WLA_80Years);

        });


    }

    /** <p>getPremiumbyAge()<s></s></p>
     * get available premium paying terms according to selected age.
     * return arraylist.*/
    public ArrayList<Integer> getPremiumbyAge(int age){
        // Terms are the years left until the premiums stop at 55, 58 or 60. The 55 term is offered
        // only up to age 50, the 58 term only up to age 53, and the 60 term always. Age 30 gives
        // [25, 28, 30] and age 52 gives [6, 8]. The list order must match the index checks in
        // getSelectedPremium.
        ArrayList<Integer> agelist= new ArrayList<>();
        // add terms allowed for this age
        if(age <= 50){
            agelist.add(55-age);
        }
        if(age<= 53){
            agelist.add(58-age);
        }
        agelist.add(60-age);
        return agelist;
    }

    /** <p>getValidationForCalculation()<s></s></p>
     * validate input of user for minimum and maximum amount.
     * return boolean value.(True or false)*/
    public boolean getValidationForCalculation(){
        // The amount is valid only when it is non-empty and, with commas removed, between 20000
        // and 5000000 inclusive. The empty check comes first so the parse never sees an empty
        // string.
        boolean IsValid;
        // check amount is null or not and amount belongs to range or not
        if (!et_WLA_sumassuredamount.getText().toString().equals("") && !et_WLA_sumassuredamount.getText().toString().equals(".") && !(Double.parseDouble(et_WLA_sumassuredamount.getText().toString().replaceAll(",","")) < 20000) && !(Double.parseDouble(et_WLA_sumassuredamount.getText().toString().replaceAll(",","")) > 5000000)) {
            IsValid = true;
        }
        else {
            // On failure, any old results are hidden so they cannot be read as matching the new
            // input.
            showkeyboard();
            // show error message
            et_WLA_sumassuredamount.setError(getResources().getString(R.string.PLI_deposit_Error));
            // Hide layout
            ll_WLA_calculate.setVisibility(View.GONE);
            sp_WLA_age.requestFocus();

            IsValid = false;}
        return IsValid;
    }

    void bindClickListeners(){
        // set click listeners to buttons
        btn_WLA_calculate.setOnClickListener( this );
        btn_WLA_clear.setOnClickListener( this );
        btn_WLA_share.setOnClickListener( this );
    }

    // set age in spinner
    void setupAgeSpinner(){
        // get data of age from Database
        AgeWlaArray = BAL_WLA_Plan.getInstance().getDataWLA();

        //set adapter of age
        WLA_entryadapter = new WLA_EntryAgeAdapter(AgeWlaArray, getActivity());
        sp_WLA_age.setAdapter(WLA_entryadapter);

        // create a listener for age spinner and call when user select any value
        sp_WLA_age.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Changing the entry age rebuilds the term spinner with the terms allowed for that
            // age. This also resets its selection to the first term.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // get value of earlier premium paying age according to entry age value
                WLA_Premium_ceasingage = new ArrayAdapter<Integer>(getActivity(), R.layout.spinner_layout, getPremiumbyAge(AgeWlaArray.get(sp_WLA_age.getSelectedItemPosition()).getEntryAge()));
                // The adapter is kept in a field so findPremiumAgeIndex can search the terms that
                // are currently shown.
                sp_WLA_premium_ceasing_age.setAdapter(WLA_Premium_ceasingage);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /** <p>getSelectedPremium()<s></s></p>
     * get premium of whole life assurance according to selected age.
     * return value of premium.*/
    int getSelectedPremium(){

        // The index-to-rate mapping mirrors getPremiumbyAge. Up to age 50, positions 0/1/2 map to
        // ceasing ages 55/58/60. From 51 to 53, positions 0/1 map to 58/60. Above 53 only 60
        // exists. An unmatched position returns 0.
        if (AgeWlaArray.get(sp_WLA_age.getSelectedItemPosition()).getEntryAge() <= 50) {
            if (sp_WLA_premium_ceasing_age.getSelectedItemPosition() == 0) {
                return wlaModel.getPremium_ceasing_Age_55();
            } else if (sp_WLA_premium_ceasing_age.getSelectedItemPosition() == 1) {
                return wlaModel.getPremium_ceasing_Age_58();
            } else if (sp_WLA_premium_ceasing_age.getSelectedItemPosition() == 2) {
                return wlaModel.getPremium_ceasing_Age_60();
            }
        } else if (AgeWlaArray.get(sp_WLA_age.getSelectedItemPosition()).getEntryAge() > 53) {
            return wlaModel.getPremium_ceasing_Age_60();
        } else {
            if (sp_WLA_premium_ceasing_age.getSelectedItemPosition() == 0) {
                return wlaModel.getPremium_ceasing_Age_58();
            } else if (sp_WLA_premium_ceasing_age.getSelectedItemPosition() == 1) {
                return wlaModel.getPremium_ceasing_Age_60();
            }
        }
        return 0;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_WLA_calculate:
                // call to calculate premium
                if (getValidationForCalculation()) {
                    // Called from the UI thread, runOnUiThread runs the block at once, so
                    // WLAMonthlyPremium is set before logCalculation stores it.
                    CalculateWLA();
                    ll_WLA_calculate.setVisibility(View.VISIBLE);
                    logCalculation();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_WLA_clear:
                ll_WLA_calculate.setVisibility(View.GONE);
                // reset fields
                reset();
                break;
            case R.id.btn_WLA_share:
                // share results
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(
                R.layout.fragment_w_l_a__calculator_, container, false );
        // bind the layout
        bindViews( rootView );

        // call to set age
        setupAgeSpinner();

        // call to bind click listeners
        bindClickListeners();
        // attach formatter to amount input
        attachRupeeFormatterWithWords(et_WLA_sumassuredamount, tv_currency_wla);
        return rootView;
    }

    /**
     * Unused here; the age spinner has its own listener set in setupAgeSpinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    void bindViews(View v) {

        // bind layout controls with variables
        sp_WLA_age = (Spinner) v.findViewById(R.id.sp_WLA_Age);
        sp_WLA_premium_ceasing_age = (Spinner) v.findViewById(R.id.sp_WLA_PremiumAvailableAge);

        et_WLA_sumassuredamount = (EditText) v.findViewById(R.id.et_WLA_Amount);

        tv_WLA_monthlypremium = (TextView) v.findViewById(R.id.tv_WLA_MonthlyPremium);
        tv_WLA_total_premium_paid = (TextView) v.findViewById(R.id.tv_WLA_total_premium_paid);
        tv_WLA_bonus_earned = (TextView) v.findViewById(R.id.tv_WLA_bonus_earned);
        tv_WLA_maturity_benefit = (TextView) v.findViewById(R.id.tv_WLA_maturity_benefit);
        tv_WLA_maturity_age = (TextView) v.findViewById(R.id.WLA_maturity_age);

        btn_WLA_calculate = (Button) v.findViewById(R.id.btn_WLA_calculate);
        btn_WLA_clear = (Button) v.findViewById(R.id.btn_WLA_clear);
        btn_WLA_share = (Button) v.findViewById(R.id.btn_WLA_share);

        ll_WLA_calculate = (LinearLayout) v.findViewById( R.id.linearlayout_WLA_Calculate );
        ll_WLA_input = (LinearLayout) v.findViewById(R.id.ll_WLA_input);
        tv_CalcAmount = (TextView) v.findViewById(R.id.tvMainResultWLA);
        ll_WLA_calculate.setVisibility(View.GONE);
        recursiveLoopChildren(ll_WLA_input, true);
        recursiveLoopChildren(ll_WLA_calculate,false);

        tv_currency_wla = (TextView)v.findViewById(R.id.currency_wla);
        // Main result text takes the app's primary color.
        tv_CalcAmount.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_WLA_monthlypremium.setTextColor(Utils.getPrimaryColor(getActivity()));

    }

    /**
     * Stores age, the amount text as typed (commas included), the term and the monthly premium,
     * all as strings. The history list is refreshed half a second later.
     */
    void logCalculation(){
        // insert data into Database
        BAL_WLA_Log.getInstance().insertWLADetail_BAL(String.valueOf(AgeWlaArray.get(sp_WLA_age.getSelectedItemPosition()).getEntryAge()),
                et_WLA_sumassuredamount.getText().toString(),
                sp_WLA_premium_ceasing_age.getSelectedItem().toString(), String.valueOf(WLAMonthlyPremium));

        //After 0.5 seconds refresh the history list
        new Handler().postDelayed(new Runnable() {
            public void run() {
                WLA_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    };

    // to share results
    void shareResult(){
        // Shares plain text built from the result views, so it reflects the last calculation
        // shown.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.whole_life_assurance_suraksha) +
                "\n\n" + getResources().getString(R.string.WLA_textview_EntryAge) + getResources().getString(R.string.colon) + AgeWlaArray.get(sp_WLA_age.getSelectedItemPosition()).getEntryAge()+
                "\n" + getResources().getString(R.string.WLA_textview_SumAssuredAmount)+getResources().getString(R.string.colon)+ getResources().getString(R.string.rs)  +et_WLA_sumassuredamount.getText().toString()+
                "\n" + getResources().getString(R.string.WLA_textview_PremiumpayingAvailable)+getResources().getString(R.string.colon)+sp_WLA_premium_ceasing_age.getSelectedItem().toString()+"\n"
                +"\n" + getResources().getString(R.string.WLA_monthly_premium)+getResources().getString(R.string.colon)+tv_WLA_monthlypremium.getText().toString()+
                "\n" + getResources().getString(R.string.WLA_total_premium_paid) +getResources().getString(R.string.colon)+tv_WLA_total_premium_paid.getText().toString()+
                "\n" +getResources().getString(R.string.WLA_bonus_earned)+getResources().getString(R.string.colon)+tv_WLA_bonus_earned.getText().toString()+
                "\n" + getResources().getString(R.string.WLA_maturity_benefit) +getResources().getString(R.string.colon)+tv_WLA_maturity_benefit.getText().toString()+
                "\n"+getResources().getString(R.string.WLA_maturity_age)+getResources().getString(R.string.colon) + tv_WLA_maturity_age.getText().toString()+
                "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://shortlink.example/financial-calculator");
        startActivity(sharingIntent);
    }

    // hide error from each field
    void removeError(){
        // This also moves both spinners back to their first item.
        et_WLA_sumassuredamount.setError(null);
        sp_WLA_age.setSelection(0);
        sp_WLA_premium_ceasing_age.setSelection(0);
    }

    /**
     * Clears errors and selections, then the amount, and leaves the results hidden.
     */
    void reset(){
        removeError();
        dismissKeyboard();

        et_WLA_sumassuredamount.setText("");

        // set focus on age spinner
        sp_WLA_age.requestFocus();
        ll_WLA_calculate.setVisibility(View.GONE);
    }

    public void showkeyboard(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open on the amount field so the user can correct the amount.
        et_WLA_sumassuredamount.requestFocus();
        imm.showSoftInput(et_WLA_sumassuredamount, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Fills the form from a history entry and recalculates.
     */
    public void updateFragment(int pos){
        removeError();
        ll_WLA_calculate.setVisibility(View.VISIBLE);

        // get data of Log on click of history list
       selectedModel = BAL_WLA_Log.getInstance().getHistoryFromIdWLAWLA(pos);
        if (selectedModel != null) {
            // set data in each field

            et_WLA_sumassuredamount.setText(String.valueOf( selectedModel.getSumAssuredAmount()));
            // Age spinner position is age - 19, so position 0 must be entry age 19. For example,
            // age 30 selects position 11.
            sp_WLA_age.setSelection(selectedModel.getAge()-19);

            //After 0.5 seconds run following code on UI Thread
            new Handler().postDelayed(new Runnable() {
                // The delay lets the age listener rebuild the term spinner first. Otherwise the
                // stored term would be selected in the old list and then reset.
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // set value of premium spinner
                                sp_WLA_premium_ceasing_age.setSelection(findPremiumAgeIndex(selectedModel.getPremiumPayingAge()));
                                //to run calculation
                                CalculateWLA();
                            }

                        });
                    }
                }
            }, 500);
        }
        else {
            // When there is no entry, the form is cleared and the results area is hidden while
            // keeping its space.
            reset();
            ll_WLA_calculate.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Returns the position of the stored term in the current term list. It returns 0, the first
     * term, when the term is absent or the list is not built yet.
     */
    int findPremiumAgeIndex(int premiumAge){

        if(WLA_Premium_ceasingage !=null) {
            for (int i = 0; i<WLA_Premium_ceasingage.getCount(); i++){
                if(WLA_Premium_ceasingage.getItem(i) == premiumAge){
                    return i;
                }
            }
        }

        return 0;


    }
}
