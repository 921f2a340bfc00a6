/*
 * Tests the systematic transfer plan calculator under Robolectric. A monthly transfer, an initial
 * amount, a period read as years (position 0) or months (position 1) and the transferor's annual
 * rate are entered. The test then checks the balance left with the transferor, the history,
 * sharing and the information page. Page 0 is the calculator and page 2 the history, and each test
 * first empties the STP log.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_STP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.STP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STPCalculatorTest {

    STP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_STP_Log.getInstance().clearAllLogSTP();
        activity = start(STP_MainActivity.class, "#4CAF50");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String transfer, String initial, String period, int term, String rate) {
        type(calc, R.id.stp_et_stp_amount, transfer);
        type(calc, R.id.stp_et_intial_amount, initial);
        type(calc, R.id.stp_et_period, period);
        select(calc, R.id.sp_stp_term, term);
        type(calc, R.id.stp_et_rate_transferor, rate);
        tap(calc, R.id.stp_btn_calculate);
    }

    @Test
    public void transfersMonthlyAndSavesIt() {
        // 10 transfers with 1% a month on the rest; from month 11 the rest is below the transfer
        // and only earns interest.
        calculate("10000", "100000", "1", 0, "12");
        // The amount in words is for the 10,000 transfer, not the initial amount. The run
        // continues from the six-month trace below: 34,016.66 × 1.01 = 34,356.83, and so on down
        // to 4,793.87 after the tenth transfer. Months 11 and 12 add only interest, ending at
        // 4,890.22.
        assertEquals("Ten Thousand Rupees Only", text(calc, R.id.currency_stpamount));
        assertEquals(4890.22, amount(calc, R.id.stp_tv_balance_transferor), 0.005);
        assertEquals(1, rows(history, R.id.rv_STP_history));
    }

    @Test
    public void periodInMonths() {
        // Trace, transfer first and then 1%: 90,000 × 1.01 = 90,900; 80,900 → 81,709; 71,709 →
        // 72,426.09; 62,426.09 → 63,050.35; 53,050.35 → 53,580.85; 43,580.85 → 44,016.66.
        calculate("10000", "100000", "6", 1, "12");
        assertEquals(44016.66, amount(calc, R.id.stp_tv_balance_transferor), 0.005);
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // A zero transfer, an empty initial amount, an empty period and a rate of 101 are each
        // refused on their own field, and none of them saves a row.
        calculate("0", "100000", "1", 0, "12");
        assertNotNull(error(calc, R.id.stp_et_stp_amount));
        calculate("10000", "", "1", 0, "12");
        assertNotNull(error(calc, R.id.stp_et_intial_amount));
        calculate("10000", "100000", "", 0, "12");
        assertNotNull(error(calc, R.id.stp_et_period));
        calculate("10000", "100000", "1", 0, "101");
        assertNotNull(error(calc, R.id.stp_et_rate_transferor));
        assertEquals(0, rows(history, R.id.rv_STP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // Two entries are saved. The 6-month entry is the older one, so after the reset it is
        // reopened from position 1 with its 44,016.66 balance.
        calculate("10000", "100000", "6", 1, "12");
        calculate("10000", "100000", "1", 0, "12");
        assertEquals(2, rows(history, R.id.rv_STP_history));

        tap(calc, R.id.stp_btn_reset);
        row(history, R.id.rv_STP_history, 1).performClick();
        idle();
        assertEquals("6", text(calc, R.id.stp_et_period));
        assertEquals(44016.66, amount(calc, R.id.stp_tv_balance_transferor), 0.005);

        // Deleting a row and clearing the log each need confirmation.
        row(history, R.id.rv_STP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_STP_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_STP_history));
        // Clearing an already empty log only shows a toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        // The share text gives the initial amount grouped and the balance grouped with two
        // decimals.
        calculate("10000", "100000", "1", 0, "12");
        tap(calc, R.id.btn_STP_share);
        String text = shared(activity);
        assertTrue(text, text.contains("Initial amount : ₹1,00,000"));
        assertTrue(text, text.contains("4,890.22"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must carry the screen colour, with no literal #Color token left in
        // it.
        String html = information(page(activity, 1));
        assertTrue(html.contains("Systematic Transfer Plan") && html.contains("#4CAF50"));
        assertFalse(html.contains("#Color"));
    }
}
