/*
 * Presents PSB calculations as a calculator, information and history tab, in that page order.
 * onCreate sets the red theme, stores the activity in the static field, inflates the pager layout
 * and calls setupViews. The calculator receives the intent's "ID" extra and the information tab
 * its "color" extra. updateCalculate and updateHistory reach pages by fixed index into the
 * adapter, so the order of the addFragment calls must not change.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.PSB_Calculator_Fragment;
import com.dorrito.VIEW.fragment.PSB_History_Fragment;
import com.dorrito.VIEW.fragment.PSB_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class PSB_MainActivity extends BaseActivity {
    /**
     * Null before the first onCreate; it then refers to the activity created most recently.
     */
    static PSB_MainActivity instance;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;

    public static PSB_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle1 = new Bundle();
        // If the intent has no "ID", getStringExtra returns null and that null becomes the
        // calculator's argument.
        bundle1.putString("ID", getIntent().getStringExtra("ID"));
        PSB_Calculator_Fragment mip_calculator_fragment = new PSB_Calculator_Fragment();
        mip_calculator_fragment.setArguments(bundle1);
        adapter.addFragment(mip_calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle2 = new Bundle();
        bundle2.putString("color", getIntent().getStringExtra("color"));
        PSB_Information_Fragment mip_information_fragment = new PSB_Information_Fragment();
        mip_information_fragment.setArguments(bundle2);
        adapter.addFragment(mip_information_fragment, getResources().getString(R.string.Information));

        adapter.addFragment(new PSB_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // The adapter holds three pages, so a limit of 3 keeps every page's fragment alive instead
        // of letting distant pages be destroyed.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Called after setupViewPager has set the adapter, so one tab is built for each page and
        // kept in step with the pager.
        tabLayout.setupWithViewPager(viewPager);

        if (getIntent().hasExtra("color")) {
            // An extra that is not a parseable color string like "#RRGGBB" makes parseColor throw
            // IllegalArgumentException. The selected tab text uses the color and the rest stay
            // black.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The red theme must be set before setContentView inflates the views.
        setTheme(R.style.AppTheme_Red_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.PSB));

        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_PSB));

        setupViews();
    }

    /**
     * Only valid once setupViews has created adapter. Index 0 is the calculator, and the pager
     * switches to it afterward.
     */
    public void updateCalculate(int i) {
        ((PSB_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0);

    }

    /**
     * Refreshes the history fragment at index 2 and leaves the current page as it is.
     */
    public void updateHistory() {
        ((PSB_History_Fragment) adapter.getItem(2)).updateFragment();

    }

    public void updateHistoryafterdelete(int i) {
        ((PSB_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);

    }
}
