/*
 * Hosts a calculator screen as a red-themed ViewPager with Calculator, Information and History
 * tabs, plus a banner ad. onCreate publishes the static instance, applies the theme and layout,
 * and then calls setupTabs to build the pager and link the tab strip. When a "color" extra is
 * present, it colours the tab indicator and the selected tab text. The public update methods
 * refresh fragments by their position in the adapter and optionally switch the visible tab, so the
 * order of addFragment calls in setupViewPager must stay in step with them.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.EPF_Calculator_Fragment;
import com.dorrito.VIEW.fragment.EPF_History_Fragment;
import com.dorrito.VIEW.fragment.EPF_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class EPF_MainActivity extends BaseActivity {
    ViewPagerAdapter adapter;
    static EPF_MainActivity instance;
    public static EPF_MainActivity getInstance() {
        return instance;
    }
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();
        // The "ID" extra from the launching intent is handed to the calculator tab; it is null
        // when absent.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        EPF_Calculator_Fragment kisanVikasPatraCalculatorFragment = new EPF_Calculator_Fragment();
        kisanVikasPatraCalculatorFragment.setArguments(bundle);
        adapter.addFragment(kisanVikasPatraCalculatorFragment, getResources().getString(R.string.Calculator));

        Bundle bundle1 = new Bundle();
        // The information tab gets the raw "color" string, even when setupTabs does not apply it.
        bundle1.putString("color", getIntent().getStringExtra("color"));
        EPF_Information_Fragment kisanVikasPatraInformationFragment = new EPF_Information_Fragment();
        kisanVikasPatraInformationFragment.setArguments(bundle1);
        adapter.addFragment(kisanVikasPatraInformationFragment, getResources().getString(R.string.Information));
        adapter.addFragment(new EPF_History_Fragment(), getResources().getString(R.string.History));
        viewPager.setAdapter(adapter);
        // All three pages stay alive, so casting adapter items and updating them works for tabs
        // that are not shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupTabs() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Skipped entirely without the extra, leaving the theme's default tab colours. With it,
        // the same hex string styles the indicator and the selected text, while unselected text is
        // black; an unparsable string makes Color.parseColor throw.
        if (getIntent().hasExtra("color")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(getIntent().getStringExtra("color")));
            tabLayout.setTabTextColors(
                    Color.parseColor("#000000"),
                    Color.parseColor(getIntent().getStringExtra("color"))
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Applied before setContentView, so the layout inflates with the red theme.
        setTheme(R.style.AppTheme_Red_final);
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.EPF));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_EPF));
        setupTabs();
    }

    /**
     * Refreshes the calculator tab (index 0) with i and shows it.
     */
    public void updateCalculate(int i){
        ((EPF_Calculator_Fragment)adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(0 );
    }

    public void updateHistory(){
        ((EPF_History_Fragment)adapter.getItem(2)).updateFragment();
    }

    /**
     * Refreshes the calculator with i, then switches to the History tab (index 2) rather than to
     * the calculator.
     */
    public void updateHistoryafterdelete(int i){
        ((EPF_Calculator_Fragment) adapter.getItem(0)).updateFragment(i);
        viewPager.setCurrentItem(2 );
    }
}
