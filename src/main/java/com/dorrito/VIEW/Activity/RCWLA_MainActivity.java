/*
 * Shows a calculator, information and history page as tabs, in that order, using the green theme.
 * onCreate sets the theme, stores the activity in the static field, inflates the pager layout,
 * sets the title and calls setupViews. The intent's "ID" extra goes to the calculator and its
 * "color" extra to the information page. The tab indicator and text use a hard-coded green literal
 * instead. The update methods rely on fixed page indices from setupViewPager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.RCWLA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.RCWLA_History_Fragment;
import com.dorrito.VIEW.fragment.RCWLA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class RCWLA_MainActivity extends BaseActivity {
    /**
     * Null until the first onCreate, then replaced by each newly created activity.
     */
    static RCWLA_MainActivity instance;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;

    public static RCWLA_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle1 = new Bundle();
        // When the intent has no "ID", getStringExtra returns null and that null is stored in the
        // arguments.
        bundle1.putString("ID", getIntent().getStringExtra("ID"));
        RCWLA_Calculator_Fragment mip_calculator_fragment = new RCWLA_Calculator_Fragment();
        mip_calculator_fragment.setArguments(bundle1);
        adapter.addFragment(mip_calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle2 = new Bundle();
        bundle2.putString("color", getIntent().getStringExtra("color"));
        RCWLA_Information_Fragment mip_information_fragment = new RCWLA_Information_Fragment();
        mip_information_fragment.setArguments(bundle2);
        adapter.addFragment(mip_information_fragment, getResources().getString(R.string.Information));

        adapter.addFragment(new RCWLA_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every fragment stays created while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupViews() {


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        setupViewPager(viewPager);

        // Runs after the adapter is set, giving one tab per page and keeping the tabs in sync with
        // swipes.
        tabLayout.setupWithViewPager(viewPager);

        // Literal color, so any "color" extra leaves the tab strip unchanged; unselected tab text
        // is black.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#7cb342"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#7cb342"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before the layout is inflated so that the inflated views use it.
        setTheme(R.style.AppTheme_Green_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.convertible_whole_life_assurance_suvidha_r));

        setupViews();
    }

    /**
     * adapter must exist, so this can only run after setupViews. The calculator is at index 0, and
     * the pager moves there.
     */
    public void updateCalculate(int i) {
        ((RCWLA_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0);

    }

    /**
     * Index 2 is the history page; the visible page is not changed.
     */
    public void updateHistory() {
        ((RCWLA_History_Fragment) adapter.getItem(2)).updateFragment();

    }

    public void updateHistoryafterdelete(int i) {
        ((RCWLA_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);

    }
}
