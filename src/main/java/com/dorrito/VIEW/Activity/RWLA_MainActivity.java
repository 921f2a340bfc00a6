/*
 * Displays the RWLA calculator as three ViewPager tabs (Calculator, Information and History) with
 * a TabLayout whose colours are fixed literals. onCreate sets the theme and static instance before
 * inflating, then setupTabs attaches the pager and links the tabs. Other code reaches the screen
 * through getInstance() to update the calculator or history page and switch tabs.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.RWLA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.RWLA_History_Fragment;
import com.dorrito.VIEW.fragment.RWLA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class RWLA_MainActivity extends BaseActivity {

    /**
     * Set in onCreate to the most recently created screen of this type.
     */
    static RWLA_MainActivity instance;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    public static RWLA_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // Null when opened from RPLI_MainActivity, which passes no "ID".
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment fragment = new RWLA_Calculator_Fragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        // RPLI_MainActivity passes on its "color". This screen's own tab colours ignore it.
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment fragment1 = new RWLA_Information_Fragment();
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, getResources().getString(R.string.Information));

        adapter.addFragment(new RWLA_History_Fragment(), getResources().getString(R.string.History));

        viewPager.setAdapter(adapter);
        // All three pages are kept alive, since the limit equals the page count.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    private TabLayout tabLayout;

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        setupViewPager(viewPager);
        // Runs after setupViewPager because the tabs are created from the attached adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#1e88e5"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#1e88e5"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView so the inflated views use this theme.
        setTheme(R.style.AppTheme_Blue_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.whole_life_assurance_suraksha_r));
        setupTabs();
    }

    /**
     * The cast depends on the calculator being added first in setupViewPager.
     */
    public void updateCalculate(int pos)
    {
        ((RWLA_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(0);
    }

    /**
     * Updates the history page at index 2 and leaves the current tab as it is.
     */
    public void updateHistory() {
        ((RWLA_History_Fragment) adapter.getItem(2)).updateFragment();
    }

    /**
     * Same calculator update as updateCalculate, but the history tab is shown afterwards.
     */
    public void updateHistoryafterdelete(int pos)
    {
        ((RWLA_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(2);
    }
}
