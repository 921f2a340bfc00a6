package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.dorrito.VIEW.Activity.RPLI_MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Opens an RPLI plan the way the user does: the RPLI menu (id 30) and one of its buttons. */
final class RPLIScreens {

    static final String COLOR = "#FFC107";

    private RPLIScreens() {
    }

    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        return openFromMenu(RPLI_MainActivity.class, COLOR, buttonId, screen);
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
