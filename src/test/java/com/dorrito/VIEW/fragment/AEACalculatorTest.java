/*
 * Tests the Anticipated Endowment Assurance screen opened from the PLI menu. The calculator on
 * page 0 turns an entry-age spinner, a term spinner and a sum assured into a premium, money backs
 * and maturity, and it saves each valid run to the history on page 2. The history reopens, deletes
 * and clears entries. The share intent and the information page on page 1 are checked too.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.PLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_AEA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.AEA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AEACalculatorTest {

    AEA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log store is reached through getInstance and is emptied first, so entries left by an
        // earlier test cannot change the row counts.
        DAL_AEA_Log.getInstance().clearAllLogAEA();
        activity = PLIScreens.open(R.id.btn_main_AEA, AEA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * Spinners are chosen by position, not by value; position 11 is age 30 and position 21 is age
     * 40, as the test comments record.
     */
    void calculate(int agePosition, int termPosition, String sum) {
        select(calc, R.id.sp_AEA_Age, agePosition);
        select(calc, R.id.sp_AEA_PremiumAvailableAge, termPosition);
        type(calc, R.id.et_AEA_Amount, sum);
        tap(calc, R.id.btn_AEA_calculate);
    }

    @Test
    public void calculatesPremiumMoneyBacksMaturityAndSavesIt() {
        calculate(11, 1, "100000");                 // age 30, 20 years at 21.37 per 5,000
        assertEquals("1,00,000", text(calc, R.id.et_AEA_Amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_AEA));
        // At 21.37 per 5,000, a sum of 1,00,000 costs 20 x 21.37 = 427.40 a month, and 427.40 x 12
        // x 20 years = 1,02,576 paid in all.
        assertEquals(427.40, amount(calc, R.id.tv_AEA_MonthlyPremium), 0.005);
        assertEquals(102576.00, amount(calc, R.id.tv_AEA_total_premium_paid), 0.005);
        assertEquals(96000.00, amount(calc, R.id.tv_AEA_bonus_earned), 0.005);
        // Each early money back is 20,000 on 1,00,000. The final one is the remaining 40,000 plus
        // the 96,000 bonus, or 1,36,000, and the total benefit is 3 x 20,000 + 1,36,000 =
        // 1,96,000.
        assertEquals(20000.00, amount(calc, R.id.tv_AEA_FirstMoneyBack), 0.005);
        assertEquals(20000.00, amount(calc, R.id.tv_AEA_SecondMoneyBack), 0.005);
        assertEquals(20000.00, amount(calc, R.id.tv_AEA_ThirdMoneyBack), 0.005);
        assertEquals(136000.00, amount(calc, R.id.tv_AEA_FinalMoneyBack), 0.005);
        assertEquals(196000.00, amount(calc, R.id.tv_AEA_total_benefit), 0.005);
        // The maturity age is the entry age plus the term: 30 + 20.
        assertEquals("50 Years", text(calc, R.id.AEA_maturity_age));
        assertEquals(1, rows(history, R.id.rv_AEA_history));
    }

    @Test
    public void termsFollowTheEntryAge() {
        Spinner terms = calc.findViewById(R.id.sp_AEA_PremiumAvailableAge);
        // Choosing an age rebuilds the term spinner, so the term position must be picked after the
        // age.
        select(calc, R.id.sp_AEA_Age, 21);          // 40: 15 and 20 years
        assertEquals(2, terms.getCount());
        // At 41 only the 15-year term is offered: 20 x 30.23 = 604.60 a month, maturing at 41 + 15
        // = 56.
        calculate(22, 0, "100000");                 // 41: only 15 years, at 30.23 per 5,000
        assertEquals(1, terms.getCount());
        assertEquals(604.60, amount(calc, R.id.tv_AEA_MonthlyPremium), 0.005);
        assertEquals("56 Years", text(calc, R.id.AEA_maturity_age));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(0, 0, "");
        assertEquals(activity.getString(R.string.PLI_deposit_Error), error(calc, R.id.et_AEA_Amount));
        // Both 19,999 and 50,00,001 are refused, which bounds the sum assured to 20,000 through
        // 50,00,000.
        calculate(0, 0, "19999");
        assertNotNull(error(calc, R.id.et_AEA_Amount));
        calculate(0, 0, "5000001");
        assertNotNull(error(calc, R.id.et_AEA_Amount));
        assertEquals(0, rows(history, R.id.rv_AEA_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(11, 1, "100000");
        calculate(1, 0, "50000");
        assertEquals(2, rows(history, R.id.rv_AEA_history));

        tap(calc, R.id.btn_AEA_clear);
        // The newest entry is at position 0, so the first calculation is at position 1. Clearing
        // first means the restored amount and premium can only come from the entry, and idle lets
        // the delayed recalculation run.
        row(history, R.id.rv_AEA_history, 1).performClick();
        idle();
        assertEquals("1,00,000", text(calc, R.id.et_AEA_Amount));
        assertEquals(427.40, amount(calc, R.id.tv_AEA_MonthlyPremium), 0.005);

        row(history, R.id.rv_AEA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_AEA_history));

        // Clear log asks for confirmation; on an already empty log the second call opens no dialog
        // and shows the No history toast.
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_AEA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePlanAndTheEntryAge() {
        calculate(11, 1, "100000");
        tap(calc, R.id.btn_AEA_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("Anticipated Endowment Assurance (Sumangal)"));
        // The shared text gives the entry age as a value, not as a spinner position.
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Total benefit received : " + text(calc, R.id.tv_AEA_total_benefit)));
    }

    @Test
    public void informationShowsTheAEAText() {
        assertEquals(COLOR, page(activity, 1).getArguments().getString("color"));
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Anticipated Endowment Assurance (Sumangal)"));
        // The #Color placeholder must already be replaced in the page's HTML.
        assertFalse(html.contains("#Color"));
    }
}
