/*
 * Robolectric tests for the PPF screen. They type an amount and a rate, pick monthly or yearly
 * deposits from a spinner, and check the maturity, interest and total deposit shown. They also
 * check the entry saved to the history page, including the frequency text. Other tests cover the
 * per-frequency limits, reopening a history row (which restores the spinner as well as the
 * amount), deleting and clearing history, sharing, and the colour used by the information page.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_PPF_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.PPF_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PPFCalculatorTest {

    /**
     * Positions in the ppf_sp_period spinner: 0 picks monthly deposits and 1 picks yearly
     * deposits. The history test reads position 1 back after a reopen.
     */
    static final int MONTHLY = 0, YEARLY = 1;
    PPF_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is emptied before the activity starts, so each test's row counts begin at zero.
        DAL_PPF_Log.getInstance().clearAllLogPPF();
        activity = start(PPF_MainActivity.class, "#F9A825");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String amount, String rate, int period) {
        type(calc, R.id.ppf_et_amount, amount);
        type(calc, R.id.ppf_et_rate, rate);
        // The frequency is picked before the tap because it decides both the compounding and which
        // deposit limit applies.
        select(calc, R.id.ppf_sp_period, period);
        tap(calc, R.id.ppf_btn_calculate);
    }

    @Test
    public void calculatesFifteenYearsOfMonthlyDepositsAndSavesThem() {
        calculate("1000", "7.1", MONTHLY);
        // Paid in is 1,000 × 12 months × 15 years = 1,80,000. Interest is 315,567.94 − 180,000 =
        // 135,567.94.
        assertEquals(315567.94, amount(calc, R.id.ppf_tv_maturity), 0.005);
        assertEquals(135567.94, amount(calc, R.id.ppf_tv_interest), 0.005);
        assertEquals(180000.00, amount(calc, R.id.ppf_tv_deposit), 0.005);
        assertEquals("Monthly", text(row(history, R.id.rv_PPF_history, 0), R.id.tv_log_PPF_DepositFrequency));
    }

    @Test
    public void yearlyDepositsCompoundOnceAYear() {
        calculate("12000", "7.1", YEARLY);      // the same 1,80,000 paid in, yearly (the rate is read as a float)
        // Paying the same 1,80,000 as one yearly sum ends higher than paying monthly: 325,456.73
        // against 315,567.94. The interest is 325,456.73 − 180,000 = 145,456.73.
        assertEquals(325456.73, amount(calc, R.id.ppf_tv_maturity), 0.005);
        assertEquals(145456.73, amount(calc, R.id.ppf_tv_interest), 0.005);
        calculate("1000", "10", YEARLY);        // 1000 x (1.1 + 1.1^2 + ... + 1.1^15)
        assertEquals(34949.73, amount(calc, R.id.ppf_tv_maturity), 0.005);
    }

    @Test
    public void depositsOutsideEachFrequencysLimitsShowTheErrorAndSaveNothing() {
        // 12,501 a month is over the monthly limit and 499 a year is under the yearly one. Each
        // case puts its own string resource on the amount field, and neither is saved.
        calculate("12501", "7.1", MONTHLY);
        assertEquals(activity.getString(R.string.max_limit), error(calc, R.id.ppf_et_amount).toString());
        calculate("499", "7.1", YEARLY);
        assertEquals(activity.getString(R.string.min_limit), error(calc, R.id.ppf_et_amount).toString());
        assertEquals(0, rows(history, R.id.rv_PPF_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("12000", "7.1", YEARLY);
        calculate("1000", "7.1", MONTHLY);
        tap(calc, R.id.ppf_btn_reset);
        // Row 1 is the yearly 12,000 entry. Reopening it restores the amount, the spinner position
        // and the maturity, even though reset ran just before.
        row(history, R.id.rv_PPF_history, 1).performClick();
        idle();
        assertEquals("12,000", text(calc, R.id.ppf_et_amount));
        assertEquals(YEARLY, ((Spinner) calc.findViewById(R.id.ppf_sp_period)).getSelectedItemPosition());
        assertEquals(325456.73, amount(calc, R.id.ppf_tv_maturity), 0.005);

        row(history, R.id.rv_PPF_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_PPF_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_PPF_history));
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("12000", "7.1", YEARLY);
        tap(calc, R.id.btn_PPF_share);
        String text = shared(activity);
        // Unlike the NSC share, the maturity here is shared with grouping commas (325,456.73),
        // together with the frequency word.
        assertTrue(text, text.contains("12,000") && text.contains("Yearly") && text.contains("325,456.73"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("#F9A825") && html.contains("Public Provident Fund"));
        // The literal text #Color must not survive in the HTML that is shown.
        assertFalse(html.contains("#Color"));
    }
}
