/*
 * Robolectric tests for the RCP screen, opened through RPLIScreens.open with btn_main_RCP. The
 * child's age and a term are picked from spinners and a sum assured is typed. The tests check the
 * monthly premium, total premium, bonus, maturity benefit and maturity age, and the history row
 * saved. The term list changes with the chosen age. Further tests cover the sum-assured range,
 * reopening, deleting and clearing history, the shared text, and the COLOR constant in the
 * information HTML.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.RPLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_RCP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RCP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Bal Jeevan Bima (RPLI): MST_CP_RCP rates per 1,00,000 sum assured (child ages from 5), bonus 48. */
@RunWith(RobolectricTestRunner.class)
public class RCPCalculatorTest {

    RCP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is cleared before the screen opens, so each test's history row counts start at
        // zero.
        DAL_RCP_Log.getInstance().clearAllLogRCP();
        activity = RPLIScreens.open(R.id.btn_main_RCP, RCP_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(int age, int term, String amount) {
        // Age positions start at age 5, so the position is age − 5. The term position refers to
        // the list rebuilt for that age, which is why the age is selected first.
        select(calc, R.id.sp_RCP_Age, age - 5);
        select(calc, R.id.sp_RCP_PremiumAvailableAge, term);
        type(calc, R.id.et_RCP_Amount, amount);
        tap(calc, R.id.btn_RCP_calculate);
    }

    @Test
    public void calculatesPremiumBonusAndMaturityAndSavesIt() {
        calculate(10, 0, "100000");                       // 8 years, to age 18: 1080.80
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_RCP));
        assertEquals(1080.80, amount(calc, R.id.tv_RCP_MonthlyPremium), 0.005);
        // 1,080.80 × 12 months × 8 years = 1,03,756.80.
        assertEquals(103756.80, amount(calc, R.id.tv_RCP_total_premium_paid), 0.005);
        // 48 per 1,000 × 100 thousands × 8 years = 38,400.
        assertEquals(38400.00, amount(calc, R.id.tv_RCP_bonus_earned), 0.005);
        // The sum assured of 1,00,000 plus the 38,400 bonus gives 1,38,400.
        assertEquals(138400.00, amount(calc, R.id.tv_RCP_maturity_benefit), 0.005);
        assertEquals("18 Years", text(calc, R.id.RCP_maturity_age));
        assertEquals(1, rows(history, R.id.rv_RCP_history));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(10, 0, "9999");
        // At 9,999 the amount is just under the range named in this message, and 300,001 just over
        // it. Neither run shows results or saves a row.
        assertEquals("Sum assured must be between ₹10,000 and ₹3,00,000", String.valueOf(error(calc, R.id.et_RCP_Amount)));
        calculate(10, 0, "300001");
        assertNotNull(error(calc, R.id.et_RCP_Amount));
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_RCP_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_RCP_history));
    }

    @Test
    public void termListFollowsTheChildsAge() {
        select(calc, R.id.sp_RCP_Age, 13 - 5);
        // In every case asserted here, each listed term ends between ages 18 and 25 and none is
        // under 5. At 13 the terms are 5 to 12, at 19 they are 5 and 6, and at 20 only 5 is
        // offered.
        assertEquals(Arrays.asList("5", "6", "7", "8", "9", "10", "11", "12"), entries(calc, R.id.sp_RCP_PremiumAvailableAge));
        select(calc, R.id.sp_RCP_Age, 20 - 5);
        assertEquals(Arrays.asList("5"), entries(calc, R.id.sp_RCP_PremiumAvailableAge));
        calculate(19, 1, "100000");                       // 6 years, to age 25: 1482.81
        assertEquals(Arrays.asList("5", "6"), entries(calc, R.id.sp_RCP_PremiumAvailableAge));
        assertEquals(1482.81, amount(calc, R.id.tv_RCP_MonthlyPremium), 0.005);
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // At age 14, position 3 is the 8-year term, which ends at 22.
        calculate(14, 3, "200000");                       // 8 years, to age 22: 1081.27
        calculate(10, 0, "100000");
        tap(calc, R.id.btn_RCP_clear);
        row(history, R.id.rv_RCP_history, 1).performClick();
        idle();
        // The amount comes back with Indian grouping ("2,00,000").
        assertEquals("2,00,000", text(calc, R.id.et_RCP_Amount));
        assertEquals("8", String.valueOf(((Spinner) calc.findViewById(R.id.sp_RCP_PremiumAvailableAge)).getSelectedItem()));
        // 1,081.27 per 1,00,000 × 2 = 2,162.54.
        assertEquals(2162.54, amount(calc, R.id.tv_RCP_MonthlyPremium), 0.005);

        row(history, R.id.rv_RCP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_RCP_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_RCP_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesItsOwnTitleAndTheEntryAge() {
        calculate(10, 0, "100000");
        tap(calc, R.id.btn_RCP_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith(activity.getString(R.string.children_policy_bal_jeevan_bima_r)));
        assertTrue(text, text.contains("Entry age : 10\n"));
        // In this share the premium carries a grouping comma (₹1,080.80).
        assertTrue(text, text.contains("Monthly premium : ₹1,080.80\n"));
    }

    @Test
    public void informationShowsTheTextInTheMenuColour() {
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Bal Jeevan Bima") && html.contains(COLOR));
        assertFalse(html.contains("#Color"));
    }
}
