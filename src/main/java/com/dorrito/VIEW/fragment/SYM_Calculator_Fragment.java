/*
 * Runs an age-based pension contribution calculator screen. onCreateView binds the views and wires
 * the three buttons. The calculate button checks that the entered age is from 18 to 40, then
 * showResults fills the result panel and saveHistory logs the entry. showResults looks up the
 * member and government monthly amounts for that age through BAL_SYM and multiplies each by the
 * months left until 60. Clear empties the input and hides the panel, share sends the shown figures
 * as plain text, and updateFragment replays a saved history entry by restoring its age and
 * recomputing after a 500 ms delay.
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

import com.dorrito.BAL.BAL_SYM;
import com.dorrito.BAL.BAL_SYM_Log;
import com.dorrito.MODEL.SYM_LogModel;
import com.dorrito.MODEL.SYM_MstModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.SYM_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class SYM_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    EditText et_SYM_Age;
    TextView tvresultMessege ,tv_SYM_MonthlyContribution,tv_SYM_ContributionPeriod,tv_SYM_Monthlypension
            ,tv_SYM_FamilyPension,tvYourcontribution,tvGovtcontribution,tvToalcontribution;
    Button btn_SYM_Calculate,btn_SYM_Clear,btn_SYM_share;
    LinearLayout ll_SYM_Calculate,SYMll_Info;
    /**
     * Master row for the age last computed; it is replaced on every showResults call.
     */
    SYM_MstModel symMstModel;
    /**
     * History entry last loaded by updateFragment; it is null when the requested id had no stored
     * record.
     */
    SYM_LogModel selectedDatas;

    void showResults() {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // The age text is expected to be numeric here: calculate checks the 18 to 40 range before
        // calling, while updateFragment relies on the stored entry age.
        int age = Integer.parseInt(et_SYM_Age.getText().toString());

        symMstModel = BAL_SYM.getInstance().getSYMRecorBAL(age);
        // Both master amounts are held as strings and are parsed as whole numbers before any
        // arithmetic.
        int GovtcontributionAmount = Integer.parseInt(symMstModel.getGovtMonthlyContribution());
        int contributionAmount = Integer.parseInt(symMstModel.getMemberMonthlyContribution());

        tv_SYM_MonthlyContribution.setText(format.format(contributionAmount));

        // contributions run until the retirement age of 60
        int agecount=  60 - Integer.parseInt(et_SYM_Age.getText().toString());
        // For example, age 30 gives 30 years and 360 months, and with a member amount of 100 that
        // is 36,000 of own contribution. The same month count is applied to the government amount.
        int month =  12*agecount;
        double Mamount =(double) contributionAmount * (double) month;
        double Gamount= (double) GovtcontributionAmount * (double) month;
        tvYourcontribution.setText(format.format(Mamount));
        tvGovtcontribution.setText(format.format(Gamount));
        double  totalAmount = Mamount+Gamount;
        tvToalcontribution.setText(format.format(totalAmount));
        // The period text is the year count followed by the localized space and Years strings, so
        // age 30 shows 30 with the Years label.
        tv_SYM_ContributionPeriod.setText(agecount+""+getResources().getString(R.string.space)+getResources().getString(R.string.Years));
        // Both pension lines show fixed amounts, 3000 and 1500, whatever age was entered.
        tv_SYM_Monthlypension.setText(format.format(3000L));
        tv_SYM_FamilyPension.setText(format.format(1500L));

    }

    void setClickListeners() {
        btn_SYM_share.setOnClickListener(this);
        btn_SYM_Clear.setOnClickListener(this);
        btn_SYM_Calculate.setOnClickListener(this);
    }



    /**
     * Must run before setClickListeners and every other method, since they all dereference the
     * view fields set here. The result panel starts GONE, so nothing shows until a calculation
     * passes the age check.
     */
    void bindViews(View view) {
        et_SYM_Age= (EditText) view.findViewById(R.id.et_SYM_age);
        tvresultMessege = (TextView) view.findViewById(R.id.tvMainresultMessege);
        tv_SYM_MonthlyContribution = (TextView) view.findViewById(R.id.tv_SYM_MonthlyContribution);
        tv_SYM_ContributionPeriod = (TextView) view.findViewById(R.id.tv_SYM_ContributionPeriod);
        tvYourcontribution = (TextView) view.findViewById(R.id.tv_SYM_Yourcontribution);
        tvGovtcontribution = (TextView) view.findViewById(R.id.tv_SYM_Govtcontribution);
        tvToalcontribution = (TextView) view.findViewById(R.id.tv_SYM_toalcontribution);
        tv_SYM_Monthlypension = (TextView) view.findViewById(R.id.tv_SYM_MonthlyPension);
        tv_SYM_FamilyPension = (TextView) view.findViewById(R.id.tv_SYM_FamilyPension);
        btn_SYM_Calculate = (Button) view.findViewById(R.id.btn_SYM_calculate);
        btn_SYM_Clear = (Button) view.findViewById(R.id.btn_SYM_clear);
        btn_SYM_share = (Button) view.findViewById(R.id.btn_SYM_share);
        ll_SYM_Calculate = (LinearLayout) view.findViewById(R.id.linearlayout_SYM_Calculate);
        SYMll_Info = (LinearLayout) view.findViewById(R.id.ll_SYM_input);
        ll_SYM_Calculate.setVisibility(View.GONE);
        recursiveLoopChildren(SYMll_Info, true);
        recursiveLoopChildren(ll_SYM_Calculate, false);
        tvresultMessege.setTextColor(Utils.getPrimaryColor(getActivity()));
        tv_SYM_MonthlyContribution.setTextColor(Utils.getPrimaryColor(getActivity()));


    }

    void saveHistory() {
        if (et_SYM_Age.getText().toString().length() != 0) {
            // Logs the raw age text together with the already formatted monthly contribution text,
            // so showResults must have run first for the stored figure to match this age.
            BAL_SYM_Log.getInstance().insertSYMDetail(et_SYM_Age.getText().toString(),tv_SYM_MonthlyContribution.getText().toString());
            // The activity's history list is refreshed 500 ms after the insert rather than at
            // once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SYM_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }


    void shareResult() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is assembled from the localized labels and whatever the result views currently
        // hold, so sharing before any calculation sends their current, possibly empty, values.
        intent.putExtra(Intent.EXTRA_TEXT,
                "PM Shram Yogi Maan-dhan Yojana\n\n" +
                        getResources().getString(R.string.AGE)+getResources().getString(R.string.colon)+et_SYM_Age.getText().toString()+"\n"+
                        getResources().getString(R.string.SYM_textview_monthlypension)+"\n"+
                        getResources().getString(R.string.SYM_textview_Contribution)+"\n"+
                        getResources().getString(R.string.SYM_textview_retirementAge).toString()+"\n"+
                        getResources().getString(R.string.SYM_textview_contributionAmount)+
                        getResources().getString(R.string.colon)+tv_SYM_MonthlyContribution.getText().toString()+"\n\n"+
                        getResources().getString(R.string.SYM_textview_contributionperiod)+
                        getResources().getString(R.string.colon)+tv_SYM_ContributionPeriod.getText().toString()+"\n"+
                        getResources().getString(R.string.SYM_textview_Yourcontribution)+
                        getResources().getString(R.string.colon)+tvYourcontribution.getText().toString()+"\n"+
                        getResources().getString(R.string.SYM_textview_Govtcontribution)+
                        getResources().getString(R.string.colon)+tvGovtcontribution.getText().toString()+"\n"+
                        getResources().getString(R.string.SYM_textview_Monthlypension)+
                        getResources().getString(R.string.colon)+tv_SYM_Monthlypension.getText().toString()+"\n"+
                        getResources().getString(R.string.SYM_textview_FamilyPension)+
                        getResources().getString(R.string.colon)+tv_SYM_FamilyPension.getText().toString()+
                        "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://app-link.example/fincalc");
        // The send intent is started directly, without a chooser.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_SYM_calculate:
                calculate();
                break;
            case R.id.btn_SYM_clear:
                reset();
                // reset leaves the panel's visibility unchanged, so the clear button hides the
                // panel here.
                ll_SYM_Calculate.setVisibility(View.GONE);
                break;
            case R.id.btn_SYM_share:
                shareResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sym_calculator_, container, false);
        bindViews(view);
        setClickListeners();
        recursiveLoopChildren(SYMll_Info, true);
        recursiveLoopChildren(ll_SYM_Calculate, false);

        return view;

    }

    void calculate() {
        // Empty text fails the first test, so parseInt is only reached when there is some input.
        // Ages 18 and 40 are both accepted, while 17 or 41 show the age error and hide the panel.
        if(et_SYM_Age.getText().toString().length()>0
                && Integer.parseInt(et_SYM_Age.getText().toString()) >= 18
                && Integer.parseInt(et_SYM_Age.getText().toString()) <= 40) {
            ll_SYM_Calculate.setVisibility(View.VISIBLE);
            // showResults must come before saveHistory, because the log reads the monthly
            // contribution view that showResults fills.
            showResults();
            saveHistory();
            dismissKeyboard();
        } else {
            et_SYM_Age.setError(getResources().getString(R.string.SYM_AGE_ERROR));
            ll_SYM_Calculate.setVisibility(View.GONE);
        }
    }
    void removeError() {
        et_SYM_Age.setError(null);

    }

    /**
     * Clears the error and the age text only; the result panel keeps whatever visibility it had.
     */
    public void reset() {
        dismissKeyboard();
        removeError();
        et_SYM_Age.setText("");

    }

    public void updateFragment(int SelectedHistoryID) {
        removeError();
        // The panel is made visible before the lookup. A missing entry below switches it to
        // INVISIBLE, which keeps its space, unlike the GONE used by clear.
        ll_SYM_Calculate.setVisibility(View.VISIBLE);
        selectedDatas = BAL_SYM_Log.getInstance().getSYMHistoryById(SelectedHistoryID);
        if (selectedDatas != null) {
            // Restoring the age writes no history; only calculate adds log entries.
            et_SYM_Age.setText(String.valueOf(selectedDatas.getEntryAge()));

            // Results are recomputed 500 ms later on the UI thread, and the recompute is skipped
            // when the fragment is no longer attached to an activity.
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
            ll_SYM_Calculate.setVisibility(View.INVISIBLE);
        }
    }
}
