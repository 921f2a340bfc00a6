/*
 * Displays a calculator, an information page and a history page as tabs over a ViewPager, at
 * indices 0, 1 and 2. onCreate sets the theme, keeps this activity in the static instance,
 * inflates the layout and runs setupTabs. setupTabs builds the adapter through setupViewPager and
 * then attaches the tab strip, coloring it from an optional "color" extra. The update methods look
 * up pages by index and cast them to the expected fragment types.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.MIS_Calculator_Fragment;
import com.dorrito.VIEW.fragment.MIS_History_Fragment;
import com.dorrito.VIEW.fragment.MIS_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class MIS_MainActivity extends BaseActivity {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;

    /**
     * Replaced on every onCreate, so getInstance gives the newest activity, or null before any is
     * created.
     */
    static MIS_MainActivity instance;

    public static MIS_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The calculator is handed the "ID" extra and the information page the "color" extra, each
        // of which is null when missing.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new MIS_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new MIS_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new MIS_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the three pages keeps every page alive instead of recreating it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        // Must follow setupViewPager because the tabs come from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // When present, the extra must be a string Color.parseColor can read, such as "#RRGGBB";
        // when it is absent, the tabs keep their default colors.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView for the theme to apply to the inflated layout.
        setTheme(R.style.AppTheme_Brown_final);

        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.MIS));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_MIS));
        setupTabs();
    }

    /**
     * Passes the position to the calculator page at index 0 and makes it current.
     */
    public void updateCalculate(int tabPosition) {
        ((MIS_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((MIS_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Calls updateFragment on the calculator page with i, then selects the history page.
     */
    public void updateHistoryafterdelete( int i) {
        ((MIS_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
