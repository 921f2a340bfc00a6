/*
 * Drives the four-tab percentage screen under Robolectric by typing into each tab's fields,
 * tapping calculate and reading the result. Before each test the VALUEX, PERCENTAGE and ORIGINAL
 * history stores are emptied and the activity is started with a color extra. History screens are
 * opened through the menu for whichever tab is current, and pause followed by resume is used as
 * the return from them, which is how a reopened history row is checked to land back on its tab
 * with its values.
 */
package com.dorrito.VIEW.Activity;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.DAL.Db_Percentage;
import com.dorrito.R;
import com.dorrito.VIEW.Percentage.Activity_LogOriginalAmount;
import com.dorrito.VIEW.Percentage.Activity_LogPercentage;
import com.dorrito.VIEW.Percentage.Activity_LogPercentageAmount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PercentageTest {

    ActivityController<Activity_Percentage> controller;
    Activity_Percentage activity;

    @Before
    public void open() {
        // The screens open their own Db_Percentage, as here (a static one would keep an earlier
        // test's database).
        for (String type : new String[]{"VALUEX", "PERCENTAGE", "ORIGINAL"}) {
            new Db_Percentage().clearAllLog(type);
        }
        // The controller is kept so tests can later pause and resume this same activity.
        controller = Robolectric.buildActivity(Activity_Percentage.class, new Intent().putExtra("color", "#009688")).setup();
        activity = controller.get();
        idle();
    }

    View tab(int position) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position);
        return page(activity, position).getView();
    }

    /**
     * Types a into the first field and b into the second, taps the button and returns the result
     * text; tab 0 with 12.5 and 80, for example, gives 10.
     */
    String calculate(int position, int first, String a, int second, String b, int button, int result) {
        View v = tab(position);
        type(v, first, a);
        type(v, second, b);
        tap(v, button);
        return text(v, result);
    }

    /** Opens the current tab's history the way the menu does, and returns that screen. */
    <T extends BaseActivity> T history(Class<T> expected) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_history));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Fails unless the menu started exactly the expected history class.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    public void theFourTabsCalculate() {
        // Worked cases: 12.5% of 80 is 10; 50 out of 200 is 25 %; 20% being 25 means an original
        // of 125; going from 200 to 150 is -25 %.
        assertEquals("10", calculate(0, R.id.pa_ed_percentage, "12.5", R.id.pa_ed_original_amount, "80", R.id.pa_btn_calculate, R.id.pa_tv_result));
        assertEquals("25 %", calculate(1, R.id.per_ed_percentage_amount, "50", R.id.per_ed_original_amount, "200", R.id.per_btn_calculate, R.id.per_tv_result));
        assertEquals("125", calculate(2, R.id.oa_ed_percentage, "20", R.id.oa_ed_per_amt, "25", R.id.original_btn_calculate, R.id.oa_tv_result));
        assertEquals("-25 %", calculate(3, R.id.pid_ed_from_amt, "200", R.id.pid_ed_to_amt, "150", R.id.pid_btn_calculate, R.id.pid_tv_result));
    }

    @Test
    public void commasInThePercentageAreStrippedAsInTheAmount() {
        // With commas removed, 1,5 reads as 15 and 15% of 80 is 12; 2,0 reads as 20 and gives 125
        // again.
        assertEquals("12", calculate(0, R.id.pa_ed_percentage, "1,5", R.id.pa_ed_original_amount, "80", R.id.pa_btn_calculate, R.id.pa_tv_result));
        assertEquals("125", calculate(2, R.id.oa_ed_percentage, "2,0", R.id.oa_ed_per_amt, "25", R.id.original_btn_calculate, R.id.oa_tv_result));
    }

    @Test
    public void badInputShowsTheErrorAndSavesNothing() {
        // An empty percentage and a lone dot give different field errors, while a from-amount of 0
        // on tab 3 gives a toast instead.
        calculate(0, R.id.pa_ed_percentage, "", R.id.pa_ed_original_amount, "80", R.id.pa_btn_calculate, R.id.pa_tv_result);
        assertEquals("Enter Percentage", error(tab(0), R.id.pa_ed_percentage).toString());
        calculate(0, R.id.pa_ed_percentage, ".", R.id.pa_ed_original_amount, "80", R.id.pa_btn_calculate, R.id.pa_tv_result);
        assertEquals("Invalid Input", error(tab(0), R.id.pa_ed_percentage).toString());
        calculate(3, R.id.pid_ed_from_amt, "0", R.id.pid_ed_to_amt, "150", R.id.pid_btn_calculate, R.id.pid_tv_result);
        assertEquals("Enter Proper Values", ShadowToast.getTextOfLatestToast());
        // None of the rejected tab 0 attempts left a VALUEX record.
        assertEquals(0, new Db_Percentage().getCountOfScreenHistory("VALUEX"));
    }

    @Test
    public void aRepeatedCalculationIsSavedOnce() {
        calculate(1, R.id.per_ed_percentage_amount, "50", R.id.per_ed_original_amount, "200", R.id.per_btn_calculate, R.id.per_tv_result);
        // The same 50 and 200 again add no second row; changing 50 to 40 does add one.
        calculate(1, R.id.per_ed_percentage_amount, "50", R.id.per_ed_original_amount, "200", R.id.per_btn_calculate, R.id.per_tv_result);
        assertEquals(1, new Db_Percentage().getCountOfScreenHistory("PERCENTAGE"));
        calculate(1, R.id.per_ed_percentage_amount, "40", R.id.per_ed_original_amount, "200", R.id.per_btn_calculate, R.id.per_tv_result);
        assertEquals(2, new Db_Percentage().getCountOfScreenHistory("PERCENTAGE"));
    }

    @Test
    public void historyListsReopensAndClears() {
        calculate(2, R.id.oa_ed_percentage, "20", R.id.oa_ed_per_amt, "25", R.id.original_btn_calculate, R.id.oa_tv_result);
        calculate(2, R.id.oa_ed_percentage, "30", R.id.oa_ed_per_amt, "10", R.id.original_btn_calculate, R.id.oa_tv_result);
        Activity_LogOriginalAmount log = history(Activity_LogOriginalAmount.class);
        ListView list = log.findViewById(R.id.lst_log_percentage);
        assertEquals(2, list.getCount());
        // Position 1 is the earlier calculation, 25 giving 125, as the assertions below show;
        // clicking it closes the history screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getItemIdAtPosition(1));
        assertTrue(log.isFinishing());
        // Switching to tab 0 before resuming checks that the reopened row moves the pager back to
        // tab 2.
        tab(0);
        controller.pause().resume();
        idle();
        View v = page(activity, 2).getView();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("25", text(v, R.id.oa_ed_per_amt));
        assertEquals("125", text(v, R.id.oa_tv_result));
    }

    @Test
    public void backAfterClearingTheReopenedRowKeepsTheTabsInputs() {
        calculate(2, R.id.oa_ed_percentage, "20", R.id.oa_ed_per_amt, "25", R.id.original_btn_calculate, R.id.oa_tv_result);
        Activity_LogOriginalAmount log = history(Activity_LogOriginalAmount.class);
        ListView list = log.findViewById(R.id.lst_log_percentage);
        // The only row, at position 0, is reopened and applied to tab 2 on the next resume.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getItemIdAtPosition(0));
        controller.pause().resume();
        idle();
        type(page(activity, 2).getView(), R.id.oa_ed_per_amt, "30");
        controller.pause().resume();     // a later return keeps the edit and the tab
        idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("30", text(page(activity, 2).getView(), R.id.oa_ed_per_amt));

        log = history(Activity_LogOriginalAmount.class);
        log.onOptionsItemSelected(new RoboMenuItem(R.id.action_clearLog));
        // Confirming the dialog clears this tab's log, so the second clear finds nothing and shows
        // a toast instead of a dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, ((ListView) log.findViewById(R.id.lst_log_percentage)).getCount());
        log.onOptionsItemSelected(new RoboMenuItem(R.id.action_clearLog));
        assertEquals("No History Found", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();     // back on the tab whose row was just deleted
        idle();
        // Deleting the row that filled the tab does not reset its edited amount.
        assertEquals("30", text(page(activity, 2).getView(), R.id.oa_ed_per_amt));
    }

    @Test
    public void eachTabOpensItsOwnHistory() {
        tab(0);
        history(Activity_LogPercentageAmount.class);
        tab(1);
        history(Activity_LogPercentage.class);
        tab(3);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_history));
        // Tab 3 has no history screen, so the menu starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
