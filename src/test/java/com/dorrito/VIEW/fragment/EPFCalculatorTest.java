/*
 * Robolectric tests for the Employees Provident Fund projection, started with a red colour extra,
 * with calculator, information and history on pages 0, 1 and 2. calculate sets the contribution
 * limit and increase type, types age, retirement age, Basic + DA, the yearly increase and the
 * interest rate, then taps calculate. Results split the balance into employee share, employer
 * share, interest and the pension (EPS) part, which the expected figures below trace month by
 * month. The @Before step empties the EPF log so history counts start at zero.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_EPF_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.EPF_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EPFCalculatorTest {

    EPF_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is a singleton, so it is cleared before the activity opens and reads its
        // history.
        DAL_EPF_Log.getInstance().clearAllLogEPF();
        activity = start(EPF_MainActivity.class, "#F44336");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /** limit 0: wage capped at 15,000, 1: full Basic + DA; increaseType 0: rupees, 1: percent. */
    void calculate(String age, String retirement, String basic, int limit, int increaseType, String increase, String rate) {
        select(calc, R.id.sp_EPF_Contributionlimit, limit);
        select(calc, R.id.sp_PEF_Increase, increaseType);   // clears the increase field
        type(calc, R.id.et_EPF_age, age);
        type(calc, R.id.et_EPF_retirementage, retirement);
        type(calc, R.id.et_EPF_BasicDA, basic);
        // The increase is typed only after the increase-type selection above, which would
        // otherwise wipe it.
        type(calc, R.id.et_EPF_Increase, increase);
        type(calc, R.id.et_EPF_Interestrete, rate);
        tap(calc, R.id.btn_EPF_calculate);
    }

    @Test
    public void projectsTheBalanceAndSavesIt() {
        // Two years at 10,000: employee 12% = 1,200 a month = 28,800; pension 833 a month =
        // 19,992; employer share 1,200 - 833 = 367 a month = 8,808; 28,800 + 8,808 + 4,438.68
        // interest = 42,046.68.
        calculate("58", "60", "10000", 0, 0, "", "12");
        assertEquals("10,000", text(calc, R.id.et_EPF_BasicDA));
        assertEquals("Ten Thousand Rupees Only", text(calc, R.id.currency_epf_basicda));
        assertEquals(28800.00, amount(calc, R.id.tv_EPF_EmployeeContributions), 0.005);
        assertEquals(8808.00, amount(calc, R.id.tv_EPF_EmployerContributions), 0.005);
        assertEquals(4438.68, amount(calc, R.id.tv_EPF_TotalInterest), 0.005);
        assertEquals(42046.68, amount(calc, R.id.tv_EPF_MaturityAmount), 0.005);
        assertEquals(19992.00, amount(calc, R.id.tv_EPF_EPScontribution), 0.005);
        assertEquals(1, rows(history, R.id.rv_EPF_history));
    }

    @Test
    public void contributionLimitCapsTheWageAt15000() {
        // One year on 20,000; limit 0 works on a 15,000 wage, while limit 1 below uses the full
        // 20,000 for the contributions.
        calculate("59", "60", "20000", 0, 0, "", "8.5");
        assertEquals(21600.00, amount(calc, R.id.tv_EPF_EmployeeContributions), 0.005);  // 1,800 a month
        assertEquals(6606.00, amount(calc, R.id.tv_EPF_EmployerContributions), 0.005);   // 550.50 a month
        calculate("59", "60", "20000", 1, 0, "", "8.5");
        assertEquals(28800.00, amount(calc, R.id.tv_EPF_EmployeeContributions), 0.005);
        assertEquals(13806.00, amount(calc, R.id.tv_EPF_EmployerContributions), 0.005);  // 2,400 - 1,249.50
        assertEquals(15000.00, amount(calc, R.id.tv_EPF_EPScontribution), 0.005);        // 1,250 cap
    }

    @Test
    public void salaryIncreaseByAmountOrPercentage() {
        // Three years at 12%: 1,200 + 1,320 + 1,440 = 3,960, times 12 months = 47,520.
        calculate("57", "60", "10000", 1, 0, "1000", "8.5");   // 10,000, 11,000, 12,000
        assertEquals(47520.00, amount(calc, R.id.tv_EPF_EmployeeContributions), 0.005);
        assertEquals(69736.66, amount(calc, R.id.tv_EPF_MaturityAmount), 0.005);
        // A 10% rise compounds: 1,200 + 1,320 + 1,452 = 3,972, times 12 = 47,664.
        calculate("57", "60", "10000", 1, 1, "10", "8.5");     // 10,000, 11,000, 12,100
        assertEquals(47664.00, amount(calc, R.id.tv_EPF_EmployeeContributions), 0.005);
        assertEquals(69932.03, amount(calc, R.id.tv_EPF_MaturityAmount), 0.005);
    }

    @Test
    public void badInputShowsTheErrorAndSavesNothing() {
        // An empty age and a retirement age of 54 each set a field error, while an age above the
        // retirement age is reported by toast instead; none is saved.
        calculate("", "60", "10000", 0, 0, "", "8.5");
        assertNotNull(error(calc, R.id.et_EPF_age));
        calculate("30", "54", "10000", 0, 0, "", "8.5");
        assertNotNull(error(calc, R.id.et_EPF_retirementage));
        calculate("61", "60", "10000", 0, 0, "", "8.5");
        assertEquals("Retirement age must not be below your age", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(history, R.id.rv_EPF_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("59", "60", "20000", 1, 0, "", "8.5");
        calculate("58", "60", "10000", 0, 0, "", "12");
        // Newest first, so row 1 is the earlier 20,000 calculation on full Basic + DA.
        assertEquals(2, rows(history, R.id.rv_EPF_history));

        tap(calc, R.id.btn_EPF_clear);
        row(history, R.id.rv_EPF_history, 1).performClick();
        idle();
        // Age is restored as typed and Basic + DA comes back with digit grouping, and the maturity
        // is recalculated to the earlier result.
        assertEquals("59", text(calc, R.id.et_EPF_age));
        assertEquals("20,000", text(calc, R.id.et_EPF_BasicDA));
        assertEquals(44265.86, amount(calc, R.id.tv_EPF_MaturityAmount), 0.005);

        // Delete and clear-all each need confirm; clear-all on an empty log gives the No history
        // toast.
        row(history, R.id.rv_EPF_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_EPF_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_EPF_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("57", "60", "10000", 1, 1, "10", "8.5");
        tap(calc, R.id.btn_EPF_share);
        // The shared text must describe the percentage increase and the full-wage limit in words
        // and include the shown maturity amount.
        String text = shared(activity);
        assertTrue(text, text.startsWith("Employees Providant Fund"));
        assertTrue(text, text.contains("10% per year"));
        assertTrue(text, text.contains("On full Basic + DA"));
        assertTrue(text, text.contains(text(calc, R.id.tv_EPF_MaturityAmount)));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must contain the colour passed at start in place of its #Color
        // placeholder.
        String html = information(page(activity, 1));
        assertTrue(html.contains("Provident Fund"));
        assertTrue(html.contains("#F44336"));
        assertFalse(html.contains("#Color"));
    }
}
