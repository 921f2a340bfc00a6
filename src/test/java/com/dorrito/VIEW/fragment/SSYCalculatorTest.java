/*
 * Tests the Sukanya Samriddhi calculator under Robolectric. Deposit, frequency, rate and opening
 * date are typed, Calculate is tapped, and the maturity figure is read back. The calculate helper
 * returns -1 when the result view stays empty, so one helper serves both accepted and refused
 * inputs. No log is cleared here; the history tab is only checked for its No history message.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.R;
import com.dorrito.VIEW.Activity.SSY_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SSYCalculatorTest {

    SSY_MainActivity activity;
    View calc;

    @Before
    public void open() {
        activity = start(SSY_MainActivity.class, "#E91E63");
        calc = page(activity, 0).getView();
    }

    double calculate(String deposit, int frequency, String rate, String opened) {
        type(calc, R.id.et_SSY_DipositeAmount, deposit);
        select(calc, R.id.sp_SSY_DepositeFrequency, frequency);
        type(calc, R.id.et_SSY_AnnualInterestRate, rate);
        type(calc, R.id.et_SSY_AccountOpeningDate, opened);
        tap(calc, R.id.btn_SSY_calculate);
        // An empty result means the input was refused, and -1 marks that case for the assertions.
        return text(calc, R.id.tv_SSY_MaturityAmount).isEmpty() ? -1 : amount(calc, R.id.tv_SSY_MaturityAmount);
    }

    @Test
    public void calculatesWithTheRatesInForceFromTheOpeningDate() {
        // 1000 a month for 180 months, interest credited each March, then 6 years at 8.2%; shows
        // the interest (maturity less deposits).
        assertEquals(374644.88, calculate("1000", 0, "8.2", "01-04-2025"), 0.005);  // all at 8.2%
        // The same deposits opened in April 2014 give 373,552.46 instead of 374,644.88, so the
        // opening date changes which rates are applied.
        assertEquals(373552.46, calculate("1000", 0, "8.2", "01-04-2014"), 0.005);  // 9.1%, 9.2%, ...
    }

    /**
     * Frequency position 4 is yearly. A single 12,000 a year puts in the same yearly total as
     * 1,000 a month, yet it gives 394,966.14 rather than 374,644.88.
     */
    @Test
    public void yearlyDepositsAreAddedEveryTwelveMonths() {
        // One 12,000 deposit a year for 15 years, all at 8.2%; before, only the first one counted.
        assertEquals(394966.14, calculate("12000", 4, "8.2", "01-04-2025"), 0.005);
    }

    @Test
    public void badInputShowsTheFieldErrorAndComputesNothing() {
        // Each refused input leaves the maturity text empty, so calculate returns -1 and the error
        // sits on the field at fault.
        assertEquals(-1, calculate("150", 0, "8.2", "01-04-2025"), 0);
        assertEquals("Deposit amount should be in multiple of 100", error(calc, R.id.et_SSY_DipositeAmount).toString());
        assertEquals(-1, calculate("12600", 0, "8.2", "01-04-2025"), 0);        // 1,51,200 a year
        assertNotNull(error(calc, R.id.et_SSY_DipositeAmount));
        // 31-03-2014 is one day before the 01-04-2014 opening date accepted above.
        assertEquals(-1, calculate("1000", 0, "8.2", "31-03-2014"), 0);
        assertNotNull(error(calc, R.id.et_SSY_AccountOpeningDate));
    }

    @Test
    public void clearEmptiesTheInputsAndTheResult() {
        calculate("1000", 0, "8.2", "01-04-2025");
        // Clear is tapped after a successful calculation, so there is a non-empty result to be
        // emptied.
        tap(calc, R.id.btn_SSY_clear);
        assertEquals("", text(calc, R.id.et_SSY_DipositeAmount));
        assertEquals("", text(calc, R.id.et_SSY_AnnualInterestRate));
        assertEquals("", text(calc, R.id.tv_SSY_MaturityAmount));
    }

    @Test
    public void historyTabSaysThereIsNoHistory() {
        assertEquals("No history", text(page(activity, 2).getView(), R.id.Calc_textview));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        View info = page(activity, 1).getView().findViewById(R.id.wv_SSY_info);    // its own WebView id
        // Robolectric's ShadowWebView keeps the last loadDataWithBaseURL call; its data is the
        // HTML checked for the scheme name and the colour.
        String html = ((ShadowWebView) Shadow.extract(info)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Sukanya") && html.contains("#E91E63"));
        assertFalse(html.contains("#Color"));
    }
}
