/*
 * Drives the Jeevan Jyoti Bima calculator under Robolectric, started with colour "#3F51B5". Each
 * test empties the log, then calculate types an age and taps calculate. The tests check the yearly
 * premium, the years of contribution up to age 55 and their total, then the saved rows, reopening,
 * deleting, clearing, sharing and the information page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_JJB_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.JJB_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JJBCalculatorTest {

    JJB_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Empties the log so every test starts with no rows.
        DAL_JJB_Log.getInstance().clearAllLogJJB();
        activity = start(JJB_MainActivity.class, "#3F51B5");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String age) {
        type(calc, R.id.et_JJB_YourAge, age);
        tap(calc, R.id.btn_JJB_calculate);
    }

    @Test
    public void showsThePremiumsTill55AndSavesThem() {
        // At 30 the yearly premium is 330 and contributions run until 55: 55 - 30 = 25 years, and
        // 330 x 25 = 8,250.
        calculate("30");
        assertEquals(330, amount(calc, R.id.tv_JJB_YearlyPremium), 0);
        assertEquals("25 Years", text(calc, R.id.tv_JJB_contributionperiod));
        assertEquals(8250, amount(calc, R.id.tv_JJB_totalcontribution), 0);
        assertEquals(1, rows(history, R.id.rv_JJB_history));
        assertEquals("25", text(row(history, R.id.rv_JJB_history, 0), R.id.tv_log_MainResultJJBYear));
    }

    @Test
    public void ageOver50ShowsTheErrorAndSavesNothing() {
        // 51 is above the upper entry age of 50, so the age field gets an error, the result stays
        // hidden and no row is saved.
        calculate("51");
        assertNotNull(error(calc, R.id.et_JJB_YourAge));
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_JJB_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_JJB_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // Ages 18 and 50 are both accepted. Rows list newest first, so after these two runs row 1
        // is the age-18 entry.
        calculate("18");
        calculate("50");
        assertEquals(2, rows(history, R.id.rv_JJB_history));

        tap(calc, R.id.btn_JJB_clear);
        row(history, R.id.rv_JJB_history, 1).performClick();
        idle();
        assertEquals("18", text(calc, R.id.et_JJB_YourAge));
        // 55 - 18 = 37 years, and 37 x 330 = 12,210.
        assertEquals(12210, amount(calc, R.id.tv_JJB_totalcontribution), 0);

        // A long press on a row, once confirmed, removes only that row.
        row(history, R.id.rv_JJB_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_JJB_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_JJB_history));
        // On an empty log, clearing only shows the "No history" toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("30");
        tap(calc, R.id.btn_JJB_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("PM Jeevan Jyoti Bima Yojana"));
        assertTrue(text, text.contains("25 Years"));
        // The share text holds the total contribution exactly as the screen shows it.
        assertTrue(text, text.contains(text(calc, R.id.tv_JJB_totalcontribution)));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("Jeevan Jyoti Bima"));
        // The HTML must use the screen's colour, with no "#Color" token left behind.
        assertTrue(html.contains("#3F51B5"));
        assertFalse(html.contains("#Color"));
    }
}
