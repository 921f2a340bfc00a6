/*
 * Drives the Gram Suraksha calculator under Robolectric the way a user does. It opens the plan
 * from the RPLI menu, picks an age and a term on the spinners, types the amount and taps
 * Calculate, then checks the figures, the saved history, sharing and the information page. Page 0
 * holds the calculator and page 2 the history list. Each test empties the RWLA log first, so the
 * history counts and row positions it checks come from its own calculations.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static com.dorrito.VIEW.fragment.RPLIScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_RWLA_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RWLA_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Gram Suraksha: MST_RWLA rates per 10,000 sum assured, bonus 60 per 1,000 a year. */
@RunWith(RobolectricTestRunner.class)
public class RWLACalculatorTest {

    /**
     * Set fresh by open() before every test; calc and history are the root views of pages 0 and 2.
     */
    RWLA_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is reached through a shared instance, so it is emptied before the screen loads
        // to keep rows from other tests out of the counts and positions checked below.
        DAL_RWLA_Log.getInstance().clearAllLogRWLA();
        activity = RPLIScreens.open(R.id.btn_main_RWLA, RWLA_MainActivity.class);
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * Spinner position is the age minus 19, so position 0 is age 19. The term is a position in the
     * term spinner, whose entries depend on the age picked just before it.
     */
    void calculate(int age, int term, String amount) {
        select(calc, R.id.sp_RWLA_Age, age - 19);
        select(calc, R.id.sp_RWLA_PremiumAvailableAge, term);
        type(calc, R.id.et_RWLA_Amount, amount);
        tap(calc, R.id.btn_RWLA_calculate);
    }

    @Test
    public void calculatesPremiumBonusAndMaturityAndSavesIt() {
        // 1,00,000 is ten units of 10,000, so 10 × 17.13 = 171.30 a month. Then 171.30 × 12 × 20 =
        // 41,112 paid, the bonus is 100 thousands × 60 × 20 years = 1,20,000, and the maturity
        // adds the sum assured, giving 2,20,000.
        calculate(30, 0, "100000");                       // 20 years, premiums cease at 50: 17.13
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_RWLA));
        assertEquals(171.30, amount(calc, R.id.tv_RWLA_MonthlyPremium), 0.005);
        assertEquals(41112.00, amount(calc, R.id.tv_RWLA_total_premium_paid), 0.005);
        assertEquals(120000.00, amount(calc, R.id.tv_RWLA_bonus_earned), 0.005);
        assertEquals(220000.00, amount(calc, R.id.tv_RWLA_maturity_benefit), 0.005);
        assertEquals(1, rows(history, R.id.rv_RWLA_history));
    }

    @Test
    public void sumAssuredOutOfRangeShowsTheErrorAndSavesNothing() {
        // One rupee below 10,000 and one above 10,00,000 are both refused on the amount field.
        calculate(30, 0, "9999");
        assertEquals(activity.getString(R.string.RPLI_deposit_Error), String.valueOf(error(calc, R.id.et_RWLA_Amount)));
        calculate(30, 0, "1000001");
        assertNotNull(error(calc, R.id.et_RWLA_Amount));
        // The result block stays GONE after the refusals, and no history row is written.
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_RWLA_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_RWLA_history));
    }

    @Test
    public void termListFollowsTheEntryAgeBand() {
        // The term list is rebuilt from the chosen age, so the same term position means a
        // different number of years in each band: at age 48, position 1 is 10 years.
        select(calc, R.id.sp_RWLA_Age, 45 - 19);
        assertEquals(Arrays.asList("5", "10", "13", "15"), entries(calc, R.id.sp_RWLA_PremiumAvailableAge));
        select(calc, R.id.sp_RWLA_Age, 48 - 19);
        assertEquals(Arrays.asList("7", "10", "12"), entries(calc, R.id.sp_RWLA_PremiumAvailableAge));
        select(calc, R.id.sp_RWLA_Age, 55 - 19);
        assertEquals(Arrays.asList("5"), entries(calc, R.id.sp_RWLA_PremiumAvailableAge));
        // 10 × 48.39 = 483.90 a month for 1,00,000.
        calculate(48, 1, "100000");                       // 10 years to 58 at 48.39
        assertEquals(483.90, amount(calc, R.id.tv_RWLA_MonthlyPremium), 0.005);
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // 50,000 is five units of 10,000, so 5 × 10.81 = 54.05; this is checked after the entry is
        // reopened.
        calculate(25, 2, "50000");                        // 33 years to 58 at 10.81
        calculate(30, 0, "100000");
        // Clearing the form first shows that the reopened values come from the saved entry and not
        // from leftover inputs.
        tap(calc, R.id.btn_RWLA_clear);
        // The newest entry is listed first, so position 1 holds this earlier 50,000 calculation;
        // idle() runs before the fields are read.
        row(history, R.id.rv_RWLA_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.et_RWLA_Amount));
        assertEquals("33", String.valueOf(((Spinner) calc.findViewById(R.id.sp_RWLA_PremiumAvailableAge)).getSelectedItem()));
        assertEquals(54.05, amount(calc, R.id.tv_RWLA_MonthlyPremium), 0.005);

        // A long press deletes only after confirmation, leaving the one other row.
        row(history, R.id.rv_RWLA_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_RWLA_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_RWLA_history));
        // Clearing a log that is already empty shows a toast instead of asking for confirmation.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesItsOwnTitleAndTheEntryAge() {
        calculate(30, 0, "100000");
        tap(calc, R.id.btn_RWLA_share);
        String text = shared(activity);
        // The share text starts with this plan's own title and reports the entry age itself, not
        // its spinner position.
        assertTrue(text, text.startsWith(activity.getString(R.string.whole_life_assurance_suraksha_r)));
        assertTrue(text, text.contains("Entry age : 30\n"));
        assertTrue(text, text.contains("Monthly premium : ₹171.30\n"));
    }

    @Test
    public void informationShowsTheTextInTheMenuColour() {
        // The information HTML must carry the RPLI menu colour, and no literal #Color token may
        // remain in it.
        String html = information(page(activity, 1));
        assertTrue(html, html.contains("Gram Suraksha") && html.contains(COLOR));
        assertFalse(html.contains("#Color"));
    }
}
