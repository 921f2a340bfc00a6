/*
 * Shows a three-tab screen (calculator, information, history) in a ViewPager, exposes a static
 * instance for reaching its refresh methods, and loads a banner ad. onCreate records the instance,
 * sets the theme, inflates the layout and requests the ad, and only then does setupViews build
 * pagerAdapter and the tabs. The tabs take the accent color from the intent's "color" extra when
 * it is present. The update methods cast the fragments at positions 0 and 2, so they rely on the
 * tab order in setupViewPager.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.APY_Calculator_Fragment;
import com.dorrito.VIEW.fragment.APY_History_Fragment;
import com.dorrito.VIEW.fragment.APY_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class APY_MainActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    EditText ageEditText;
    LinearLayout calculateLayout;
    ViewPagerAdapter pagerAdapter;
    /**
     * Null before the first onCreate, then replaced by each new instance.
     */
    static APY_MainActivity instance;

    public static APY_MainActivity getInstance() {
        return instance;
    }

    /**
     * The calculator fragment gets the intent's "ID" extra and the information fragment gets
     * "color", each in its own Bundle. The history fragment gets no arguments.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle idBundle = new Bundle();
        idBundle.putString("ID", getIntent().getStringExtra("ID"));
        APY_Calculator_Fragment calculatorFragment = new APY_Calculator_Fragment();
        calculatorFragment.setArguments(idBundle);

        pagerAdapter.addFragment(calculatorFragment, getResources().getString(R.string.Calculator));
        Bundle bundle = new Bundle();
        bundle.putString("color", getIntent().getStringExtra("color"));
        APY_Information_Fragment informationFragment = new APY_Information_Fragment();
        informationFragment.setArguments(bundle);
        pagerAdapter.addFragment(informationFragment, getResources().getString(R.string.Information));
        pagerAdapter.addFragment(new APY_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(pagerAdapter);
        // With a limit equal to the three pages, all tab views stay alive while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    void setupViews() {
        calculateLayout = findViewById(R.id.linearlayout_APY_Calculate);
        ageEditText = findViewById(R.id.et_APY_age);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, because the tabs are built from the
        // adapter's page titles.
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Recoloring happens only when a "color" extra exists; otherwise the tabs keep their
        // default colors. A malformed value makes Color.parseColor throw IllegalArgumentException.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor(getIntent().getStringExtra("color")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pagerAdapter is built later, in setupViews, so update methods called through this
        // instance before that point would find it null.
        instance = this;

        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme_Green_final);
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.APY));
        // loadAdaptiveBannerAd is inherited from BaseActivity and takes the ad unit name from a
        // string resource.
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_APY));

        setupViews();

    }

    /**
     * Position 0 must be the calculator fragment for this cast to succeed. After reloading the
     * row, the calculator tab is shown.
     */
    public void updateCalculate(int row) {
        ((APY_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(row);
        viewPager.setCurrentItem(0);
    }

    public void updateHistory() {
        ((APY_History_Fragment) pagerAdapter.getItem(2)).updateFragment();
    }

    /**
     * Reloads the calculator with the row but switches the pager to the history tab at index 2.
     */
    public void updateHistoryafterdelete(int row) {
        ((APY_Calculator_Fragment) pagerAdapter.getItem(0)).updateFragment(row);
        viewPager.setCurrentItem(2);
    }

}
