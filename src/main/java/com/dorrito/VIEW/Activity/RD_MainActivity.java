/*
 * Shows the RD calculator as three ViewPager tabs: Calculator, Information and History. A
 * TabLayout is built from the pager. The intent's "ID" extra goes to the calculator page, and its
 * "color" extra goes to the information page and the tab colours. Through getInstance(), other
 * code can refresh the calculator or history page and switch tabs.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.RD_Calculator_Fragment;
import com.dorrito.VIEW.fragment.RD_History_Fragment;
import com.dorrito.VIEW.fragment.RD_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class RD_MainActivity extends BaseActivity {
    /**
     * Holds the last created screen of this type, set in onCreate before the views are built.
     */
    static RD_MainActivity instance;

    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    public static RD_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment fragment = new RD_Calculator_Fragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment fragment1 = new RD_Information_Fragment();
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, getResources().getString(R.string.Information));

        adapter.addFragment(new RD_History_Fragment(), getResources().getString(R.string.History));

        viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so no page is torn down while swiping between tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    private TabLayout tabLayout;

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The colour must be a string that Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException. Unselected tab text stays black.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AppTheme_Teal_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.RD));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_RD));
        setupTabs();
    }

    /**
     * The casts here rely on the add order in setupViewPager: calculator at 0, information at 1,
     * history at 2.
     */
    public void updateCalculate(int pos)
    {
        ((RD_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((RD_History_Fragment) adapter.getItem(2)).updateFragment();
    }

    /**
     * Passes pos to the calculator page like updateCalculate, but then shows the history tab
     * (index 2).
     */
    public void updateHistoryafterdelete(int pos)
    {
        ((RD_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(2);
    }
}
