/*
 * Hosts the CII screen as a two-tab pager: the calculator at index 0 gets the intent's "ID" extra,
 * and history sits at index 1. onCreate stores the activity in a static field so fragments can
 * call back through getInstance. The update methods cast pages by fixed index, so they rely on the
 * order set in setupViewPager. An optional "color" extra tints the tabs.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.CII_Calculator_Fragment;
import com.dorrito.VIEW.fragment.CII_History_Fragment;
import com.google.android.material.tabs.TabLayout;

public class CII_MainActivity extends BaseActivity {
    /**
     * Last created instance, set in onCreate and read by fragments through getInstance.
     */
    static CII_MainActivity instance;
    ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public CII_MainActivity() {
    }

    public static CII_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The "ID" extra is forwarded unchanged and is null if the intent lacks it.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        CII_Calculator_Fragment calculator_fragment = new CII_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));
        CII_History_Fragment history_fragment = new CII_History_Fragment();
        pagerAdapter.addFragment(history_fragment, getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the two pages, neither fragment is destroyed when off screen, so
        // the update methods find them live.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }

    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        if (getIntent().hasExtra("color")) {
            // Parsing expects a color string such as "#RRGGBB"; tab text is black when unselected
            // and this color when selected.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Yellow_final);
        // Assigned before the pager is created, so callbacks from its fragments can already reach
        // this activity.
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.CII));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_CII));
        initViews();

    }


    public void updateCalculate(int position) {
        ((CII_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Fills the calculator with the record at position and brings its tab to the front.
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((CII_History_Fragment) pagerAdapter.getItem(1)).updateFragment();

    }

    public void updateHistoryafterdelete(int position) {
        ((CII_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Passes the position to the calculator page, then shows the history tab at index 1.
        viewPager.setCurrentItem(1);

    }
}
