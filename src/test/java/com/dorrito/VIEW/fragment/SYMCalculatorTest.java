/*
 * Drives the SYM screen through Robolectric: page 0 takes an age and shows the contributions and
 * pension, page 1 renders the information HTML, and page 2 lists saved calculations. Each test
 * empties the SYM log first, so history row counts start at zero. The tests then type, tap and
 * read views through the shared ScreenTestSupport helpers. A valid calculation adds one history
 * row and an invalid one adds none, and reopening, deleting and clearing rows are checked against
 * that count.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_SYM_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SYM_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SYMCalculatorTest {

    SYM_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is reached through getInstance() apart from the activity, so it is emptied
        // before each start; otherwise rows saved by an earlier test would throw off the row
        // counts.
        DAL_SYM_Log.getInstance().clearAllLogSYM();
        // The colour passed here is the one the information test later expects to find in the
        // HTML.
        activity = start(SYM_MainActivity.class, "#009688");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String age) {
        type(calc, R.id.et_SYM_age, age);
        tap(calc, R.id.btn_SYM_calculate);
    }

    @Test
    public void showsTheContributionsTill60AndSavesThem() {
        calculate("30");                          // Rs. 105 a month, matched by the Government
        assertEquals(105, amount(calc, R.id.tv_SYM_MonthlyContribution), 0);
        assertEquals("30 Years", text(calc, R.id.tv_SYM_ContributionPeriod));
        // 105 a month from age 30 to 60 is 105 x 12 x 30 = 37,800, and the matched Government
        // share brings the total to 75,600.
        assertEquals(37800, amount(calc, R.id.tv_SYM_Yourcontribution), 0);
        assertEquals(37800, amount(calc, R.id.tv_SYM_Govtcontribution), 0);
        assertEquals(75600, amount(calc, R.id.tv_SYM_toalcontribution), 0);
        assertEquals(3000, amount(calc, R.id.tv_SYM_MonthlyPension), 0);
        // The family pension asserted is half the monthly pension: 1,500 of 3,000.
        assertEquals(1500, amount(calc, R.id.tv_SYM_FamilyPension), 0);
        assertEquals(1, rows(history, R.id.rv_SYM_history));
    }

    @Test
    public void ageOutside18To40ShowsTheErrorAndSavesNothing() {
        calculate("41");
        assertNotNull(error(calc, R.id.et_SYM_age));
        // With the age error showing, the results layout stays GONE.
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_SYM_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_SYM_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("18");
        calculate("40");
        assertEquals(2, rows(history, R.id.rv_SYM_history));

        // Clearing first means the values checked next can only have come back from the history
        // row.
        tap(calc, R.id.btn_SYM_clear);
        // Row 1 holds the age-18 entry, the first one saved, so the list shows the newest entry
        // first; reopening it restores the age and recomputes 55 a month.
        row(history, R.id.rv_SYM_history, 1).performClick();
        idle();
        assertEquals("18", text(calc, R.id.et_SYM_age));
        assertEquals(55, amount(calc, R.id.tv_SYM_MonthlyContribution), 0);

        row(history, R.id.rv_SYM_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_SYM_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_SYM_history));
        // A second clear on the now empty log needs no confirmation and only shows the toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesUnderItsOwnTitle() {
        calculate("30");
        tap(calc, R.id.btn_SYM_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("PM Shram Yogi Maan-dhan Yojana"));
        assertTrue(text, text.contains("30 Years"));
        // The share text carries the Government figure exactly as the screen displays it.
        assertTrue(text, text.contains(text(calc, R.id.tv_SYM_Govtcontribution)));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("Shram Yogi Maan-dhan"));
        assertTrue(html.contains("#009688"));
        assertFalse(html.contains("#Color"));
    }
}
