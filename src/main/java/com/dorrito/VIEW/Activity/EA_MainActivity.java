/*
 * Hosts one calculator as three tabs in a ViewPager (Calculator, Information, History) under a red
 * theme. onCreate sets the theme, publishes the static instance, sets the layout and title, and
 * then calls setupTabs, which builds the pager. Through getInstance, callers can refresh tabs and
 * switch between them. updateCalculate refreshes the calculator and shows it, updateHistory
 * refreshes history, and updateHistoryafterdelete refreshes the calculator and then shows history.
 * The tab colours are fixed here rather than read from the "color" extra, and no banner ad is
 * loaded.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.EA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.EA_History_Fragment;
import com.dorrito.VIEW.fragment.EA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class EA_MainActivity extends BaseActivity {
    ViewPagerAdapter adapter;
    static EA_MainActivity instance;
    public static EA_MainActivity getInstance() {
        return instance;
    }
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The calculator tab receives the "ID" extra, and the information tab below receives the
        // "color" extra.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        EA_Calculator_Fragment eaCalculatorFragment = new EA_Calculator_Fragment();
        eaCalculatorFragment.setArguments(bundle);
        adapter.addFragment(eaCalculatorFragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        EA_Information_Fragment eaInformationFragment = new EA_Information_Fragment();
        eaInformationFragment.setArguments(bundle1);
        adapter.addFragment(eaInformationFragment, getResources().getString(R.string.Information));
        adapter.addFragment(new EA_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // Keeping all three pages alive lets the update methods reach tabs that are off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed colours: the indicator and the selected tab text are red, and unselected tab text
        // is black.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#e53935"));
        tabLayout.setTabTextColors(
                Color.parseColor("#000000"),
                Color.parseColor("#e53935")
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before setContentView, so the layout is inflated with the
        // red theme.
        setTheme(R.style.AppTheme_Red_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.endowment_assurance_santosh));

        setupTabs();
    }

    /**
     * Tab index 0 is the calculator; i is passed straight to its updateFragment before the pager
     * switches to that tab.
     */
    public void updateCalculate(int i){
        ((EA_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0 );
    }

    public void updateHistory(){
        ((EA_History_Fragment)adapter.getItem(2)).updateFragment();
    }

    /**
     * Refreshes the calculator with i, then switches the pager to the History tab at index 2.
     */
    public void updateHistoryafterdelete(int i){
        ((EA_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2 );
    }
}
