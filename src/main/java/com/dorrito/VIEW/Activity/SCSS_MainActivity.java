/*
 * Hosts the SCSS calculator as three ViewPager tabs (Calculator, Information and History), with
 * the pager and TabLayout kept in public fields. The intent's "ID" extra goes to the calculator
 * page. Its "color" extra goes to the information page and, when present, to the tab colours.
 * onCreate loads a banner ad before setupTabs, and getInstance() lets other code update pages and
 * switch tabs.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.SCSS_Calculator_Fragment;
import com.dorrito.VIEW.fragment.SCSS_History_Fragment;
import com.dorrito.VIEW.fragment.SCSS_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class SCSS_MainActivity extends BaseActivity {

    /**
     * Holds the most recently created screen, assigned before the layout is inflated.
     */
    static SCSS_MainActivity instance;

    public ViewPager viewPager;
    private Toolbar toolbar;
    public TabLayout tabLayout;
    ViewPagerAdapter adapter;

    public static SCSS_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment fragment = new SCSS_Calculator_Fragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getResources().getString(R.string.Calculator));


        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment fragment1 = new SCSS_Information_Fragment();
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, getResources().getString(R.string.Information));

        adapter.addFragment(new SCSS_History_Fragment(), getResources().getString(R.string.History));

        viewPager.setAdapter(adapter);
        // A limit of three keeps every page alive across swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }


    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The extra's value must parse with Color.parseColor, for example "#RRGGBB"; otherwise it
        // throws and the screen fails to start.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set ahead of setContentView so the inflated layout uses this theme.
        setTheme(R.style.AppTheme_Blue_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.SCSS));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_SCSS));
        setupTabs();
    }

    /**
     * Relies on the calculator being at index 0 and the history at index 2, as set up in
     * setupViewPager.
     */
    public void updateCalculate(int pos)
    {
        ((SCSS_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((SCSS_History_Fragment) adapter.getItem(2)).updateFragment();
    }

    /**
     * Sends pos to the calculator, then moves to the history tab.
     */
    public void updateHistoryafterdelete(int pos)
    {
        ((SCSS_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(2);
    }

}
