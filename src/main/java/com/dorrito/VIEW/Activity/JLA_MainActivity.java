/*
 * Builds a three-page tabbed screen for a joint-cover calculator: the calculator at index 0,
 * information at 1 and history at 2. onCreate applies the theme, saves the activity in a static
 * field and calls setupTabs. setupTabs fills the pager through setupViewPager and links the tabs
 * to it. The tab colors here are fixed values. The update methods cast pages fetched by index, so
 * they rely on the order of the addFragment calls.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.JLA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.JLA_History_Fragment;
import com.dorrito.VIEW.fragment.JLA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class JLA_MainActivity extends BaseActivity  {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;

    /**
     * Reassigned each time onCreate runs; getInstance returns null before that.
     */
    static JLA_MainActivity instance;

    public static JLA_MainActivity getInstance(){
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The intent's "ID" goes to the calculator and its "color" to the information page, stored
        // as null if missing.
        bundle.putString("ID",getIntent().getStringExtra("ID"));
        Fragment calculator_fragment = new JLA_Calculator_Fragment();
        calculator_fragment.setArguments(bundle);
        pagerAdapter.addFragment(calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        bundle1.putString("color",getIntent().getStringExtra("color"));
        Fragment information_fragment = new JLA_Information_Fragment();
        information_fragment.setArguments(bundle1);
        pagerAdapter.addFragment(information_fragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new JLA_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // Matching the limit to the page count means no page is torn down when it goes off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        // Needs the adapter from setupViewPager already set, since the tabs are built from its
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#795548"));
        // The first argument is the normal tab text color and the second the selected tab's color;
        // neither reads the "color" extra.
        tabLayout.setTabTextColors(Color.parseColor("#000000"),Color.parseColor("#795548"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView so the layout inflates with this theme.
        setTheme(R.style.AppTheme_Brown_final);

        instance = this;

        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.joint_life_assurance_yugal_suraksha));


        setupTabs();
    }

    /**
     * Forwards the position to the calculator page at index 0 and shows it.
     */
    public void updateCalculate( int tabPosition) {
        ((JLA_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(tabPosition);
        viewPager.setCurrentItem(0);
    }
     public void updateHistory(){
         ((JLA_History_Fragment)pagerAdapter.getItem(2)).updateFragment();
     }
    /**
     * Updates the calculator page with i, then moves to the history page at index 2.
     */
    public void updateHistoryafterdelete(int i) {
        ((JLA_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);
    }
}
