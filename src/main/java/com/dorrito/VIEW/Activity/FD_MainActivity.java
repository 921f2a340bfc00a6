/*
 * Hosts a calculator screen as three ViewPager tabs (Calculator, Information and History) under a
 * purple theme, with a banner ad. onCreate applies the theme, publishes the static instance,
 * inflates the layout and calls setupTabs. setupTabs builds the adapter, links the tab strip and,
 * if a "color" extra is present, tints the tabs with it. The update methods look up fragments by
 * their fixed positions 0 and 2, so they rely on the order in which setupViewPager adds them.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.FD_Calculator_Fragment;
import com.dorrito.VIEW.fragment.FD_History_Fragment;
import com.dorrito.VIEW.fragment.FD_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class FD_MainActivity extends BaseActivity {
    ViewPagerAdapter adapter;
    static FD_MainActivity instance;
    public static FD_MainActivity getInstance() {
        return instance;
    }
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundleCal = new Bundle();
        // The "ID" extra goes to the calculator, and the "color" extra goes to the information tab
        // below.
        bundleCal.putString("ID", getIntent().getStringExtra("ID"));
        FD_Calculator_Fragment fdCalculatorFragment = new FD_Calculator_Fragment();
        fdCalculatorFragment.setArguments(bundleCal);
        adapter.addFragment(fdCalculatorFragment, getResources().getString(R.string.Calculator));

        Bundle bundleInfo = new Bundle();
        bundleInfo.putString("color", getIntent().getStringExtra("color"));
        FD_Information_Fragment fdInformationFragment = new FD_Information_Fragment();
        fdInformationFragment.setArguments(bundleInfo);
        adapter.addFragment(fdInformationFragment, getResources().getString(R.string.Information));
        adapter.addFragment(new FD_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps all three fragments alive off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Without the extra the theme's tab colours stay. With it, e.g. "#e53935", the indicator
        // and the selected text turn that colour and unselected text is black; Color.parseColor
        // throws if the string cannot be parsed.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(
                    Color.parseColor("#000000"),
                    Color.parseColor(getIntent().getStringExtra("color"))
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView so the purple theme styles the inflated layout.
        setTheme(R.style.AppTheme_Purple_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.FD));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_FD));
        setupTabs();
    }

    /**
     * Refreshes tab 0 (the calculator) with i, then makes it the visible page.
     */
    public void updateCalculate(int i){
        ((FD_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0 );
    }

    public void updateHistory(){
        ((FD_History_Fragment)adapter.getItem(2)).updateFragment();
    }

    /**
     * Updates the calculator with i and then jumps to the History tab at index 2.
     */
    public void updateHistoryafterdelete(int i){
        ((FD_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2 );
    }
}
