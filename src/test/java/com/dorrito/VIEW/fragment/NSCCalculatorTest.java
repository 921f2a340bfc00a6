/*
 * Robolectric tests that use the NSC screen the way a user would. Each test starts the activity,
 * types a deposit and a rate into page 0 and taps calculate. It then checks the results shown
 * there, the rows on the history page (page 2), the shared text, and the HTML on the information
 * page (page 1). The helpers from ScreenTestSupport act on views found by resource id, so open()
 * must fill calc and history before any test body runs.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_NSC_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.NSC_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NSCCalculatorTest {

    NSC_MainActivity activity;
    /**
     * Root views of the calculator page and the history page. They are fetched once per test in
     * open() and reused by every helper call.
     */
    View calc;
    View history;

    @Before
    public void open() {
        // The log is emptied before the activity starts, so each test counts history rows from
        // zero. The row counts asserted below (1, 0, then 1 and 0 after deletes) depend on this.
        DAL_NSC_Log.getInstance().clearAllLogNSC();
        // The colour handed to start() here is the one the information test later expects to find
        // in the page's HTML.
        activity = start(NSC_MainActivity.class, "#4CAF50");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * The deposit and the rate are both typed before the tap, so the button reads the two fields
     * as they stand at that moment.
     */
    void calculate(String deposit, String rate) {
        type(calc, R.id.et_NSC_DipositeAmount, deposit);
        type(calc, R.id.et_NSC_AnnualInterestRate, rate);
        tap(calc, R.id.btn_NSC_calculate);
    }

    @Test
    public void compoundsYearlyForFiveYearsAndSaves() {
        // The rate field opens prefilled with 6.8, so a user who enters only a deposit gets this
        // rate.
        assertEquals("6.8", text(calc, R.id.et_NSC_AnnualInterestRate));
        calculate("10000", "6.8");
        // 10,000 × 1.068^5 ≈ 13,894.93, which matches yearly compounding over five years. The
        // interest is that amount less the deposit: 3,894.93.
        assertEquals(13894.93, amount(calc, R.id.tv_NSC_MaturityAmount), 0.005);
        assertEquals(3894.93, amount(calc, R.id.tv_NSC_InterestEarned), 0.005);
        assertEquals("Ten Thousand Rupees Only", text(calc, R.id.currency_nsc));
        assertEquals(1, rows(history, R.id.rv_NSC_history));
    }

    @Test
    public void depositUnder100OrRateOutOfRangeIsRefused() {
        calculate("99", "6.8");
        assertEquals("Deposit must be at least ₹100", error(calc, R.id.et_NSC_DipositeAmount).toString());
        // A lone dot does not parse as a number, so the rate field gets an error. Neither refused
        // run adds a history row, hence the zero below.
        calculate("1000", ".");
        assertNotNull(error(calc, R.id.et_NSC_AnnualInterestRate));
        assertEquals(0, rows(history, R.id.rv_NSC_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("1000", "10");
        calculate("10000", "6.8");
        // Clearing the fields first proves that the values seen after the row click come from the
        // saved entry, not from what was typed last.
        tap(calc, R.id.btn_NSC_clear);
        // Row 1 holds the first calculation (1,000 at 10%), so the newest entry is listed first.
        // Reopening it gives 1,000 × 1.1^5 = 1,610.51, and the deposit comes back grouped as
        // "1,000".
        row(history, R.id.rv_NSC_history, 1).performClick();
        idle();
        assertEquals("1,000", text(calc, R.id.et_NSC_DipositeAmount));
        assertEquals(1610.51, amount(calc, R.id.tv_NSC_MaturityAmount), 0.005);

        row(history, R.id.rv_NSC_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_NSC_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_NSC_history));
        // Once the log is empty, the clear action shows a toast and asks for no confirmation, so
        // no confirm() follows.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("10000", "6.8");
        tap(calc, R.id.btn_NSC_share);
        String text = shared(activity);
        // The deposit is shared with a grouping comma (10,000) but the maturity is not (13894.93).
        assertTrue(text, text.contains("10,000") && text.contains("13894.93"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("National Savings Certificate") && html.contains("#4CAF50"));
    }
}
