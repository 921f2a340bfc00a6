/*
 * Shows the PPF feature as three tabbed pages. The pages, in order, are calculator, information
 * and history. onCreate sets the yellow theme, records the activity in the static field, inflates
 * the shared pager layout and calls setupViews. The calculator page is given the intent's "ID"
 * extra and the information page its "color" extra. updateCalculate and updateHistory find their
 * targets by page index, so those indices depend on the order in setupViewPager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.PPF_Calculator_Fragment;
import com.dorrito.VIEW.fragment.PPF_History_Fragment;
import com.dorrito.VIEW.fragment.PPF_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class PPF_MainActivity extends BaseActivity {
    /**
     * Starts as null; every onCreate replaces it with the activity being created.
     */
    static PPF_MainActivity instance;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;

    public static PPF_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle1 = new Bundle();
        // A missing "ID" extra yields null from getStringExtra, and that null is what the
        // calculator fragment receives.
        bundle1.putString("ID", getIntent().getStringExtra("ID"));
        PPF_Calculator_Fragment mip_calculator_fragment = new PPF_Calculator_Fragment();
        mip_calculator_fragment.setArguments(bundle1);
        adapter.addFragment(mip_calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle2 = new Bundle();
        bundle2.putString("color", getIntent().getStringExtra("color"));
        PPF_Information_Fragment mip_information_fragment = new PPF_Information_Fragment();
        mip_information_fragment.setArguments(bundle2);
        adapter.addFragment(mip_information_fragment, getResources().getString(R.string.Information));

        adapter.addFragment(new PPF_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // A limit equal to the page count, 3 here, keeps all three fragments created whichever
        // page is showing.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupViews() {


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        setupViewPager(viewPager);

        // Requires the adapter set in setupViewPager. One tab is created per page, and tab taps
        // and swipes stay in step.
        tabLayout.setupWithViewPager(viewPager);

        if (getIntent().hasExtra("color")) {
            // parseColor throws IllegalArgumentException for text that is not a color such as
            // "#RRGGBB". Unselected tabs show black text and the selected tab shows the passed
            // color.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme precedes setContentView so that the inflated views take the yellow theme.
        setTheme(R.style.AppTheme_Yellow_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.PPF));

        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_PPF));

        setupViews();
    }

    /**
     * Calling this before setupViews fails because adapter is still null. The cast expects the
     * calculator at index 0, and the pager then switches to that page.
     */
    public void updateCalculate(int i) {
        ((PPF_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0);

    }

    /**
     * Casts index 2, the history page added last, and refreshes it without changing the visible
     * page.
     */
    public void updateHistory() {
        ((PPF_History_Fragment) adapter.getItem(2)).updateFragment();

    }

    public void updateHistoryafterdelete(int i) {
        ((PPF_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);

    }
}
