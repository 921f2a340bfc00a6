/*
 * Shared base for the calculator screens. It closes the screen when the action bar's up button is
 * pressed, hides the soft keyboard on request or when a touch lands outside the focused text
 * field, and adds a banner ad to the layout. Subclasses must call setContentView before
 * loadAdaptiveBannerAd, because that method looks up the ad container in the current layout.
 */
package com.dorrito.VIEW.Activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrito.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BaseActivity extends AppCompatActivity {

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The returned size is the fixed full-banner size, whatever the display metrics read
        // above.
        return AdSize.FULL_BANNER;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Up finishes the screen, and the item is still passed on to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, so it is harmless to call after any button tap.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null) {
            // Only lift and move events are checked; down events pass through without hiding the
            // keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Text fields whose class comes from the android.webkit package are excluded from
                // the outside-touch check.
                if (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
                    int scrcoords[] = new int[2];
                    v.getLocationOnScreen(scrcoords);
                    // Converts the raw screen touch into the view's parent coordinates. Example: a
                    // field with left 20 drawn at screen x 50, touched at raw x 40, gives 40 + 20
                    // - 50 = 10, which is left of 20, so the keyboard is hidden.
                    float x = ev.getRawX() + v.getLeft() - scrcoords[0];
                    float y = ev.getRawY() + v.getTop() - scrcoords[1];
                    // Hide the keyboard when touching outside the focused EditText
                    if (x < v.getLeft() || x > v.getRight() || y < v.getTop()
                            || y > v.getBottom()) {

                        InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(this.getWindow()
                                .getDecorView().getApplicationWindowToken(), 0);
                    }
                }

            }
        }
        // The event is always handed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    public void loadAdaptiveBannerAd(String adUnitName) {
        FrameLayout adContainerView = findViewById(R.id.adView_container);

        // Create an AdView and put it into the FrameLayout container
        AdView adView = new AdView(this);
        adView.setAdUnitId(adUnitName);
        // Each call adds a new AdView to the container, so this is meant to run once per screen.
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The unit id and size are both set before loadAd starts the request.
        AdSize adSize = getAdSize();
        // Set the ad size on the ad view
        adView.setAdSize(adSize);

        // Start loading the ad in the background
        adView.loadAd(adRequest);
    }
}
