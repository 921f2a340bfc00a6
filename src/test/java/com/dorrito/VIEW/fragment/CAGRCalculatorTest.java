/*
 * Tests the CAGR screen, whose two tabs are the calculator on page 0 and its history on page 1. It
 * checks growth from a start value to a final value over years or months, input errors, and the
 * reopening, deletion and clearing of history. It also checks the shared text and an information
 * fragment that is hosted on its own because no tab holds it.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_CAGR_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CAGR_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CAGRCalculatorTest {

    CAGR_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_CAGR_Log.getInstance().clearAllLogCAGR();
        activity = start(CAGR_MainActivity.class, "#2196F3");
        calc = page(activity, 0).getView();
        history = page(activity, 1).getView();
    }

    /**
     * Term 0 reads the period in years and term 1 in months.
     */
    void calculate(String start, String end, String period, int term) {
        type(calc, R.id.cagr_ed_start, start);
        type(calc, R.id.cagr_ed_final, end);
        type(calc, R.id.cagr_ed_noOfYear, period);
        select(calc, R.id.sp_cagr_term, term);
        tap(calc, R.id.cagr_btn_calculate);
    }

    @Test
    public void calculatesGrowthInYearsOrMonthsAndSavesIt() {
        calculate("100000", "200000", "5", 0);          // 2^(1/5) - 1
        assertEquals("2,00,000", text(calc, R.id.cagr_ed_final));
        // (2,00,000 / 1,00,000)^(1/5) - 1 = 0.1487, shown as 14.87%; the plain rise is 100% and
        // the appreciation is 1,00,000.
        assertEquals("14.87%", text(calc, R.id.cagr_tv_cagr_per));
        assertEquals("100%", text(calc, R.id.cagr_tv_percentage_incr));
        assertEquals(100000, amount(calc, R.id.cagr_tv_appriciation), 0.005);
        calculate("100000", "150000", "18", 1);         // 1.5^(12/18) - 1
        // Months are turned into years: 1.5^(12/18) - 1 = 0.3104, shown as 31.04%.
        assertEquals("31.04%", text(calc, R.id.cagr_tv_cagr_per));
        assertEquals(2, rows(history, R.id.rv_CAGR_history));
    }

    @Test
    public void badInputShowsTheFieldErrorAndSavesNothing() {
        calculate("100000", "", "5", 0);
        assertNotNull(error(calc, R.id.cagr_ed_final));
        // A zero period is refused with an error on the period field.
        calculate("100000", "200000", "0", 0);
        assertNotNull(error(calc, R.id.cagr_ed_noOfYear));
        assertEquals(0, rows(history, R.id.rv_CAGR_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("100000", "150000", "18", 1);
        calculate("100000", "200000", "5", 0);
        tap(calc, R.id.cagr_btn_reset);
        // Position 1 is the older monthly entry; reopening it restores its final value and its
        // rate.
        row(history, R.id.rv_CAGR_history, 1).performClick();
        idle();
        assertEquals("1,50,000", text(calc, R.id.cagr_ed_final));
        assertEquals("31.04%", text(calc, R.id.cagr_tv_cagr_per));

        row(history, R.id.rv_CAGR_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_CAGR_history));
        menu(page(activity, 1), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_CAGR_history));
        menu(page(activity, 1), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResult() {
        calculate("100000", "200000", "5", 0);
        tap(calc, R.id.btn_CAGR_share);
        String text = shared(activity);
        assertTrue(text, text.contains("1,00,000") && text.contains("2,00,000") && text.contains("14.87%"));
    }

    @Test
    public void informationPageTellsOfTheGrowthRate() {
        // The fragment receives the colour in its arguments, and that colour must appear in the
        // HTML.
        String html = information(activity, new CAGR_Information_Fragment(), "#2196F3");
        assertTrue(html, html.contains("Compound Annual Growth Rate") && html.contains("#2196F3"));
    }
}
