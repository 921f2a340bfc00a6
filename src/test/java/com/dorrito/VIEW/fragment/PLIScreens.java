package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorrito.R;
import com.dorrito.VIEW.Activity.PLI_MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** Reaches a plan screen the way the user does: the PLI menu (opened from the dashboard with its colour), then the plan's button. */
final class PLIScreens {

    static final String COLOR = "#4CAF50";

    private PLIScreens() {
    }

    /** Taps the menu button and starts, as Android would, the intent the menu started. */
    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        PLI_MainActivity menu = start(PLI_MainActivity.class, COLOR);
        tap(menu.getWindow().getDecorView(), buttonId);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /** The HTML the Information tab gave its WebView with loadData. */
    static String info(Fragment informationPage) {
        ShadowWebView web = Shadow.extract(informationPage.getView().findViewById(R.id.wv_info));
        return web.getLastLoadData().data;
    }
}
