/*
 * Checks the RPLI insurance menu under Robolectric. Each of its six plan buttons is tapped in
 * turn. The intent each tap starts must name the matching plan screen and carry the menu's colour
 * extra, and the menu's title must equal the RPLI string.
 */
package com.dorrito.VIEW.Activity;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RPLIMainActivityTest {

    @Test
    public void eachButtonOpensItsPlanWithTheMenuColour() {
        RPLI_MainActivity menu = start(RPLI_MainActivity.class, "#FFC107");
        View root = menu.getWindow().getDecorView();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // the same index, so the two lists must change together.
        int[] buttons = {R.id.btn_main_RWLA, R.id.btn_main_REA, R.id.btn_main_RCWLA,
                R.id.btn_main_RAEA, R.id.btn_main_GP, R.id.btn_main_RCP};
        Class<?>[] screens = {RWLA_MainActivity.class, REA_MainActivity.class, RCWLA_MainActivity.class,
                RAEA_MainActivity.class, GP_MainActivity.class, RCP_MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(root, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // its own tap started rather than an earlier one.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("#FFC107", started.getStringExtra("color"));
        }
        assertEquals(menu.getString(R.string.RPLI), menu.getTitle().toString());
    }
}
