/*
 * Hosts a calculator screen as three swiped pages: the calculator at index 0, information at 1 and
 * history at 2. onCreate records the activity in the static instance, applies the theme and
 * inflates the layout, then runs setupTabs. setupTabs fills the adapter in setupViewPager and
 * binds the tab strip to the pager. The tab colors follow an optional "color" intent extra, which
 * is the same value handed to the information page. The update methods rely on the fixed page
 * order when they cast adapter items.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.Gratuity_Calculator_Fragment;
import com.dorrito.VIEW.fragment.Gratuity_History_Fragment;
import com.dorrito.VIEW.fragment.Gratuity_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class Gratuity_MainActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;


    /**
     * Holds the latest created activity for getInstance and is null until onCreate first runs.
     */
    static Gratuity_MainActivity instance;

    public static Gratuity_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // A missing "ID" or "color" extra is put into the bundle as null.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new Gratuity_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new Gratuity_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new Gratuity_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // With the limit at the page count, no page is destroyed when it leaves the screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        // The adapter must exist before setupWithViewPager, which creates one tab per adapter page
        // from its titles.
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Without the extra the tabs keep their default colors; with it, the value must be in a
        // form Color.parseColor accepts, such as "#RRGGBB", or parsing throws
        // IllegalArgumentException.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            // Unselected tab text takes the first color, and the selected tab's text takes the
            // extra's color.
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // Must come before setContentView for the layout to be inflated with this theme.
        setTheme(R.style.AppTheme_Brown_final);
        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.Gratuity));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_Gratuity));
        setupTabs();
    }

    /**
     * Passes the position to the calculator page and then moves the pager to it.
     */
    public void updateCalculate(int tabPosition) {
        ((Gratuity_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((Gratuity_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Gives i to the calculator page's updateFragment, then switches to the history page.
     */
    public void updateHistoryafterdelete( int i) {
        ((Gratuity_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
