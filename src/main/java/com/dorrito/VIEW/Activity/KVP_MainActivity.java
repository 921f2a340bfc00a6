/*
 * Shows three tabbed pages in a ViewPager, ordered as calculator, information and history.
 * onCreate sets the theme, publishes this activity through the static instance field, inflates the
 * layout and calls setupTabs. setupTabs creates the adapter in setupViewPager, binds the tabs and,
 * when a "color" extra is present, tints them with it. The update methods pick pages by index 0
 * and 2 and cast them, which holds only while setupViewPager keeps that order.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.KVP_Calculator_Fragment;
import com.dorrito.VIEW.fragment.KVP_History_Fragment;
import com.dorrito.VIEW.fragment.KVP_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class KVP_MainActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;


    /**
     * Holds the activity from the latest onCreate; it is null until the first one.
     */
    static KVP_MainActivity instance;

    public static KVP_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // An absent "ID" or "color" extra ends up as a null entry in the fragment's arguments.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new KVP_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new KVP_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new KVP_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // Using the page count as the limit keeps all three pages in memory while off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        // Called after the adapter is set, because the tabs are created from its pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        // The color value must be accepted by Color.parseColor, for example "#RRGGBB", or an
        // IllegalArgumentException is thrown; if the extra is missing, the default tab colors
        // remain.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that the inflated views use this theme.
        setTheme(R.style.AppTheme_Red_final);

        instance = this;

        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.KVP));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_KVP));

        setupTabs();
    }

    /**
     * Updates the calculator page with the position and brings page 0 into view.
     */
    public void updateCalculate(int tabPosition) {
        ((KVP_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }

    /**
     * Refreshes the history page at index 2 without changing the selection.
     */
    public void updateHistory() {
        ((KVP_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Sends i to the calculator page's updateFragment, then switches to the history page.
     */
    public void updateHistoryafterdelete( int i) {
        ((KVP_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
