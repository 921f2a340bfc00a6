/*
 * Drives the Time Deposit screen through Robolectric: page 0 takes a term, a deposit and a rate,
 * page 1 renders the information HTML, and page 2 lists saved calculations. Picking a term fills
 * in its preset rate, so each test either keeps that preset or types its own rate over it.
 * Interest is checked as one year of quarterly compounding multiplied by the term's years. Each
 * test empties the TD log first, so history counts start at zero; valid calculations add rows, and
 * rejected ones add none.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_TD_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.TD_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TDCalculatorTest {

    TD_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is reached through getInstance() apart from the activity and is emptied before
        // each start, so rows from earlier tests do not leak into the counts.
        DAL_TD_Log.getInstance().clearAllLogTD();
        activity = start(TD_MainActivity.class, "#00BCD4");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /** Picks the term (which fills in its preset rate), then types the deposit and, if given, a rate. */
    void calculate(String deposit, int term, String rate) {
        // The term is chosen before the rate is typed because choosing a term overwrites the rate
        // field with its preset; a null rate keeps that preset.
        select(calc, R.id.sp_TD_Term, term);
        type(calc, R.id.et_TD_DepositAmount, deposit);
        if (rate != null) type(calc, R.id.et_TD_AnnualInterestRate, rate);
        tap(calc, R.id.btn_TD_calculate);
    }

    @Test
    public void compoundsQuarterlyForAYearAndSavesIt() {
        calculate("10000", 3, "8");              // 10000 x 1.02^4 - 10000 a year, for 5 years
        assertEquals("Ten Thousand Rupees Only", text(calc, R.id.currency_td));
        // 8% a year is 2% a quarter, so 10000 x 1.02^4 = 10,824.32 and a year earns 824.32. Five
        // years earn 5 x 824.3216 = 4,121.61, a plain multiple with no compounding across years.
        assertEquals(824.32, amount(calc, R.id.tv_TD_YearlyInterestValue), 0.005);
        assertEquals(4121.61, amount(calc, R.id.tv_TD_totalInterest), 0.005);
        assertEquals(14121.61, amount(calc, R.id.tv_TD_totalAmount), 0.005);
        assertEquals(1, rows(history, R.id.rv_TD_history));
    }

    @Test
    public void termPresetsFillTheRateAndTheYears() {
        assertEquals("5.5", text(calc, R.id.et_TD_AnnualInterestRate));   // 1 year on opening
        calculate("10000", 1, null);
        // Position 1 is 2 years at 5.5%: 2 x 561.45 = 1,122.90.
        assertEquals(1122.90, amount(calc, R.id.tv_TD_totalInterest), 0.005);
        calculate("10000", 2, null);
        // Position 2 is 3 years at 5.5%: 3 x 561.45 = 1,684.34.
        assertEquals(1684.34, amount(calc, R.id.tv_TD_totalInterest), 0.005);
        calculate("10000", 3, null);
        assertEquals("6.7", text(calc, R.id.et_TD_AnnualInterestRate));
        // Position 3 is 5 years at its 6.7% preset: 10000 x 1.01675^4 - 10000 = 687.02 a year, and
        // five years give 3,435.11.
        assertEquals(687.02, amount(calc, R.id.tv_TD_YearlyInterestValue), 0.005);
        assertEquals(3435.11, amount(calc, R.id.tv_TD_totalInterest), 0.005);
        calculate("10000", 0, null);
        // Position 0 is 1 year at 5.5%: 10000 x 1.01375^4 - 10000 = 561.45.
        assertEquals(561.45, amount(calc, R.id.tv_TD_totalInterest), 0.005);
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // A deposit of 99 is refused, and so is an empty rate typed over the preset.
        calculate("99", 0, null);
        assertNotNull(error(calc, R.id.et_TD_DepositAmount));
        calculate("10000", 0, "");
        assertNotNull(error(calc, R.id.et_TD_AnnualInterestRate));
        assertEquals(0, rows(history, R.id.rv_TD_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("10000", 3, "8");
        calculate("20000", 0, null);
        assertEquals(2, rows(history, R.id.rv_TD_history));

        tap(calc, R.id.btn_TD_clear);
        row(history, R.id.rv_TD_history, 1).performClick();
        idle();
        // Reopening restores the deposit with grouping separators and the rate typed for that
        // entry, not the term's preset.
        assertEquals("10,000", text(calc, R.id.et_TD_DepositAmount));
        assertEquals("8", text(calc, R.id.et_TD_AnnualInterestRate));
        assertEquals(14121.61, amount(calc, R.id.tv_TD_totalAmount), 0.005);

        row(history, R.id.rv_TD_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_TD_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_TD_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("10000", 3, "8");
        tap(calc, R.id.btn_TD_share);
        String text = shared(activity);
        assertTrue(text, text.contains("Term : 5 Years"));
        // The share text formats the total with grouping separators.
        assertTrue(text, text.contains("14,121.61"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("Time Deposit") && html.contains("#00BCD4"));
        assertFalse(html.contains("#Color"));
    }
}
