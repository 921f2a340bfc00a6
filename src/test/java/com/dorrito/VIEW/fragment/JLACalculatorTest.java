/*
 * Drives the Joint Life Assurance calculator, opened through PLIScreens.open. calculate takes
 * spinner positions, not ages: the age spinner starts at 21 (position 9 is 30, position 24 is 45)
 * and the term spinner starts at 5 years (position 5 is 10 years). The list of terms depends on
 * the selected age, and calculate selects the age before the term. The tests cover the premium,
 * bonus and maturity figures, the age-dependent terms, the sum-assured limits, history reopen,
 * delete and clear, sharing, and the information page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.PLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_JLA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.JLA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JLACalculatorTest {

    JLA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Empties the log so row counts and positions start from zero.
        DAL_JLA_Log.getInstance().clearAllLogJLA();
        activity = PLIScreens.open(R.id.btn_main_JLA, JLA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(int agePosition, int termPosition, String sum) {
        select(calc, R.id.sp_JLA_Age, agePosition);
        select(calc, R.id.sp_JLA_PremiumAvailableAge, termPosition);
        type(calc, R.id.et_JLA_Amount, sum);
        tap(calc, R.id.btn_JLA_calculate);
    }

    @Test
    public void calculatesPremiumBonusMaturityAndSavesIt() {
        calculate(9, 5, "100000");                  // elder spouse 30, 10 years at 81.30 per 10,000
        // The amount field is reformatted with Indian digit grouping.
        assertEquals("1,00,000", text(calc, R.id.et_JLA_Amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_JLA));
        // 10 units of 10,000 at 81.30 give 813.00 a month, and 120 months give 97,560. The 52,000
        // bonus works out to 52 per 1,000 per year over 10 years, and maturity is 100,000 + 52,000
        // = 152,000.
        assertEquals(813.00, amount(calc, R.id.tv_JLA_MonthlyPremium), 0.005);
        assertEquals(97560.00, amount(calc, R.id.tv_JLA_total_premium_paid), 0.005);
        assertEquals(52000.00, amount(calc, R.id.tv_JLA_bonus_earned), 0.005);
        assertEquals(152000.00, amount(calc, R.id.tv_JLA_maturity_benefit), 0.005);
        // Entry age plus term: 30 + 10 = 40.
        assertEquals("40 Years", text(calc, R.id.JLA_maturity_age));
        assertEquals(1, rows(history, R.id.rv_JLA_history));
    }

    @Test
    public void termsFollowTheEntryAge() {
        Spinner terms = calc.findViewById(R.id.sp_JLA_PremiumAvailableAge);
        // Up to age 40 the terms run from 5 to 20 years, giving 16 entries.
        select(calc, R.id.sp_JLA_Age, 19);          // 40: 5 to 20 years
        assertEquals(16, terms.getCount());
        // At 41 the longest term drops to 19, leaving 15 entries (5 to 19) with 19 last.
        select(calc, R.id.sp_JLA_Age, 20);          // 41: up to 19 years
        assertEquals(15, terms.getCount());
        assertEquals(19, terms.getItemAtPosition(14));
        // Position 24 is age 45, with terms 5 to 15 (11 entries), so position 10 is 15 years. The
        // premium is 10 x 57.30 = 573.00 and maturity comes at 45 + 15 = 60.
        calculate(24, 10, "100000");                // 45: up to 15 years, at 57.30 per 10,000
        assertEquals(11, terms.getCount());
        assertEquals(573.00, amount(calc, R.id.tv_JLA_MonthlyPremium), 0.005);
        assertEquals("60 Years", text(calc, R.id.JLA_maturity_age));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        // An empty amount shows PLI_deposit_Error. 19,999 is just below 20,000 and 5,000,001 just
        // above 5,000,000, and none of these saves a row.
        calculate(0, 0, "");
        assertEquals(activity.getString(R.string.PLI_deposit_Error), error(calc, R.id.et_JLA_Amount));
        calculate(0, 0, "19999");
        assertNotNull(error(calc, R.id.et_JLA_Amount));
        calculate(0, 0, "5000001");
        assertNotNull(error(calc, R.id.et_JLA_Amount));
        assertEquals(0, rows(history, R.id.rv_JLA_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(9, 5, "100000");
        // Positions 1 and 2 are age 22 with a 7-year term. Rows are newest first, so row 1 below
        // is the earlier 1,00,000 entry.
        calculate(1, 2, "50000");
        assertEquals(2, rows(history, R.id.rv_JLA_history));

        tap(calc, R.id.btn_JLA_clear);
        row(history, R.id.rv_JLA_history, 1).performClick();
        idle();
        assertEquals("1,00,000", text(calc, R.id.et_JLA_Amount));
        assertEquals(813.00, amount(calc, R.id.tv_JLA_MonthlyPremium), 0.005);

        // Confirming a long press deletes only that row.
        row(history, R.id.rv_JLA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_JLA_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_JLA_history));
        // On an empty log, clearing shows a "No history" toast without asking to confirm.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePlanAndTheEntryAge() {
        calculate(9, 5, "100000");
        tap(calc, R.id.btn_JLA_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("Joint Life Assurance (Yugal Suraksha)"));
        assertTrue(text, text.contains("Entry age : 30\n"));
        // The share text's maturity benefit matches the on-screen text exactly.
        assertTrue(text, text.contains("Maturity benefit : " + text(calc, R.id.tv_JLA_maturity_benefit)));
    }

    @Test
    public void informationShowsTheJLAText() {
        // Page 1 gets its colour through the "color" fragment argument.
        assertEquals(COLOR, page(activity, 1).getArguments().getString("color"));
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Joint Life Assurance (Yugal Suraksha)"));
        assertFalse(html.contains("#Color"));
    }
}
