/*
 * Tests the systematic investment plan calculator under Robolectric. A monthly amount, a period
 * read as years or months by the spinner, and an annual return are entered; the future value,
 * invested amount, gain, history, sharing and information page are then checked. Page 0 is the
 * calculator and page 2 the history, and each test clears the SIP log first so that counts and
 * positions start from nothing. One test types through key events to check that the period field
 * takes whole numbers only.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dorrito.DAL.DAL_SIP_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SIP_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SIPCalculatorTest {

    SIP_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_SIP_Log.getInstance().clearAllLogSIP();
        activity = start(SIP_MainActivity.class, "#2196F3");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(String amount, String period, int term, String rate) {
        type(calc, R.id.sip_et_amount, amount);
        type(calc, R.id.sip_et_period, period);
        select(calc, R.id.sp_sip_term, term);
        type(calc, R.id.sip_et_returns, rate);
        tap(calc, R.id.sip_btn_calculate);
    }

    @Test
    public void calculatesFutureValueAndSavesIt() {
        calculate("1000", "1", 0, "12");         // 1000 x ((1.01^12 - 1) / 0.01) x 1.01
        assertEquals("One Thousand Rupees Only", text(calc, R.id.currency_sip));
        // 12% a year is 1% a month over 12 months, giving 12,809.33. The amount invested is 12 ×
        // 1,000 = 12,000, and the gain is the difference, 809.33.
        assertEquals(12809.33, amount(calc, R.id.sip_tv_expected_amount), 0.005);
        assertEquals(12000.00, amount(calc, R.id.sip_tv_invested_amount), 0.005);
        assertEquals(809.33, amount(calc, R.id.sip_tv_wealth_gain), 0.005);
        assertEquals(1, rows(history, R.id.rv_SIP_history));
    }

    @Test
    public void periodInYearsOrMonths() {
        // 2 years at position 0 and 24 months at position 1 must give the same 27,243.20, so each
        // year counts as 12 monthly instalments.
        calculate("1000", "2", 0, "12");
        assertEquals(27243.20, amount(calc, R.id.sip_tv_expected_amount), 0.005);
        calculate("1000", "24", 1, "12");        // the same 24 months
        assertEquals(27243.20, amount(calc, R.id.sip_tv_expected_amount), 0.005);
        // Six monthly instalments of 5,000 at 10% a year use a monthly rate of 10/12 %, giving
        // 30,887.25.
        calculate("5000", "6", 1, "10");
        assertEquals(30887.25, amount(calc, R.id.sip_tv_expected_amount), 0.005);
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        // An empty amount, a period of 101 and a zero return are each refused on their own field,
        // and none of them saves a row.
        calculate("", "1", 0, "12");
        assertNotNull(error(calc, R.id.sip_et_amount));
        calculate("1000", "101", 0, "12");
        assertNotNull(error(calc, R.id.sip_et_period));
        calculate("1000", "1", 0, "0");
        assertNotNull(error(calc, R.id.sip_et_returns));
        assertEquals(0, rows(history, R.id.rv_SIP_history));
    }

    @Test
    public void theWholeNumberPeriodRefusesATypedDecimalPoint() {
        // Keys go through the view's key handling rather than setText, so the field's own input
        // rules apply and the typed 2.5 becomes 25.
        EditText period = calc.findViewById(R.id.sip_et_period);
        period.requestFocus();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2.5".toCharArray())) {
            period.dispatchKeyEvent(key);
        }
        assertEquals("25", period.getText().toString());
        // With 25 in the period field the calculation succeeds and saves exactly one row.
        type(calc, R.id.sip_et_amount, "1000");
        type(calc, R.id.sip_et_returns, "12");
        tap(calc, R.id.sip_btn_calculate);       // parses the period as a whole number
        assertEquals(1, rows(history, R.id.rv_SIP_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // The older, months-based entry sits at position 1, and its row labels the period as
        // Months.
        calculate("2000", "36", 1, "8");
        calculate("1000", "1", 0, "12");
        assertEquals(2, rows(history, R.id.rv_SIP_history));
        assertEquals("Months", text(row(history, R.id.rv_SIP_history, 1), R.id.tv_log_yearMonth));

        // Reset clears the form, so the reopened 2,000 and 81,611.59 must come from the saved
        // entry.
        tap(calc, R.id.sip_btn_reset);
        row(history, R.id.rv_SIP_history, 1).performClick();
        idle();
        assertEquals("2,000", text(calc, R.id.sip_et_amount));
        assertEquals(81611.59, amount(calc, R.id.sip_tv_expected_amount), 0.005);

        // Deleting a row and clearing the log each need confirmation.
        row(history, R.id.rv_SIP_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_SIP_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_SIP_history));
        // Clearing an already empty log only shows a toast.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        // The share text names the period unit and gives the future value grouped with two
        // decimals.
        calculate("2000", "36", 1, "8");
        tap(calc, R.id.btn_SIP_share);
        String text = shared(activity);
        assertTrue(text, text.contains("36 Months"));
        assertTrue(text, text.contains("81,611.59"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must carry the screen colour, with no literal #Color token left in
        // it.
        String html = information(page(activity, 1));
        assertTrue(html.contains("Systematic Investment Plan") && html.contains("#2196F3"));
        assertFalse(html.contains("#Color"));
    }
}
