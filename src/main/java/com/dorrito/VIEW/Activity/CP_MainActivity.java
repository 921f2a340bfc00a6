/*
 * Hosts a three-tab pager for this policy calculator: the calculator at index 0 gets the intent's
 * "ID" extra, an information page at index 1 gets its "color" extra, and history sits at index 2.
 * The tabs use a fixed color, and onCreate loads no banner ad. A static field set in onCreate lets
 * fragments call back through getInstance. The update methods address pages by index, so they
 * depend on this exact page order.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.CP_Calculator_Fragment;
import com.dorrito.VIEW.fragment.CP_History_Fragment;
import com.dorrito.VIEW.fragment.CP_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class CP_MainActivity extends BaseActivity {
    /**
     * Last created instance, set in onCreate and exposed through getInstance.
     */
    static CP_MainActivity instance;
    ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public CP_MainActivity() {
    }

    //to call CP_MainActivity instance
    public static CP_MainActivity getInstance() {
        return instance;
    }

    //to setup view pager adapter
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        // Forwards the "ID" extra to the calculator page; it is null if absent.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        CP_Calculator_Fragment calculator_fragment = new CP_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle informationBundle = new Bundle();
        // The information page receives the intent's "color" extra, null if absent, while the tabs
        // below ignore it and use a fixed color.
        informationBundle.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new CP_Information_Fragment();
        information_fragment.setArguments(informationBundle);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));

        CP_History_Fragment history_fragment = new CP_History_Fragment();
        pagerAdapter.addFragment(history_fragment, getResources().getString(R.string.History));

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the three pages, so every fragment stays attached and the index-based
        // update calls reach live instances.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }

    //to initiate views
    void initViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //for handling view pager
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        //set up tabs
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed hex color for the indicator and selected text; unselected text is black.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#009688"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#009688"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Teal_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.children_policy_bal_jeevan_bima));
        initViews();

    }

    public void updateCalculate(int position) {
        ((CP_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        viewPager.setCurrentItem(0);
    }

    /**
     * History is the third page here, so it is fetched at index 2, not 1.
     */
    public void updateHistory() {
        ((CP_History_Fragment) pagerAdapter.getItem(2)).updateFragment();

    }

    public void updateHistoryafterdelete(int position) {
        ((CP_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(position);
        // After the calculator gets the position, the pager shows history at index 2.
        viewPager.setCurrentItem(2);

    }
}
