/*
 * Exercises the Senior Citizens Savings Scheme screens under Robolectric. It covers the calculator
 * started with its colour, its history list, sharing, the information page, and the report screen
 * with its pie chart and yearly table. The calculator is page 0 and the history is page 2. Each
 * test first empties the SCSS log, so the row counts and positions it checks come from its own
 * calculations. The report activity is built straight from an intent that carries the interest and
 * deposit strings, without going through the calculator.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorrito.DAL.DAL_SCSS_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SCSS_MainActivity;
import com.dorrito.VIEW.Activity.SCSS_ReportActivity;
import com.dorrito.VIEW.Activity.SCSS_Report_Activity_lst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

@RunWith(RobolectricTestRunner.class)
public class SCSSCalculatorTest {

    SCSS_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_SCSS_Log.getInstance().clearAllLogSCSS();
        activity = start(SCSS_MainActivity.class, "#2196F3");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String deposit, String rate) {
        type(calc, R.id.et_SCSS_DepositAmount, deposit);
        type(calc, R.id.et_SCSS_AnnualInterest, rate);
        tap(calc, R.id.btn_SCSS_calculate);
    }

    @Test
    public void calculatesQuarterlyInterestAndSavesIt() {
        // 8% a year on 1,00,000 is 2,000 a quarter; 40,000 / 2,000 makes 20 quarters, and the
        // total is 1,40,000. The history row shows the quarterly figure as a raw double, 2000.0,
        // not formatted like the result fields.
        calculate("100000", "8");
        assertEquals("1,00,000", text(calc, R.id.et_SCSS_DepositAmount));
        assertEquals(2000.00, amount(calc, R.id.tv_SCSS_QuaterlyInterest), 0.005);
        assertEquals(40000.00, amount(calc, R.id.tv_SCSS_TotalInterest), 0.005);
        assertEquals(140000.00, amount(calc, R.id.tv_SCSS_TotalAmount), 0.005);
        assertEquals("2000.0", text(row(history, R.id.rv_SCSS_history, 0), R.id.tv_log_MainResult));
    }

    @Test
    public void depositOutsideTheLimitsShowsTheErrorAndSavesNothing() {
        // Both refusals land on the deposit field: 1,500 for not being a multiple of 1,000, and
        // 15,01,000 for being over the limit.
        calculate("1500", "8");       // not a multiple of 1,000
        assertEquals(activity.getString(R.string.SCSS_AMOUNTMINMAX_ERROR), error(calc, R.id.et_SCSS_DepositAmount).toString());
        calculate("1501000", "8");    // over 15 lakh
        assertNotNull(error(calc, R.id.et_SCSS_DepositAmount));
        // Neither refused deposit writes a history row.
        assertEquals(0, rows(history, R.id.rv_SCSS_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // 7.4% on 50,000 is 925 a quarter, or 18,500 over 20 quarters, for 68,500 in total. That
        // total is checked once this older entry is reopened from position 1, since the newest is
        // listed first.
        calculate("50000", "7.4");
        calculate("100000", "8");
        // Clearing the form first shows that the reopened deposit and total come from the saved
        // row.
        tap(calc, R.id.btn_SCSS_clear);
        row(history, R.id.rv_SCSS_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.et_SCSS_DepositAmount));
        assertEquals(68500.00, amount(calc, R.id.tv_SCSS_TotalAmount), 0.005);

        // A long press deletes only after confirmation, leaving the other row.
        row(history, R.id.rv_SCSS_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_SCSS_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_SCSS_history));
        // Clearing an already empty log only shows a toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        // The share text mixes formats: the grouped deposit, the raw quarterly double, and the
        // grouped two-decimal total interest.
        calculate("100000", "8");
        tap(calc, R.id.btn_SCSS_share);
        String text = shared(activity);
        assertTrue(text, text.contains("1,00,000") && text.contains("2000.0") && text.contains("40,000.00"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("#2196F3") && html.contains("Senior Citizens Savings Scheme"));
        assertFalse(html.contains("#Color"));
    }

    @Test
    public void reportShowsThePieChartAndTheYearlyTable() {
        Intent intent = new Intent();
        intent.putExtra("Interest", "40000");
        intent.putExtra("Deposit", "100000");
        SCSS_ReportActivity report = Robolectric.buildActivity(SCSS_ReportActivity.class, intent).setup().get();
        // Of a 1,40,000 total, 40,000 is 28.57%, which is the first slice. The second slice is
        // labelled with the deposit string exactly as passed in the intent.
        List<SliceValue> slices = ((PieChartView) page(report, 0).getView().findViewById(R.id.chart1)).getPieChartData().getValues();
        assertEquals(28.57f, slices.get(0).getValue(), 0.01f);
        assertEquals("Deposit:100000", new String(slices.get(1).getLabelAsChars()));
        TableLayout table = page(report, 1).getView().findViewById(R.id.table_main);
        assertEquals(6, table.getChildCount());   // heading and years 1-5
        // The last table row is year 5; its fourth cell is compared as text.
        assertEquals("250", ((TextView) ((TableRow) table.getChildAt(5)).getChildAt(3)).getText().toString());
        // The list report activity is only checked to start and give a window.
        assertNotNull(Robolectric.buildActivity(SCSS_Report_Activity_lst.class).setup().get().getWindow().getDecorView());
    }
}
