/*
 * Drives the Whole Life Assurance screen through Robolectric: page 0 takes an entry age, a
 * premium-ceasing age and a sum assured, page 1 renders the information HTML, and page 2 lists
 * saved calculations. The entry age limits which terms the second spinner offers. The premium is a
 * rate per 5,000 of sum assured, and the bonus accrues yearly up to maturity at 80. The screen is
 * opened through PLIScreens, whose COLOR the information test checks. Each test empties the WLA
 * log first, so history counts start at zero.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.PLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_WLA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.WLA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WLACalculatorTest {

    WLA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_WLA_Log.getInstance().clearAllLogWLA();
        // Opened with the WLA button id through PLIScreens rather than started directly.
        activity = PLIScreens.open(R.id.btn_main_WLA, WLA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * The age is selected first because it decides the terms listed; termPosition indexes the
     * refreshed term list.
     */
    void calculate(int agePosition, int termPosition, String sum) {
        select(calc, R.id.sp_WLA_Age, agePosition);
        select(calc, R.id.sp_WLA_PremiumAvailableAge, termPosition);
        type(calc, R.id.et_WLA_Amount, sum);
        tap(calc, R.id.btn_WLA_calculate);
    }

    @Test
    public void calculatesPremiumBonusMaturityAndSavesIt() {
        calculate(11, 0, "100000");                 // age 30, premiums cease at 55: 25 years at 9 per 5,000
        assertEquals("1,00,000", text(calc, R.id.et_WLA_Amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_wla));
        // 100,000 is 20 units of 5,000 at 9 each, so 180 a month; 180 x 12 x 25 = 54,000 paid in
        // all.
        assertEquals(180.00, amount(calc, R.id.tv_WLA_MonthlyPremium), 0.005);
        assertEquals(54000.00, amount(calc, R.id.tv_WLA_total_premium_paid), 0.005);
        // The bonus is 3,800 a year over the 50 years from age 30 to maturity at 80, which is
        // 190,000; adding the 100,000 sum assured gives 290,000.
        assertEquals(190000.00, amount(calc, R.id.tv_WLA_bonus_earned), 0.005);
        assertEquals(290000.00, amount(calc, R.id.tv_WLA_maturity_benefit), 0.005);
        assertEquals("80 years", text(calc, R.id.WLA_maturity_age));
        assertEquals(1, rows(history, R.id.rv_WLA_history));
    }

    @Test
    public void termsFollowTheEntryAge() {
        Spinner terms = calc.findViewById(R.id.sp_WLA_PremiumAvailableAge);
        // In these tests the age is the spinner position plus 19: 11 is 30, 33 is 52 and 36 is 55.
        select(calc, R.id.sp_WLA_Age, 11);          // 30: 55, 58 and 60
        assertEquals(3, terms.getCount());
        select(calc, R.id.sp_WLA_Age, 33);          // 52: 58 and 60
        assertEquals(2, terms.getCount());
        // Each item holds years of premium rather than an age: 58 - 52 = 6.
        assertEquals(6, terms.getItemAtPosition(0));
        calculate(36, 0, "100000");                 // 55: only 60, 5 years at 61 per 5,000
        assertEquals(1, terms.getCount());
        // 20 units at 61 each come to 1,220 a month.
        assertEquals(1220.00, amount(calc, R.id.tv_WLA_MonthlyPremium), 0.005);
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(0, 0, "");
        // An empty sum gets the PLI deposit message, while 19,999 and 5,000,001, just outside the
        // accepted range, only need to raise some error.
        assertEquals(activity.getString(R.string.PLI_deposit_Error), error(calc, R.id.et_WLA_Amount));
        calculate(0, 0, "19999");
        assertNotNull(error(calc, R.id.et_WLA_Amount));
        calculate(0, 0, "5000001");
        assertNotNull(error(calc, R.id.et_WLA_Amount));
        assertEquals(0, rows(history, R.id.rv_WLA_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(11, 0, "100000");
        calculate(1, 2, "50000");
        assertEquals(2, rows(history, R.id.rv_WLA_history));

        tap(calc, R.id.btn_WLA_clear);
        // Row 1 is the age-30 entry saved first; it comes back with its grouped sum and its 180
        // premium.
        row(history, R.id.rv_WLA_history, 1).performClick();
        idle();
        assertEquals("1,00,000", text(calc, R.id.et_WLA_Amount));
        assertEquals(180.00, amount(calc, R.id.tv_WLA_MonthlyPremium), 0.005);

        row(history, R.id.rv_WLA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_WLA_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_WLA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePlanAndTheEntryAge() {
        calculate(11, 0, "100000");
        tap(calc, R.id.btn_WLA_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("Whole Life Assurance (Suraksha)"));
        // The entry age sits on its own line, ended by a newline.
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Maturity benefit : " + text(calc, R.id.tv_WLA_maturity_benefit)));
    }

    @Test
    public void informationShowsTheWLAText() {
        // The information page receives the screen colour as a fragment argument named color.
        assertEquals(COLOR, page(activity, 1).getArguments().getString("color"));
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Whole Life Assurance (Suraksha)"));
        assertFalse(html.contains("#Color"));
    }
}
