/*
 * Each step depends on the one before: the intent captured from the splash is what builds the
 * dashboard, the main looper is drained before the lists are read, and the window is laid out at
 * the same 480 by 800 size as the bitmap it is drawn into.
 */
package com.dorrito;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.VIEW.Activity.Activity_Splash;
import com.dorrito.VIEW.Activity.Dashboard_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start example, not part of the test run: Robolectric plays the Android host, starts
 * the launcher activity, waits out the splash, opens the screen it asks for, prints that screen
 * and the calculators it lists, and saves a picture of it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartExample {

    @Test
    public void start() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Intent next = null;
        // Polls every 100 ms and stops after 10000 ms of waiting; if no activity was started by
        // then, next stays null.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Dashboard_MainActivity screen = Robolectric.buildActivity(Dashboard_MainActivity.class, next).setup().get();
        // Drains pending main-looper work so the dashboard's lists are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View window = screen.getWindow().getDecorView();
        // The window has no real display, so it is measured and laid out by hand at exactly 480 by
        // 800 pixels, matching the bitmap created below.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");

        RecyclerView list = screen.findViewById(R.id.rv_AllCalc);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Each position is created and bound directly through the adapter, so rows outside the
            // visible area are printed too.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
            TextView category = holder.itemView.findViewById(R.id.Calc_category);
            // Rows that carry Calc_category are headers and print flush left; other rows print
            // indented with their code and name.
            if (category != null) {
                System.out.println(category.getText());
            } else {
                System.out.println("  " + text(holder.itemView, R.id.tv_calc_code) + "  " + text(holder.itemView, R.id.tv_calc_name));
            }
        }

        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * Casts the found view to TextView; an id missing from the row makes findViewById return null
     * and this call fail.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
