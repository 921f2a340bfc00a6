/*
 * Presents the REA calculator as three ViewPager tabs (Calculator, Information and History) linked
 * to a TabLayout. The calculator page gets the intent's "ID" extra and the information page gets
 * its "color" extra. The tab colours are fixed literals. Through getInstance(), other code can
 * push an update to the calculator or history page and switch tabs.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.REA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.REA_History_Fragment;
import com.dorrito.VIEW.fragment.REA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class REA_MainActivity extends BaseActivity {

    /**
     * Holds the most recently created screen of this type, assigned in onCreate before the layout
     * is inflated.
     */
    static REA_MainActivity instance;

    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    public static REA_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment fragment = new REA_Calculator_Fragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment fragment1 = new REA_Information_Fragment();
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, getResources().getString(R.string.Information));

        adapter.addFragment(new REA_History_Fragment(), getResources().getString(R.string.History));

        viewPager.setAdapter(adapter);
        // The limit equals the three pages, so none is destroyed when swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    private TabLayout tabLayout;

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        setupViewPager(viewPager);
        // The tabs are built from the adapter, so setupViewPager must attach it first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#e53935"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#e53935"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with this theme.
        setTheme(R.style.AppTheme_Red_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.endowment_assurance_santosh_r));
        setupTabs();
    }

    /**
     * Index 0 is the calculator because setupViewPager adds it first; the cast fails if that order
     * changes.
     */
    public void updateCalculate(int pos)
    {
        ((REA_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(0);
    }

    /**
     * Refreshes the history page (index 2) without changing the visible tab.
     */
    public void updateHistory() {
        ((REA_History_Fragment) adapter.getItem(2)).updateFragment();
    }

    /**
     * Sends pos to the calculator page, then shows the history tab rather than the calculator.
     */
    public void updateHistoryafterdelete(int pos)
    {
        ((REA_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(2);
    }
}
