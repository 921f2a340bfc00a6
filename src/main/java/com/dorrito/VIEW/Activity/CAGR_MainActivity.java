/*
 * Hosts the CAGR screen as a two-tab pager: the calculator at index 0, which receives the intent's
 * "ID" extra, and history at index 1. onCreate stores the activity in a static field, so fragments
 * can reach it through getInstance and call updateCalculate, updateHistory or
 * updateHistoryafterdelete. Those methods cast pager items by fixed index, so the page order in
 * setupViewPager must stay in step with them. An optional "color" extra tints the tabs.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.CAGR_Calculator_Fragment;
import com.dorrito.VIEW.fragment.CAGR_History_Fragment;
import com.google.android.material.tabs.TabLayout;

public class CAGR_MainActivity extends BaseActivity {

    /**
     * Holds the most recently created instance; it is set in onCreate and never cleared here.
     */
    static CAGR_MainActivity instance;
    ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public CAGR_MainActivity() {
    }

    //to call CAGR_MainActivity instance
    public static CAGR_MainActivity getInstance() {
        return instance;
    }

    //to setup view pager adapter
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // Forwards the launching intent's "ID" extra to the calculator page; the value is null
        // when the extra is absent.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        CAGR_Calculator_Fragment calculator_fragment = new CAGR_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));
        CAGR_History_Fragment history_fragment = new CAGR_History_Fragment();
        pagerAdapter.addFragment(history_fragment, getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // A page limit equal to the page count (2) keeps both fragments attached while off screen,
        // so the update methods act on live fragments.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }

    //to initiate views
    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //for handling view pager
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        //set up tabs
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        //set color from intent
        if (getIntent().hasExtra("color")) {
            // The extra must be a string Color.parseColor accepts, such as "#RRGGBB". Unselected
            // tab text is black and the selected tab uses this color.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Blue_final);
        // Set before the layout and pager are built, so getInstance already returns this activity
        // once its fragments exist.
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.CAGR));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_CAGR));
        initViews();

    }

    //update
    public void updateCalculate(int position) {
        ((CAGR_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Loads the record at position into the calculator, then switches to the calculator tab.
        viewPager.setCurrentItem(0);
    }

    //Update history
    public void updateHistory() {
        ((CAGR_History_Fragment) pagerAdapter.getItem(1)).updateFragment();

    }

    //update history when we delete one record
    public void updateHistoryafterdelete(int position) {
        ((CAGR_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // Hands the position to the calculator page, then shows the history tab at index 1.
        viewPager.setCurrentItem(1);

    }
}
