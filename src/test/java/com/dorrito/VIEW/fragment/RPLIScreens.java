package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.dorrito.VIEW.Activity.RPLI_MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Opens an RPLI plan the way the user does: the RPLI menu (id 30) and one of its buttons. */
final class RPLIScreens {

    static final String COLOR = "#FFC107";

    private RPLIScreens() {
    }

    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        RPLI_MainActivity menu = start(RPLI_MainActivity.class, COLOR);
        tap(menu.getWindow().getDecorView(), buttonId);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    /** The entries a spinner offers now, as the user would see them listed. */
    static List<String> entries(View root, int id) {
        Spinner spinner = root.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return out;
    }
}
