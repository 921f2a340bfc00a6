/*
 * Hosts a calculator screen as three tabs in a ViewPager (Calculator, Information and History)
 * under a pink theme, with a banner ad. setupTabs finds the pager and tab strip and calls
 * setupViewPager to fill the adapter in a fixed order. It then links the tabs and optionally
 * applies the "color" extra. Callers reach the live activity through the static getInstance and
 * use the update methods to refresh a fragment at a known index and move the pager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.FDIP_Calculator_Fragment;
import com.dorrito.VIEW.fragment.FDIP_History_Fragment;
import com.dorrito.VIEW.fragment.FDIP_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class FDIP_MainActivity extends BaseActivity {
    ViewPagerAdapter adapter;
    static FDIP_MainActivity instance;
    public static FDIP_MainActivity getInstance() {
        return instance;
    }
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The calculator tab receives the "ID" extra, and the information tab receives the "color"
        // extra.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        FDIP_Calculator_Fragment fdipCalculatorFragment = new FDIP_Calculator_Fragment();
        fdipCalculatorFragment.setArguments(bundle);
        adapter.addFragment(fdipCalculatorFragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        FDIP_Information_Fragment fdipMoreFragment = new FDIP_Information_Fragment();
        fdipMoreFragment.setArguments(bundle1);
        adapter.addFragment(fdipMoreFragment, getResources().getString(R.string.Information));
        adapter.addFragment(new FDIP_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // With a limit of 3 for 3 pages, every fragment stays attached while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Only when "color" was sent: the indicator and the selected tab text take that colour,
        // and unselected text is black. A malformed value makes Color.parseColor throw
        // IllegalArgumentException.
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
        // The pink theme has to be in place before setContentView inflates the layout.
        setTheme(R.style.AppTheme_Pink_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.FDIP));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_FDIP));
        setupTabs();
    }

    /**
     * Index 0 is the calculator; it is refreshed with i and then shown.
     */
    public void updateCalculate(int i){
        ((FDIP_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0 );
    }

    public void updateHistory(){
        ((FDIP_History_Fragment)adapter.getItem(2)).updateFragment();
    }

    /**
     * Refreshes the calculator with i but then shows History at index 2.
     */
    public void updateHistoryafterdelete(int i){
        ((FDIP_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2 );
    }
}
