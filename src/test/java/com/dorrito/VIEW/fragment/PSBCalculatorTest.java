/*
 * Robolectric tests for the PSB screen, where the only input is an age. From it the screen shows a
 * yearly premium, the years left to 70 and their total, and saves each accepted age to the history
 * page (page 2). Other tests cover the age limit, reopening, deleting and clearing history rows,
 * the shared text, and the colour of the information page (page 1).
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_PSB_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.PSB_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PSBCalculatorTest {

    PSB_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is cleared before start so that each test's row counts begin at zero.
        DAL_PSB_Log.getInstance().clearAllLogPSB();
        activity = start(PSB_MainActivity.class, "#FF9800");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String age) {
        type(calc, R.id.et_PSB_YourAge, age);
        tap(calc, R.id.btn_PSB_calculate);
    }

    @Test
    public void showsThePremiumsTill70AndSavesThem() {
        calculate("30");
        // For age 30 the cover runs to 70, which is 40 years, so the total is 12 × 40 = 480.
        assertEquals(12, amount(calc, R.id.tv_PSB_YearlyPremium), 0);
        assertEquals("40 Years", text(calc, R.id.tv_PSB_contributionperiod));
        assertEquals(480, amount(calc, R.id.tv_PSB_totalcontribution), 0);
        assertEquals(1, rows(history, R.id.rv_PSB_history));
        // The history row keeps the years as a bare number ("40") without the " Years" suffix used
        // on the calculator page.
        assertEquals("40", text(row(history, R.id.rv_PSB_history, 0), R.id.tv_log_MainResultPSBYear));
        calculate("69");                          // a single year left
        // With one year left the label is singular: "1 Year", not "1 Years".
        assertEquals("1 Year", text(calc, R.id.tv_PSB_contributionperiod));
    }

    @Test
    public void ageOf70ShowsTheErrorAndSavesNothing() {
        calculate("70");                          // cover till 70: ages 18 to 69
        assertNotNull(error(calc, R.id.et_PSB_YourAge));
        // A refused age keeps the result block hidden, so no stale figures show.
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_PSB_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_PSB_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("18");
        calculate("69");
        // 18 and 69 are both accepted, and together they are the two ends of the valid ages.
        assertEquals(2, rows(history, R.id.rv_PSB_history));

        tap(calc, R.id.btn_PSB_clear);
        // Row 1 is the earlier entry, age 18, which gives 52 years × 12 = 624.
        row(history, R.id.rv_PSB_history, 1).performClick();
        idle();
        assertEquals("18", text(calc, R.id.et_PSB_YourAge));
        assertEquals(624, amount(calc, R.id.tv_PSB_totalcontribution), 0);

        row(history, R.id.rv_PSB_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_PSB_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_PSB_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("30");
        tap(calc, R.id.btn_PSB_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("PM Suraksha Bima Yojana"));
        assertTrue(text, text.contains("40 Years"));
        // The share must contain the total exactly as the calculator page displays it, whatever
        // formatting that page uses.
        assertTrue(text, text.contains(text(calc, R.id.tv_PSB_totalcontribution)));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("Suraksha Bima"));
        assertTrue(html.contains("#FF9800"));
        assertFalse(html.contains("#Color"));
    }
}
