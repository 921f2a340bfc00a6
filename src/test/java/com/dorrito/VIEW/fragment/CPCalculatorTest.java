/*
 * Tests the Children Policy screen opened from the PLI menu. A child's age and a premium term,
 * both spinners, plus a sum assured give the premium, bonus and maturity, and each valid run is
 * saved to history on page 2, with information on page 1. The term spinner is rebuilt from the
 * age, and history, sharing and range errors are checked.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.PLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_CP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CPCalculatorTest {

    CP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_CP_Log.getInstance().clearAllLogCP();
        activity = PLIScreens.open(R.id.btn_main_CP, CP_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * Age position 0 is 5 years, so position n is age n + 5.
     */
    void calculate(int agePosition, int termPosition, String sum) {
        select(calc, R.id.sp_CP_Age, agePosition);
        select(calc, R.id.sp_CP_PremiumAvailableAge, termPosition);
        type(calc, R.id.et_CP_Amount, sum);
        tap(calc, R.id.btn_CP_calculate);
    }

    @Test
    public void calculatesPremiumBonusMaturityAndSavesIt() {
        calculate(5, 2, "100000");                  // child 10, premiums cease at 20: 10 years at 840.97 per 1,00,000
        assertEquals("1,00,000", text(calc, R.id.et_CP_Amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_CP));
        // 840.97 a month for 10 years gives 840.97 x 12 x 10 = 1,00,916.40 paid. The maturity is
        // the sum assured plus the bonus, 1,00,000 + 52,000 = 1,52,000, reached when premiums
        // cease at 20.
        assertEquals(840.97, amount(calc, R.id.tv_CP_MonthlyPremium), 0.005);
        assertEquals(100916.40, amount(calc, R.id.tv_CP_total_premium_paid), 0.005);
        assertEquals(52000.00, amount(calc, R.id.tv_CP_bonus_earned), 0.005);
        assertEquals(152000.00, amount(calc, R.id.tv_CP_maturity_benefit), 0.005);
        assertEquals("20 Years", text(calc, R.id.CP_maturity_age));
        assertEquals(1, rows(history, R.id.rv_CP_history));
    }

    @Test
    public void termsFollowTheEntryAge() {
        Spinner terms = calc.findViewById(R.id.sp_CP_PremiumAvailableAge);
        // Term items are years of premium, not ending ages: at age 5 the first item is 13, ending
        // at 18, and the endings run to 25, which makes eight items.
        select(calc, R.id.sp_CP_Age, 0);            // 5: premiums cease at 18 to 25
        assertEquals(8, terms.getCount());
        assertEquals(13, terms.getItemAtPosition(0));
        // Ending ages run from the later of 18 and age + 5 up to 25: at age 14 they start at 19,
        // seven items, and at age 19 only 24 and 25 remain.
        select(calc, R.id.sp_CP_Age, 9);            // 14: from 19 on
        assertEquals(7, terms.getCount());
        select(calc, R.id.sp_CP_Age, 14);           // 19: 24 and 25
        assertEquals(2, terms.getCount());
        calculate(15, 0, "100000");                 // 20: only 25, 5 years at 1,804.02 per 1,00,000
        assertEquals(1, terms.getCount());
        // At age 20 the only term is 5 years, at 1,804.02 a month on 1,00,000, maturing at 25.
        assertEquals(1804.02, amount(calc, R.id.tv_CP_MonthlyPremium), 0.005);
        assertEquals("25 Years", text(calc, R.id.CP_maturity_age));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(0, 0, "");
        assertEquals(activity.getString(R.string.CP_Deposit_Error), error(calc, R.id.et_CP_Amount));
        // 19,999 and 3,00,001 are both refused, so the sum assured runs from 20,000 to 3,00,000.
        calculate(0, 0, "19999");
        assertNotNull(error(calc, R.id.et_CP_Amount));
        calculate(0, 0, "300001");
        assertNotNull(error(calc, R.id.et_CP_Amount));
        assertEquals(0, rows(history, R.id.rv_CP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(5, 2, "100000");
        calculate(1, 2, "50000");
        assertEquals(2, rows(history, R.id.rv_CP_history));

        tap(calc, R.id.btn_CP_clear);
        // Newest entries come first, so the first calculation is at position 1. Clearing before
        // reopening means the restored values can only come from the entry.
        row(history, R.id.rv_CP_history, 1).performClick();
        idle();
        assertEquals("1,00,000", text(calc, R.id.et_CP_Amount));
        assertEquals(840.97, amount(calc, R.id.tv_CP_MonthlyPremium), 0.005);

        row(history, R.id.rv_CP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_CP_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_CP_history));
        // An empty log opens no dialog; the toast alone reports it.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePlanAndTheEntryAge() {
        calculate(5, 2, "100000");
        tap(calc, R.id.btn_CP_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("Children Policy (Bal Jeevan Bima)"));
        // The entry age is shared as the age 10, not as spinner position 5.
        assertTrue(text, text.contains("Entry age : 10\n"));
        assertTrue(text, text.contains("Maturity benefit : " + text(calc, R.id.tv_CP_maturity_benefit)));
    }

    @Test
    public void informationShowsTheCPText() {
        assertEquals(COLOR, page(activity, 1).getArguments().getString("color"));
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Children Policy (Bal Jeevan Bima)"));
        assertFalse(html.contains("#Color"));
    }
}
