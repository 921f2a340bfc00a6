/*
 * Hosts a two-tab pager holding a calculator page and a history page. onCreate applies the theme,
 * stores the instance in a static field, inflates the layout, loads a banner ad and then calls
 * initViews, which builds the adapter and links the tab strip to the pager. Other code reaches the
 * activity through getInstance and calls the update methods. Those methods cast adapter pages by
 * fixed index, so the page order in setupViewPager must stay calculator at 0 and history at 1.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.SI_Calculator_Fragment;
import com.dorrito.VIEW.fragment.SI_History_Fragment;
import com.google.android.material.tabs.TabLayout;

public class SI_MainActivity extends BaseActivity
{

    /**
     * Set in onCreate, so it is null until the first instance is created and afterwards holds the
     * most recently created one.
     */
    static SI_MainActivity current;
    ViewPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public static SI_MainActivity getInstance()
    {
        return current;
    }

    /**
     * The calculator page receives the launching intent's "ID" extra as an argument; if the intent
     * lacks it, null is stored.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment f = new SI_Calculator_Fragment();
        f.setArguments(bundle);

        pagerAdapter.addFragment(f, getResources().getString(R.string.Calculator));
        pagerAdapter.addFragment(new SI_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, 2 here, so both pages stay within the offscreen range
        // while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void initViews()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Color.parseColor throws IllegalArgumentException unless the extra is a valid color
        // string such as "#FF0000". Unselected tab text stays black and selected text takes the
        // extra's color.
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

        // The theme is set before setContentView so that the inflated views use it.
        setTheme(R.style.AppTheme_Red_final);
        current = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.SI));

        // code for google Adaptive Banner ad.
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_SI));

        initViews();
    }

    /**
     * Refreshes the calculator page at index 0 with i and switches the pager to it.
     */
    public void updateCalculate(int i)
    {
        ((SI_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory()
    {
        ((SI_History_Fragment) pagerAdapter.getItem(1)).updateFragment();
    }

    /**
     * Refreshes the calculator page with i, then shows index 1, which in this pager is the history
     * page.
     */
    public void updateHistoryafterdelete(int i)
    {
        ((SI_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(1);
    }
}
