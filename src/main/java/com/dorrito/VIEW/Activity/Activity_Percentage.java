/*
 * Hosts four percentage calculators as tabs in a ViewPager backed by a nested
 * FragmentPagerAdapter. It also hides the soft keyboard when a touch lands outside the focused
 * EditText, and the history menu opens a log screen for the current tab. The static fields
 * Log_PER_id and Log_PER_Screen_Name are cleared in onCreate and read in onResume, so when other
 * code sets a non-zero id and a screen name before this activity resumes, the pager jumps to the
 * matching tab. The tab order in setupViewPager must stay aligned with both the logScreens array
 * and the indices in onResume.
 */
package com.dorrito.VIEW.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Percentage.Activity_LogOriginalAmount;
import com.dorrito.VIEW.Percentage.Activity_LogPercentage;
import com.dorrito.VIEW.Percentage.Activity_LogPercentageAmount;
import com.dorrito.VIEW.Percentage.Fragment_OriginalAmount;
import com.dorrito.VIEW.Percentage.Fragment_PerIncrDecr;
import com.dorrito.VIEW.Percentage.Fragment_Percentage;
import com.dorrito.VIEW.Percentage.Fragment_PercentageAmount;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Activity_Percentage extends BaseActivity {
    /**
     * Static, so the value outlives any single instance of this activity. onCreate resets it and
     * onResume reads it.
     */
    public static String Log_PER_Screen_Name = "";
    /**
     * Zero means no pending tab selection; any other value makes onResume act on
     * Log_PER_Screen_Name.
     */
    public static int Log_PER_id = 0;
    private TabLayout tabLayout;

    ViewPager viewPager;

    /**
     * Position order matters: 0 is percentage amount, 1 percentage, 2 original amount, 3
     * increase/decrease. The "\n" in the titles splits each label over two lines.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Fragment_PercentageAmount(), "Percentage\nAmount");
        adapter.addFragment(new Fragment_Percentage(), "Percentage");
        adapter.addFragment(new Fragment_OriginalAmount(), "Original\nAmount");
        adapter.addFragment(new Fragment_PerIncrDecr(), "Percentage \nIncrease/Decrease");

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, and addFragment appends to both so the
     * same index yields a fragment and its title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added in setupViewPager. FragmentPagerAdapter calls this only
            // when it has no fragment yet for the position, and an index beyond the list throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only a focused EditText matters here; with no focus, or with focus on any other view,
        // the event passes straight through.
        View v = getCurrentFocus();
        // Acts only on finger lift or move, not on press, and skips EditText classes from
        // android.webkit packages.
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the parent's coordinates so it can be compared
            // with getLeft through getBottom. The touch's offset inside the view is raw minus the
            // view's on-screen origin, and getLeft/getTop are added back. Example: view at screen
            // x 100 with getLeft 20 and a touch at raw x 90 gives x = 90 + 20 - 100 = 10. That is
            // below 20, so the keyboard hides.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];

            // Touches inside the field's bounds keep the keyboard open.
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // Always forwards the event, so normal touch handling continues whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme_Teal_final);
        setContentView(R.layout.activity_percentage);
        setTitle("Percentage Calculator");

        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_Percentage));

        // The action bar may be null depending on the theme, so the up arrow is enabled only when
        // one exists.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        // Keeps the keyboard hidden when the window opens, even if a field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Clears values left by an earlier instance so the first onResume does not jump to a stale
        // tab.
        Log_PER_id = 0;
        Log_PER_Screen_Name = "";


        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Tab colors come from the "color" extra only when it is present, and Color.parseColor
        // throws on a malformed string.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_percentage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow simply finishes this activity.
            case android.R.id.home:
                finish();
                return true;
            // Opens the history of the current tab; tab 3 (increase/decrease) keeps none.
            case R.id.action_history:
                // Array index i must match tab i in setupViewPager.
                Class[] logScreens = {Activity_LogPercentageAmount.class, Activity_LogPercentage.class, Activity_LogOriginalAmount.class};
                // With tab 3 current, 3 < 3 is false and nothing opens, yet the item still reports
                // as handled.
                if (viewPager.getCurrentItem() < logScreens.length)
                    startActivity(new Intent(this, logScreens[viewPager.getCurrentItem()]));
                return true;
        }
        // Any other item falls back to the inherited handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Neither static is cleared here, so every later resume repeats the same jump until
        // onCreate or other code resets them. Example: Log_PER_id 5 with "perbtnpressed" matches
        // ignoring case and selects tab 1.
        if (Log_PER_id != 0) {
            if (Log_PER_Screen_Name.equalsIgnoreCase("PerAmtBtnPressed")) {
                viewPager.setCurrentItem(0);
            } else if (Log_PER_Screen_Name.equalsIgnoreCase("PerBtnPressed")) {
                viewPager.setCurrentItem(1);
            } else if (Log_PER_Screen_Name.equalsIgnoreCase("OriginalAmtBtnPressed")) {
                viewPager.setCurrentItem(2);
            } else if (Log_PER_Screen_Name.equalsIgnoreCase("")) {
                viewPager.setCurrentItem(0);
            }
        }
    }
}
