package com.dorrito.VIEW;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

/**
 * Drives the screens the way a user does: start with the dashboard's "color" extra, type, tap,
 * let the app's 500 ms handlers run, answer its dialogs, read what it shows and sends.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    public static <T extends Activity> T start(Class<T> screen, String color) {
        Intent intent = new Intent();
        intent.putExtra("color", color);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The tab page at position, as the activity's ViewPagerAdapter holds it. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return (F) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    public static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.setText(text);
    }

    public static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        idle();
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /**
     * Runs what the app posted: a save refreshes History 500 ms later, which reloads after another
     * 500 ms; a reopened entry is recalculated after 500 ms.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A shown amount as a number, whatever the currency format's grouping and symbol. */
    public static double amount(View root, int id) {
        return Double.parseDouble(text(root, id).replaceAll("[^0-9.\\-]", "").replaceAll("^\\.", ""));
    }

    /** Answers the latest yes/no dialog with yes. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static void menu(Fragment fragment, int itemId) {
        fragment.onOptionsItemSelected(new RoboMenuItem(itemId));
        idle();
    }

    /** The history list's row at position, laid out as the user sees it. */
    public static View row(View historyRoot, int listId, int position) {
        RecyclerView list = historyRoot.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rows(View historyRoot, int listId) {
        return ((RecyclerView) historyRoot.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The text of the ACTION_SEND the screen started last. */
    public static String shared(Activity activity) {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        return sent.getAction().equals(Intent.ACTION_SEND) ? sent.getStringExtra(Intent.EXTRA_TEXT) : null;
    }

    /** The HTML of an information page that no tab holds, hosted on the screen with its colour. */
    public static String information(androidx.fragment.app.FragmentActivity screen, Fragment informationPage, String color) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("color", color);
        informationPage.setArguments(arguments);
        screen.getSupportFragmentManager().beginTransaction().add(informationPage, null).commitNow();
        return information(informationPage);
    }

    /** The HTML the Information tab gave its WebView, through loadDataWithBaseURL or loadData. */
    public static String information(Fragment informationPage) {
        ShadowWebView web = org.robolectric.shadow.api.Shadow.extract(informationPage.getView().findViewById(R.id.wv_info));
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadData().data;
    }

    /**
     * Opens a plan the way the user does: the insurance menu (started with the dashboard's colour),
     * a tap on the plan's button, then the intent the menu started, as Android would.
     */
    public static <T extends Activity> T openFromMenu(Class<? extends Activity> menuScreen, String color, int buttonId, Class<T> screen) {
        Activity menu = start(menuScreen, color);
        tap(menu.getWindow().getDecorView(), buttonId);
        Intent next = shadowOf(menu).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }
}
