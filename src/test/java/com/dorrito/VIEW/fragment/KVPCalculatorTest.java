/*
 * Drives the Kisan Vikas Patra calculator under Robolectric, started with colour "#F44336". Each
 * test empties the log, then calculate types a deposit and an interest rate and taps calculate.
 * The tests check that maturity is double the deposit and how long the doubling takes. They also
 * cover refused inputs, saved rows with reopen, delete and clear, the share text and the
 * information page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_KVP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.KVP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KVPCalculatorTest {

    KVP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_KVP_Log.getInstance().clearAllLogKVP();
        activity = start(KVP_MainActivity.class, "#F44336");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String deposit, String rate) {
        type(calc, R.id.et_KVP_DipositeAmount, deposit);
        type(calc, R.id.et_KVP_InterestRate, rate);
        tap(calc, R.id.btn_KVP_calculate);
    }

    @Test
    public void doublesTheDepositAndShowsTheTenure() {
        // The rate field opens prefilled with 6.9.
        assertEquals("6.9", text(calc, R.id.et_KVP_InterestRate));
        calculate("50000", "7.5");
        // Maturity is twice the deposit, so the interest earned equals the deposit: 50,000 becomes
        // 100,000.
        assertEquals(100000, amount(calc, R.id.tv_KVP_MaturityAmount), 0);
        assertEquals(50000, amount(calc, R.id.tv_KVP_InterestEarned), 0);
        // log 2 / log 1.075 is about 9.58 years, i.e. 9 years 7 months, which matches the shown
        // tenure.
        assertEquals("9 Years & 7 Months", text(calc, R.id.tv_KVP_MaturityPeriod));
        assertEquals(1, rows(history, R.id.rv_KVP_history));
    }

    @Test
    public void tenureInWholeYears() {
        calculate("1000", "100");     // doubles in exactly one year
        // When there are no leftover months, the months part is dropped and the text reads "1
        // Years".
        assertEquals("1 Years", text(calc, R.id.tv_KVP_MaturityPeriod));
    }

    @Test
    public void emptyDepositOrRateOutOfRangeIsRefused() {
        // An empty deposit flags the deposit field and a rate of 0 flags the rate field; neither
        // saves a row.
        calculate("", "7");
        assertNotNull(error(calc, R.id.et_KVP_DipositeAmount));
        calculate("1000", "0");
        assertNotNull(error(calc, R.id.et_KVP_InterestRate));
        assertEquals(0, rows(history, R.id.rv_KVP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("1000", "100");
        calculate("50000", "7.5");
        // Clearing first ensures the values below come from the reopened row.
        tap(calc, R.id.btn_KVP_clear);
        // Rows are newest first, so row 1 is the earlier 1,000 at 100% entry.
        row(history, R.id.rv_KVP_history, 1).performClick();
        idle();
        assertEquals("1,000", text(calc, R.id.et_KVP_DipositeAmount));
        assertEquals("1 Years", text(calc, R.id.tv_KVP_MaturityPeriod));

        // Confirming a long press deletes only that row.
        row(history, R.id.rv_KVP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_KVP_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_KVP_history));
        // Clearing an empty log just shows the "No history" toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("50000", "7.5");
        tap(calc, R.id.btn_KVP_share);
        String text = shared(activity);
        // The share text prints the deposit and maturity as plain doubles without grouping
        // ("50000.0") and the rate with a % sign.
        assertTrue(text, text.contains("50000.0") && text.contains("100000.0") && text.contains("7.5%"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("Kisan Vikas Patra") && html.contains("#F44336"));
    }
}
