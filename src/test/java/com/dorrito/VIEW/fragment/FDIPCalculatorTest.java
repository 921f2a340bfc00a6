/*
 * Robolectric tests for the fixed deposit interest payout calculator, started with a pink colour
 * extra, with calculator, information and history on pages 0, 1 and 2. calculate types deposit,
 * rate and term, then picks the term unit and the payout frequency before tapping calculate.
 * assertResult checks the result title with the payout per period, total interest and total
 * amount, which the tests trace for monthly and quarterly payouts. The @Before step empties the
 * FDIP log so history counts start at zero.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_FDIP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.FDIP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FDIPCalculatorTest {

    FDIP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is a singleton; clearing it before opening keeps history counts exact.
        DAL_FDIP_Log.getInstance().clearAllLogFDIP();
        activity = start(FDIP_MainActivity.class, "#E91E63");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * unit 0 is years, 1 months; payout 0 is monthly, 1 quarterly.
     */
    void calculate(String deposit, String rate, String term, int unit, int payout) {
        type(calc, R.id.et_FD_DipositeAmount, deposit);
        type(calc, R.id.FDIP_interest_rate, rate);
        type(calc, R.id.FDIP_et_period, term);
        select(calc, R.id.sp_FDIP_term, unit);
        select(calc, R.id.IDFP_sp_ReceiveFreq, payout);
        tap(calc, R.id.btn_FDIP_calculate);
    }

    /**
     * The result title names the payout frequency, so a wrong frequency fails here even when the
     * amounts match.
     */
    void assertResult(String title, double payout, double interest, double total) {
        assertEquals(title, text(calc, R.id.tvmainResult));
        assertEquals(payout, amount(calc, R.id.tv_FDIP_MonthlyInterest), 0.005);
        assertEquals(interest, amount(calc, R.id.tv_FDIP_TotalInterest), 0.005);
        assertEquals(total, amount(calc, R.id.tv_FDIP_TotalAmount), 0.005);
    }

    @Test
    public void paysMonthlyInterestAndSavesIt() {
        // 6% a year on 1,00,000 is 500 a month; less 2.50 gives 497.50, and 497.50 x 24 months =
        // 11,940.
        calculate("100000", "6", "2", 0, 0);     // 500 a month less 500 x 6% / 12
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_fdip));
        assertResult("Monthly interest", 497.50, 11940.00, 111940.00);
        assertEquals(1, rows(history, R.id.rv_FDIP_history));
    }

    @Test
    public void monthlyOrQuarterlyPayoutInYearsOrMonths() {
        calculate("100000", "6", "2", 0, 1);
        // Quarterly pays 1,500 with no deduction, 8 quarters = 12,000.
        assertResult("Quarterly interest", 1500.00, 12000.00, 112000.00);
        calculate("100000", "6", "18", 1, 0);
        // 18 months x 497.50 = 8,955; quarterly over 18 months is 6 x 1,500 = 9,000.
        assertResult("Monthly interest", 497.50, 8955.00, 108955.00);
        calculate("100000", "6", "18", 1, 1);
        assertResult("Quarterly interest", 1500.00, 9000.00, 109000.00);
        // Two months is under one quarter, so the single payout is the whole 1,00,000 x 6% x 2 /
        // 12 = 1,000.
        calculate("100000", "6", "2", 1, 1);     // under one quarter: the whole interest
        assertResult("Quarterly interest", 1000.00, 1000.00, 101000.00);
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        calculate("", "6", "2", 0, 0);
        assertNotNull(error(calc, R.id.et_FD_DipositeAmount));
        // A zero rate is refused, like an empty deposit or a term beyond the limit for its unit;
        // none is saved.
        calculate("100000", "0", "2", 0, 0);
        assertNotNull(error(calc, R.id.FDIP_interest_rate));
        calculate("100000", "6", "21", 0, 0);    // over 20 years
        assertNotNull(error(calc, R.id.FDIP_et_period));
        calculate("100000", "6", "241", 1, 0);   // over 240 months
        assertNotNull(error(calc, R.id.FDIP_et_period));
        assertEquals(0, rows(history, R.id.rv_FDIP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("100000", "6", "18", 1, 1);
        calculate("100000", "6", "2", 0, 0);
        // Newest first, so row 1 is the earlier 18-month quarterly calculation.
        assertEquals(2, rows(history, R.id.rv_FDIP_history));

        tap(calc, R.id.btn_FDIP_clear);
        row(history, R.id.rv_FDIP_history, 1).performClick();
        idle();
        // Reopening restores the months unit as well as the amounts.
        assertEquals(1, ((Spinner) calc.findViewById(R.id.sp_FDIP_term)).getSelectedItemPosition());
        assertResult("Quarterly interest", 1500.00, 9000.00, 109000.00);

        // Delete and clear-all each need confirm; clear-all on an empty log gives the No history
        // toast.
        row(history, R.id.rv_FDIP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_FDIP_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_FDIP_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("100000", "6", "18", 1, 1);
        tap(calc, R.id.btn_FDIP_share);
        // The shared text names the payout frequency and labels the payout with it.
        String text = shared(activity);
        assertTrue(text, text.contains("Interest payout frequency : Quarterly"));
        assertTrue(text, text.contains("Quarterly interest : ₹1,500.00"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must contain the colour passed at start in place of its #Color
        // placeholder.
        String html = information(page(activity, 1));
        assertTrue(html.contains("Interest Payout") && html.contains("#E91E63"));
        assertFalse(html.contains("#Color"));
    }
}
