/*
 * Drives the Monthly Income Scheme calculator under Robolectric, started with colour "#4CAF50".
 * Each test empties the log, then calculate types a deposit and an annual rate and taps calculate.
 * The tests check the monthly interest, the five-year totals, the saved row, reopen, delete and
 * clear, the share text and the information page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_MIS_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.MIS_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MISCalculatorTest {

    MIS_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Empties the log so every test starts with no rows.
        DAL_MIS_Log.getInstance().clearAllLogMIS();
        activity = start(MIS_MainActivity.class, "#4CAF50");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String deposit, String rate) {
        type(calc, R.id.mis_et_ia, deposit);
        type(calc, R.id.mis_et_annual_interest_rate, rate);
        tap(calc, R.id.mis_btn_calculate);
    }

    @Test
    public void calculatesMonthlyIncomeAndSavesTheInterest() {
        calculate("100000", "6.6");
        // 100,000 x 6.6% / 12 = 550.00 a month. 60 months give 33,000, and the deposit plus
        // interest is 133,000. The discounted monthly figure is only checked to within 0.01.
        assertEquals(550.00, amount(calc, R.id.mis_tv_rate_interest), 0.005);
        assertEquals(546.98, amount(calc, R.id.mis_tv_discounted_rate_interest), 0.01);
        assertEquals(33000.00, amount(calc, R.id.mis_tv_total_interest), 0.005);
        assertEquals(133000.00, amount(calc, R.id.mis_tv_total_amount), 0.005);
        // the row shows the five years' interest, not the maturity amount
        assertEquals(33000.00, amount(row(history, R.id.rv_MIS_history, 0), R.id.tv_log_mis_interest), 0.005);
    }

    @Test
    public void emptyDepositShowsTheErrorAndSavesNothing() {
        calculate("", "6.6");
        // An empty deposit puts Investment_ERROR on the deposit field and saves no row.
        assertEquals(activity.getString(R.string.Investment_ERROR), error(calc, R.id.mis_et_ia).toString());
        assertEquals(0, rows(history, R.id.rv_MIS_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("50000", "7.4");
        calculate("100000", "6.6");
        // Resetting first ensures the values below come from the reopened row.
        tap(calc, R.id.mis_btn_reset);
        // Rows are newest first, so row 1 is 50,000 at 7.4%: 50,000 x 7.4% x 5 years = 18,500, for
        // a total of 68,500.
        row(history, R.id.rv_MIS_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.mis_et_ia));
        assertEquals(68500.00, amount(calc, R.id.mis_tv_total_amount), 0.005);

        // Confirming a long press removes only that row.
        row(history, R.id.rv_MIS_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_MIS_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_MIS_history));
        // Clearing an empty log just shows the "No history" toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("100000", "6.6");
        tap(calc, R.id.btn_MIS_share);
        String text = shared(activity);
        // The share text uses Indian grouping for the deposit and two decimals for the interest.
        assertTrue(text, text.contains("1,00,000") && text.contains("Maturity amount") && text.contains("33,000.00"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("#4CAF50") && html.contains("Monthly Income Scheme"));
        assertFalse(html.contains("#Color"));
    }
}
