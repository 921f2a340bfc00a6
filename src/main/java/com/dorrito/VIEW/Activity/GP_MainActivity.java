/*
 * Shows a screen of three swipeable pages with linked tabs: the calculator at index 0, information
 * at 1 and history at 2. onCreate applies the theme, stores this activity in the static instance
 * field and then calls setupTabs. setupTabs builds the adapter before it attaches the tabs. The
 * update methods cast adapter items by those fixed indices, so the order of the addFragment calls
 * must stay as it is.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.GP_Calculator_Fragment;
import com.dorrito.VIEW.fragment.GP_History_Fragment;
import com.dorrito.VIEW.fragment.GP_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class GP_MainActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;


    /**
     * Reassigned on every onCreate, so getInstance returns the most recently created screen, or
     * null before the first one.
     */
    static GP_MainActivity instance;

    public static GP_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The calculator page receives the intent's "ID" extra and the information page its
        // "color" extra; an absent extra is stored as a null value.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new GP_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);

        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color", getIntent().getStringExtra("color"));
        Fragment information_fragment = new GP_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new GP_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps all three pages alive, so switching tabs does
        // not rebuild a page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        // Runs after setupViewPager because the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#795548"));
        // These colors are fixed and do not depend on any "color" intent extra; the first is for
        // unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#000000"),Color.parseColor("#795548"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the inflated layout uses this theme.
        setTheme(R.style.AppTheme_Brown_final);

        instance = this;

        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.Gram_priya));


        setupTabs();
    }

    public void updateCalculate(int tabPosition) {
        ((GP_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((GP_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }
    /**
     * Updates the calculator page with i, then shows the history page at index 2.
     */
    public void updateHistoryafterdelete( int i) {
        ((GP_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
