/*
 * Builds a three-page tab screen. The pages, in order, are the calculator, the information page
 * and the history page. onCreate applies the theme, stores itself in the static field, inflates
 * the layout and calls setupViews, which fills the pager and links the tab strip to it. The
 * calculator gets the intent's "ID" extra and the information page gets its "color" extra. The
 * public update methods look up pages by index, so the order in which setupViewPager adds them
 * must stay fixed.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.NSC_Calculator_Fragment;
import com.dorrito.VIEW.fragment.NSC_History_Fragment;
import com.dorrito.VIEW.fragment.NSC_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class NSC_MainActivity extends BaseActivity {

    /**
     * Null until onCreate first runs; each later onCreate overwrites it with the newest activity
     * of this class.
     */
    static NSC_MainActivity instance;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;

    public static NSC_MainActivity getInstance() {
        return instance;
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle1 = new Bundle();
        // getStringExtra returns null when the extra is absent, so the calculator then receives a
        // null "ID".
        bundle1.putString("ID", getIntent().getStringExtra("ID"));
        NSC_Calculator_Fragment nsc_calculator_fragment = new NSC_Calculator_Fragment();
        nsc_calculator_fragment.setArguments(bundle1);
        adapter.addFragment(nsc_calculator_fragment, getResources().getString(R.string.Calculator));

        Bundle bundle2 = new Bundle();
        bundle2.putString("color", getIntent().getStringExtra("color"));
        NSC_Information_Fragment nsc_information_fragment = new NSC_Information_Fragment();
        nsc_information_fragment.setArguments(bundle2);
        adapter.addFragment(nsc_information_fragment, getResources().getString(R.string.Information));

        adapter.addFragment(new NSC_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // With three pages the limit is 3, so the other two pages are always within range and no
        // fragment is destroyed while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupViews() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        if (getIntent().hasExtra("color")) {
            // Color.parseColor throws IllegalArgumentException unless the extra is a color string
            // such as "#RRGGBB". Unselected tab text is black and the selected tab takes this
            // color.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that views inflated from the layout use it.
        setTheme(R.style.AppTheme_Green_final);

        instance = this;

        setContentView(R.layout.activity_main_viewpager);

        setTitle(getResources().getString(R.string.NSC));

        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_NSC));

        setupViews();
    }

    /**
     * adapter is null until setupViews has run. Index 0 is the calculator, the first page added,
     * and the pager then jumps to it.
     */
    public void updateCalculate(int i) {
        ((NSC_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0);

    }

    /**
     * Index 2 is the history fragment, the third page added; the visible page does not change.
     */
    public void updateHistory() {
        ((NSC_History_Fragment) adapter.getItem(2)).updateFragment();
    }

    public void updateHistoryafterdelete(int i) {
        ((NSC_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2);

    }
}
