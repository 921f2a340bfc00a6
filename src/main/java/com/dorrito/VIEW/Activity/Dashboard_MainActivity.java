/*
 * Hosts the main calculator dashboard: a toolbar, a search box and three swipeable tabs (All,
 * Recent, Favorite) backed by a ViewPagerAdapter. onCreate sets the layout and requests a banner
 * ad, then runs initViews to build the pager and tabs, then setupSearch to wire the search box.
 * Every text change or submit in the search box is posted as a plain string on the shared
 * BusProvider bus for its subscribers to handle. The static instance lets other code reach
 * updateFav and updateHistory, which refresh tabs by their fixed adapter index.
 */
package com.dorrito.VIEW.Activity;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dorrito.BusProvider;
import com.dorrito.R;
import com.dorrito.VIEW.Adapter.ViewPagerAdapter;
import com.dorrito.VIEW.fragment.Dashboard_AllCalc_Fragment;
import com.dorrito.VIEW.fragment.Dashboard_FavCalc_Fragment;
import com.dorrito.VIEW.fragment.Dashboard_RecentCalc_Fragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

public class Dashboard_MainActivity extends BaseActivity {
    public SearchView searchCalc;
    ViewPagerAdapter adapter;
    Toolbar toolbar;
    /**
     * Assigned in onCreate, so it is null until the first instance is created, and it then points
     * at the most recently created one.
     */
    static Dashboard_MainActivity instance;
    /**
     * True only during the 2000 ms window that follows a first back press.
     */
    boolean backPressedOnce = false;
    public static Dashboard_MainActivity getInstance() {
        return instance;
    }
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {

        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        // Passes the launching intent's "ID" extra to the All tab, or null if the intent has none.
        bundle.putString("ID", getIntent().getStringExtra("ID"));
        Dashboard_AllCalc_Fragment allCalcFragment = new Dashboard_AllCalc_Fragment();
        allCalcFragment.setArguments(bundle);
        adapter.addFragment(allCalcFragment, "All");

        Bundle bundle1 = new Bundle();
        // The "liked" extra goes only to the Favorite tab.
        bundle1.putString("liked", getIntent().getStringExtra("liked"));
        Dashboard_FavCalc_Fragment favCalcFragment = new Dashboard_FavCalc_Fragment();
        favCalcFragment.setArguments(bundle1);


        // Insertion order fixes the indices that updateFav and updateHistory use: All is 0, Recent
        // is 1 and Favorite is 2, even though the Favorite fragment is built before Recent is
        // added.
        adapter.addFragment(new Dashboard_RecentCalc_Fragment(), "Recent");
        adapter.addFragment(favCalcFragment, "Favorite");

        viewPager.setAdapter(adapter);

        // With the limit equal to the page count (3), the pager keeps every tab's page alive while
        // the user swipes between them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    void setupSearch() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Binds the search box to this activity's searchable configuration obtained from
        // SearchManager.
        searchCalc.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchCalc.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                BusProvider.getInstance().post(query);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Posts on every edit, so typing "sip" posts "s", "si" and "sip" in turn, and
                // clearing the box posts "".
                BusProvider.getInstance().post(newText);
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void initViews(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        searchCalc = findViewById(R.id.svSeachData);
        dismissKeyboard();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window falls through to the normal back behaviour, which
        // leaves this screen.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Snackbar.make(findViewById(android.R.id.content), "Tape Back Again to Exit", Snackbar.LENGTH_LONG).show();
        // Resets the flag after 2000 ms, so a press at 2.5 s only shows the Snackbar again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_dashboard_main);

        setTitle(getResources().getString(R.string.FinanceCalc));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_CI));

        // initViews must run before setupSearch, because setupSearch uses searchCalc, which
        // initViews looks up.
        initViews();
        setupSearch();

        dismissKeyboard();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu_splash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Sends a plain-text promotional message with download links through ACTION_SEND
                // to whichever app handles it.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Financial Calculators app to calculate SIP, Interest Calculation, CAGR, RD, FD, SWP, MIS, etc and Indian government schemes like Atal Pension Yojana, NSC, NPS, PPF, EPF, Gratuity, Kishan Vikas Patra, Suraksha Bima Yojana, etc.\n" +
                        "Play Store: http://links.example/android-app \n" +
                        "App Store: http://links.example/ios-app");
                startActivity(shareIntent);
                return true;
            case R.id.action_rate:
                try {
                    // Tries the store app's market URI first. If no activity can handle it, the
                    // same package page is opened over https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // Unlike share and developer, this case breaks and returns the superclass result.
                break;
            case R.id.action_Update:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.action_developer:
                startActivity(new Intent(this, DevloperNew.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes only the Favorite tab at index 2. The cast fails with a ClassCastException if the
     * tab order in setupViewPager changes.
     */
    public void updateFav(){
        ((Dashboard_FavCalc_Fragment)adapter.getItem(2)).updateFragment();
    }

    /**
     * Refreshes all three tabs, in the order Recent, All, then Favorite.
     */
    public void updateHistory(){
        ((Dashboard_RecentCalc_Fragment)adapter.getItem(1)).updateFragment();
        ((Dashboard_AllCalc_Fragment) adapter.getItem(0)).updateFragment();
        ((Dashboard_FavCalc_Fragment)adapter.getItem(2)).updateFragment();
    }

}
