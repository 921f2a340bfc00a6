/*
 * Robolectric tests for the RD screen. They type a monthly instalment, a period, a rate and a
 * years-or-months unit, then check the maturity, the amount invested, the percentage gain and the
 * saved history row. Further tests cover how the period unit is handled, the period limit,
 * reopening, deleting and clearing history, the shared text, and the colour in the information
 * HTML.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_RD_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RD_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RDCalculatorTest {

    /**
     * Positions in the sp_rd_term spinner: 0 reads the period as years and 1 as months.
     */
    static final int YEARS = 0, MONTHS = 1;
    RD_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is cleared before the activity starts, so each test's history row counts start
        // at zero.
        DAL_RD_Log.getInstance().clearAllLogRD();
        activity = start(RD_MainActivity.class, "#795548");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * The unit is chosen on a spinner separate from the typed period, and both are set before the
     * tap. So "24" with MONTHS and "2" with YEARS describe the same term.
     */
    void calculate(String instalment, String period, int term, String rate) {
        type(calc, R.id.rdm_ed_monthly_installment, instalment);
        type(calc, R.id.rdm_ed_period, period);
        select(calc, R.id.sp_rd_term, term);
        type(calc, R.id.rdm_ed_interest_rate, rate);
        tap(calc, R.id.rdm_btn_calculate);
    }

    @Test
    public void calculatesQuarterlyCompoundedMaturityAndSavesIt() {
        calculate("1000", "1", YEARS, "8");
        assertEquals(12529.33, amount(calc, R.id.rdm_tv_maturity), 0.005);
        // Invested is 1,000 × 12 months = 12,000.
        assertEquals(12000.00, amount(calc, R.id.rdm_tv_amountInvested), 0.005);
        // The gain of 12,529.33 − 12,000 = 529.33 is 4.41% of 12,000.
        assertEquals("4.41 %", text(calc, R.id.rdm_tv_percent));
        // The history row keeps the maturity without grouping.
        assertEquals("12529.33", text(row(history, R.id.rv_RD_history, 0), R.id.tv_log_maturityAmount));
    }

    @Test
    public void periodInYearsOrMonths() {
        calculate("1000", "24", MONTHS, "8");
        assertEquals(26091.47, amount(calc, R.id.rdm_tv_maturity), 0.005);
        calculate("1000", "2", YEARS, "8");
        // Twenty-four months and two years give the same 26,091.47, so the unit only changes how
        // the period is read.
        assertEquals(26091.47, amount(calc, R.id.rdm_tv_maturity), 0.005);
    }

    @Test
    public void periodOverAHundredShowsTheErrorAndSavesNothing() {
        // 101 is rejected as a number of months too, so the limit applies to the typed number
        // whatever the unit.
        calculate("1000", "101", MONTHS, "8");
        assertEquals(activity.getString(R.string.InvestmentPeriod_ERROR), error(calc, R.id.rdm_ed_period).toString());
        assertEquals(0, rows(history, R.id.rv_RD_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("5000", "60", MONTHS, "7");
        calculate("1000", "1", YEARS, "8");
        tap(calc, R.id.rdm_btn_reset);
        // Row 1 is the first entry: 5,000 a month for 60 months at 7%. Reopening it restores the
        // MONTHS position and recomputes 3,59,663.95.
        row(history, R.id.rv_RD_history, 1).performClick();
        idle();
        assertEquals("5,000", text(calc, R.id.rdm_ed_monthly_installment));
        assertEquals(MONTHS, ((Spinner) calc.findViewById(R.id.sp_rd_term)).getSelectedItemPosition());
        assertEquals(359663.95, amount(calc, R.id.rdm_tv_maturity), 0.005);

        row(history, R.id.rv_RD_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_RD_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_RD_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("1000", "24", MONTHS, "8");
        tap(calc, R.id.btn_RD_share);
        String text = shared(activity);
        // The instalment is grouped (1,000), the unit is named in words, and the maturity is
        // ungrouped (26091.47).
        assertTrue(text, text.contains("1,000") && text.contains("Months") && text.contains("26091.47"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("#795548") && html.contains("Recurring Deposit"));
        assertFalse(html.contains("#Color"));
    }
}
