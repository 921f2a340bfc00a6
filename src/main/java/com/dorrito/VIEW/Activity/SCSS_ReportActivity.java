/*
 * Shows an SCSS report as two ViewPager tabs, Graph and Yearly, with titles written in code rather
 * than taken from resources. The graph page receives the intent's "Interest" and "Deposit" extras,
 * and the yearly page gets no arguments. No ad is loaded, and the tab colours stay at their
 * defaults.
 */
package com.dorrito.VIEW.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.SCSS_Graph_Fragment;
import com.dorrito.VIEW.fragment.SCSS_ReportYearly_Fragment;
import com.google.android.material.tabs.TabLayout;

public class SCSS_ReportActivity extends BaseActivity {

    static SCSS_ReportActivity instance;

    public ViewPager viewPager;
    private Toolbar toolbar;
    public TabLayout tabLayout;
    ViewPagerAdapter adapter;

    public static SCSS_ReportActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // Both extras are copied as strings; a missing extra arrives in the fragment as null.
        bundle.putString("Interest", getIntent().getStringExtra("Interest"));
        bundle.putString("Deposit", getIntent().getStringExtra("Deposit"));
        Fragment fragment = new SCSS_Graph_Fragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, "Graph");

        adapter.addFragment(new SCSS_ReportYearly_Fragment(), "Yearly");

        viewPager.setAdapter(adapter);
        // Both pages stay alive, since the limit equals the page count.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }


    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme_Blue_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle("SCSS Report");
        setupTabs();
    }

}
