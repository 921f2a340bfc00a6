/*
 * Hosts a three-page swipeable pager with tabs (calculator, information, history) and exposes
 * itself through a static instance so that list adapters can drive its pages. onCreate applies the
 * theme, records the instance and inflates the layout. setupViews then builds the pager adapter
 * and binds the tab strip to it. The calculator page gets the launching intent's "ID" extra and
 * the information page its "color" extra as fragment arguments. The update methods fetch fragments
 * from the adapter by fixed index, so they depend on the order setupViewPager adds them: 0
 * calculator, 1 information, 2 history.
 */
package com.dorrito.VIEW.Activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.WLA_Calculator_Fragment;
import com.dorrito.VIEW.fragment.WLA_History_Fragment;
import com.dorrito.VIEW.fragment.WLA_Information_Fragment;
import com.google.android.material.tabs.TabLayout;

public class WLA_MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    ViewPagerAdapter adapter;
    /**
     * Assigned in onCreate, so getInstance returns null until an instance has been created, and
     * afterwards returns the most recently created one.
     */
    static  WLA_MainActivity instance;
    public static WLA_MainActivity getInstance() {
        return instance;
    }
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        //1
        Bundle bundle = new Bundle();
        bundle.putString("ID", getIntent().getStringExtra("ID"));

        Fragment calculator = new WLA_Calculator_Fragment();
        calculator.setArguments(bundle);
        adapter.addFragment(calculator, getResources().getString(R.string.Calculator));

        Bundle bundle2 = new Bundle();
        bundle2.putString("color",getIntent().getStringExtra("color"));
        Fragment information = new WLA_Information_Fragment();
        information.setArguments(bundle2);
        //2
        adapter.addFragment(information, getResources().getString(R.string.Information));
        //3
        adapter.addFragment(new WLA_History_Fragment(), getResources().getString(R.string.History));

        viewPager.setAdapter(adapter);
        // Setting the limit to the page count (3 here) means no page is torn down when another one
        // is shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupViews() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The adapter is attached before setupWithViewPager, so the tabs are built from the three
        // page titles at once.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#1e88e5"));
        tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#1e88e5"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AppTheme_Blue_final);
        instance=this;
        setContentView(R.layout.activity_main_viewpager);
        setTitle(getResources().getString(R.string.whole_life_assurance_suraksha));
        setupViews();
    }

    /**
     * The cast holds only because the calculator fragment was added first. The record id is loaded
     * into it, and the pager then switches to that page.
     */
    public void updateCalculate(int id) {
        WLA_Calculator_Fragment calFrag = (WLA_Calculator_Fragment) adapter.getItem(0);
        calFrag.updateFragment(id);
        viewPager.setCurrentItem(0);
    }
    public void updateHistory() {
        WLA_History_Fragment historyfrag = (WLA_History_Fragment) adapter.getItem(2);
        historyfrag.updateFragment();
    }
    /**
     * After a delete, the calculator is reloaded with the deleted id while the pager moves to the
     * history page at index 2.
     */
    public void updateHistoryafterdelete(int id) {
        WLA_Calculator_Fragment calFrag = (WLA_Calculator_Fragment) adapter.getItem(0);
        calFrag.updateFragment(id);
        viewPager.setCurrentItem(2);
    }
}
