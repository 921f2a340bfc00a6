/*
 * Robolectric tests for the Equity Linked Saving Scheme calculator, started with an amber colour
 * extra, with calculator, information and history on pages 0, 1 and 2. calculate types deposit,
 * rate and period, picks years or months, and taps the button; results are read back as formatted
 * amounts. Maturity compounds yearly, and periods under three years are refused with a field error
 * and not saved. The @Before step empties the ELSS log so history counts start at zero.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_ELSS_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.ELSS_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ELSSCalculatorTest {

    ELSS_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is a singleton, so it is cleared before the activity opens and loads its
        // history.
        DAL_ELSS_Log.getInstance().clearAllLogELSS();
        // The colour given here is the one the information test expects inside the HTML.
        activity = start(ELSS_MainActivity.class, "#FFC107");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * term 0 reads the period in years, 1 in months.
     */
    void calculate(String deposit, String rate, String period, int term) {
        type(calc, R.id.et_ELSS_DipositeAmount, deposit);
        type(calc, R.id.ELSS_interest_rate, rate);
        type(calc, R.id.ELSS_et_period, period);
        select(calc, R.id.sp_ELSS_term, term);
        tap(calc, R.id.btn_ELSS_calculate);
    }

    @Test
    public void compoundsYearlyAndSavesIt() {
        // 1.12^3 = 1.404928, so 10,000 grows to 14,049.28 and the interest is the difference,
        // 4,049.28.
        calculate("10000", "12", "3", 0);        // 10000 x 1.12^3
        assertEquals("Ten Thousand Rupees Only", text(calc, R.id.currency_elss));
        assertEquals(14049.28, amount(calc, R.id.tv_ELSS_MaturityAmount), 0.005);
        assertEquals(4049.28, amount(calc, R.id.tv_ELSS_InterestEarned), 0.005);
        assertEquals(10000.00, amount(calc, R.id.tv_ELSS_DepositeAmount), 0.005);
        assertEquals(1, rows(history, R.id.rv_ELSS_history));
    }

    @Test
    public void periodInYearsOrMonthsAndTheThreeYearLockIn() {
        // 36 months is converted to 3 years and gives the same 14,049.28; 48 months is 4 years of
        // yearly compounding.
        calculate("10000", "12", "36", 1);       // 36 months = 3 years
        assertEquals(14049.28, amount(calc, R.id.tv_ELSS_MaturityAmount), 0.005);
        calculate("10000", "12", "48", 1);
        assertEquals(15735.20, amount(calc, R.id.tv_ELSS_MaturityAmount), 0.005);
        // 35 months and 2 years both fall under the 3-year minimum, so neither is saved and only
        // the two earlier calculations remain.
        calculate("10000", "12", "35", 1);       // under the lock-in
        assertEquals("Period must be between 3 and 100 years", error(calc, R.id.ELSS_et_period).toString());
        calculate("10000", "12", "2", 0);
        assertNotNull(error(calc, R.id.ELSS_et_period));
        assertEquals(2, rows(history, R.id.rv_ELSS_history));
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // 499 is one rupee below the minimum deposit; an empty rate is refused too, and nothing is
        // saved.
        calculate("499", "12", "3", 0);
        assertEquals("Deposit must be at least ₹500", error(calc, R.id.et_ELSS_DipositeAmount).toString());
        calculate("10000", "", "3", 0);
        assertNotNull(error(calc, R.id.ELSS_interest_rate));
        assertEquals(0, rows(history, R.id.rv_ELSS_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("10000", "12", "48", 1);
        calculate("10000", "12", "3", 0);
        // Newest first, so row 1 is the earlier 48-month calculation.
        assertEquals(2, rows(history, R.id.rv_ELSS_history));

        tap(calc, R.id.btn_ELSS_clear);
        row(history, R.id.rv_ELSS_history, 1).performClick();
        idle();
        // The period comes back as typed, 48 with the months unit, not converted to years.
        assertEquals("48", text(calc, R.id.ELSS_et_period));
        assertEquals(15735.20, amount(calc, R.id.tv_ELSS_MaturityAmount), 0.005);

        // Delete and clear-all each need confirm; clear-all on an empty log gives the No history
        // toast.
        row(history, R.id.rv_ELSS_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_ELSS_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_ELSS_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("10000", "12", "3", 0);
        tap(calc, R.id.btn_ELSS_share);
        // The shared text opens with the scheme name and carries the maturity amount in grouped
        // form.
        String text = shared(activity);
        assertTrue(text, text.startsWith("Equity Linked Saving Scheme"));
        assertTrue(text, text.contains("14,049.28"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must contain the colour passed at start in place of its #Color
        // placeholder.
        String html = information(page(activity, 1));
        assertTrue(html.contains("Section 80C") && html.contains("#FFC107"));
        assertFalse(html.contains("#Color"));
    }
}
