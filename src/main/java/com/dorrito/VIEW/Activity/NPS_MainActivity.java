/*
 * Shows three tabs over a ViewPager: the calculator at index 0, information at 1 and history at 2.
 * onCreate applies the theme, stores the activity in the static instance and calls setupTabs.
 * setupTabs builds the adapter in setupViewPager and binds the tab strip, applying an optional
 * "color" extra to it. Unlike the other update methods, update asks the calculator page to
 * recompute directly without changing tabs. All of these methods fetch pages by fixed index and
 * cast them, so they rely on the order of the addFragment calls.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.NPS_Calculator_Fragment;
import com.dorrito.VIEW.fragment.NPS_History_Fragment;
import com.dorrito.VIEW.fragment.NPS_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class NPS_MainActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;


    /**
     * Set in onCreate, so getInstance returns the last created activity, or null before any
     * exists.
     */
    static NPS_MainActivity instance;

    public static NPS_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The "ID" extra goes to the calculator and the "color" extra to the information page,
        // each stored as null when absent.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new NPS_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new NPS_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new NPS_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // With the limit at the page count, all three pages stay alive off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        // Placed after setupViewPager so that the tabs can be built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        // The extra must be a string Color.parseColor accepts, such as "#RRGGBB", or an
        // IllegalArgumentException is thrown; without the extra, the tab colors are left as they
        // are.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated views take this theme.
        setTheme(R.style.AppTheme_Blue_final);

        instance = this;

        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.NPS));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_NPS));
        setupTabs();
    }

    /**
     * Runs CalculateNPS on the calculator page at index 0 and leaves the visible tab unchanged.
     */
    public void update(double time_period) {
        ((NPS_Calculator_Fragment) pagerAdapter.getItem(0)).CalculateNPS();
    }

    /**
     * Updates the calculator page with the position and switches the pager to it.
     */
    public void updateCalculate(int tabPosition) {
        ((NPS_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }

    /**
     * Refreshes the history page at index 2.
     */
    public void updateHistory() {
        ((NPS_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Passes i to the calculator page's updateFragment, then shows the history page.
     */
    public void updateHistoryafterdelete(int i) {
        ((NPS_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
