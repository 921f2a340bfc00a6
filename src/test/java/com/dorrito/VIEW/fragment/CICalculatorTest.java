/*
 * Tests the compound interest screen, with the calculator on page 0 and history on page 1.
 * Interest is worked out on a principal at a yearly rate over years or months, compounded yearly,
 * half-yearly, quarterly or monthly. Bad fields, history reopen, delete and clear, the shared text
 * and the separately hosted information page are also covered.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_CI_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CI_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CICalculatorTest {

    CI_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_CI_Log.getInstance().clearAllLogCI();
        activity = start(CI_MainActivity.class, "#4CAF50");
        calc = page(activity, 0).getView();
        history = page(activity, 1).getView();
    }

    /**
     * Term 0 is years and 1 is months; frequency 0 is yearly, 1 half-yearly, 2 quarterly and 3
     * monthly.
     */
    void calculate(String principal, String rate, String period, int term, int frequency) {
        type(calc, R.id.cia_ed_principle, principal);
        type(calc, R.id.cia_ed_rate, rate);
        type(calc, R.id.cia_ed_noOfYear, period);
        select(calc, R.id.sp_ci_term, term);
        select(calc, R.id.cia_sp_frequency, frequency);
        tap(calc, R.id.cia_btn_calculate);
    }

    @Test
    public void calculatesCompoundInterestAndSavesIt() {
        calculate("10000", "12", "2", 0, 2);            // quarterly: 1.03^8
        assertEquals("10,000", text(calc, R.id.cia_ed_principle));
        // 12% compounded quarterly is 3% over 8 quarters: 10,000 x 1.03^8 = 12,667.70, so the
        // interest is 2,667.70.
        assertEquals(2667.70, amount(calc, R.id.tv_mainresult_value), 0.005);
        assertEquals(12667.70, amount(calc, R.id.cia_tv_totalAmount), 0.005);
        // The percentage is the interest over the total: 2,667.70 / 12,667.70 = 21.06%.
        assertEquals("21.06%", text(calc, R.id.cia_tv_percent));
        assertEquals(1, rows(history, R.id.rv_CI_history));
    }

    @Test
    public void termUnitsAndFrequencies() {
        calculate("10000", "12", "18", 1, 3);           // 18 months monthly: 1.01^18
        // Eighteen months compounded monthly at 1% each: 10,000 x (1.01^18 - 1) = 1,961.47.
        assertEquals(1961.47, amount(calc, R.id.tv_mainresult_value), 0.005);
        calculate("10000", "10", "1", 0, 1);            // half-yearly: 1.05^2
        // Half-yearly for one year is 5% twice: 1.05^2 - 1 = 0.1025, or 1,025 on 10,000.
        assertEquals(1025.00, amount(calc, R.id.tv_mainresult_value), 0.005);
        calculate("10000", "10", "2", 0, 0);            // yearly: 1.1^2
        assertEquals(2100.00, amount(calc, R.id.tv_mainresult_value), 0.005);
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // A bare dot is refused as a rate, just as an empty period is.
        calculate("10000", ".", "2", 0, 0);
        assertNotNull(error(calc, R.id.cia_ed_rate));
        calculate("10000", "12", "", 0, 0);
        assertNotNull(error(calc, R.id.cia_ed_noOfYear));
        assertEquals(0, rows(history, R.id.rv_CI_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("10000", "12", "18", 1, 3);
        calculate("10000", "12", "2", 0, 2);
        tap(calc, R.id.cia_btn_reset);
        row(history, R.id.rv_CI_history, 1).performClick();
        idle();
        // The frequency spinner is restored to the entry's item, and the interest is recalculated
        // from it.
        assertEquals("Monthly", ((android.widget.Spinner) calc.findViewById(R.id.cia_sp_frequency)).getSelectedItem());
        assertEquals(1961.47, amount(calc, R.id.tv_mainresult_value), 0.005);

        row(history, R.id.rv_CI_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_CI_history));
        menu(page(activity, 1), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_CI_history));
        menu(page(activity, 1), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResult() {
        calculate("10000", "12", "2", 0, 2);
        tap(calc, R.id.btn_CI_share);
        String text = shared(activity);
        // 2667.7 matches the interest whether or not the shared text keeps a trailing zero.
        assertTrue(text, text.contains("10,000") && text.contains("Quarterly") && text.contains("2667.7"));
    }

    @Test
    public void informationPageTellsOfCompoundInterest() {
        String html = information(activity, new CI_Information_Fragment(), "#4CAF50");
        assertTrue(html, html.contains("Compound Interest") && html.contains("#4CAF50"));
    }
}
