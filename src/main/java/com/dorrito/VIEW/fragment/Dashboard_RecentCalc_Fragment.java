/*
 * Shows recently used calculators grouped by category and re-queries them whenever a String
 * arrives on the shared Otto bus, such as search text posted by the All tab. onCreateView builds
 * the list before registering with the bus, and onDestroyView unregisters before the view goes.
 * Events are therefore handled only while recyclerView and dashboardBal exist. Each event rebuilds
 * the grouped list from getSearchedRecentCalc, sets a new adapter and shows a toast with the row
 * count. updateFragment reloads the unfiltered recent list after half a second.
 */
package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_Dashboard;
import com.dorrito.BusProvider;
import com.dorrito.MODEL.Dashboard_All_Calc_Model;
import com.dorrito.R;
import com.dorrito.VIEW.Adapter.Dashboard_All_Calc_Adapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class Dashboard_RecentCalc_Fragment extends Fragment {

    RecyclerView recyclerView;
    Dashboard_All_Calc_Adapter adapter;
    BAL_Dashboard dashboardBal;
    ArrayList<Dashboard_All_Calc_Model> recentCalcs = new ArrayList<>();

    /**
     * Otto calls this for every posted String event. The All tab posts one on each query change
     * and on each submit.
     */
    @Subscribe
    public void answerAvailable(String text) {
        Log.d("event:::", text);
        // The filtered result is regrouped, so headers appear only for categories that have
        // matches.
        recentCalcs = groupByCategory(dashboardBal.getSearchedRecentCalc(text));
        // The new adapter replaces the field, so a later updateFragment updates this adapter.
        adapter = new Dashboard_All_Calc_Adapter(getActivity(), recentCalcs);
        recyclerView.setAdapter(adapter);
        if (recentCalcs == null) {
            Toast.makeText(getContext(), "No records found!", Toast.LENGTH_LONG).show();
        } else {
            // The count is the size of the grouped list, headers included. For example, three
            // calculators in two categories report "5 records found!".
            Toast.makeText(getContext(), recentCalcs.size() + " records found!", Toast.LENGTH_LONG).show();
        }
        adapter.notifyDataSetChanged();
    }

    void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_AllCalcRecent);
        dashboardBal = new BAL_Dashboard();
        recentCalcs = groupByCategory(dashboardBal.SelectRecentCalcBAL());
        adapter = new Dashboard_All_Calc_Adapter(getActivity(), recentCalcs);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setHasOptionsMenu(true);

    }

    // Inserts a category header item before the first calculator of each category
    ArrayList<Dashboard_All_Calc_Model> groupByCategory(ArrayList<Dashboard_All_Calc_Model> recentCalcs) {
        // Uses the same grouping as the other tabs: each row's category is compared, ignoring
        // case, with the last one seen, and a header carrying only the category name is inserted
        // whenever it changes.
        String temp = "";
        ArrayList<Dashboard_All_Calc_Model> result = new ArrayList<>();
        for (int i = 0; i < recentCalcs.size(); i++) {
            if (!temp.equalsIgnoreCase((recentCalcs.get(i).getCategory_Name()))) {
                Dashboard_All_Calc_Model dashboard_all_calc_model = new Dashboard_All_Calc_Model();
                dashboard_all_calc_model.setCategory_Name(recentCalcs.get(i).getCategory_Name());
                temp = recentCalcs.get(i).getCategory_Name();
                result.add(dashboard_all_calc_model);
            }
            result.add(recentCalcs.get(i));

        }
        Log.d("allCalculator:::", "" + result);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_recent_calc_, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar();
        initViews(view);
        // Registration comes after initViews, so no event arrives before recyclerView and
        // dashboardBal are set.
        BusProvider.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching this fragment while its view is being
        // torn down.
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs 500 ms later on the UI thread, but only if the fragment is still attached. It reloads
     * the unfiltered recent list, so any filter from the last bus event is dropped.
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
                                if (recentCalcs != null) {
                                    recentCalcs.clear();
                                }
                                recentCalcs = groupByCategory(dashboardBal.SelectRecentCalcBAL());
                                // The list goes to whichever adapter is current, which may be the
                                // one answerAvailable created.
                                adapter.updateList(recentCalcs);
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
