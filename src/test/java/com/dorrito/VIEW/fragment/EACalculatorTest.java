/*
 * Robolectric tests for the Endowment Assurance (Santosh) calculator, opened through PLIScreens
 * with the calculator, information and history on pages 0, 1 and 2. Tests pick an entry age and a
 * maturity term by spinner position, type the sum assured and tap calculate, then read the
 * premium, bonus, maturity and history count from the views. The term list is rebuilt from the
 * entry age, so the age must be chosen before the term. The @Before step empties the EA log first,
 * so each test starts with no history rows.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.PLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_EA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.EA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EACalculatorTest {

    EA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The EA log is a singleton; clearing it before opening keeps history counts exact from
        // test to test.
        DAL_EA_Log.getInstance().clearAllLogEA();
        activity = PLIScreens.open(R.id.btn_main_EA, EA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * Age position p means age p + 19, and termPosition indexes the list of maturity ages still
     * open at that age, so the same position can mean a different maturity age for a different
     * entry age.
     */
    void calculate(int agePosition, int termPosition, String sum) {
        select(calc, R.id.sp_EA_Age, agePosition);
        select(calc, R.id.sp_EA_PremiumAvailableAge, termPosition);
        type(calc, R.id.et_EA_Amount, sum);
        tap(calc, R.id.btn_EA_calculate);
    }

    @Test
    public void calculatesPremiumBonusMaturityAndSavesIt() {
        // Term position 3 at age 30 is maturity at 50: 357 x 12 x 20 = 85,680 paid; bonus 52 per
        // 1,000 a year gives 100 x 52 x 20 = 104,000, plus 1,00,000 makes 204,000.
        calculate(11, 3, "100000");                 // age 30, matures at 50: 20 years at 357 per 1,00,000
        assertEquals("1,00,000", text(calc, R.id.et_EA_Amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_EA));
        assertEquals(357.00, amount(calc, R.id.tv_EA_MonthlyPremium), 0.005);
        assertEquals(85680.00, amount(calc, R.id.tv_EA_total_premium_paid), 0.005);
        assertEquals(104000.00, amount(calc, R.id.tv_EA_bonus_earned), 0.005);
        assertEquals(204000.00, amount(calc, R.id.tv_EA_maturity_benefit), 0.005);
        assertEquals("50 Years", text(calc, R.id.EA_maturity_age));
        assertEquals(1, rows(history, R.id.rv_EA_history));
    }

    @Test
    public void termsFollowTheEntryAge() {
        Spinner terms = calc.findViewById(R.id.sp_EA_PremiumAvailableAge);
        // Items hold the years to maturity, so at 33 the age 35 drops out, six terms remain and
        // the first, maturity at 40, reads 7.
        select(calc, R.id.sp_EA_Age, 0);            // 19: maturity at 35, 40, 45, 50, 55, 58, 60
        assertEquals(7, terms.getCount());
        select(calc, R.id.sp_EA_Age, 14);           // 33: from 40 on
        assertEquals(6, terms.getCount());
        assertEquals(7, terms.getItemAtPosition(0));
        // At 54 only maturity at 60 is left, six years at a monthly 1,463 for 1,00,000.
        calculate(35, 0, "100000");                 // 54: only 60, 6 years at 1,463 per 1,00,000
        assertEquals(1, terms.getCount());
        assertEquals(1463.00, amount(calc, R.id.tv_EA_MonthlyPremium), 0.005);
        assertEquals("60 Years", text(calc, R.id.EA_maturity_age));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        // Empty, 19999 and 5000001 are each refused with an error on the amount field, and the
        // history stays empty.
        calculate(0, 0, "");
        assertEquals(activity.getString(R.string.PLI_deposit_Error), error(calc, R.id.et_EA_Amount));
        calculate(0, 0, "19999");
        assertNotNull(error(calc, R.id.et_EA_Amount));
        calculate(0, 0, "5000001");
        assertNotNull(error(calc, R.id.et_EA_Amount));
        assertEquals(0, rows(history, R.id.rv_EA_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(11, 3, "100000");
        calculate(1, 2, "50000");
        // Newest first: row 1 is the earlier 1,00,000 calculation maturing at 50.
        assertEquals(2, rows(history, R.id.rv_EA_history));

        // Clearing first shows the restored values come from the reopened row.
        tap(calc, R.id.btn_EA_clear);
        row(history, R.id.rv_EA_history, 1).performClick();
        idle();
        assertEquals("1,00,000", text(calc, R.id.et_EA_Amount));
        assertEquals(357.00, amount(calc, R.id.tv_EA_MonthlyPremium), 0.005);

        // A long click deletes a row only after confirm; clear-all needs confirm too, and on an
        // empty log gives the No history toast.
        row(history, R.id.rv_EA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_EA_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_EA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePlanAndTheEntryAge() {
        calculate(11, 3, "100000");
        tap(calc, R.id.btn_EA_share);
        // The shared text must open with the plan name and carry the entry age and the shown
        // maturity value.
        String text = shared(activity);
        assertTrue(text, text.startsWith("Endowment Assurance (Santosh)"));
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Maturity benefit : " + text(calc, R.id.tv_EA_maturity_benefit)));
    }

    @Test
    public void informationShowsTheEAText() {
        // The information page gets the screen colour as its color argument and must replace the
        // #Color placeholder.
        assertEquals(COLOR, page(activity, 1).getArguments().getString("color"));
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Endowment Assurance (Santosh)"));
        assertFalse(html.contains("#Color"));
    }
}
