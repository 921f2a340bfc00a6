/*
 * Tests the simple interest calculator under Robolectric. Principal, rate and period are typed,
 * and the spinner picks years (position 0) or months (position 1); the results, history, sharing
 * and information page are then checked. Unlike the other calculators here, its history list is
 * page 1. Each test empties the SI log first. The information test builds its own
 * SI_Information_Fragment with the colour instead of reading a page of the activity.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_SI_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SI_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SICalculatorTest {

    SI_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_SI_Log.getInstance().clearAllLogSI();
        activity = start(SI_MainActivity.class, "#F44336");
        calc = page(activity, 0).getView();
        history = page(activity, 1).getView();
    }

    void calculate(String principal, String rate, String period, int term) {
        type(calc, R.id.sia_ed_principle, principal);
        type(calc, R.id.sia_ed_rate, rate);
        type(calc, R.id.sia_ed_noOfYear, period);
        select(calc, R.id.sp_si_term, term);
        tap(calc, R.id.sia_btn_calculate);
    }

    @Test
    public void calculatesInterestInYearsOrMonthsAndSavesIt() {
        // 10,000 × 8% × 2 = 1,600 interest and 11,600 in total. The percentage shown is the
        // interest's share of the total: 1,600 / 11,600 = 13.79%.
        calculate("10000", "8", "2", 0);
        assertEquals("10,000", text(calc, R.id.sia_ed_principle));
        assertEquals(1600, amount(calc, R.id.sia_tv_amount), 0.005);
        assertEquals(11600, amount(calc, R.id.sia_tv_totalAmount), 0.005);
        assertEquals("13.79%", text(calc, R.id.sia_tv_percent));
        // Position 1 reads the period as months, so 18 months is 1.5 years and 10,000 × 8% × 1.5 =
        // 1,200. Both calculations are saved.
        calculate("10000", "8", "18", 1);
        assertEquals(1200, amount(calc, R.id.sia_tv_amount), 0.005);
        assertEquals(2, rows(history, R.id.rv_SI_history));
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // A rate of 101 and an empty principal are each refused on their own field, and neither
        // saves a row.
        calculate("10000", "101", "2", 0);
        assertNotNull(error(calc, R.id.sia_ed_rate));
        calculate("", "8", "2", 0);
        assertNotNull(error(calc, R.id.sia_ed_principle));
        assertEquals(0, rows(history, R.id.rv_SI_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // The newest entry is listed first, so after the reset, position 1 reopens this 18-month
        // calculation and restores its period and interest.
        calculate("10000", "8", "18", 1);
        calculate("50000", "7", "3", 0);
        tap(calc, R.id.sia_btn_reset);
        row(history, R.id.rv_SI_history, 1).performClick();
        idle();
        assertEquals("18", text(calc, R.id.sia_ed_noOfYear));
        assertEquals(1200, amount(calc, R.id.sia_tv_amount), 0.005);

        // Deleting one row and clearing the log each need confirmation.
        row(history, R.id.rv_SI_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_SI_history));
        menu(page(activity, 1), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_SI_history));
        // Clearing an already empty log only shows a toast.
        menu(page(activity, 1), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResult() {
        // The shared text holds the grouped principal, with the interest and total as plain
        // numbers.
        calculate("10000", "8", "2", 0);
        tap(calc, R.id.btn_SI_share);
        String text = shared(activity);
        assertTrue(text, text.contains("10,000") && text.contains("1600") && text.contains("11600"));
    }

    @Test
    public void informationPageTellsOfSimpleInterest() {
        String html = information(activity, new SI_Information_Fragment(), "#F44336");
        assertTrue(html, html.contains("Simple Interest") && html.contains("#F44336"));
    }
}
