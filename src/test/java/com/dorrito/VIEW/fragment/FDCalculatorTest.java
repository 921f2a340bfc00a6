/*
 * Robolectric tests for the fixed deposit calculator, started with a purple colour extra, with
 * calculator, information and history on pages 0, 1 and 2. calculate types amount, rate and
 * period, then picks the period unit and the compounding frequency before tapping calculate. Tests
 * check the maturity and interest, the field errors for out-of-range input, history reopen, delete
 * and clear, sharing, and that a history row still loads after the activity is recreated. The
 * @Before step empties the FD log so history counts start at zero.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.dorrito.DAL.DAL_FD_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.FD_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FDCalculatorTest {

    FD_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // The log is a singleton; clearing it first keeps history counts exact and lets the
        // rotation test see only its own row.
        DAL_FD_Log.getInstance().clearAllLogFD();
        activity = start(FD_MainActivity.class, "#9C27B0");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * term 0 is years, 1 months, 2 days; frequency 0 is yearly, 1 half-yearly, 2 quarterly, 3
     * monthly, as the traced results below show.
     */
    void calculate(String amount, String rate, String period, int term, int frequency) {
        type(calc, R.id.fd_et_amount, amount);
        type(calc, R.id.fd_et_interest_rate, rate);
        type(calc, R.id.fd_et_period, period);
        select(calc, R.id.sp_fd_term, term);
        select(calc, R.id.fd_sp_frequency, frequency);
        tap(calc, R.id.fd_btn_calculate);
    }

    @Test
    public void calculatesCompoundMaturityAndSavesIt() {
        // Quarterly at 8% is 2% over 8 quarters: 1.02^8 = 1.1716594, giving 117,165.94 and
        // 17,165.94 interest.
        calculate("100000", "8", "2", 0, 2);
        assertEquals("1,00,000", text(calc, R.id.fd_et_amount));
        assertEquals("One Lakh Rupees Only", text(calc, R.id.currency_fd));
        assertEquals(117165.94, amount(calc, R.id.fd_tv_maturity), 0.005);
        assertEquals(17165.94, amount(calc, R.id.fd_tv_interest), 0.005);
        assertEquals(1, rows(history, R.id.rv_FD_history));
        // Result colour: the colorPrimary of the theme FD_MainActivity sets.
        assertEquals(0xFF9C27B0, ((android.widget.TextView) calc.findViewById(R.id.fd_tv_maturity)).getCurrentTextColor());
    }

    @Test
    public void termUnitsAndFrequencies() {
        calculate("100000", "12", "18", 1, 3);   // 18 months, monthly: 1.01^18
        assertEquals(119614.75, amount(calc, R.id.fd_tv_maturity), 0.005);
        calculate("100000", "10", "730", 2, 0);  // 730 days = 2 years, yearly
        assertEquals(121000.00, amount(calc, R.id.fd_tv_maturity), 0.005);
        calculate("100000", "10", "1", 0, 1);    // half-yearly: 1.05^2
        assertEquals(110250.00, amount(calc, R.id.fd_tv_maturity), 0.005);
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        calculate("", "8", "2", 0, 0);
        assertNotNull(error(calc, R.id.fd_et_amount));
        // A lone decimal point is not a number and is refused like an empty field.
        calculate(".", "8", "2", 0, 0);
        assertNotNull(error(calc, R.id.fd_et_amount));
        // Rate 101 exceeds the 100 percent bound; each period limit depends on the chosen unit,
        // and nothing invalid is saved.
        calculate("1000", "101", "2", 0, 0);
        assertNotNull(error(calc, R.id.fd_et_interest_rate));
        calculate("1000", "8", "21", 0, 0);      // over 20 years
        assertNotNull(error(calc, R.id.fd_et_period));
        calculate("1000", "8", "241", 1, 0);     // over 240 months
        assertNotNull(error(calc, R.id.fd_et_period));
        calculate("1000", "8", "7301", 2, 0);    // over 7300 days
        assertNotNull(error(calc, R.id.fd_et_period));
        assertEquals(0, rows(history, R.id.rv_FD_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        // 50,000 at 7% yearly for 3 years is 50,000 x 1.225043 = 61,252.15, the value row 1 must
        // restore.
        calculate("50000", "7", "3", 0, 0);
        calculate("100000", "8", "2", 0, 2);
        assertEquals(2, rows(history, R.id.rv_FD_history));

        // Resetting first shows the restored values come from the reopened row.
        tap(calc, R.id.fd_btn_reset);
        row(history, R.id.rv_FD_history, 1).performClick();
        idle();
        assertEquals("50,000", text(calc, R.id.fd_et_amount));
        assertEquals(61252.15, amount(calc, R.id.fd_tv_maturity), 0.005);

        row(history, R.id.rv_FD_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_FD_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_FD_history));
        // Once the log is empty the history page shows its empty-state text again.
        assertEquals(View.VISIBLE, history.findViewById(R.id.Calc_textview).getVisibility());
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowPickedAfterARotationLoadsIntoTheShownCalculator() {
        calculate("50000", "7", "3", 0, 0);
        // The row saved above lives in the shared log, so a second activity built and then
        // recreated must list it and load it into the calculator it now shows.
        ActivityController<FD_MainActivity> controller = Robolectric.buildActivity(FD_MainActivity.class,
                new Intent().putExtra("color", "#9C27B0")).setup();
        controller.recreate();
        idle();
        // The decor view spans every page of the recreated activity, so the history row and the
        // calculator fields are both found from it.
        View shown = controller.get().getWindow().getDecorView();
        row(shown, R.id.rv_FD_history, 0).performClick();
        idle();
        assertEquals("50,000", text(shown, R.id.fd_et_amount));
        assertEquals(61252.15, amount(shown, R.id.fd_tv_maturity), 0.005);
    }

    @Test
    public void sharesTheTermInItsOwnUnit() {
        calculate("100000", "12", "18", 1, 3);
        tap(calc, R.id.btn_FD_share);
        String text = shared(activity);
        // The term is shared in the unit it was entered in, 18 months, not converted to years.
        assertTrue(text, text.contains("18 Months"));
        assertTrue(text, text.contains("19,614.75"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        // The information HTML must contain the colour passed at start in place of its #Color
        // placeholder.
        String html = information(page(activity, 1));
        assertTrue(html.contains("#9C27B0"));
        assertFalse(html.contains("#Color"));
    }
}
