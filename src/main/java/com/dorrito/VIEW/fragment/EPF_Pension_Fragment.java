package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * This Class used for create a Fragment of EPF PENSION Calculator
 * Shows results of pension amount
 */
public class EPF_Pension_Fragment extends BaseFragment implements View.OnClickListener{
    //Objects
    EditText salaryInput, pensionServiceInput;
    TextView monthlyPensionView;
    Button calculateButton, clearButton;
    LinearLayout resultLayout;

    /**
     * This method calculate monthly pension amount and showing on screen
     */
    void calculatePension() {
        // getting the currency format
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        double pensionAmount;
        double salaryAmount = Double.parseDouble(salaryInput.getText().toString());
        double serviceYears = Double.parseDouble(pensionServiceInput.getText().toString());
        // Salary is capped at 15000 before use. For example, an entry of 20000 is treated as
        // 15000, and 12000 stays 12000.
        salaryAmount = salaryAmount > 15000 ? 15000 : salaryAmount;
        // Service of 20 years or more earns 2 extra years, then the total is capped at 35. For
        // example, 20 becomes 22, and 34 becomes 36, then 35. Below 20 no cap is needed.
        if (serviceYears >= 20) {
            serviceYears += 2;
            if (serviceYears >= 35) {
                serviceYears = 35;
            }
        }
        // Pension equals capped salary times service years divided by 70. For example, 15000 * 22
        // / 70 = 4714.29.
        pensionAmount = (salaryAmount * serviceYears) / 70;
        // The result never goes below 1000. For example, 5000 * 10 / 70 = 714.29 is raised to
        // 1000.
        pensionAmount = pensionAmount < 1000 ? 1000 : pensionAmount;
        monthlyPensionView.setText(currencyFormat.format(pensionAmount));

    }

    /**
     * This method used for set listeners to UI elements
     */
    void setListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * This method used for hooks all UI elements to java object
     *
     * @param view Root View
     */
    void findViews(View view) {
        salaryInput = view.findViewById(R.id.et_EPF_PensionableSalary);
        pensionServiceInput = view.findViewById(R.id.et_EPF_PensionableService);
        monthlyPensionView = view.findViewById(R.id.tv_EPF_MonthlyPension);
        calculateButton = view.findViewById(R.id.btn_EPF_Pensioncalculate);
        clearButton = view.findViewById(R.id.btn_EPF_Pensionclear);
        resultLayout = view.findViewById(R.id.linearlayout_EPF_PensionCalculate);
        // The result area stays hidden until Calculate is pressed and again after reset.
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * This method validate all the fields and if validation success than call to calculate pension method
     */
    void validateAndCalculate() {
        if(salaryInput.getText().toString().length()!=0){
            // Service must be at least 10 years. The empty check comes first, so parseInt only
            // runs on non-empty text.
            if(pensionServiceInput.getText().toString().length()!=0 && Integer.parseInt(pensionServiceInput.getText().toString()) >= 10){
                calculatePension();
                resultLayout.setVisibility(View.VISIBLE);
            }
            else {
                //if pension service is less than 10 or empty show user to enter minimum required data
                pensionServiceInput.setError(getResources().getString(R.string.EPF_PensionService_ERROR));
            }
        }else{
            //if salary input is blank show user to enter salary
            salaryInput.setError(getResources().getString(R.string.EPF_PensionSalary_ERROR));
        }
    }

    /**
     * Click Listener method of UI elements listeners
     *
     * @param v Clicked View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_EPF_Pensioncalculate:
                // The result area is hidden before validation runs and shown again only when the
                // calculation succeeds.
                resultLayout.setVisibility(View.GONE);
                validateAndCalculate();
                dismissKeyboard();
                break;
            case R.id.btn_EPF_Pensionclear:
                reset();
                break;
        }
    }

    /**
     * OverRide method required for setting Up Java and Design Layout
     *
     * @param inflater Fragment Inflater Object
     * @param container Parent View Of this Fragment
     * @param savedInstanceState Data Of Previous Instance
     * @return View which need to render on Screen
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epf_pension_, container, false);
        findViews(view);
        setListeners();
        return view;
    }

    /**
     * This method removes errors from input fields
     */
    void removeError() {
        pensionServiceInput.setError(null);
        salaryInput.setError(null);
    }

    /**
     * This Method Reset whole screen to default values
     */
    void reset() {
        // Errors are cleared, both fields emptied, focus returned to salary and the result hidden
        // again.
        removeError();
        salaryInput.setText("");
        pensionServiceInput.setText("");
        salaryInput.requestFocus();
        resultLayout.setVisibility(View.GONE);

    }
}
