/*
 * Runs the SIP calculator as three ViewPager tabs (Calculator, Information and History) linked to
 * a TabLayout. The intent's "ID" extra goes to the calculator page. Its "color" extra goes to the
 * information page and, if present, to the tab colours. onCreate sets the theme and static
 * instance, loads a banner ad, then builds the tabs; getInstance() lets other code update pages.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.SIP_Calculator_Fragment;
import com.dorrito.VIEW.fragment.SIP_History_Fragment;
import com.dorrito.VIEW.fragment.SIP_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class SIP_MainActivity extends BaseActivity {

    /**
     * Holds the latest created screen of this type, set in onCreate before the views exist.
     */
    static SIP_MainActivity instance;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    public static SIP_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment fragment = new SIP_Calculator_Fragment();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment fragment1 = new SIP_Information_Fragment();
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, getResources().getString(R.string.Information));

        adapter.addFragment(new SIP_History_Fragment(), getResources().getString(R.string.History));

        viewPager.setAdapter(adapter);
        // Keeps all three pages alive, as the limit matches the page count.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    private TabLayout tabLayout;

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The colour must parse with Color.parseColor, such as "#RRGGBB", or it throws. Unselected
        // text stays black.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precedes setContentView so the layout inflates with this theme.
        setTheme(R.style.AppTheme_Blue_final);
        instance = this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.SIP));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_SIP));
        setupTabs();
    }

    /**
     * Index 0 is the calculator only because setupViewPager adds it first.
     */
    public void updateCalculate(int pos)
    {
        ((SIP_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(0);
    }

    /**
     * Refreshes the history page at index 2 without switching tabs.
     */
    public void updateHistory() {
        ((SIP_History_Fragment) adapter.getItem(2)).updateFragment();
    }

    /**
     * The calculator gets pos as in updateCalculate, then the history tab is shown.
     */
    public void updateHistoryafterdelete(int pos)
    {
        ((SIP_Calculator_Fragment) adapter.getItem(0)).updateFragment(pos);
        viewPager.setCurrentItem(2);
    }
}
