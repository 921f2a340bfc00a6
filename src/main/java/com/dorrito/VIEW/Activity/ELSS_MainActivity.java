/*
 * Hosts a calculator screen as three tabs in a ViewPager (Calculator, Information and History)
 * under a yellow theme, with a banner ad. setupTabs looks up the pager and tab strip, fills the
 * adapter and links the two. If the launcher sent a "color" extra, setupTabs also colours the tabs
 * with it. The static instance, set in onCreate, lets callers refresh the calculator or history
 * tab and switch pages by fixed adapter index.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.ELSS_Calculator_Fragment;
import com.dorrito.VIEW.fragment.ELSS_History_Fragment;
import com.dorrito.VIEW.fragment.ELSS_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class ELSS_MainActivity extends BaseActivity {

    ViewPagerAdapter adapter;
    static ELSS_MainActivity instance;

    public static ELSS_MainActivity getInstance() {
        return instance;
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // Index 0 is the calculator, which receives the "ID" extra. Index 1 is information, which
        // receives "color", and index 2 is history; the update methods depend on this order.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        ELSS_Calculator_Fragment pensionCalculatorFragment = new ELSS_Calculator_Fragment();
        pensionCalculatorFragment.setArguments(bundle);
        adapter.addFragment(pensionCalculatorFragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        ELSS_Information_Fragment pensionInformationFragment = new ELSS_Information_Fragment();
        pensionInformationFragment.setArguments(bundle1);
        adapter.addFragment(pensionInformationFragment, getResources().getString(R.string.Information));
        adapter.addFragment(new ELSS_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so no tab is torn down while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Applied only when the launcher supplied "color". For example, "#e53935" colours the
        // indicator and the selected text, while unselected text stays black. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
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
        // The theme must be set before setContentView so that the inflated views pick it up.
        setTheme(R.style.AppTheme_Yellow_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.ELSS));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_ELSS));
        setupTabs();
    }

    /**
     * Passes i to the calculator fragment, then brings tab 0 to the front.
     */
    public void updateCalculate(int i){
        ((ELSS_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0 );
    }

    public void updateHistory(){
        ((ELSS_History_Fragment)adapter.getItem(2)).updateFragment();
    }

    /**
     * Despite the name, the fragment refreshed here is the calculator at index 0; the pager then
     * moves to the History tab at index 2.
     */
    public void updateHistoryafterdelete(int i){
        ((ELSS_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2 );
    }
}
