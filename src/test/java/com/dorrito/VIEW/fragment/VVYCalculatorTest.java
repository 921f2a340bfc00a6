/*
 * Drives the Vaya Vandana screen through Robolectric: page 0 takes an age, a deposit and a pension
 * frequency, page 1 renders the information HTML, and page 2 lists saved calculations. Each
 * frequency has its own yearly rate, and the pension per period is that rate applied to the
 * deposit and divided by the periods in a year. The total pension covers ten years, and the
 * deposit itself is the maturity benefit. Each test empties the VVY log first, so history counts
 * start at zero.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_VVY_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.VVY_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VVYCalculatorTest {

    /**
     * Positions in the pension-frequency spinner, in the order the tests select them.
     */
    static final int MONTHLY = 0, QUARTERLY = 1, HALF_YEARLY = 2, YEARLY = 3;
    VVY_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Emptied before each start so saved rows from earlier tests do not affect the counts.
        DAL_VVY_Log.getInstance().clearAllLogVVY();
        activity = start(VVY_MainActivity.class, "#E91E63");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String age, String deposit, int frequency) {
        type(calc, R.id.et_VVY_YourAge, age);
        type(calc, R.id.et_VVY_DepositAmount, deposit);
        select(calc, R.id.sp_VVY_PensionFrequency, frequency);
        tap(calc, R.id.btn_VVY_calculate);
    }

    @Test
    public void calculatesMonthlyPensionAndSavesIt() {
        calculate("65", "1000000", MONTHLY);
        // After calculating, the deposit field shows the amount in lakh grouping.
        assertEquals("10,00,000", text(calc, R.id.et_VVY_DepositAmount));
        // 1,000,000 at 8% a year is 80,000, paid monthly as 80,000 / 12 = 6,666.67; ten years of
        // pension come to 800,000, and the deposit is returned as the maturity benefit.
        assertEquals(6666.67, amount(calc, R.id.tv_VVY_PensionAmountValue), 0.005);
        assertEquals(800000.00, amount(calc, R.id.tv_VVY_totalPension), 0.005);
        assertEquals(1000000.00, amount(calc, R.id.tv_VVY_MaturityBenifit), 0.005);
        assertEquals("Monthly", text(row(history, R.id.rv_VVY_history, 0), R.id.tv_log_VVY_PensionFrequency));
    }

    @Test
    public void eachFrequencyHasItsOwnRate() {
        calculate("65", "1000000", QUARTERLY);     // 8.05%
        // The label switches to the quarterly wording, and 1,000,000 x 8.05% / 4 = 20,125.
        assertEquals(activity.getString(R.string.VVYQuarterlyPension), text(calc, R.id.tv_VVY_PensionAmount));
        assertEquals(20125.00, amount(calc, R.id.tv_VVY_PensionAmountValue), 0.005);
        calculate("65", "1000000", HALF_YEARLY);   // 8.13%
        // 1,000,000 x 8.13% / 2 = 40,650.
        assertEquals(40650.00, amount(calc, R.id.tv_VVY_PensionAmountValue), 0.005);
        calculate("65", "1000000", YEARLY);        // 8.3%
        assertEquals(83000.00, amount(calc, R.id.tv_VVY_PensionAmountValue), 0.005);
        // 83,000 a year over ten years is 830,000.
        assertEquals(830000.00, amount(calc, R.id.tv_VVY_totalPension), 0.005);
    }

    @Test
    public void badAgeOrDepositShowsTheErrorAndSavesNothing() {
        calculate("59", "1000000", MONTHLY);
        // Age 59 is refused, and the error text must equal the age message exactly.
        assertEquals(activity.getString(R.string.VVY_Age_Error), error(calc, R.id.et_VVY_YourAge).toString());
        calculate("65", "144000", YEARLY);         // under the yearly minimum
        // The deposit minimum depends on the chosen frequency, so the yearly message is expected
        // here.
        assertEquals(activity.getString(R.string.VVYyearMinAmount), error(calc, R.id.et_VVY_DepositAmount).toString());
        assertEquals(0, rows(history, R.id.rv_VVY_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("70", "500000", QUARTERLY);
        calculate("65", "1000000", MONTHLY);
        tap(calc, R.id.btn_VVY_clear);
        // Row 1 is the first saved entry because the newest is listed first; 500,000 x 8.05% / 4
        // restores 10,062.50.
        row(history, R.id.rv_VVY_history, 1).performClick();
        idle();
        assertEquals("70", text(calc, R.id.et_VVY_YourAge));
        assertEquals(10062.50, amount(calc, R.id.tv_VVY_PensionAmountValue), 0.005);

        row(history, R.id.rv_VVY_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_VVY_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_VVY_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("65", "1000000", YEARLY);
        tap(calc, R.id.btn_VVY_share);
        String text = shared(activity);
        // The shared text uses the same grouping as the screen for the deposit and the pension.
        assertTrue(text, text.contains("10,00,000") && text.contains("Yearly") && text.contains("83,000.00"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("#E91E63") && html.contains("Vaya Vandana Yojana"));
        assertFalse(html.contains("#Color"));
    }
}
