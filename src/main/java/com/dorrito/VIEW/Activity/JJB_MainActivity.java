/*
 * Presents three tabbed pages in a ViewPager: the calculator first, then information, then
 * history. onCreate sets the theme, stores this activity statically for getInstance, inflates the
 * shared pager layout and calls setupTabs. setupTabs wires an adapter built in setupViewPager to
 * the tab strip and colors the tabs from an optional "color" extra. The later update methods fetch
 * pages by index 0 and 2 and cast them, so they depend on the insertion order in setupViewPager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.JJB_Calculator_Fragment;
import com.dorrito.VIEW.fragment.JJB_History_Fragment;
import com.dorrito.VIEW.fragment.JJB_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class JJB_MainActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;


    /**
     * Overwritten on each onCreate; getInstance yields null if no instance has been created yet.
     */
    static JJB_MainActivity instance;

    public static JJB_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The calculator gets the "ID" extra and the information page gets the "color" extra, each
        // null when absent from the intent.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new JJB_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new JJB_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new JJB_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // A limit of three, which equals the page count, keeps every page resident.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        // Tabs are generated from the adapter just set, so this must follow setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
        // The color string must parse with Color.parseColor (for example "#RRGGBB"); when the
        // extra is absent, the tab colors stay unchanged.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set ahead of setContentView so that the views are inflated with this theme.
        setTheme(R.style.AppTheme_Blue_final);

        instance = this;


        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.JJB));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_JJB));
        setupTabs();
    }

    /**
     * Updates the calculator page at index 0 with the tab position and selects it.
     */
    public void updateCalculate(int tabPosition) {
        ((JJB_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }

    /**
     * Refreshes the history page at index 2 while leaving the current tab as it is.
     */
    public void updateHistory() {
        ((JJB_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Calls the calculator page's updateFragment with i, then selects the history page.
     */
    public void updateHistoryafterdelete( int i) {
        ((JJB_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
