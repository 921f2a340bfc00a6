/*
 * Tests the Atal Pension Yojana screen. The calculator tab looks up an instalment from the entry
 * age, the pension plan and the instalment type, shows the total paid and the corpus, and saves
 * the run to the history tab. The history reopens, deletes and clears entries. The share intent
 * carries the inputs and results, and the information page shows its text in the screen's colour.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Spinner;

import com.dorrito.DAL.DAL_APY_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.APY_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class APYCalculatorTest {

    APY_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_APY_Log.getInstance().clearAllLogAPY();
        activity = start(APY_MainActivity.class, "#4CAF50");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    /**
     * The age is typed, and the plan and instalment type are chosen by position. Pension 0 is Rs.
     * 1,000, 1 is 2,000 and 4 is 5,000. Type 0 is monthly, 1 quarterly and 2 half-yearly.
     */
    void calculate(String age, int plan, int instalmentType) {
        type(calc, R.id.et_APY_age, age);
        select(calc, R.id.sp_APY_Pension, plan);
        select(calc, R.id.sp_APY_InstalmentType, instalmentType);
        tap(calc, R.id.btn_APY_calculate);
    }

    @Test
    public void looksUpTheMonthlyInstalmentAndSavesIt() {
        calculate("30", 0, 0);                   // Rs. 1,000 pension, monthly
        assertEquals(116, amount(calc, R.id.tv_APY_Instalment), 0);
        // The total paid is the instalment times instalments per year times the years until age
        // 60: 116 x 12 x 30 = 41,760.
        assertEquals(116 * 12 * 30, amount(calc, R.id.tv_APY_TotalPaid), 0);
        assertEquals(1000, amount(calc, R.id.tv_APY_Pension), 0);
        assertEquals(170000, amount(calc, R.id.tv_APY_Corpus), 0);
        assertEquals(1, rows(history, R.id.rv_APY_history));
        View row = row(history, R.id.rv_APY_history, 0);
        // The history row shows the pension without grouping and the instalment type by name.
        assertEquals("1000", text(row, R.id.tv_log_APY_receivablepension));
        assertEquals("Monthly", text(row, R.id.tv_log_APY_instalmenttype));
    }

    @Test
    public void quarterlyAndHalfYearlyInstalments() {
        calculate("25", 1, 1);                   // Rs. 2,000, quarterly for 35 years
        assertEquals(450, amount(calc, R.id.tv_APY_Instalment), 0);
        // At age 25, quarterly payments run for 35 years: 450 x 4 x 35 = 63,000.
        assertEquals(450 * 4 * 35, amount(calc, R.id.tv_APY_TotalPaid), 0);
        calculate("40", 4, 2);                   // Rs. 5,000, half-yearly for 20 years
        assertEquals(8579, amount(calc, R.id.tv_APY_Instalment), 0);
        assertEquals(8579 * 2 * 20, amount(calc, R.id.tv_APY_TotalPaid), 0);
        // The corpus for a Rs. 5,000 pension is five times the 1,70,000 for Rs. 1,000.
        assertEquals(850000, amount(calc, R.id.tv_APY_Corpus), 0);
    }

    @Test
    public void emptyAgeOrAgeWithoutScheduleRowShowsTheErrorAndSavesNothing() {
        calculate("", 0, 0);
        assertNotNull(error(calc, R.id.et_APY_age));
        calculate("41", 0, 0);                   // the schedule runs from 18 to 40
        assertNotNull(error(calc, R.id.et_APY_age));
        // After a refused age the result block stays hidden.
        assertEquals(View.GONE, calc.findViewById(R.id.linearlayout_APY_Calculate).getVisibility());
        assertEquals(0, rows(history, R.id.rv_APY_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("25", 1, 1);
        calculate("30", 0, 0);
        assertEquals(2, rows(history, R.id.rv_APY_history));

        tap(calc, R.id.btn_APY_clear);
        // Newest entries come first, so the age 25 quarterly entry is at position 1. Reopening it
        // restores the typed age and both spinner positions before recalculating.
        row(history, R.id.rv_APY_history, 1).performClick();
        idle();
        assertEquals("25", text(calc, R.id.et_APY_age));
        assertEquals(1, ((Spinner) calc.findViewById(R.id.sp_APY_Pension)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) calc.findViewById(R.id.sp_APY_InstalmentType)).getSelectedItemPosition());
        assertEquals(450, amount(calc, R.id.tv_APY_Instalment), 0);

        row(history, R.id.rv_APY_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_APY_history));

        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_APY_history));
        // An empty log opens no dialog; only the toast reports it.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate("30", 0, 0);
        tap(calc, R.id.btn_APY_share);
        String text = shared(activity);
        assertTrue(text, text.startsWith("Atal Pension Yojana"));
        assertTrue(text, text.contains("Monthly"));
        // The total paid appears in grouped form, as on screen.
        assertTrue(text, text.contains("41,760"));
        assertTrue(text, text.contains(text(calc, R.id.tv_APY_Corpus)));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        assertTrue(html.contains("Atal Pension Yojana"));
        // The screen's colour must take the place of the #Color placeholder in the HTML.
        assertTrue(html.contains("#4CAF50"));
        assertFalse(html.contains("#Color"));
    }
}
