/*
 * Hosts the CI screen as a two-tab pager, with the calculator at index 0, which receives the
 * intent's "ID" extra, and history at index 1. A static field set in onCreate lets fragments reach
 * this activity through getInstance and trigger the update methods. Those methods cast pages by
 * fixed index, so they depend on the order in setupViewPager. An optional "color" extra sets the
 * tab indicator and the selected text color.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.CI_Calculator_Fragment;
import com.dorrito.VIEW.fragment.CI_History_Fragment;
import com.google.android.material.tabs.TabLayout;

public class CI_MainActivity extends BaseActivity {
    /**
     * Most recent instance, assigned in onCreate; fragments use it via getInstance.
     */
    static CI_MainActivity instance;
    ViewPagerAdapter pagerAdapter;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public CI_MainActivity() {
    }

    public static CI_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // Forwards the "ID" extra to the calculator; it is null when the intent does not carry it.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        CI_Calculator_Fragment calculator_fragment = new CI_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));
        CI_History_Fragment history_fragment = new CI_History_Fragment();
        pagerAdapter.addFragment(history_fragment, getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // The limit matches the page count (2), so off-screen pages keep their fragments and the
        // index-based update calls reach live views.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }

    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        if (getIntent().hasExtra("color")) {
            // Color.parseColor needs a form such as "#RRGGBB"; unselected tab text stays black.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Green_final);
        // Stored before the layout and pager exist, so getInstance already returns this activity
        // when the fragments are created.
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.CI));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_CI));
        initViews();

    }


    public void updateCalculate(int position) {
        ((CI_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Loads the chosen record into the calculator page and switches to it.
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((CI_History_Fragment) pagerAdapter.getItem(1)).updateFragment();

    }

    public void updateHistoryafterdelete(int position) {
        ((CI_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Sends the position to the calculator page, then moves to the history tab at index 1.
        viewPager.setCurrentItem(1);

    }
}
