/*
 * Runs the cost inflation index calculator screen: two amount fields and two year spinners feed a
 * calculation that scales the purchase amount by the ratio of the two selected index values, then
 * shows the gain and a 20% tax on it. A calculate tap validates the inputs, computes, stores the
 * entry through BAL_CII_Log and then asks CII_MainActivity to refresh its history after a delay.
 * The widget fields are filled once in onCreateView and are the shared state that the other
 * methods read. The computed results are read back from the result TextViews when saving or
 * sharing. updateFragment reloads a stored entry into the inputs and recalculates it.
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
import android.widget.Toast;

import com.dorrito.BAL.BAL_CII_Log;
import com.dorrito.MODEL.CII_LogModel;
import com.dorrito.R;
import com.dorrito.Utils;
import com.dorrito.VIEW.Activity.CII_MainActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class CII_Calculator_Fragment extends BaseFragment implements View.OnClickListener {
    Button calculateButton, resetButton, shareButton;
    LinearLayout resultLayout, inputLayout;
    EditText purchaseValueInput, salesValueInput;
    Spinner purchaseYearSpinner, salesYearSpinner;
    TextView purchaseCurrencyLabel, salesCurrencyLabel;
    TextView mainResultView, capitalGainView, capitalGainTaxView;
    /**
     * Hold the index values for the last selected spinner positions and keep them between calls.
     */
    int purchaseIndex, salesIndex;
    CII_LogModel selectedLog;
    public int pendingCount;
    /**
     * Results of the most recent calculateCII run.
     */
    double indexRatio, indexedPurchaseValue, capitalGainTax, capitalGain;
    public float ratio;
    public double purchaseValue, indexedPurchase, salesValue, result;

    /**
     * Reads both amounts and does the rest only when both are positive: it shows the result
     * layout, maps each spinner position to an index value, and writes the gain and tax as en-IN
     * currency strings; with a zero or negative amount the previous results stay as they were.
     * Example: purchase 100000 at position 1 (index 100) and sale 300000 at position 10 (index
     * 167) give a ratio of 1.67, an indexed purchase of 167000, a gain of 133000 and a tax of
     * 26600.
     */
    public void calculateCII() {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        // Commas are stripped first so grouped text such as 1,50,000 parses as 150000; text that
        // is still not a number makes parseDouble throw NumberFormatException.
        purchaseValue = Double.parseDouble(purchaseValueInput.getText().toString().replaceAll(",", ""));
        salesValue = Double.parseDouble(salesValueInput.getText().toString().replaceAll(",", ""));

        if (purchaseValue > 0 && salesValue > 0) {
            resultLayout.setVisibility(View.VISIBLE);
            // Map the selected years to their cost inflation index values
            if (purchaseYearSpinner.getSelectedItemPosition() == 1) {
                purchaseIndex = 100;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 2) {
                purchaseIndex = 105;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 3) {
                purchaseIndex = 109;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 4) {
                purchaseIndex = 113;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 5) {
                purchaseIndex = 117;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 6) {
                purchaseIndex = 122;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 7) {
                purchaseIndex = 129;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 8) {
                purchaseIndex = 137;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 9) {
                purchaseIndex = 148;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 10) {
                purchaseIndex = 167;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 11) {
                purchaseIndex = 184;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 12) {
                purchaseIndex = 200;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 13) {
                purchaseIndex = 220;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 14) {
                purchaseIndex = 240;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 15) {
                purchaseIndex = 254;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 16) {
                purchaseIndex = 264;
            }
            if (purchaseYearSpinner.getSelectedItemPosition() == 17) {
                // Position 0 is the unselected entry and has no mapping; onClick only calls this
                // after getValidationForCalculation has rejected position 0.
                purchaseIndex = 272;
            }

            // Same position-to-index table as the purchase spinner, so equal positions give a
            // ratio of exactly 1.
            if (salesYearSpinner.getSelectedItemPosition() == 1) {
                salesIndex = 100;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 2) {
                salesIndex = 105;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 3) {
                salesIndex = 109;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 4) {
                salesIndex = 113;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 5) {
                salesIndex = 117;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 6) {
                salesIndex = 122;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 7) {
                salesIndex = 129;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 8) {
                salesIndex = 137;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 9) {
                salesIndex = 148;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 10) {
                salesIndex = 167;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 11) {
                salesIndex = 184;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 12) {
                salesIndex = 200;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 13) {
                salesIndex = 220;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 14) {
                salesIndex = 240;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 15) {
                salesIndex = 254;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 16) {
                salesIndex = 264;
            }
            if (salesYearSpinner.getSelectedItemPosition() == 17) {
                salesIndex = 272;
            }

            // The cast makes the division floating-point; int division would truncate 167/100 to
            // 1.
            indexRatio = (double) salesIndex / purchaseIndex;
            indexedPurchaseValue = purchaseValue * indexRatio;

            // A sale below the indexed purchase yields a negative gain, and the tax below then
            // comes out negative too.
            capitalGain = salesValue - indexedPurchaseValue;
            // Tax is 20% of the indexed capital gain
            capitalGainTax = (capitalGain * 20) / 100;

            // Only these two views are updated here; insert and shareCalculation later read these
            // formatted strings back.
            capitalGainView.setText(formatter.format(capitalGain));
            capitalGainTaxView.setText(formatter.format(capitalGainTax));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, focusing the offending field:
     * empty purchase amount, empty sale amount, purchase year still at position 0, sale year still
     * at position 0, then sale year before purchase year. Only when all pass does it return true.
     */
    public boolean getValidationForCalculation() {
        if (purchaseValueInput.getText().toString().equals("")) {
            purchaseValueInput.requestFocus();
            // The keyboard is raised for the two text fields only; spinner failures show a toast
            // instead.
            showkeyboard();
            purchaseValueInput.setError(getResources().getString(R.string.Purchase));
            return false;
        } else if (salesValueInput.getText().toString().equals("")) {
            salesValueInput.requestFocus();
            showkeyboard();
            salesValueInput.setError(getResources().getString(R.string.Sales));
            return false;
        } else if (purchaseYearSpinner.getSelectedItemPosition() == 0) {
            purchaseYearSpinner.requestFocus();
            Toast.makeText(getActivity(), getResources().getString(R.string.Purchaseyear), Toast.LENGTH_SHORT).show();
            return false;
        } else if (salesYearSpinner.getSelectedItemPosition() == 0) {
            salesYearSpinner.requestFocus();
            Toast.makeText(getActivity(), getResources().getString(R.string.Salesyear), Toast.LENGTH_SHORT).show();
            return false;
        } else if (salesYearSpinner.getSelectedItemPosition() < purchaseYearSpinner.getSelectedItemPosition()) {
            salesYearSpinner.requestFocus();
            Toast.makeText(getActivity(), getResources().getString(R.string.compare), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Must run before bindClickListeners and the formatter setup in onCreateView, which use these
     * fields. The result layout starts GONE so it takes no space until a calculation shows it.
     */
    public void initWidgetReferences(View view) {
        calculateButton = view.findViewById(R.id.cii_btn_calculate);
        shareButton = view.findViewById(R.id.btn_CII_share);
        resetButton = view.findViewById(R.id.cii_btn_reset);
        purchaseValueInput = view.findViewById(R.id.cii_et_Purchase_value);
        salesValueInput = view.findViewById(R.id.cii_et_Sales_value);
        capitalGainView = view.findViewById(R.id.cii_tv_capital_gain);
        capitalGainTaxView = view.findViewById(R.id.cii_tv_capital_gain_tax);
        salesYearSpinner = view.findViewById(R.id.cii_sp_sales);
        purchaseYearSpinner = view.findViewById(R.id.cii_sp_purchase);

        resultLayout = view.findViewById(R.id.fd_ll_result);
        inputLayout = view.findViewById(R.id.ll_CII_input);
        resultLayout.setVisibility(View.GONE);
        recursiveLoopChildren(inputLayout, true);

        recursiveLoopChildren(resultLayout, false);
        mainResultView = view.findViewById(R.id.tvmainResult);
        mainResultView.setTextColor(Utils.getPrimaryColor(getActivity()));
        capitalGainView.setTextColor(Utils.getPrimaryColor(getActivity()));

        purchaseCurrencyLabel = view.findViewById(R.id.currency_cii_purchase);
        salesCurrencyLabel = view.findViewById(R.id.currency_cii_sales);
    }

    /**
     * Saves the current inputs and results as a history entry, storing each year both as its
     * spinner text and as its position.
     */
    void insert() {
        // Only the comma-stripped copies are tested for emptiness; the stored amounts are the raw
        // field text, commas included.
        String Purchasevalue = purchaseValueInput.getText().toString().replaceAll(",", "");
        String Salesvalue = salesValueInput.getText().toString().replaceAll(",", "");
        if (Purchasevalue.length() != 0 && Salesvalue.length() != 0) {
            // The gain and tax are taken from the result views, so this depends on calculateCII
            // having run just before, as onClick arranges.
            BAL_CII_Log.getInstance().insertCIIDetail(
                    purchaseYearSpinner.getSelectedItem().toString(),
                    purchaseYearSpinner.getSelectedItemPosition(),
                    purchaseValueInput.getText().toString(),
                    salesYearSpinner.getSelectedItem().toString(),
                    salesYearSpinner.getSelectedItemPosition(),
                    salesValueInput.getText().toString(),
                    capitalGainView.getText().toString(),
                    capitalGainTaxView.getText().toString());

            // The history refresh is posted to run 500 ms later on this thread's Looper rather
            // than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CII_MainActivity.getInstance().updateHistory();
                }
            }, 500);
        }
    }

    void bindClickListeners() {
        calculateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * Sends a plain-text summary through the system share chooser. It is built from the current
     * spinner items, raw amount text and the capital gain view, so before any calculation the gain
     * part is empty.
     */
    void shareCalculation() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Cost Inflation Index\n\n" + getResources().getString(R.string.PurchaseYear) +
                purchaseYearSpinner.getSelectedItem().toString() + "\n" + getResources().getString(R.string.PurchaseValue) + getResources().getString(R.string.rs) +
                purchaseValueInput.getText().toString() + "\n" + getResources().getString(R.string.SalesYear) + salesYearSpinner.getSelectedItem().toString() + "\n" +
                getResources().getString(R.string.SalesValue) + getResources().getString(R.string.rs) + salesValueInput.getText().toString() + "\n\n" +
                getResources().getString(R.string.CapitalGain) + capitalGainView.getText().toString() +
                "\n\nDownload Financial Calculator App for various other calculators from Google Play Store: http://share.example/app");
        startActivity(shareIntent);
    }

    @Override
    public void onClick(View v) {
        // Calculate runs validation, then calculation, then saving, in that order, because insert
        // reads the results calculateCII writes.
        switch (v.getId()) {
            case R.id.cii_btn_calculate:
                if (getValidationForCalculation()) {
                    calculateCII();
                    insert();
                }
                // The keyboard is dismissed whether or not validation passed.
                dismissKeyboard();
                break;
            case R.id.cii_btn_reset:
                reset();
                break;
            case R.id.btn_CII_share:
                shareCalculation();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Widgets are looked up before listeners and formatters are attached, since both use the
        // fields set by initWidgetReferences.
        View view = inflater.inflate(R.layout.fragment_cii_calculator_, container, false);
        initWidgetReferences(view);
        bindClickListeners();
        attachRupeeFormatterWithWords(purchaseValueInput, purchaseCurrencyLabel);
        attachRupeeFormatterWithWords(salesValueInput, salesCurrencyLabel);
        return view;
    }

    void removeError() {
        salesValueInput.setError(null);
        purchaseValueInput.setError(null);
    }

    /**
     * Clears both amounts and results, returns both spinners to position 0 (the unselected entry)
     * and hides the result layout with INVISIBLE, which keeps its space, unlike the GONE used at
     * startup.
     */
    public void reset() {
        purchaseValueInput.setText("");
        purchaseYearSpinner.setFocusable(true);
        purchaseYearSpinner.setFocusableInTouchMode(true);
        purchaseYearSpinner.requestFocus();
        salesValueInput.setText("");
        capitalGainView.setText("");
        capitalGainTaxView.setText("");
        purchaseYearSpinner.setSelection(0);
        salesYearSpinner.setSelection(0);
        resultLayout.setVisibility(View.INVISIBLE);
        removeError();
        dismissKeyboard();
    }

    /**
     * Gets the system InputMethodManager from the host activity and hands it to
     * showKeyboardOnFocus.
     */
    public void showkeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        showKeyboardOnFocus(imm);
    }

    /**
     * Fills the inputs from the stored entry with this id and recalculates; when no entry is found
     * it resets the screen and keeps the result layout hidden.
     */
    public void updateFragment(int id) {
        removeError();
        resultLayout.setVisibility(View.VISIBLE);
        selectedLog = BAL_CII_Log.getInstance().getHistoryFromIdBALCII(id);
        if (selectedLog != null) {
            salesValueInput.setText(String.valueOf(selectedLog.getSalesValue()));
            purchaseValueInput.setText(String.valueOf(selectedLog.getPurchaseValue()));
            ArrayAdapter myAdapPurchase = (ArrayAdapter) purchaseYearSpinner.getAdapter();
            // The stored year is matched by its text against the adapter's items;
            // ArrayAdapter.getPosition returns -1 when no item equals it.
            int purchasetextpos = myAdapPurchase.getPosition(String.valueOf(selectedLog.getPyear()));
            purchaseYearSpinner.setSelection(purchasetextpos);
            ArrayAdapter myAdaptsaleYear = (ArrayAdapter) salesYearSpinner.getAdapter();
            int salestextpos = myAdaptsaleYear.getPosition(String.valueOf(selectedLog.getSyear()));
            salesYearSpinner.setSelection(salestextpos);
            // Recalculation is deferred 500 ms and then run on the UI thread; calculateCII reads
            // the fields and spinners at that moment, and the getActivity check skips it if the
            // fragment has been detached by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                calculateCII();
                            }
                        });
                    }
                }
            }, 500);
        } else {
            reset();
            resultLayout.setVisibility(View.INVISIBLE);
        }
    }
}
