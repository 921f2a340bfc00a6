/*
 * Drives the National Pension Scheme calculator under Robolectric, started with colour "#2196F3".
 * Each test empties the log. calculate types the age, current balance, monthly contribution and
 * the age to contribute until, with expected return fixed at 10%, annuity share at 40% and annuity
 * rate at 6%. The tests check the projected corpus and how it is split, the age and contribution
 * checks, history reopen, delete and clear, the share text and the information page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_NPS_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.NPS_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NPSCalculatorTest {

    NPS_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Empties the log so row counts and positions start from zero.
        DAL_NPS_Log.getInstance().clearAllLogNPS();
        activity = start(NPS_MainActivity.class, "#2196F3");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String age, String balance, String contribution, String till) {
        type(calc, R.id.et_NPS_age, age);
        type(calc, R.id.et_NPS_currentNPSbalance, balance);
        type(calc, R.id.et_NPS_yourcontribution, contribution);
        // Expected return, annuity share and annuity rate are the same in every run, so only age,
        // balance, contribution and end age vary between tests.
        type(calc, R.id.et_NPS_expectedreturn, "10");
        type(calc, R.id.et_NPS_contributetillage, till);
        type(calc, R.id.et_NPS_AnnuityPercent, "40");
        type(calc, R.id.et_NPS_AnnuityRate, "6");
        tap(calc, R.id.btn_NPS_calculate);
    }

    @Test
    public void projectsTheCorpusAndSavesIt() {
        calculate("50", "100000", "5000", "60");  // 120 months at 10%
        assertEquals("1,00,000", text(calc, R.id.et_NPS_currentNPSbalance));
        // The corpus matches monthly compounding at 10%/12 over 120 months: the 100,000 balance
        // grows to about 270,704, and each 5,000 paid at the start of its month adds up to about
        // 1,032,760, together 1,303,464.25.
        assertEquals(1303464.25, amount(calc, R.id.tv_NPS_AmountatRetirement), 0.005);
        // Contributions are 5,000 x 120 = 600,000.
        assertEquals(600000.00, amount(calc, R.id.tv_NPS_YourContribution), 0.005);
        // Returns exclude both the balance and the contributions: 1,303,464.25 - 100,000 - 600,000
        // = 603,464.25.
        assertEquals(603464.25, amount(calc, R.id.tv_NPS_TotalReturns), 0.005);
        // 40% of the corpus buys the annuity (521,385.70) and the other 60% is the lump sum
        // (782,078.55). The pension is 521,385.70 x 6% / 12 = 2,606.93 a month.
        assertEquals(521385.70, amount(calc, R.id.tv_NPS_AnnuityValue), 0.005);
        assertEquals(782078.55, amount(calc, R.id.tv_NPS_LumpsumatRetirement), 0.005);
        assertEquals(2606.93, amount(calc, R.id.tv_NPS_MonthlyPension), 0.005);
        assertEquals(1, rows(history, R.id.rv_NPS_history));
    }

    @Test
    public void ageChecks() {
        // Age 17 is below 18 and 66 is above 65, so both flag the age field; an end age of 71 is
        // above 70 and flags its own field.
        calculate("17", "", "5000", "60");
        assertNotNull(error(calc, R.id.et_NPS_age));
        calculate("66", "", "5000", "70");        // age 18 to 65
        assertNotNull(error(calc, R.id.et_NPS_age));
        calculate("30", "", "5000", "71");        // contribute till 60 to 70
        assertNotNull(error(calc, R.id.et_NPS_contributetillage));
        calculate("65", "", "5000", "62");        // older than the end age
        // An age above the end age is reported by a toast, not a field error. None of these
        // rejected runs saves a row.
        assertEquals("Contribute till age must not be below your age", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(history, R.id.rv_NPS_history));
        // Equal ages give zero months of contributions, so the corpus is just the 100,000 balance.
        calculate("60", "100000", "5000", "60");  // equal ages: no months, the balance only
        assertEquals(100000.00, amount(calc, R.id.tv_NPS_AmountatRetirement), 0.005);
    }

    @Test
    public void badContributionShowsTheErrorAndSavesNothing() {
        // An empty contribution flags its field, keeps the result hidden and saves no row.
        calculate("30", "", "", "60");
        assertNotNull(error(calc, R.id.et_NPS_yourcontribution));
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_NPS_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_NPS_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("50", "100000", "5000", "60");
        calculate("30", "", "1000", "60");
        assertEquals(2, rows(history, R.id.rv_NPS_history));

        // Clearing first ensures the values below come from the reopened row.
        tap(calc, R.id.btn_NPS_clear);
        // Rows are newest first, so row 1 is the earlier age-50 run, which reopens with its
        // original corpus.
        row(history, R.id.rv_NPS_history, 1).performClick();
        idle();
        assertEquals("50", text(calc, R.id.et_NPS_age));
        assertEquals(1303464.25, amount(calc, R.id.tv_NPS_AmountatRetirement), 0.005);

        // Confirming a long press deletes only that row.
        row(history, R.id.rv_NPS_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_NPS_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_NPS_history));
        // Clearing an empty log just shows the "No history" toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("50", "100000", "5000", "60");
        tap(calc, R.id.btn_NPS_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("National Pension Scheme"));
        assertTrue(text, text.contains("1,00,000"));
        // The share text holds the monthly pension exactly as the screen shows it.
        assertTrue(text, text.contains(text(calc, R.id.tv_NPS_MonthlyPension)));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("National Pension System"));
        // The HTML must use the screen's colour, with no "#Color" token left behind.
        assertTrue(html.contains("#2196F3"));
        assertFalse(html.contains("#Color"));
    }
}
