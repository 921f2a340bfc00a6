/*
 * Robolectric tests for the REA screen, opened through RPLIScreens.open with btn_main_REA. An
 * entry age and a term are picked from spinners and a sum assured is typed. The tests check the
 * monthly premium, total premium, bonus, maturity benefit and maturity age, and the history row
 * saved. The term list changes with the entry age, and further tests cover the sum-assured range,
 * history, sharing, and the COLOR constant in the information HTML.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.RPLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_REA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.REA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Gram Santosh: MST_REA rates per 1,000 sum assured, bonus 48 per 1,000 a year. */
@RunWith(RobolectricTestRunner.class)
public class REACalculatorTest {

    REA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is cleared before the screen opens, so each test's history row counts start at
        // zero.
        DAL_REA_Log.getInstance().clearAllLogREA();
        activity = RPLIScreens.open(R.id.btn_main_REA, REA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * The age becomes a spinner position by subtracting 19. The term position refers to the list
     * rebuilt for that age, so the age must be selected first.
     */
    void calculate(int age, int term, String amount) {
        select(calc, R.id.sp_REA_Age, age - 19);
        select(calc, R.id.sp_REA_PremiumAvailableAge, term);
        type(calc, R.id.et_REA_Amount, amount);
        tap(calc, R.id.btn_REA_calculate);
    }

    @Test
    public void calculatesPremiumBonusAndMaturityAndSavesIt() {
        // At age 30, position 1 of the term list is 10 years, which ends at 40.
        calculate(30, 1, "100000");                       // 10 years, maturity at 40: 7.67
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_REA));
        assertEquals(767.00, amount(calc, R.id.tv_REA_MonthlyPremium), 0.005);
        // 767 × 12 months × 10 years = 92,040.
        assertEquals(92040.00, amount(calc, R.id.tv_REA_total_premium_paid), 0.005);
        // 48 per 1,000 × 100 thousands × 10 years = 48,000.
        assertEquals(48000.00, amount(calc, R.id.tv_REA_bonus_earned), 0.005);
        // The sum assured of 1,00,000 plus the 48,000 bonus gives 1,48,000.
        assertEquals(148000.00, amount(calc, R.id.tv_REA_maturity_benefit), 0.005);
        assertEquals("40 Years", text(calc, R.id.REA_maturity_age));
        assertEquals(1, rows(history, R.id.rv_REA_history));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(30, 1, "9999");
        assertEquals(activity.getString(R.string.RPLI_deposit_Error), String.valueOf(error(calc, R.id.et_REA_Amount)));
        calculate(30, 1, "1000001");
        assertNotNull(error(calc, R.id.et_REA_Amount));
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_REA_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_REA_history));
    }

    @Test
    public void termListFollowsTheEntryAgeBand() {
        select(calc, R.id.sp_REA_Age, 30 - 19);
        // From age 30 the terms end at 35, 40, 45, 50, 55, 58 and 60.
        assertEquals(Arrays.asList("5", "10", "15", "20", "25", "28", "30"), entries(calc, R.id.sp_REA_PremiumAvailableAge));
        select(calc, R.id.sp_REA_Age, 33 - 19);
        // From age 33 the terms end at 40, 45, 50, 55, 58 and 60. In every list asserted here no
        // term is under 5, so ending at 35 would take only 2 years and is not offered.
        assertEquals(Arrays.asList("7", "12", "17", "22", "25", "27"), entries(calc, R.id.sp_REA_PremiumAvailableAge));
        select(calc, R.id.sp_REA_Age, 53 - 19);
        // From age 53 the terms 5 and 7 end at 58 and 60.
        assertEquals(Arrays.asList("5", "7"), entries(calc, R.id.sp_REA_PremiumAvailableAge));
        select(calc, R.id.sp_REA_Age, 55 - 19);
        assertEquals(Arrays.asList("5"), entries(calc, R.id.sp_REA_PremiumAvailableAge));
        calculate(33, 0, "100000");                       // 7 years, maturity at 40: 11.45
        // 11.45 × 100 = 1,145. Position 0 at age 33 is the 7-year term, which ends at 40.
        assertEquals(1145.00, amount(calc, R.id.tv_REA_MonthlyPremium), 0.005);
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // At age 25, position 2 is the 20-year term, which ends at 45.
        calculate(25, 2, "50000");                        // 20 years, maturity at 45: 3.31
        calculate(30, 1, "100000");
        tap(calc, R.id.btn_REA_clear);
        row(history, R.id.rv_REA_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.et_REA_Amount));
        assertEquals("20", String.valueOf(((Spinner) calc.findViewById(R.id.sp_REA_PremiumAvailableAge)).getSelectedItem()));
        // 3.31 × 50 thousands = 165.50.
        assertEquals(165.50, amount(calc, R.id.tv_REA_MonthlyPremium), 0.005);

        row(history, R.id.rv_REA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_REA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_REA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesItsOwnTitleAndTheEntryAge() {
        calculate(30, 1, "100000");
        tap(calc, R.id.btn_REA_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith(activity.getString(R.string.endowment_assurance_santosh_r)));
        assertTrue(text, text.contains("Entry age : 30\n"));
        // The premium is shared with two decimals and a rupee sign, and each item ends in a
        // newline.
        assertTrue(text, text.contains("Monthly premium : ₹767.00\n"));
    }

    @Test
    public void informationShowsTheTextInTheMenuColour() {
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Gram Santosh") && html.contains(COLOR));
        assertFalse(html.contains("#Color"));
    }
}
