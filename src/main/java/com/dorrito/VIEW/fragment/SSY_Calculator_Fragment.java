/*
 * Maturity calculator for a deposit scheme: validateInput checks opening date, deposit and rate,
 * then calls calculateMaturity. That method walks the rate periods returned by Tbl_MST_SSY_BAL
 * month by month, accrues monthly interest, credits it to the balance once a year and adds
 * deposits at the chosen frequency. validateInput creates ssyBal, so calculateMaturity depends on
 * it running first. A ParseException from either is caught in onClick and reported on the date
 * field.
 */
package com.dorrito.VIEW.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrito.BAL.Tbl_MST_SSY_BAL;
import com.dorrito.MODEL.SSY_MSTModel;
import com.dorrito.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SSY_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    EditText depositInput, rateInput, dateInput;
    TextView maturityText, resultText;
    DatePickerDialog datePicker;
    SimpleDateFormat dateFormat;
    Button calculateButton, clearButton;
    Tbl_MST_SSY_BAL ssyBal;
    Spinner frequencySpinner;
    ArrayList<SSY_MSTModel> ssyList = new ArrayList<SSY_MSTModel>();

    void calculateMaturity() throws ParseException {

        String accountOpeningDate = dateInput.getText().toString();
        String date = dateInput.getText().toString();
        int frequencyIndex = frequencySpinner.getSelectedItemPosition();
        Double interestAmount = 0.0;
        Double initialBalance = 0.0;
        Double depositedAmount;
        Double annualRate = Double.parseDouble(rateInput.getText().toString());
        double monthlyDeposit = Double.parseDouble(depositInput.getText().toString());

        SimpleDateFormat monthFormat = new SimpleDateFormat("dd-MM-yyyy");

        Date myDate = monthFormat.parse(accountOpeningDate);

        // Month of the opening date, used to offset the crediting counter: March gives (3 % 12 +
        // 9) % 12 = 0, so interest is credited in the first loop month; April gives 1, so the
        // first credit comes in the twelfth month.
        String dateOfBirthMonth = (String) DateFormat.format("MM", myDate);

        // month counter shifted so that the yearly interest is credited at the end of each financial year
        int startMonth = (Integer.parseInt(dateOfBirthMonth) % 12 + 9) % 12;
        // Balance and deposit total both start with one deposit.
        initialBalance = monthlyDeposit;
        depositedAmount = monthlyDeposit;
        // Spinner positions 0 to 4 mean 12, 6, 4, 2 and 1 deposits a year, one every 1, 2, 3, 6
        // or 12 months.
        int depositInterval = (frequencyIndex >= 0 && frequencyIndex < 5) ? new int[]{1, 2, 3, 6, 12}[frequencyIndex] : 0;
        int monthCount = 0;
        // Each returned entry carries an interest rate and the number of months it applies to.
        ssyList = ssyBal.getInterestrateSSYBAL(accountOpeningDate, date);
        for (int i = 0; i < ssyList.size(); i++) {

            Log.d("challo", ssyList.size() + "");

            // On the last entry, one extra month of interest at the rate typed by the user is
            // added before that entry's months.
            if (i == ssyList.size() - 1) {
                interestAmount += (initialBalance * (Double.parseDouble(rateInput.getText().toString())) / 1200);
                Log.d("kkk", interestAmount + "");
            }

            // Each month adds balance × rate / 1200 to pending interest, e.g. 12000 at 8% adds 80;
            // pending interest joins the balance only when the counter hits a multiple of 12, so
            // interest compounds yearly.
            for (int it = 0; it < ssyList.get(i).getMonthdifferance(); it++) {
                double mandatoryRate = ssyList.get(i).getInterestRate();
                interestAmount += (initialBalance * (mandatoryRate) / 1200);
                Log.d("kkk", mandatoryRate + "");

                if (startMonth % 12 == 0) {
                    initialBalance += interestAmount;
                    interestAmount = 0.0;
                }
                startMonth++;
                monthCount++;
                // Adds one deposit every depositInterval months, according to the selected
                // frequency.
                if (depositInterval > 0 && monthCount % depositInterval == 0) {
                    initialBalance = initialBalance + monthlyDeposit;
                    depositedAmount += monthlyDeposit;
                }

            }
        }
        // Deposits added inside the loop only; the starting deposit is subtracted.
        double originalDepositAmt = depositedAmount - monthlyDeposit;

        // Balance without the starting deposit, grown six more years at the typed annual rate
        // compounded yearly: 100000 at 8% gives about 158687.
        double getFinalValue = (initialBalance - monthlyDeposit) * Math.pow((annualRate / 100 + 1), 6);

        Log.d("amount", getFinalValue + "");
        Log.d("depositedAmount", originalDepositAmt+"");

        // Shown value is the grown balance minus the loop deposits, printed as a raw double with
        // no currency formatting.
        double total = getFinalValue - originalDepositAmt;
        maturityText.setText(total + "");

    }

    void setClickListeners() {
        calculateButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure: opening date not before the fixed cutoff
     * date, deposit present and a multiple of 100, yearly deposit at most 150000, rate present;
     * only then is calculateMaturity called.
     */
    void validateInput() throws ParseException {
        //extracts both input date Strings
        String openingDateString = dateInput.getText().toString();
        String openingDate = dateInput.getText().toString();

        ssyBal = new Tbl_MST_SSY_BAL();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        Date conditionDate = simpleDateFormat.parse("01-04-2014");
        Date date1 = simpleDateFormat.parse(openingDateString);

        if (date1.before(conditionDate)) {
            dateInput.setError("Account opening date should be after 01/04/2014");
        } else {
            if (depositInput.getText().toString().length() == 0) {
                depositInput.setError("Enter Deposit Amount");
            } else {
                double amount = Double.parseDouble(depositInput.getText().toString());
                Log.d("amount", amount + "");
                // Example: 250 fails the multiple-of-100 check, 300 passes.
                if (amount % 100 == 0) {
                    int index = frequencySpinner.getSelectedItemPosition();
                    Double totalAmount = 0.0;

                    // Yearly total is deposit times deposits per year for the spinner position;
                    // 12500 monthly gives 150000, which still passes.
                    if (index == 0) {
                        totalAmount = amount * 12;
                    } else if (index == 1)
                        totalAmount = amount * 6;
                    else if (index == 2)
                        totalAmount = amount * 4;
                    else if (index == 3)
                        totalAmount = amount * 2;
                    else if (index == 4)
                        totalAmount = amount * 1;

                    if (totalAmount > 150000) {
                        depositInput.setError("Deposit amount should be less than Rs.1,50,000 annually");
                    } else {
                        if (rateInput.getText().toString().length() == 0) {
                            rateInput.setError("Enter Annual Interest Rate");
                        } else {
                            calculateMaturity();
                        }
                    }
                } else {
                    depositInput.setError("Deposit amount should be in multiple of 100");
                }
            }
        }
    }

    /**
     * Writes the picked date using dateFormat, which onCreateView resets to dd-MM-yyyy after
     * initDatePicker set yyyy/MMM/dd, so picked dates match the parser in validateInput.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            String sDate = dateFormat.format(calendar.getTimeInMillis());
            dateInput.setText(sDate);
        }
    };

    /**
     * The dialog opens on today's date.
     */
    void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateFormat = new SimpleDateFormat("yyyy/MMM/dd");
    }

    /**
     * Binds widgets, makes the date field open the picker and prefills it with today's date;
     * initDatePicker must run before the field is clicked because the click shows datePicker.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ssy_calculator_, container, false);

        depositInput = rootView.findViewById(R.id.et_SSY_DipositeAmount);
        rateInput = rootView.findViewById(R.id.et_SSY_AnnualInterestRate);
        dateInput = rootView.findViewById(R.id.et_SSY_AccountOpeningDate);
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show();
            }
        });
        initDatePicker();
        Calendar calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar.setTimeInMillis(System.currentTimeMillis());
        dateInput.setText(dateFormat.format(calendar.getTimeInMillis()));

        calculateButton = rootView.findViewById(R.id.btn_SSY_calculate);
        clearButton = rootView.findViewById(R.id.btn_SSY_clear);
        maturityText = rootView.findViewById(R.id.tv_SSY_MaturityAmount);
        frequencySpinner = rootView.findViewById(R.id.sp_SSY_DepositeFrequency);
        setClickListeners();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_SSY_calculate:
                try {
                    validateInput();
                    dismissKeyboard();
                } catch (ParseException e) {
                    e.printStackTrace();
                    dateInput.setError("Enter date as dd-MM-yyyy");
                }
                break;
            // Clear resets deposit, rate and result but leaves the date and frequency as they
            // were.
            case R.id.btn_SSY_clear:
                depositInput.setText("");
                rateInput.setText("");
                maturityText.setText("");
                break;
        }
    }
}
