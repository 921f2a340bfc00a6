/*
 * Estimates an Employees' Provident Fund balance at retirement and shows the totals as Indian
 * rupee amounts. It works from the user's age, retirement age, monthly basic plus DA, opening EPF
 * balance, interest rate and a yearly pay increase. A Calculate click runs
 * getValidationForCalculation, then calculate, then saveLog, in that order: saveLog stores the
 * maturityAmount that calculate has just written, and it sets the EPFBalance and EPSBalance fields
 * that share later prints. Both contribution helpers read sp_ContributionLimit on every call, so
 * the spinner position at Calculate time governs the whole simulation. updateFragment reloads a
 * saved entry by id and recalculates it after a short delay.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrito.BAL.BAL_EPF_Log;
import com.dorrito.MODEL.EPF_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.EPF_MainActivity;
import com.dorrito.VIEW.Utility.InterestRate;

import java.text.NumberFormat;
import java.util.Locale;

public class EPF_Calculator_Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
Spinner sp_Increase,sp_ContributionLimit;
EditText et_Age,et_Increase,et_EPFBalance,et_EPSBalance,et_BasicDA,et_Intetistrate,et_RiterementAge;
TextView tv_EmployeeContribution,tv_EmployerContribution,tv_InterestAmount,tv_EPSContribution,tv_MaturityAmount,tvMainResult,currencyBasicDA,currencyEPFBalance,currencyEPSBalance;
Button btnCalculate,btnClear,btnshare;
LinearLayout ll_completeView,ll_Input;
/**
 * Written by calculate and saveLog and read by saveLog and share; all three are null until the
 * first Calculate that passes validation.
 */
String maturityAmount,EPSBalance,EPFBalance;
    /**
     * Rounds to two decimal places by formatting with %.2f and parsing the text back, e.g. 3.14159
     * becomes 3.14; any failure while parsing yields 0 instead of throwing.
     */
    public static double get2DecimalValue(double value) {
        double result = 0;
        try {
            String temp = String.format("%.2f", value);
            result = Double.parseDouble(temp);
        } catch (Exception e) {
            result = 0;
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Checks every input in turn and marks each failing field with an error, so the user sees all
     * problems at once. Focus and the keyboard go only to the first failing field, because focus
     * is set once and each later check tests it. returnVal becomes true only when age passes, and
     * any later failure sets it back to false.
     */
    public boolean getValidationForCalculation() {
        String strInterest = et_Intetistrate.getText().toString();
        // A lone decimal point would make Float.parseFloat throw, so it is read as 0, which the
        // range check below then rejects.
        if (strInterest.equals(".")) {
            strInterest = "0";
        }
        boolean ageValid = false, reteriemntValid = false, focus = false;
        boolean returnVal = false;

        if (et_Age.getText().toString().equals("") || Integer.parseInt(et_Age.getText().toString()) < 18) {
            showkeyboard();
            et_Age.setError(getResources().getString(R.string.EPF_AGE_ERROR));
            et_Age.requestFocus();
            focus = true;
        } else {
            returnVal = true;
            ageValid = true;
        }

        // Commas inserted by the rupee formatter are stripped before parsing; an empty field or a
        // lone point is caught first because parseDouble would throw on them.
        if (et_BasicDA.getText().toString().equals("") || et_BasicDA.getText().toString().equals(".") || Double.parseDouble(et_BasicDA.getText().toString().replaceAll(",", "")) <= 0) {
            if (!focus) showkeyboard();
            et_BasicDA.setError(getResources().getString(R.string.EPF_Contribution_ERROR));
            if (!focus) {
                focus = true;
                et_BasicDA.requestFocus();
            }
            returnVal = false;
        }

        // Accepts rates above 0 and up to 100: 8.5 passes, while 0 and 120 fail.
        if (et_Intetistrate.getText().toString().equals("") || Float.parseFloat(strInterest) > 100 || Float.parseFloat(strInterest) <= 0) {
            if (!focus) showkeyboard();
            et_Intetistrate.setError(getResources().getString(R.string.Interest_ERROR));
            if (!focus) {
                focus = true;
                et_Intetistrate.requestFocus();
            }
            returnVal = false;
        }
        if (et_RiterementAge.getText().toString().equals("") || Integer.parseInt(et_RiterementAge.getText().toString()) < 55) {
            if (!focus) showkeyboard();
            et_RiterementAge.setError(getResources().getString(R.string.EPF_riterement_ERROR));
            if (!focus) {
                focus = true;
                et_RiterementAge.requestFocus();
            }
            returnVal = false;
        } else {
            reteriemntValid = true;
        }
        // The two ages are compared only when each passed on its own, so both parse. Equal ages
        // pass and give a zero-year simulation with no contributions or interest, leaving the
        // maturity amount equal to the opening EPF balance.
        if (ageValid && reteriemntValid) {
            if (Integer.parseInt(et_Age.getText().toString()) > Integer.parseInt(et_RiterementAge.getText().toString())) {
                Toast.makeText(getActivity(), getResources().getString(R.string.EPF_riterement_ERR), Toast.LENGTH_SHORT).show();
                // The toast reports the problem, but focus moves to age only if no field error has
                // already taken it.
                if (!focus)
                    et_Age.requestFocus();
                returnVal = false;
            }
        }
        return returnVal;
    }
    /**
     * Simulates year by year and month by month up to retirement. Each month adds the employee and
     * employer shares to the running balance and accrues one-twelfth of the annual rate on the
     * balance as it stood before that month's deposit. A year's accrued interest is added to the
     * balance only in the first month of the next year, so interest compounds yearly rather than
     * monthly.
     */
    void calculate(){
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en","IN"));
        int age=Integer.parseInt(et_Age.getText().toString());
        int YearsToCompletion=Integer.parseInt(et_RiterementAge.getText().toString())-age;
        double BasicDA=Double.parseDouble(et_BasicDA.getText().toString().replaceAll(",",""));
        // An empty opening EPF balance counts as 0; the EPS balance field is not read here and
        // enters no total.
        double EPFBalance=Double.parseDouble(et_EPFBalance.getText().toString().replaceAll(",","").trim().length()>0?et_EPFBalance.getText().toString().replaceAll(",",""):"0");
        float InterestRete=Float.parseFloat(et_Intetistrate.getText().toString());
        // Read as a percentage or as a flat amount depending on sp_Increase; an empty field means
        // no increase.
        double increaseRete=Double.parseDouble(et_Increase.getText().toString().length()>0?et_Increase.getText().toString():"0");
        double ContributionEmployee=employeeShare(BasicDA);
        double Contriibutionemployer=employerShare(BasicDA);
        double totalContribution=ContributionEmployee+Contriibutionemployer;
        double WorkingContribution=EPFBalance;
        double EmployeeContribution=0;
        double EmployerContribution=0;
        double InterestFirst=0;
        double TotalnterestEarned=0;
        double CurrentInterset=0;
        double contributionEPS=0;
        // Flat amount added to the starting basic under increase mode 0; it stays 0 in mode 1,
        // where BasicDA itself grows instead.
        double increasePer=0;
        for(int Y=1;Y<=YearsToCompletion;Y++){
            // interest earned in the previous year is credited in the first month
            double previousInterest=CurrentInterset;
            CurrentInterset=0;
            for(int M=1;M<=12;M++){
                // EPS is summed separately on the current pay, including any flat increase, and is
                // not part of the maturity amount.
                contributionEPS+=epsContribution(BasicDA+increasePer);
                EmployeeContribution+=ContributionEmployee;
                EmployerContribution+=Contriibutionemployer;
                // Interest on the balance before this month's deposit: at 8.5% on a 1567 balance,
                // 1567*8.5/100/12 ≈ 11.10.
                InterestFirst=WorkingContribution*InterestRete/100/12;
                CurrentInterset+=InterestFirst;
                // Month 1 also credits the previous year's interest; in year 1 that interest is 0.
                if(M==1){
                    WorkingContribution =WorkingContribution+previousInterest+totalContribution;
                    previousInterest=0;
                }
                else{
                    WorkingContribution +=totalContribution;
                }
            }
            // Mode 1 compounds the pay by the percentage each year: 10000 at 10% becomes 11000,
            // then 12100.
            if(sp_Increase.getSelectedItemPosition()==1){
                BasicDA  =BasicDA+(BasicDA*increaseRete/100);
                ContributionEmployee= employeeShare(BasicDA);
                Contriibutionemployer=employerShare(BasicDA);
            }
            // Mode 0 adds a flat amount per completed year to the original basic: with 500, year 2
            // uses basic + 500 and year 3 uses basic + 1000.
            if(sp_Increase.getSelectedItemPosition()==0){
                increasePer=Y*increaseRete;
                ContributionEmployee= employeeShare(BasicDA+increasePer);
                Contriibutionemployer=employerShare(BasicDA+increasePer);
            }
            // The new shares take effect from the next year's first month.
            totalContribution=ContributionEmployee+Contriibutionemployer;
            TotalnterestEarned +=CurrentInterset;
        }

        tv_EmployeeContribution.setText(formatter.format(EmployeeContribution));
        tv_EmployerContribution.setText(formatter.format(EmployerContribution));
        tv_InterestAmount.setText(formatter.format(TotalnterestEarned));
        // Maturity is built from the summed contributions and interest plus the opening balance,
        // not from WorkingContribution. This way the final year's interest, which is never
        // credited to that balance, is still included.
        tv_MaturityAmount.setText(formatter.format(EmployeeContribution+EmployerContribution+TotalnterestEarned+EPFBalance));
        double totalamt=EmployeeContribution+EmployerContribution+TotalnterestEarned+EPFBalance;
        // Kept as formatted text so that saveLog can store it.
        maturityAmount=formatter.format(totalamt);
        tv_EPSContribution.setText(formatter.format(contributionEPS));
    }
    /**
     * Employee share of one month's pay. Position 0 caps it at 1800, which equals 12% of 15000, so
     * 10000 gives 1200 and 20000 gives 1800. Position 1 is always 12%, so 20000 gives 2400, and
     * any other position gives 0.
     */
    double employeeShare(double baseSalary){
        if(sp_ContributionLimit.getSelectedItemPosition()==0){
            if(baseSalary>=15000){
                return 1800;
            }else{
                return  baseSalary*12/100;
            }
        }else if(sp_ContributionLimit.getSelectedItemPosition()==1){
            return baseSalary*12/100;
        }
        return  0;
    }
    /**
     * Below 15000 the employer share is 3.67% in both modes, so 10000 gives 367. At 15000 or more,
     * position 0 fixes it at 550.5 and position 1 takes 12% of pay minus 1249.5, so 20000 gives
     * 1150.5. Both branches meet at the limit, since 15000*3.67/100 = 550.5 = 1800 - 1249.5. Any
     * other position gives 0.
     */
    double employerShare(double baseSalary) {
        double amount = 0;
        if(sp_ContributionLimit.getSelectedItemPosition()==0){
            if(baseSalary>=15000){
                amount = 550.5;
            }
            else{
                amount= baseSalary*3.67/100;
            }
        }else if(sp_ContributionLimit.getSelectedItemPosition()==1){
            if(baseSalary>=15000){
                amount = baseSalary*12/100-1249.5;
            }
            else {
                amount = baseSalary*3.67/100;
            }
        }

        return  amount;
    }
    /**
     * Prefills the rate from InterestRate.EPFInterst; reset does not clear this field, so the rate
     * survives a Clear.
     */
    void setDefaultInterest(){
        et_Intetistrate.setText(InterestRate.EPFInterst);
    }
    /**
     * 8.33% of the monthly pay, capped at 1250: 10000 gives 833, while 20000 would give 1666 and
     * is capped to 1250. Each call is logged under the EPS tag, twelve times per simulated year.
     */
    double epsContribution(double basicDA) {
        double epsContribute, MaxEps = 1250;
          epsContribute =basicDA * 8.33 / 100;
          Log.d("EPS",""+epsContribute);

        if (epsContribute > MaxEps) {
            epsContribute = MaxEps;
        }
        return epsContribute;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_EPF_calculate:
                // Results are revealed only after validation passes, and calculate must run before
                // saveLog, which stores its maturityAmount.
                if (getValidationForCalculation()) {
                    ll_completeView.setVisibility(View.VISIBLE);
                    calculate();
                    saveLog();
                    dismissKeyboard();
                }
                break;
            case R.id.btn_EPF_clear:
                reset();
                break;
            case R.id.btn_EPF_share:
                share();
                break;
            default:
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_epf_calculator_, container, false);
        bindViews(view);
        setListeners();
        // The rupee formatters take the currency labels that bindViews has just looked up, so
        // binding must come first.
        attachRupeeFormatterWithWords(et_EPFBalance,currencyEPFBalance);
        attachRupeeFormatterWithWords(et_EPSBalance,currencyEPSBalance);
        attachRupeeFormatterWithWords(et_BasicDA,currencyBasicDA);

        setDefaultInterest();
        return view;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        // Selecting either increase mode clears the increase value, so a number typed as a
        // percentage is not reused as a flat amount, or the reverse.
        if (sp_Increase.getSelectedItemPosition() == 0) {
            et_Increase.setText("");
        }
        if (sp_Increase.getSelectedItemPosition() == 1) {
            et_Increase.setText("");
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    /**
     * Only sp_Increase gets a selection listener; changing the contribution limit clears nothing
     * and only affects the next calculation.
     */
    void setListeners() {
        btnCalculate.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnshare.setOnClickListener(this);
        sp_Increase.setOnItemSelectedListener(this);
    }
    void bindViews(View view) {

        sp_Increase = view.findViewById(R.id.sp_PEF_Increase);
        sp_ContributionLimit =  view.findViewById(R.id.sp_EPF_Contributionlimit);

        et_Age =  view.findViewById(R.id.et_EPF_age);
        et_Increase =  view.findViewById(R.id.et_EPF_Increase);
        et_EPFBalance =  view.findViewById(R.id.et_EPF_currentEPFbalance);
        et_EPSBalance =  view.findViewById(R.id.et_EPF_currentEPSbalance);
        et_BasicDA =  view.findViewById(R.id.et_EPF_BasicDA);
        et_Intetistrate = view.findViewById(R.id.et_EPF_Interestrete);
        et_RiterementAge =  view.findViewById(R.id.et_EPF_retirementage);

        tv_MaturityAmount= view.findViewById(R.id.tv_EPF_MaturityAmount);
        tv_EmployeeContribution =view.findViewById(R.id.tv_EPF_EmployeeContributions);
        tv_EmployerContribution = view.findViewById(R.id.tv_EPF_EmployerContributions);
        tv_EPSContribution = view.findViewById(R.id.tv_EPF_EPScontribution);
        tv_InterestAmount =view.findViewById(R.id.tv_EPF_TotalInterest);

        btnCalculate =  view.findViewById(R.id.btn_EPF_calculate);
        btnClear=  view.findViewById(R.id.btn_EPF_clear);
        ll_completeView=  view.findViewById(R.id.linearlayout_EPF_Calculate);
        btnshare =  view.findViewById(R.id.btn_EPF_share);
        // Results stay hidden until a valid Calculate or a history reload.
        ll_completeView.setVisibility(View.GONE);

        ll_Input =  view.findViewById(R.id.ll_EPF_input);
        recursiveLoopChildren(ll_Input, true);
        recursiveLoopChildren(ll_completeView, false);

        tvMainResult = view.findViewById(R.id.tvmainResult);

        tvMainResult.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_MaturityAmount.setTextColor(Utils.getPrimaryColor(getActivity()));

        currencyBasicDA=view.findViewById(R.id.currency_epf_basicda);
        currencyEPSBalance=view.findViewById(R.id.currency_eps_balance);
        currencyEPFBalance=view.findViewById(R.id.currency_epf_balance);
    }

    /**
     * Stores the inputs and the last computed maturityAmount through BAL_EPF_Log, but only when
     * the four required fields are non-empty. Empty balances are stored as "0". An empty increase
     * is stored as "0" with a blank increase type, so no mode is recorded. The balance strings
     * stay in fields for share.
     */
    void saveLog(){
        if(et_Age.getText().toString().length()!=0 && et_BasicDA.getText().toString().length()!=0 && et_Intetistrate.getText().toString().length()!=0 && et_RiterementAge.getText().toString().length()!=0 ){

            BAL_EPF_Log log_epf=BAL_EPF_Log.getInstance();
            EPFBalance=et_EPFBalance.getText().toString();
            if(EPFBalance.matches("")){
                EPFBalance="0";
            }
            EPSBalance=et_EPSBalance.getText().toString();
            String spIncrase=sp_Increase.getSelectedItem().toString();
            if(EPSBalance.matches("")){
                EPSBalance="0";
            }

            String Increase=et_Increase.getText().toString();
            if(Increase.matches("")){
                Increase="0";
                spIncrase="";
            }

            log_epf.insertEPFDetail(et_Age.getText().toString(),EPFBalance,EPSBalance,et_BasicDA.getText().toString(),et_Intetistrate.getText().toString(),
                    et_RiterementAge.getText().toString(),sp_ContributionLimit.getSelectedItem().toString(),Increase,spIncrase,maturityAmount);
            // The history list is refreshed through EPF_MainActivity after 500 ms rather than
            // immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EPF_MainActivity.getInstance().updateHistory();
                }
            }, 500L);
        }
    }
    /**
     * Clears error marks on all seven input fields, including the optional ones that validation
     * never marks.
     */
    void removeError(){
        et_Age.setError(null);
        et_EPFBalance.setError(null);
        et_EPSBalance.setError(null);
        et_BasicDA.setError(null);
        et_Intetistrate.setError(null);
        et_RiterementAge.setError(null);
        et_Increase.setError(null);
    }
    /**
     * Empties the inputs, puts both spinners back to position 0 and hides the results; the
     * interest rate field keeps its value.
     */
    void reset() {
        removeError();
        dismissKeyboard();
        et_Age.setText("");
        et_EPFBalance.setText("");
        et_EPSBalance.setText("");
        et_BasicDA.setText("");
        et_RiterementAge.setText("");
        et_Increase.setText("");
        sp_Increase.setSelection(0);
        sp_ContributionLimit.setSelection(0);
        et_Age.requestFocus();
        ll_completeView.setVisibility(View.GONE);
    }
    /**
     * Sends the inputs and results as a plain-text ACTION_SEND intent. The two balances come from
     * the fields saveLog set, and the results are read from the result views, so they reflect the
     * last calculation rather than the current field contents.
     */
    void share(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Employees Providant Fund\n\n"+getResources().getString(R.string.AGE)+getResources().getString(R.string.colon)+et_Age.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_CurrentEPFBalanceHistory)+getResources().getString(R.string.rs)+EPFBalance+"\n"+getResources().getString(R.string.EPF_textview_CurrentEPSBalanceHistory)+getResources().getString(R.string.rs)+EPSBalance+"\n"+getResources().getString(R.string.EPF_textview_BasicDAHistory)+getResources().getString(R.string.rs)+et_BasicDA.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_IncreaseHistory)+et_Increase.getText().toString()+sp_Increase.getSelectedItem().toString()+"\n"+getResources().getString(R.string.EPF_textview_InterestrateHistory)+et_Intetistrate.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_RiterementAgeHistory)+et_RiterementAge.getText().toString()+"\n\n"+getResources().getString(R.string.EPF_textview_contributionlimitHistory)+sp_ContributionLimit.getSelectedItem().toString()+"\n\n"+
                getResources().getString(R.string.EPF_textview_MaturityAmount)+getResources().getString(R.string.colon)+tv_MaturityAmount.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_EmployeeContributions)+getResources().getString(R.string.colon)+tv_EmployeeContribution.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_EmployerContributions)+getResources().getString(R.string.colon)+tv_EmployerContribution.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_Interest)+getResources().getString(R.string.colon)+tv_InterestAmount.getText().toString()+"\n"+getResources().getString(R.string.EPF_textview_EPSContributions)+getResources().getString(R.string.colon)+tv_EPSContribution.getText().toString()
                    +"\n\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://financialcalculator.example/app"
        );
        startActivity(intent);
    }
    /**
     * Forces the soft keyboard open with toggleSoftInput; since it is a toggle, validation calls
     * it at most once per check pass by testing focus.
     */
    public void showkeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * Reloads a saved entry by id into the form and recalculates it after 500 ms on the UI thread,
     * skipping that step if the fragment is no longer attached. The increase field and its type
     * are not restored, so the recalculation uses whatever they currently hold. An unknown id
     * resets the form and leaves the results invisible.
     */
    public void updateFragment(int id) {
        removeError();
        ll_completeView.setVisibility(View.VISIBLE);
        BAL_EPF_Log bal = BAL_EPF_Log.getInstance();
        EPF_LogModel logModel=bal.getHistoryFromIdBALEPF(id);
        if (logModel != null) {
            et_Age.setText(String.valueOf(logModel.getAge()));
            et_EPFBalance.setText(String.valueOf(logModel.getEPFBalance()));
            et_EPSBalance.setText(String.valueOf(logModel.getEPSBalance()));
            et_BasicDA.setText(String.valueOf(logModel.getBasicDA()));
            et_Intetistrate.setText(String.valueOf(logModel.getInetrestRate()));
            et_RiterementAge.setText(String.valueOf(logModel.getRetirementAge()));
            ArrayAdapter myAdap = (ArrayAdapter) sp_ContributionLimit.getAdapter(); //cast to an ArrayAdapter
            // Finds the contribution-limit position by matching the stored label against the
            // spinner's adapter entries.
            int spinnerPosition = myAdap.getPosition(logModel.getLimitOnContribution());
            sp_ContributionLimit.setSelection(spinnerPosition);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculate();
                            }
                        });
                }
            }, 500L);
        } else {
            reset();
            ll_completeView.setVisibility(View.INVISIBLE);
        }
    }
}
