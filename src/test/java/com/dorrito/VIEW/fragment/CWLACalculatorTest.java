/*
 * Robolectric tests for the Convertible Whole Life Assurance (Suvidha) calculator, opened through
 * PLIScreens. Page 0 of the activity is the calculator, page 1 the information text and page 2 the
 * saved history. Each test sets the conversion, entry-age and term spinners and the sum field
 * through calculate, taps the button, then reads back the formatted results, the history row count
 * or the shared text. The @Before step empties the CWLA log before the screen opens, so every test
 * starts with no history rows.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.PLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_CWLA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CWLA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CWLACalculatorTest {

    CWLA_MainActivity activity;
    /**
     * Root views of the calculator and history pages, looked up once per test; every helper call
     * and row lookup below acts on them.
     */
    View calc;
    View history;

    @Before
    public void open() {
        // The log is a getInstance singleton that outlives a single test, so without this the rows
        // saved by one test would show up in the next test's counts.
        DAL_CWLA_Log.getInstance().clearAllLogCWLA();
        activity = PLIScreens.open(R.id.btn_main_CWLA, CWLA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * Arguments are spinner positions, not values: entry-age position p means age p + 19 (0 is 19,
     * 11 is 30, 31 is 50). The term list depends on conversion and age, so those two are selected
     * before the term position is picked.
     */
    void calculate(int convert, int agePosition, int termPosition, String sum) {
        select(calc, R.id.sp_CWLA_Convert, convert);
        select(calc, R.id.sp_CWLA_Age, agePosition);
        select(calc, R.id.sp_CWLA_PremiumAvailableAge, termPosition);
        type(calc, R.id.et_CWLA_Amount, sum);
        tap(calc, R.id.btn_CWLA_calculate);
    }

    @Test
    public void notConvertedPaysTheWholeLifePremiumTo60AndSavesIt() {
        // Worked numbers: 1,00,000 / 5,000 = 20 units x 8.38 = 167.60 a month; 167.60 x 12 x 30 =
        // 60,336 paid; bonus 76 per 1,000 a year gives 100 x 76 x 30 = 228,000, and adding the sum
        // assured makes 328,000.
        calculate(0, 11, 0, "100000");              // age 30: 30 years at 8.38 per 5,000
        // After calculating, the amount field is rewritten with Indian digit grouping and the
        // words label spells the sum out.
        assertEquals("1,00,000", text(calc, R.id.et_CWLA_Amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_CWLA));
        assertEquals(167.60, amount(calc, R.id.tv_CWLA_MonthlyPremium_first5), 0.005);
        // Without conversion there is only one premium, so the after-five-years line is hidden.
        assertEquals(View.GONE, calc.findViewById(R.id.tv_CWLA_MonthlyPremium_after5).getVisibility());
        assertEquals(60336.00, amount(calc, R.id.tv_CWLA_total_premium_paid), 0.005);
        assertEquals(228000.00, amount(calc, R.id.tv_CWLA_bonus_earned), 0.005);
        assertEquals(328000.00, amount(calc, R.id.tv_CWLA_maturity_benefit), 0.005);
        assertEquals("80 years", text(calc, R.id.CWLA_maturity_age));
        // A successful calculation adds exactly one history row.
        assertEquals(1, rows(history, R.id.rv_CWLA_history));
    }

    @Test
    public void convertedPaysTheEndowmentPremiumAfterFiveYears() {
        calculate(1, 11, 1, "100000");              // age 30, endowment to 55: 5 years at 8.38, 20 at 16.29
        assertEquals(167.60, amount(calc, R.id.tv_CWLA_MonthlyPremium_first5), 0.005);
        assertEquals(325.80, amount(calc, R.id.tv_CWLA_MonthlyPremium_after5), 0.005);
        // 167.60 x 60 months = 10,056 plus 325.80 (16.29 x 20 units) x 240 months = 78,192, giving
        // 88,248; bonus 100 x (5 x 76 + 20 x 52) = 142,000.
        assertEquals(88248.00, amount(calc, R.id.tv_CWLA_total_premium_paid), 0.005);
        assertEquals(142000.00, amount(calc, R.id.tv_CWLA_bonus_earned), 0.005);   // 5 years at 76, 20 at 52
        assertEquals(242000.00, amount(calc, R.id.tv_CWLA_maturity_benefit), 0.005);
        assertEquals("55 Years", text(calc, R.id.CWLA_maturity_age));
    }

    @Test
    public void termsFollowTheConversionAndTheEntryAge() {
        // Spinner items compare equal to boxed integers that hold the premium-paying years, so a
        // 30-year-old paying to 60 shows 30 at position 0.
        Spinner terms = calc.findViewById(R.id.sp_CWLA_PremiumAvailableAge);
        select(calc, R.id.sp_CWLA_Age, 11);
        assertEquals(1, terms.getCount());          // not converted: to 60 only
        assertEquals(30, terms.getItemAtPosition(0));
        select(calc, R.id.sp_CWLA_Convert, 1);      // converted at 30: to 50, 55, 58
        assertEquals(3, terms.getCount());
        select(calc, R.id.sp_CWLA_Age, 28);         // 47: to 55, 58
        assertEquals(2, terms.getCount());
        // At 50 only the term to 58 remains; the after-five premium is 105.15 x 20 units = 2,103.
        calculate(1, 31, 0, "100000");              // 50: to 58 only, 5 years at 30.79 then 3 at 105.15
        assertEquals(1, terms.getCount());
        assertEquals(2103.00, amount(calc, R.id.tv_CWLA_MonthlyPremium_after5), 0.005);
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        // An empty field gets the PLI deposit error text; 19999 and 5000001 lie just outside the
        // accepted range and also set an error, and none of the three is saved.
        calculate(0, 0, 0, "");
        assertEquals(activity.getString(R.string.PLI_deposit_Error), error(calc, R.id.et_CWLA_Amount));
        calculate(0, 0, 0, "19999");
        assertNotNull(error(calc, R.id.et_CWLA_Amount));
        calculate(0, 0, 0, "5000001");
        assertNotNull(error(calc, R.id.et_CWLA_Amount));
        assertEquals(0, rows(history, R.id.rv_CWLA_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(1, 11, 1, "100000");
        calculate(0, 1, 0, "50000");
        // Rows are listed newest first, so row 1 below is the earlier, converted 1,00,000
        // calculation.
        assertEquals(2, rows(history, R.id.rv_CWLA_history));

        // Clearing first shows that the values read afterwards come from the reopened row and not
        // from fields left over from the last calculation.
        tap(calc, R.id.btn_CWLA_clear);
        row(history, R.id.rv_CWLA_history, 1).performClick();
        // Runs pending main-thread work so the row's values reach the calculator page before they
        // are read.
        idle();
        assertEquals("1,00,000", text(calc, R.id.et_CWLA_Amount));
        assertEquals(1, ((Spinner) calc.findViewById(R.id.sp_CWLA_Convert)).getSelectedItemPosition());
        assertEquals(325.80, amount(calc, R.id.tv_CWLA_MonthlyPremium_after5), 0.005);

        // A long click asks for confirmation; confirm accepts it and one row is removed.
        row(history, R.id.rv_CWLA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_CWLA_history));

        // Clear-all also waits for confirmation; on an already empty log the same menu item only
        // shows the No history toast.
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_CWLA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePlanTheEntryAgeAndTheConversion() {
        calculate(1, 11, 1, "100000");
        tap(calc, R.id.btn_CWLA_share);
        // The shared text is what the activity handed to its send intent, checked against the
        // labels and the shown maturity value.
        String text = shared(activity);
        assertTrue(text, text.startsWith("Convertible Whole Life Assurance (Suvidha)"));
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Converted to endowment : Yes\n"));
        assertTrue(text, text.contains("Maturity benefit : " + text(calc, R.id.tv_CWLA_maturity_benefit)));
    }

    @Test
    public void informationShowsTheCWLAText() {
        // The information page gets the screen colour through its color argument, and the HTML
        // must no longer contain the #Color placeholder.
        assertEquals(COLOR, page(activity, 1).getArguments().getString("color"));
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Convertible Whole Life Assurance (Suvidha)"));
        assertFalse(html.contains("#Color"));
    }
}
