/*
 * Hosts a three-tab pager with calculator, information and history pages at indices 0, 1 and 2.
 * onCreate stores the instance in a static field, applies the theme before inflating the layout,
 * loads a banner ad and calls initViews to fill the adapter and bind the tabs. Other code calls
 * the update methods through getInstance. They cast pages by fixed index, so those indices must
 * match the order of the addFragment calls in setupViewPager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.SYM_Calculator_Fragment;
import com.dorrito.VIEW.fragment.SYM_History_Fragment;
import com.dorrito.VIEW.fragment.SYM_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class SYM_MainActivity extends BaseActivity
{

    /**
     * Null until onCreate assigns it; it then refers to the most recently created instance.
     */
    static SYM_MainActivity current;
    ViewPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static SYM_MainActivity getInstance()
    {
        return current;
    }

    /**
     * The calculator page receives the intent's "ID" extra and the information page its "color"
     * extra; missing extras arrive as null.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment f1 = new SYM_Calculator_Fragment();

        f1.setArguments(bundle);
        pagerAdapter.addFragment(f1, getResources().getString(R.string.Calculator));

        Bundle bundle2 = new Bundle();
        bundle2.putString("color", getIntent().getStringExtra("color"));
        Fragment f2 = new SYM_Information_Fragment();
        f2.setArguments(bundle2);
        pagerAdapter.addFragment(f2, getResources().getString(R.string.Information));

        pagerAdapter.addFragment(new SYM_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // Because the limit is the page count of 3, no page falls outside the offscreen range.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void initViews()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // An extra that Color.parseColor cannot read raises IllegalArgumentException. Unselected
        // tab text is black and the selected tab's text and indicator use the extra's color.
        if (getIntent().hasExtra("color"))
        {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        current = this;
        // setTheme runs before setContentView so that the layout inflates with this theme.
        setTheme(R.style.AppTheme_Teal_final);
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.SYM));

        // code for google Adaptive Banner ad.
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_SYM));

        initViews();

    }

    public void updateCalculate(int i)
    {
        ((SYM_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory()
    {
        ((SYM_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Refreshes the calculator with i, yet shows index 2, the history page, rather than the
     * calculator.
     */
    public void updateHistoryafterdelete(int i)
    {
        ((SYM_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }


}
