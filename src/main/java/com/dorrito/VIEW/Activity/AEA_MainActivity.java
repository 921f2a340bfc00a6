/*
 * Shows a three-tab screen (calculator, information, history) in a ViewPager and publishes a
 * static instance through which other code can reach its refresh methods. onCreate sets the theme,
 * records the instance and inflates the layout, then setupViews wires the pager and tabs. The
 * calculator tab receives the launching intent's "ID" extra and the information tab receives its
 * "color" extra. The update methods find fragments by fixed positions 0 and 2, so they depend on
 * the tab order built in setupViewPager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.AEA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.AEA_History_Fragment;
import com.dorrito.VIEW.fragment.AEA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class AEA_MainActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;
    /**
     * Null before the first onCreate, then overwritten by each newly created instance.
     */
    static AEA_MainActivity instance;

    public static AEA_MainActivity getInstance() {
        return instance;
    }

    /**
     * Tab order fixes the indices the update methods use: 0 is the calculator, 1 is information, 2
     * is history.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle idBundle = new Bundle();
        idBundle.putString("ID", getIntent().getStringExtra("ID"));
        AEA_Calculator_Fragment calculatorFragment = new AEA_Calculator_Fragment();
        calculatorFragment.setArguments(idBundle);

        pagerAdapter.addFragment(calculatorFragment, getResources().getString(R.string.Calculator));
        Bundle bundle = new Bundle();
        bundle.putString("color", getIntent().getStringExtra("color"));
        AEA_Information_Fragment informationFragment = new AEA_Information_Fragment();
        informationFragment.setArguments(bundle);
        pagerAdapter.addFragment(informationFragment, getResources().getString(R.string.Information));

        pagerAdapter.addFragment(new AEA_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (3), so the pager keeps every tab's view
        // created instead of destroying and rebuilding it when the user swipes away.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // The tab colors here are fixed literals, unlike APY_MainActivity, which takes them from
        // the "color" extra.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffa726"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#ffa726"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so that the inflated views pick up this theme.
        setTheme(R.style.AppTheme_Yellow_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.anticipated_endowment_assurance_sumangal_money_back));


        setupViews();
    }

    /**
     * The cast assumes position 0 holds an AEA_Calculator_Fragment; reordering the tabs makes it
     * throw ClassCastException. Afterwards the calculator tab is brought to the front so the
     * reloaded row is visible.
     */
    public void updateCalculate(int row) {
        ((AEA_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(row);
        viewPager.setCurrentItem(0);
    }

    /**
     * Position 2 must stay the history tab for this cast to hold.
     */
    public void updateHistory() {
        ((AEA_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Reloads the calculator for the given row but then leaves the user on the history tab at
     * index 2.
     */
    public void updateHistoryafterdelete(int row) {
        ((AEA_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(row);
        viewPager.setCurrentItem(2);
    }

}
