/*
 * Drives the Gram Priya calculator screen under Robolectric. Each test starts from an emptied log
 * and opens the activity through RPLIScreens.open. It then works the calculator page (page 0) and
 * the history page (page 2) with the ScreenTestSupport helpers. The tests check the displayed
 * figures, the saved rows, reopening, deleting and clearing rows, the share text and the
 * information page (page 1).
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.RPLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_GP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.GP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Gram Priya: MST_GP premium per 10,000 sum assured (ages from 20), 10 years, bonus 45 per 1,000. */
@RunWith(RobolectricTestRunner.class)
public class GPCalculatorTest {

    GP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Empties the log first so each test's row counts and row positions start from an empty
        // history.
        DAL_GP_Log.getInstance().clearAllLogGP();
        activity = RPLIScreens.open(R.id.btn_main_GP, GP_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(int age, String amount) {
        // The age spinner's first position is age 20, so age 30 selects position 10 and age 25
        // selects position 5.
        select(calc, R.id.sp_GP_Age, age - 20);
        type(calc, R.id.et_GP_Amount, amount);
        tap(calc, R.id.btn_GP_calculate);
    }

    @Test
    public void calculatesPremiumBonusAndMoneyBacksAndSavesIt() {
        calculate(30, "100000");                          // 81.30 per 10,000
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_GP));
        // 100,000 is 10 units of 10,000, so the monthly premium is 10 x 81.30 = 813.00, and 120
        // months of it give 97,560. The bonus is 45 x 100 x 10 years = 45,000. The total benefit
        // of 145,000 is the sum assured plus the bonus; after the second money back of 20,000 and
        // the final one of 105,000, that leaves 20,000 for the first.
        assertEquals(813.00, amount(calc, R.id.tv_GP_MonthlyPremium), 0.005);
        assertEquals(97560.00, amount(calc, R.id.tv_GP_total_premium_paid), 0.005);
        assertEquals(45000.00, amount(calc, R.id.tv_GP_bonus_earned), 0.005);
        assertEquals(20000.00, amount(calc, R.id.tv_GP_SecondMoneyBack), 0.005);
        assertEquals(105000.00, amount(calc, R.id.tv_GP_FinalMoneyBack), 0.005);
        assertEquals(145000.00, amount(calc, R.id.tv_GP_total_benefit), 0.005);
        // Maturity age is the entry age plus the 10-year term: 30 + 10 = 40.
        assertEquals("40 Years", text(calc, R.id.GP_maturity_age));
        assertEquals("10", text(row(history, R.id.rv_GP_history, 0), R.id.tv_log_GP_termYear));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        // 9,999 is just below the 10,000 minimum and 1,000,001 is just above 1,000,000; each sets
        // an error on the amount field.
        calculate(30, "9999");
        assertEquals(activity.getString(R.string.RPLI_deposit_Error), String.valueOf(error(calc, R.id.et_GP_Amount)));
        calculate(30, "1000001");
        assertNotNull(error(calc, R.id.et_GP_Amount));
        // For the rejected inputs the result layout stays hidden and no row is written.
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_GP_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_GP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(25, "50000");                           // 81.08 per 10,000
        calculate(30, "100000");
        // Clearing first means the values checked below can only come from the reopened history
        // row.
        tap(calc, R.id.btn_GP_clear);
        // Rows are listed newest first, so position 1 is the earlier age-25 entry. It reopens as 5
        // x 81.08 = 405.40 a month, with maturity at 25 + 10 = 35.
        row(history, R.id.rv_GP_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.et_GP_Amount));
        assertEquals(405.40, amount(calc, R.id.tv_GP_MonthlyPremium), 0.005);
        assertEquals("35 Years", text(calc, R.id.GP_maturity_age));

        // A long press on a row, once confirmed, deletes just that row.
        row(history, R.id.rv_GP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_GP_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_GP_history));
        // With the log already empty, clearing shows a "No history" toast and has no confirm step.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesItsOwnTitleAndTheEntryAge() {
        calculate(30, "100000");
        // The shared text starts with the plan's title string and carries the entry age and the
        // monthly premium formatted in rupees.
        tap(calc, R.id.btn_GP_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith(activity.getString(R.string.Gram_priya)));
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Monthly premium : ₹813.00\n"));
    }

    @Test
    public void informationShowsTheTextInTheMenuColour() {
        // The HTML on page 1 must carry the colour RPLIScreens supplies, and no literal "#Color"
        // token may be left in it.
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Gram Priya") && html.contains(COLOR));
        assertFalse(html.contains("#Color"));
    }
}
