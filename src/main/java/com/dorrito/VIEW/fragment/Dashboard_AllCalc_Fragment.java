/*
 * Shows every calculator in a one-column RecyclerView, grouped under category header rows, and
 * filters the list from the activity's search box. initViews loads the data and builds the
 * adapter. setupSearchView then attaches the query listener, which needs recyclerView, adapter and
 * allCalcs to be set already. allCalcs holds the full grouped list and filteredCalcs the rows on
 * screen. Each query change rebuilds filteredCalcs from allCalcs, sets a new adapter and posts the
 * text on the shared bus. updateFragment reloads allCalcs from storage after a half-second delay.
 */
package com.dorrito.VIEW.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_Dashboard;
import com.dorrito.MODEL.Dashboard_All_Calc_Model;
import com.dorrito.BusProvider;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.Dashboard_MainActivity;
import com.dorrito.VIEW.Adapter.Dashboard_All_Calc_Adapter;
import com.like.LikeButton;

import java.util.ArrayList;

public class Dashboard_AllCalc_Fragment extends BaseFragment {

    RecyclerView recyclerView;
    Dashboard_All_Calc_Adapter adapter;
    BAL_Dashboard dashboardBal;
    /**
     * The full grouped list, header rows included, and the source that every search filters from.
     */
    ArrayList<Dashboard_All_Calc_Model> allCalcs = new ArrayList<>();
    /**
     * The rows the adapter shows. This list is cleared and refilled on each query change.
     */
    ArrayList<Dashboard_All_Calc_Model> filteredCalcs = new ArrayList<>();
    public LikeButton likeButton;

    /**
     * Refills both lists from getSearchedCalc with an empty query, each through groupByCategory,
     * so they start out equal. It runs at the end of initViews and replaces the list that
     * initViews loaded from SelectAllCalcBAL.
     */
    void reloadCalcs() {
        allCalcs.clear();
        filteredCalcs.clear();
        allCalcs.addAll(groupByCategory(dashboardBal.getSearchedCalc("")));
        // Each list gets its own result from a separate call, so clearing filteredCalcs during a
        // search does not empty allCalcs.
        filteredCalcs.addAll(groupByCategory(dashboardBal.getSearchedCalc("")));
        adapter.notifyDataSetChanged();
    }

    void setupSearchView() {
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(
                        Context.SEARCH_SERVICE);
        ((Dashboard_MainActivity) getActivity()).searchCalc.setSearchableInfo(searchManager.getSearchableInfo
                (getActivity().getComponentName()));
        ((Dashboard_MainActivity) getActivity()).searchCalc.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // This listener replaces the activity's, so it also posts the text for the Recent
                // tab. Returning false leaves submit handling to the SearchView.
                BusProvider.getInstance().post(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the box, is posted as a String event before any
                // filtering happens.
                BusProvider.getInstance().post(newText);
                // Matching ignores case on the calculator name. An empty query matches every
                // calculator because contains("") is true; headers are rebuilt for the matches.
                filteredCalcs.clear();
                for (int i = 0; i < allCalcs.size(); i++) {
                    Log.d("ABC:::", allCalcs.get(i).getCalc_Name() + "::" + String.valueOf(allCalcs.get(i).getCalc_id()));
                    // Entries with a null name are skipped rather than matched.
                    if (allCalcs.get(i).getCalc_Name() != null && allCalcs.get(i).getCalc_Name().toLowerCase().contains(newText.toLowerCase())) {
                        filteredCalcs.add(allCalcs.get(i));
                    }
                }
                // Headers are inserted only for categories that still have matches. For example,
                // two matched calculators in the same category become three rows: one header and
                // the two calculators.
                ArrayList<Dashboard_All_Calc_Model> matched = groupByCategory(filteredCalcs);
                filteredCalcs.clear();
                filteredCalcs.addAll(matched);
                // This fallback covers an empty query where nothing survived the filter, such as
                // when every name is null. In that case the whole grouped list is shown.
                if (filteredCalcs.size() == 0 && newText.toString().length() == 0) {
                    filteredCalcs.addAll(allCalcs);
                }
                Log.d("ABCD::1:", String.valueOf(filteredCalcs.size()) + "::" + String.valueOf(newText.toString().length()));
                Log.d("ABCD::2:", String.valueOf(filteredCalcs.size()));
                // A fresh adapter replaces the adapter field on every change, so a later
                // updateList call reaches this adapter.
                adapter = new Dashboard_All_Calc_Adapter(getActivity(), filteredCalcs);
                recyclerView.setAdapter(adapter);
                return false;
            }
        });
    }

    void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_AllCalc);
        dashboardBal = new BAL_Dashboard();
        // This list is cleared and refilled by reloadCalcs at the end of this method.
        allCalcs = groupByCategory(dashboardBal.SelectAllCalcBAL());
        // The adapter wraps filteredCalcs, which stays empty until reloadCalcs fills it and
        // notifies the adapter.
        adapter = new Dashboard_All_Calc_Adapter(getActivity(), filteredCalcs);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // The view is looked up in this fragment's own layout, so the field is null if that layout
        // has no view with this id.
        likeButton = (LikeButton) view.findViewById(R.id.like_btn);
        adapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        reloadCalcs();
    }

    // Inserts a category header item before the first calculator of each category
    ArrayList<Dashboard_All_Calc_Model> groupByCategory(ArrayList<Dashboard_All_Calc_Model> allCalcs) {
        // temp holds the last category seen, and a header is added whenever a row's category
        // differs from it, ignoring case. Example: categories A, a, B, A give header A, A, a,
        // header B, B, header A, A.
        String temp = "";
        ArrayList<Dashboard_All_Calc_Model> result = new ArrayList<>();
        for (int i = 0; i < allCalcs.size(); i++) {
            if (!temp.equalsIgnoreCase((allCalcs.get(i).getCategory_Name()))) {
                Dashboard_All_Calc_Model dashboard_all_calc_model = new Dashboard_All_Calc_Model();
                dashboard_all_calc_model.setCategory_Name(allCalcs.get(i).getCategory_Name());
                temp = allCalcs.get(i).getCategory_Name();
                result.add(dashboard_all_calc_model);
            }
            result.add(allCalcs.get(i));
        }
        Log.d("allCalculator:::", "" + allCalcs.size());
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_all_calc_, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar();
        // initViews must run before setupSearchView, because the listener reads recyclerView and
        // allCalcs.
        initViews(view);
        setupSearchView();
        dismissKeyboard();
        Log.d("DASH_BOARD_FRAGMENT:::", "DASHBOARD ARRIVED");
        return view;
    }

    /**
     * Schedules a reload 500 ms later on the calling thread's Looper, then moves the work to the
     * UI thread. It does nothing if the fragment has no activity by then. The try covers only the
     * scheduling, not the delayed work.
     */
    public void updateFragment() {
        try {
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (allCalcs != null) {
                                    allCalcs.clear();
                                }
                                allCalcs = groupByCategory(dashboardBal.SelectAllCalcBAL());
                                // The adapter receives the new allCalcs list. filteredCalcs stays
                                // as it was until the next query change rebuilds it from this
                                // list.
                                adapter.updateList(allCalcs);
                            }
                        });
                    }
                }
            };
            handler.postDelayed(runnable, 500L);
        } catch (Exception e) {
        }
    }
}
