package com.dorrito.VIEW.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.BAL_APY_Log;
import com.dorrito.DAL.Tbl_APY_Plan;
import com.dorrito.DAL.Tbl_APY_PlanSchedule;
import com.dorrito.MODEL.APY_LogModel;
import com.dorrito.MODEL.APY_PlanModel;
import com.dorrito.MODEL.APY_PlanScheduleModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.APY_MainActivity;
import com.dorrito.VIEW.Adapter.APY_PensionAdapter;
import com.dorrito.VIEW.Utility.Constant;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Atal Pension Yojana calculator: from the entry age, the pension slab and the instalment type it
 * looks up the instalment in MST_APY_PlanSchedule and shows it with the total paid up to age 60,
 * the pension and the corpus returned to the nominee.
 */
public class APY_Calculator_Fragment extends BaseFragment implements View.OnClickListener {

    EditText ageInput;
    Spinner pensionSpinner, instalmentSpinner;
    TextView instalmentText, totalPaidText, pensionText, corpusText, mainResultText;
    Button calculateButton, clearButton, shareButton;
    LinearLayout calculateLayout, inputLayout;
    APY_LogModel logModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apy_calculator_, container, false);
        bindViews(view);
        setClickListeners();
        return view;
    }

    void bindViews(View view) {
        ageInput = view.findViewById(R.id.et_APY_age);
        pensionSpinner = view.findViewById(R.id.sp_APY_Pension);
        instalmentSpinner = view.findViewById(R.id.sp_APY_InstalmentType);
        instalmentText = view.findViewById(R.id.tv_APY_Instalment);
        totalPaidText = view.findViewById(R.id.tv_APY_TotalPaid);
        pensionText = view.findViewById(R.id.tv_APY_Pension);
        corpusText = view.findViewById(R.id.tv_APY_Corpus);
        calculateButton = view.findViewById(R.id.btn_APY_calculate);
        clearButton = view.findViewById(R.id.btn_APY_clear);
        shareButton = view.findViewById(R.id.btn_APY_share);
        calculateLayout = view.findViewById(R.id.linearlayout_APY_Calculate);
        inputLayout = view.findViewById(R.id.ll_APY_input);

        // One row per pension slab of MST_APY_Plan; the selected item is the plan model.
        pensionSpinner.setAdapter(new APY_PensionAdapter(Tbl_APY_Plan.getInstance().getPension(), getActivity()));

        // The results stay hidden until a calculation succeeds.
        calculateLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);
        recursiveLoopChildren(calculateLayout, false);
        mainResultText = view.findViewById(R.id.tvmainResult);
        mainResultText.setTextColor(Utils.getPrimaryColor(getActivity()));
        instalmentText.setTextColor(Utils.getPrimaryColor(getActivity()));
    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_APY_calculate:
                calculate();
                break;
            case R.id.btn_APY_clear:
                reset();
                break;
            case R.id.btn_APY_share:
                shareResult();
                break;
        }
    }

    /**
     * Looks up the schedule row of the entered age and the selected plan, with the 60 - age years
     * left to pay. Returns false, showing nothing, when the age is empty or has no row (the
     * schedule covers entry ages 18 to 40).
     */
    boolean showResults() {
        if (ageInput.getText().toString().length() == 0) {
            return false;
        }
        int age = Integer.parseInt(ageInput.getText().toString());
        APY_PlanModel plan = (APY_PlanModel) pensionSpinner.getSelectedItem();
        APY_PlanScheduleModel schedule = Tbl_APY_PlanSchedule.getInstance(getActivity()).getPlanSchedule(age, plan.getAPYPlanID(), 60 - age);
        // No matching row leaves the model untouched, so its vesting period stays 0.
        if (schedule.getVestingPeriod() == 0) {
            return false;
        }

        int instalment;
        int instalmentsPerYear;
        switch (instalmentSpinner.getSelectedItemPosition()) {
            case Constant.APY_QUATERLY_INSTALLMENT:
                instalment = schedule.getQuaterlyInstalment();
                instalmentsPerYear = 4;
                break;
            case Constant.APY_HALF_YEAR_INSTALLMENT:
                instalment = schedule.getHalfYearlyInstalment();
                instalmentsPerYear = 2;
                break;
            default:
                instalment = schedule.getMonthlyInstalment();
                instalmentsPerYear = 12;
                break;
        }

        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Example: age 30, Rs. 1,000 plan, monthly: 116 a month for 30 years = 41,760.
        instalmentText.setText(format.format(instalment));
        totalPaidText.setText(format.format((double) instalment * instalmentsPerYear * schedule.getVestingPeriod()));
        pensionText.setText(format.format(plan.getPensionAmount()));
        corpusText.setText(format.format(schedule.getCorpusAmount()));
        return true;
    }

    void calculate() {
        if (showResults()) {
            calculateLayout.setVisibility(View.VISIBLE);
            saveHistory();
            dismissKeyboard();
        } else {
            ageInput.setError(getResources().getString(R.string.APY_AGE_ERROR));
            calculateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the age as typed, the plan id, the instalment type label and the formatted instalment,
     * then refreshes the history 500 ms later.
     */
    void saveHistory() {
        BAL_APY_Log.getInstance().insertAPYDetail(ageInput.getText().toString(),
                ((APY_PlanModel) pensionSpinner.getSelectedItem()).getAPYPlanID(),
                instalmentSpinner.getSelectedItem().toString(), instalmentText.getText().toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                APY_MainActivity.getInstance().updateHistory();
            }
        }, 500);
    }

    void shareResult() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Atal Pension Yojana\n\n"
                + getResources().getString(R.string.AGE) + getResources().getString(R.string.colon) + ageInput.getText().toString() + "\n"
                + getResources().getString(R.string.PensionAmount) + getResources().getString(R.string.colon) + pensionText.getText().toString() + "\n"
                + getResources().getString(R.string.APY_textview_InstalmentType) + getResources().getString(R.string.colon) + instalmentSpinner.getSelectedItem().toString() + "\n\n"
                + getResources().getString(R.string.APY_textview_Instalment) + getResources().getString(R.string.colon) + instalmentText.getText().toString() + "\n"
                + getResources().getString(R.string.APY_textview_TotalPaid) + getResources().getString(R.string.colon) + totalPaidText.getText().toString() + "\n"
                + getResources().getString(R.string.APY_textview_Corpus) + getResources().getString(R.string.colon) + corpusText.getText().toString()
                + "\n\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://fincalc.example/app");
        startActivity(intent);
    }

    void removeError() {
        ageInput.setError(null);
    }

    /**
     * Empties the age, puts both spinners back on their first entry and hides the results.
     */
    void reset() {
        dismissKeyboard();
        removeError();
        ageInput.setText("");
        pensionSpinner.setSelection(0);
        instalmentSpinner.setSelection(0);
        calculateLayout.setVisibility(View.GONE);
    }

    /**
     * Restores a logged age, plan and instalment type and recomputes 500 ms later without saving
     * again. If no entry is found, the form is reset and the results made INVISIBLE.
     */
    public void updateFragment(int id) {
        removeError();
        calculateLayout.setVisibility(View.VISIBLE);
        logModel = BAL_APY_Log.getInstance().getHistoryFromIdBAL(id);
        if (logModel != null) {
            ageInput.setText(String.valueOf(logModel.getEntryAge()));
            for (int i = 0; i < pensionSpinner.getCount(); i++) {
                if (((APY_PlanModel) pensionSpinner.getItemAtPosition(i)).getAPYPlanID() == logModel.getAPYPlanID()) {
                    pensionSpinner.setSelection(i);
                }
            }
            ArrayAdapter instalmentAdapter = (ArrayAdapter) instalmentSpinner.getAdapter();
            instalmentSpinner.setSelection(instalmentAdapter.getPosition(logModel.getInstalmentType()));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showResults();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            reset();
            calculateLayout.setVisibility(View.INVISIBLE);
        }
    }
}
