/*
 * Robolectric tests for the RCWLA screen, opened through RPLIScreens.open with btn_main_RCWLA. A
 * convert choice, an entry age and a term are picked, and a sum assured is typed. The tests check
 * the premium for the first five years and the premium after them, plus the total premium, bonus,
 * maturity benefit and maturity age. The term list depends on both the convert choice and the age.
 * Further tests cover the sum-assured range, history, the shared text, and the COLOR constant in
 * the information HTML.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.RPLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_RCWLA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RCWLA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Gram Suvidha: MST_RCWLA rates per 1,000 sum assured; whole-life rate (to 60) for the first five
 * years, the endowment rate after conversion; bonus 60 (whole life) and 48 (converted) per 1,000.
 */
@RunWith(RobolectricTestRunner.class)
public class RCWLACalculatorTest {

    /**
     * Positions in sp_RCWLA_Convert. The history test reads position 1 back as "Yes".
     */
    static final int NOT_CONVERTED = 0, CONVERTED = 1;

    RCWLA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is cleared before the screen opens, so each test's history row counts start at
        // zero.
        DAL_RCWLA_Log.getInstance().clearAllLogRCWLA();
        activity = RPLIScreens.open(R.id.btn_main_RCWLA, RCWLA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * Convert and age are selected before the term because both rebuild the term list. The term
     * position then points into the list that matches them.
     */
    void calculate(int convert, int age, int term, String amount) {
        select(calc, R.id.sp_RCWLA_Convert, convert);
        select(calc, R.id.sp_RCWLA_Age, age - 19);
        select(calc, R.id.sp_RCWLA_PremiumAvailableAge, term);
        type(calc, R.id.et_RCWLA_Amount, amount);
        tap(calc, R.id.btn_RCWLA_calculate);
    }

    @Test
    public void convertedPaysTheEndowmentRateAfterFiveYearsAndSavesIt() {
        calculate(CONVERTED, 30, 0, "100000");            // 1.36 for 5 years, then 4.24 to age 50
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_RCWLA));
        assertEquals(136.00, amount(calc, R.id.tv_RCWLA_MonthlyPremium_first5), 0.005);
        assertEquals(424.00, amount(calc, R.id.tv_RCWLA_MonthlyPremium_after5), 0.005);
        // 136 × 12 × 5 = 8,160 for the first five years, plus 424 × 12 × 15 = 76,320 up to age 50,
        // gives 84,480.
        assertEquals(84480.00, amount(calc, R.id.tv_RCWLA_total_premium_paid), 0.005);
        // 60 × 100 × 5 = 30,000 for the whole-life years, plus 48 × 100 × 15 = 72,000 after
        // conversion, gives 1,02,000.
        assertEquals(102000.00, amount(calc, R.id.tv_RCWLA_bonus_earned), 0.005);
        // The sum assured of 1,00,000 plus the 1,02,000 bonus gives 2,02,000.
        assertEquals(202000.00, amount(calc, R.id.tv_RCWLA_maturity_benefit), 0.005);
        assertEquals("50 Years", text(calc, R.id.RCWLA_maturity_age));
        assertEquals("Yes", text(row(history, R.id.rv_RCWLA_history, 0), R.id.tv_log_RCWLA_ConvertedtoEA));
    }

    @Test
    public void notConvertedPaysTheWholeLifeRateToSixty() {
        calculate(NOT_CONVERTED, 30, 0, "100000");
        // Without conversion the only term offered at age 30 is 30 years, which runs to 60.
        assertEquals(Arrays.asList("30"), entries(calc, R.id.sp_RCWLA_PremiumAvailableAge));
        assertEquals(136.00, amount(calc, R.id.tv_RCWLA_MonthlyPremium_first5), 0.005);
        // Without conversion there is no second premium, so its view is hidden.
        assertEquals(View.GONE, calc.findViewById(R.id.tv_RCWLA_MonthlyPremium_after5).getVisibility());
        // 136 × 12 months × 30 years = 48,960.
        assertEquals(48960.00, amount(calc, R.id.tv_RCWLA_total_premium_paid), 0.005);
        // 60 per 1,000 × 100 thousands × 30 years = 1,80,000.
        assertEquals(180000.00, amount(calc, R.id.tv_RCWLA_bonus_earned), 0.005);
        assertEquals(activity.getString(R.string.MaturityValue_WLA_80Years), text(calc, R.id.RCWLA_maturity_age));
    }

    @Test
    public void convertedTermListFollowsTheEntryAge() {
        select(calc, R.id.sp_RCWLA_Convert, CONVERTED);
        select(calc, R.id.sp_RCWLA_Age, 30 - 19);
        // From age 30 these terms end at 50, 55, 58 and 60.
        assertEquals(Arrays.asList("20", "25", "28", "30"), entries(calc, R.id.sp_RCWLA_PremiumAvailableAge));
        calculate(CONVERTED, 41, 0, "100000");            // no maturity at 50 above 40: to 55 at 7.24
        // From age 41 the terms 14, 17 and 19 end at 55, 58 and 60. Position 0 is therefore the
        // 14-year term, at 7.24 per 1,000.
        assertEquals(Arrays.asList("14", "17", "19"), entries(calc, R.id.sp_RCWLA_PremiumAvailableAge));
        assertEquals(724.00, amount(calc, R.id.tv_RCWLA_MonthlyPremium_after5), 0.005);
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(CONVERTED, 30, 0, "9999");
        assertEquals(activity.getString(R.string.RPLI_deposit_Error), String.valueOf(error(calc, R.id.et_RCWLA_Amount)));
        calculate(CONVERTED, 30, 0, "1000001");
        assertNotNull(error(calc, R.id.et_RCWLA_Amount));
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_RCWLA_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_RCWLA_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // At age 25, position 2 of the converted list is 33 years, which ends at 58.
        calculate(CONVERTED, 25, 2, "50000");             // to 58: 1.08, then 1.87
        calculate(NOT_CONVERTED, 30, 0, "100000");
        tap(calc, R.id.btn_RCWLA_clear);
        row(history, R.id.rv_RCWLA_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.et_RCWLA_Amount));
        assertEquals("Yes", String.valueOf(((Spinner) calc.findViewById(R.id.sp_RCWLA_Convert)).getSelectedItem()));
        assertEquals("33", String.valueOf(((Spinner) calc.findViewById(R.id.sp_RCWLA_PremiumAvailableAge)).getSelectedItem()));
        // 1.87 × 50 thousands = 93.50.
        assertEquals(93.50, amount(calc, R.id.tv_RCWLA_MonthlyPremium_after5), 0.005);

        row(history, R.id.rv_RCWLA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_RCWLA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_RCWLA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesItsOwnTitleAndTheEntryAge() {
        calculate(CONVERTED, 30, 0, "100000");
        tap(calc, R.id.btn_RCWLA_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith(activity.getString(R.string.convertible_whole_life_assurance_suvidha_r)));
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Converted to endowment : Yes\n"));
    }

    @Test
    public void informationShowsTheTextInTheMenuColour() {
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Gram Suvidha") && html.contains(COLOR));
        assertFalse(html.contains("#Color"));
    }
}
