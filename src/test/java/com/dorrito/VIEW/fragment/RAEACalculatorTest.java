/*
 * Robolectric tests for the RAEA screen, which is opened through RPLIScreens.open with the menu
 * button btn_main_RAEA rather than started directly. Entry age and premium term are picked from
 * spinners and a sum assured is typed. The tests then check the monthly premium, total premium,
 * bonus, money-backs, total benefit and maturity age. The term list is rebuilt from the chosen
 * age, and tests also cover limits, history, sharing, and the COLOR constant in the information
 * page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.RPLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_RAEA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RAEA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Gram Sumangal: MST_RAEA rates per 1,000 sum assured, bonus 45 per 1,000 a year, money-backs. */
@RunWith(RobolectricTestRunner.class)
public class RAEACalculatorTest {

    RAEA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is cleared before the screen opens, so each test's history row counts start at
        // zero.
        DAL_RAEA_Log.getInstance().clearAllLogRAEA();
        activity = RPLIScreens.open(R.id.btn_main_RAEA, RAEA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * The age is turned into a spinner position by subtracting 19, so position 0 is age 19. The
     * term is a position in the term list, which is rebuilt when the age changes, so the age must
     * be selected before the term.
     */
    void calculate(int age, int term, String amount) {
        select(calc, R.id.sp_RAEA_Age, age - 19);
        select(calc, R.id.sp_RAEA_PremiumAvailableAge, term);
        type(calc, R.id.et_RAEA_Amount, amount);
        tap(calc, R.id.btn_RAEA_calculate);
    }

    @Test
    public void calculatesPremiumBonusAndMoneyBacksAndSavesIt() {
        calculate(30, 0, "100000");                       // 15 years: 5.35
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_RAEA));
        assertEquals(535.00, amount(calc, R.id.tv_RAEA_MonthlyPremium), 0.005);
        // 535 × 12 months × 15 years = 96,300.
        assertEquals(96300.00, amount(calc, R.id.tv_RAEA_total_premium_paid), 0.005);
        // 45 per 1,000 × 100 thousands × 15 years = 67,500.
        assertEquals(67500.00, amount(calc, R.id.tv_RAEA_bonus_earned), 0.005);
        assertEquals(20000.00, amount(calc, R.id.tv_RAEA_FirstMoneyBack), 0.005);
        assertEquals(20000.00, amount(calc, R.id.tv_RAEA_ThirdMoneyBack), 0.005);
        assertEquals(107500.00, amount(calc, R.id.tv_RAEA_FinalMoneyBack), 0.005);
        // The sum assured of 1,00,000 plus the 67,500 bonus gives 1,67,500.
        assertEquals(167500.00, amount(calc, R.id.tv_RAEA_total_benefit), 0.005);
        // Entry age 30 plus the 15-year term gives a maturity age of 45.
        assertEquals("45 Years", text(calc, R.id.RAEA_maturity_age));
        assertEquals(1, rows(history, R.id.rv_RAEA_history));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        calculate(30, 0, "9999");
        assertEquals(activity.getString(R.string.RPLI_deposit_Error), String.valueOf(error(calc, R.id.et_RAEA_Amount)));
        calculate(30, 0, "1000001");
        assertNotNull(error(calc, R.id.et_RAEA_Amount));
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_RAEA_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_RAEA_history));
    }

    @Test
    public void twentyYearTermOnlyUpToAge40() {
        select(calc, R.id.sp_RAEA_Age, 41 - 19);
        // At 41 only the 15-year term is offered, so position 1 of this list does not exist at
        // that age.
        assertEquals(Arrays.asList("15"), entries(calc, R.id.sp_RAEA_PremiumAvailableAge));
        calculate(40, 1, "100000");                       // 20 years: 4.07
        assertEquals(Arrays.asList("15", "20"), entries(calc, R.id.sp_RAEA_PremiumAvailableAge));
        // 4.07 × 100 = 407, and entry age 40 plus 20 years gives a maturity age of 60.
        assertEquals(407.00, amount(calc, R.id.tv_RAEA_MonthlyPremium), 0.005);
        assertEquals("60 Years", text(calc, R.id.RAEA_maturity_age));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(25, 1, "50000");                        // 20 years: 3.87
        calculate(30, 0, "100000");
        tap(calc, R.id.btn_RAEA_clear);
        row(history, R.id.rv_RAEA_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.et_RAEA_Amount));
        // The term is checked by its item value ("20") and not by its position, because the list's
        // contents depend on the restored age.
        assertEquals("20", String.valueOf(((Spinner) calc.findViewById(R.id.sp_RAEA_PremiumAvailableAge)).getSelectedItem()));
        // 3.87 × 50 thousands = 193.50.
        assertEquals(193.50, amount(calc, R.id.tv_RAEA_MonthlyPremium), 0.005);

        row(history, R.id.rv_RAEA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_RAEA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_RAEA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesItsOwnTitleAndTheEntryAge() {
        calculate(30, 0, "100000");
        tap(calc, R.id.btn_RAEA_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith(activity.getString(R.string.anticipated_endowment_assurance_sumangal_money_back_r)));
        assertTrue(text, text.contains("Entry age : 30\n"));
        // The premium is shared with two decimals and a rupee sign, and each item ends in a
        // newline.
        assertTrue(text, text.contains("Monthly premium : ₹535.00\n"));
    }

    @Test
    public void informationShowsTheTextInTheMenuColour() {
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Gram Sumangal") && html.contains(COLOR));
        assertFalse(html.contains("#Color"));
    }
}
