/*
 * Drives the gratuity calculator screen under Robolectric, started with colour "#009688". Each
 * test empties the log, then calculate picks the employment type and the extra months on spinners,
 * types basic pay, DA and years, and taps calculate. The assertions read the result, the history
 * rows, the share text and the information HTML. Together the tests pin down how each employment
 * type rounds the extra months, which divisor it uses, and the 2,000,000 cap.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.dorrito.DAL.DAL_Gratuity_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.Gratuity_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GratuityCalculatorTest {

    /**
     * Positions in the employment-type spinner, in the order the spinner lists them.
     */
    static final int GOVERNMENT = 0, COVERED = 1, NOT_COVERED = 2;
    Gratuity_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        // Empties the log so row counts and positions start from nothing in each test.
        DAL_Gratuity_Log.getInstance().clearAllLogGratuity();
        activity = start(Gratuity_MainActivity.class, "#009688");
        calc = page(activity, 0).getView();
        history = page(activity, 2).getView();
    }

    void calculate(int type, String basic, String da, String years, int months) {
        select(calc, R.id.sp_Gratuity_EmploymentType, type);
        type(calc, R.id.et_Gratuity_BasicPay, basic);
        type(calc, R.id.et_Gratuity_DA, da);
        type(calc, R.id.et_Gratuity_Years, years);
        // months is a spinner position; position 7 displays "7 Months", as the reopen check
        // confirms.
        select(calc, R.id.sp_Gratuity_Months, months);
        tap(calc, R.id.btn_Gratuity_calculate);
    }

    @Test
    public void calculatesGratuityAndSavesIt() {
        calculate(COVERED, "20000", "6000", "10", 0);   // 26,000 x 15 x 10 / 26
        // After calculating, the basic pay field is shown with digit grouping.
        assertEquals("20,000", text(calc, R.id.et_Gratuity_BasicPay));
        assertEquals(150000.00, amount(calc, R.id.tv_Gratuity_GratuityAmount), 0.005);
        View saved = row(history, R.id.rv_Gratuity_history, 0);
        assertEquals("Covered under the Gratuity Act", text(saved, R.id.tv_log_Gratuity_EmploymentType));
        assertEquals(150000.00, amount(saved, R.id.tv_log_MainResultGratuity), 0.005);
    }

    @Test
    public void coveredCountsMoreThanSixMonthsAsAYearNotCoveredDividesByThirtyAndTwentyLakhIsTheCap() {
        // A covered employee with exactly 6 extra months still counts 10 years, so the result
        // stays 150,000.
        calculate(COVERED, "20000", "6000", "10", 6);
        assertEquals(150000.00, amount(calc, R.id.tv_Gratuity_GratuityAmount), 0.005);
        // Government service with 7 extra months counts 11 years: 26,000 x 15 x 11 / 26 = 165,000.
        calculate(GOVERNMENT, "20000", "6000", "10", 7);
        assertEquals(165000.00, amount(calc, R.id.tv_Gratuity_GratuityAmount), 0.005);
        // Not covered keeps 10 years even with 7 extra months and divides by 30: 26,000 x 15 x 10
        // / 30 = 130,000. Choosing it also switches the basic pay hint.
        calculate(NOT_COVERED, "20000", "6000", "10", 7);
        assertEquals(130000.00, amount(calc, R.id.tv_Gratuity_GratuityAmount), 0.005);
        assertEquals(activity.getString(R.string.Gratuity_textview_LastDrawnBasicPaynotcovered),
                ((EditText) calc.findViewById(R.id.et_Gratuity_BasicPay)).getHint().toString());
        // Uncapped, this would be 500,000 x 15 x 30 / 26, about 8.65 million, so the result is
        // held at 2,000,000; an empty DA is accepted.
        calculate(COVERED, "500000", "", "30", 0);
        assertEquals(2000000.00, amount(calc, R.id.tv_Gratuity_GratuityAmount), 0.005);
    }

    @Test
    public void lessThanFiveYearsShowsTheErrorAndSavesNothing() {
        // 4 years 11 months counts as less than five years, so the years field shows the duration
        // error and no row is saved.
        calculate(COVERED, "20000", "6000", "4", 11);
        assertEquals(activity.getString(R.string.Gratuity_DURATION_ERROR), error(calc, R.id.et_Gratuity_Years).toString());
        assertEquals(0, rows(history, R.id.rv_Gratuity_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate(NOT_COVERED, "20000", "6000", "10", 7);
        calculate(COVERED, "20000", "6000", "10", 0);
        // Clearing first ensures the restored values come from the history row.
        tap(calc, R.id.btn_Gratuity_clear);
        // Rows are newest first, so row 1 is the not-covered entry; reopening it restores the
        // months spinner and the 130,000 result.
        row(history, R.id.rv_Gratuity_history, 1).performClick();
        idle();
        assertEquals("20,000", text(calc, R.id.et_Gratuity_BasicPay));
        assertEquals("7 Months", text(calc.findViewById(R.id.sp_Gratuity_Months), android.R.id.text1));
        assertEquals(130000.00, amount(calc, R.id.tv_Gratuity_GratuityAmount), 0.005);

        // A long press on a row, once confirmed, deletes only that row.
        row(history, R.id.rv_Gratuity_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_Gratuity_history));
        menu(page(activity, 2), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_Gratuity_history));
        // On an already empty log, clearing shows a "No history" toast with no confirm step.
        menu(page(activity, 2), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResults() {
        calculate(NOT_COVERED, "20000", "6000", "10", 7);
        tap(calc, R.id.btn_GRATUITY_share);
        String text = shared(activity);
        // The share text carries the employment type label, the months and the result with
        // grouping and two decimals.
        assertTrue(text, text.contains("Not covered under the Gratuity Act") && text.contains("7 Months") && text.contains("130,000.00"));
    }

    @Test
    public void informationShowsTheTextInTheScreenColour() {
        String html = information(page(activity, 1));
        // The information HTML must carry the colour passed to start and no leftover "#Color"
        // token.
        assertTrue(html.contains("#009688") && html.contains("Payment of Gratuity Act"));
        assertFalse(html.contains("#Color"));
    }
}
