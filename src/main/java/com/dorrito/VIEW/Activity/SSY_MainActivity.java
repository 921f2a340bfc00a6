/*
 * Hosts a three-tab pager of calculator, information and history pages under a fixed title.
 * onCreate stores the instance in a static field, inflates the layout and calls initViews, which
 * builds the pages and links the tab strip to the pager. Unlike the other pager activities here,
 * it applies no theme, loads no banner ad, does not color the tabs and has no methods that refresh
 * its pages.
 */
package com.dorrito.VIEW.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.SSY_Calculator_Fragment;
import com.dorrito.VIEW.fragment.SSY_History_Fragment;
import com.dorrito.VIEW.fragment.SSY_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class SSY_MainActivity extends BaseActivity
{

    /**
     * Assigned in onCreate; null before any instance is created.
     */
    static SSY_MainActivity current;
    ViewPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private ViewPager viewPager;

    public static SSY_MainActivity getInstance()
    {
        return current;
    }

    /**
     * The calculator page gets the intent's "ID" extra and the information page its "color" extra,
     * and each is null when the intent lacks it.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment f1 = new SSY_Calculator_Fragment();
        f1.setArguments(bundle);
        pagerAdapter.addFragment(f1, "Calculator");
        Bundle bundleInfo = new Bundle();
        bundleInfo.putString("color", getIntent().getStringExtra("color"));
        Fragment f2 = new SSY_Information_Fragment();
        f2.setArguments(bundleInfo);
        pagerAdapter.addFragment(f2, "Information");
        pagerAdapter.addFragment(new SSY_History_Fragment(), "History");
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count of three, every page stays within the offscreen
        // range.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void initViews()
    {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle("Sukanya Samriddhi Yojana");

        initViews();
    }
}
