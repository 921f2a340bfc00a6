package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;

import android.app.Activity;

import com.dorrito.VIEW.Activity.PLI_MainActivity;


/** Reaches a plan screen the way the user does: the PLI menu (opened from the dashboard with its colour), then the plan's button. */
final class PLIScreens {

    static final String COLOR = "#4CAF50";

    private PLIScreens() {
    }

    /** Taps the menu button and starts, as Android would, the intent the menu started. */
    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        return openFromMenu(PLI_MainActivity.class, COLOR, buttonId, screen);
    }
}
