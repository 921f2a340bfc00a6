/*
 * Runs the dashboard screen under Robolectric and checks it as a user would meet it: opening from
 * the splash, the All, Favourite and Recent lists, tapping and liking rows, searching, the options
 * menu and the back key. Before each test the favourite flag and last-accessed value of
 * calculators 1 to 30 are reset, then a new activity is built and the main looper drained. Rows
 * are read by creating and binding view holders from each list's adapter, and a calculator is
 * identified by the text of its tv_calc_id view.
 */
package com.dorrito.VIEW.Activity;

import static com.dorrito.VIEW.ScreenTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.DAL.DAL_Dashboard;
import com.dorrito.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    Dashboard_MainActivity activity;

    @Before
    public void open() {
        ContentValues fresh = new ContentValues();
        // Resetting all 30 rows keeps favourites and recent entries made by an earlier test out of
        // this test's lists.
        fresh.put(DAL_Dashboard.IS_FAV, 0);
        fresh.put(DAL_Dashboard.LASTACCESSED, "");
        for (int id = 1; id <= 30; id++) {
            DAL_Dashboard.getInstance().UpdateDate(fresh, id);
        }
        activity = Robolectric.buildActivity(Dashboard_MainActivity.class).setup().get();
        idle();
    }

    RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** The rows a list shows, bound as the user sees them. */
    List<View> rows(int listId) {
        RecyclerView list = list(listId);
        List<View> rows = new ArrayList<>();
        // Binding every adapter position directly includes rows beyond the visible area, which the
        // RecyclerView would not have as children.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
            rows.add(holder.itemView);
        }
        return rows;
    }

    List<String> calculators(int listId) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(listId)) {
            // Rows without tv_calc_id, such as category headers, are skipped, so only calculator
            // ids are returned, as strings.
            if (row.findViewById(R.id.tv_calc_id) != null) {
                ids.add(((TextView) row.findViewById(R.id.tv_calc_id)).getText().toString());
            }
        }
        return ids;
    }

    View row(int listId, int calcId) {
        for (View row : rows(listId)) {
            TextView id = row.findViewById(R.id.tv_calc_id);
            if (id != null && id.getText().toString().equals(String.valueOf(calcId))) {
                return row;
            }
        }
        // Fails the test outright when no bound row in the list carries that id.
        throw new AssertionError("no row for " + calcId);
    }

    @Test
    public void splashOpensTheDashboardAfterThreeSeconds() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Right after setup no activity has been started yet; the loop then polls every 100 ms for
        // up to 10 s.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Dashboard_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void allTabListsEveryCalculatorUnderItsCategory() {
        List<View> rows = rows(R.id.rv_AllCalc);
        // 35 rows but 30 calculators means 5 rows lack tv_calc_id, and the first row is one of
        // them, a category header.
        assertEquals(30 + 5, rows.size());
        assertNotNull(rows.get(0).findViewById(R.id.Calc_category));
        assertEquals(30, calculators(R.id.rv_AllCalc).size());
    }

    @Test
    public void tapOpensTheCalculatorAndListsItInRecent() {
        int[] ids = {7, 21, 29, 30};
        // Ids and screens are paired by index, so id 7 must open FD_MainActivity and id 30
        // RPLI_MainActivity.
        Class<? extends android.app.Activity>[] screens = new Class[]{FD_MainActivity.class, SSY_MainActivity.class, PLI_MainActivity.class, RPLI_MainActivity.class};
        for (int i = 0; i < ids.length; i++) {
            row(R.id.rv_AllCalc, ids[i]).findViewById(R.id.cardClick).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each launch intent must carry a color extra that starts with a hash.
            assertTrue(opened.getStringExtra("color").startsWith("#"));
            // The started screen is built from its intent before the next tap; the Recent check
            // below expects all four ids after these builds.
            Robolectric.buildActivity(screens[i], opened).setup();
        }
        idle();
        assertTrue(calculators(R.id.rv_AllCalcRecent).containsAll(java.util.Arrays.asList("7", "21", "29", "30")));
    }

    @Test
    public void likeButtonAddsAndRemovesAFavourite() {
        assertTrue(calculators(R.id.rv_FavCalc).isEmpty());
        row(R.id.rv_AllCalc, 3).findViewById(R.id.like_btn).performClick();
        idle();
        assertEquals(java.util.Collections.singletonList("3"), calculators(R.id.rv_FavCalc));
        // The row is bound again from the All list, so the liked state comes from fresh data, not
        // from the clicked view.
        assertTrue(((com.like.LikeButton) row(R.id.rv_AllCalc, 3).findViewById(R.id.like_btn)).isLiked());

        // Unliking from the Favourite list's own row must remove it from that list too.
        row(R.id.rv_FavCalc, 3).findViewById(R.id.like_btn).performClick();
        idle();
        assertTrue(calculators(R.id.rv_FavCalc).isEmpty());
    }

    @Test
    public void searchFiltersAllAndRecent() {
        // Opening calculator 6 first gives it a recent access, which is why it heads the filtered
        // Recent list below.
        row(R.id.rv_AllCalc, 6).findViewById(R.id.cardClick).performClick();
        idle();
        activity.searchCalc.setQuery("deposit", false);
        idle();
        List<String> all = calculators(R.id.rv_AllCalc);
        assertTrue(all.containsAll(java.util.Arrays.asList("6", "7", "26", "27")));
        // Calculator 1 does not match deposit, so it drops out of the All list.
        assertFalse(all.contains("1"));
        // The Recent tab re-queried: the opened calculator first, then another match.
        assertEquals(2, calculators(R.id.rv_AllCalcRecent).size());
        assertEquals("6", calculators(R.id.rv_AllCalcRecent).get(0));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("records found!"));

        // Clearing the query brings back all 30 calculators.
        activity.searchCalc.setQuery("", false);
        idle();
        assertEquals(30, calculators(R.id.rv_AllCalc).size());
    }

    @Test
    public void menuSharesRatesUpdatesAndOpensTheDeveloperScreen() {
        // Share must start an ACTION_SEND intent and rate a market: link, each read back as the
        // next started activity.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // With no store app to take market: links, the browser link is opened.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorrito"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browser, info);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_Update));
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // Activity checking is switched off again so the developer screen below starts with no
        // registered resolver.
        shadowOf(activity.getApplication()).checkActivities(false);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_developer));
        Intent developer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevloperNew.class.getName(), developer.getComponent().getClassName());
        DevloperNew screen = Robolectric.buildActivity(DevloperNew.class, developer).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_developer_version)).getText().toString().endsWith("2.8"));
    }

    @Test
    public void piechartOpensWithItsSlices() {
        com.dorrito.Piechart chart = Robolectric.buildActivity(com.dorrito.Piechart.class).setup().get();
        lecho.lib.hellocharts.view.PieChartView view = chart.findViewById(R.id.chart);
        // The chart screen is built on its own and must show four slices.
        assertEquals(4, view.getPieChartData().getValues().size());
    }

    @Test
    public void backTwiceExits() {
        activity.onBackPressed();
        // The first back press leaves the activity open; only the second one finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
