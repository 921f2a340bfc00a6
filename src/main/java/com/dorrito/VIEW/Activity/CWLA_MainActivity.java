/*
 * Hosts a three-tab pager for this assurance calculator: the calculator at index 0 with the
 * intent's "ID" extra, an information page at index 1 with its "color" extra, and history at index
 * 2. Tab colors are fixed, and no banner ad is loaded. onCreate publishes the activity through a
 * static field, so fragments can call the update methods, which rely on these fixed page indexes.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.CWLA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.CWLA_History_Fragment;
import com.dorrito.VIEW.fragment.CWLA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class CWLA_MainActivity extends BaseActivity {
    /**
     * Most recent instance, stored in onCreate and returned by getInstance.
     */
    static CWLA_MainActivity instance;
    ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public CWLA_MainActivity() {
    }

    //to call CWLA_MainActivity instance
    public static CWLA_MainActivity getInstance() {
        return instance;
    }

    //to setup view pager adapter
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        // The calculator page gets the intent's "ID" extra, null when the intent has none.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        CWLA_Calculator_Fragment calculator_fragment = new CWLA_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));


        Bundle informationBundle = new Bundle();
        // Only the information page receives the intent's "color" extra; the tab colors below are
        // fixed.
        informationBundle.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new CWLA_Information_Fragment();
        information_fragment.setArguments(informationBundle);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));

        CWLA_History_Fragment history_fragment = new CWLA_History_Fragment();
        pagerAdapter.addFragment(history_fragment, getResources().getString(R.string.History));

        viewPager.setAdapter(pagerAdapter);
        // Keeping all three pages alive lets the update methods cast and call them by index
        // without them having been destroyed.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }

    //to initiate views
    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed hex color for the indicator and selected tab text; unselected text is black.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#7cb342"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#7cb342"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Green_final);
        // Set before the pager is built, so getInstance already returns this activity when the
        // fragments are created.
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.convertible_whole_life_assurance_suvidha));
        initViews();

    }

    //update
    public void updateCalculate(int position) {
        ((CWLA_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Loads the record at position into the calculator and switches to its tab.
        viewPager.setCurrentItem(0);
    }

    //Update history
    public void updateHistory() {
        ((CWLA_History_Fragment) pagerAdapter.getItem(2)).updateFragment();

    }

    //update history when we delete one record
    public void updateHistoryafterdelete(int position) {
        ((CWLA_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // History is at index 2 in this pager, so that page is shown after the calculator is
        // updated.
        viewPager.setCurrentItem(2);

    }
}
