/*
 * Tests the systematic withdrawal plan calculator under Robolectric. A monthly withdrawal, an
 * initial amount, a period read as years (position 0) or months (position 1) and an annual return
 * are entered. The test then checks the end balance, total withdrawn, profit, history, sharing and
 * information page. Page 0 is the calculator and page 2 the history, and each test first empties
 * the SWP log so that row counts start from nothing.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_SWP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SWP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SWPCalculatorTest {

    SWP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_SWP_Log.getInstance().clearAllLogSWP();
        activity = start(SWP_MainActivity.class, "#F44336");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String withdrawal, String initial, String period, int term, String rate) {
        type(calc, R.id.swp_et_amount, withdrawal);
        type(calc, R.id.swp_et_intial_amount, initial);
        type(calc, R.id.swp_et_period, period);
        select(calc, R.id.sp_swp_term, term);
        type(calc, R.id.swp_et_returns, rate);
        tap(calc, R.id.swp_btn_calculate);
    }

    @Test
    public void withdrawsMonthlyAndSavesIt() {
        // In month 1, 1,00,000 − 1,000 = 99,000, and × 1.01 gives 99,990; twelve such months end
        // at 99,873.17.
        calculate("1000", "100000", "1", 0, "12");   // withdraw, then 1% on the rest, 12 times
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_swp_initial));
        assertEquals(99873.17, amount(calc, R.id.swp_tv_balance_end), 0.005);
        assertEquals(12000.00, amount(calc, R.id.swp_tv_total_withdrawal), 0.005);
        // Profit is the end balance plus withdrawals minus the initial amount: 99,873.17 + 12,000
        // − 1,00,000 = 11,873.17.
        assertEquals(11873.17, amount(calc, R.id.swp_tv_toatl_profit), 0.005);
        assertEquals(1, rows(history, R.id.rv_SWP_history));
    }

    @Test
    public void periodInYearsOrMonths() {
        calculate("1000", "100000", "2", 0, "12");
        assertEquals(99730.27, amount(calc, R.id.swp_tv_balance_end), 0.005);
        // 24 months at position 1 must equal 2 years at position 0.
        calculate("1000", "100000", "24", 1, "12");
        assertEquals(99730.27, amount(calc, R.id.swp_tv_balance_end), 0.005);
    }

    @Test
    public void runningOutOfBalanceStopsAfterTheFirstNegativeMonth() {
        // Trace: 10,000 − 3,000 = 7,000, × 1.01 = 7,070; 4,070 → 4,110.70; 1,110.70 → 1,121.81;
        // then 1,121.81 − 3,000 = −1,878.19, × 1.01 = −1,896.97 in month 4, where the run stops.
        // Profit = −1,896.97 + 12,000 − 10,000 = 103.03.
        calculate("3000", "10000", "12", 1, "12");
        assertEquals(-1896.97, amount(calc, R.id.swp_tv_balance_end), 0.005);   // month 4
        assertEquals(103.03, amount(calc, R.id.swp_tv_toatl_profit), 0.005);
        assertEquals(12000.00, amount(calc, R.id.swp_tv_total_withdrawal), 0.005); // the 4 months withdrawn
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // An empty withdrawal, a zero initial amount, a zero period and an empty return are each
        // refused on their own field, and none of them saves a row.
        calculate("", "100000", "1", 0, "12");
        assertNotNull(error(calc, R.id.swp_et_amount));
        calculate("1000", "0", "1", 0, "12");
        assertNotNull(error(calc, R.id.swp_et_intial_amount));
        calculate("1000", "100000", "0", 0, "12");
        assertNotNull(error(calc, R.id.swp_et_period));
        calculate("1000", "100000", "1", 0, "");
        assertNotNull(error(calc, R.id.swp_et_returns));
        assertEquals(0, rows(history, R.id.rv_SWP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // The older, negative-balance entry ends up at position 1, and it is reopened from there
        // after the reset with its −1,896.97 balance.
        calculate("3000", "10000", "12", 1, "12");
        calculate("1000", "100000", "1", 0, "12");
        assertEquals(2, rows(history, R.id.rv_SWP_history));

        tap(calc, R.id.swp_btn_reset);
        row(history, R.id.rv_SWP_history, 1).performClick();
        idle();
        assertEquals("10,000", text(calc, R.id.swp_et_intial_amount));
        assertEquals(-1896.97, amount(calc, R.id.swp_tv_balance_end), 0.005);

        // Deleting a row and clearing the log each need confirmation.
        row(history, R.id.rv_SWP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_SWP_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_SWP_history));
        // Clearing an already empty log only shows a toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        // The share text groups the withdrawal amount and gives the end balance with two decimals.
        calculate("1000", "100000", "1", 0, "12");
        tap(calc, R.id.btn_SWP_share);
        String text = shared(activity);
        assertTrue(text, text.contains("Withdrawal amount : ₹1,000"));
        assertTrue(text, text.contains("99,873.17"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must carry the screen colour, with no literal #Color token left in
        // it.
        String html = information(page(activity, 1));
        assertTrue(html.contains("Systematic Withdrawal Plan") && html.contains("#F44336"));
        assertFalse(html.contains("#Color"));
    }
}
