/*
 * Shows the favourite calculators in a one-column RecyclerView, with a header row before each run
 * of calculators that share a category. initViews loads favCalcs from SelectFavCalcBAL and binds
 * one adapter to it. updateFragment reloads the list after half a second and hands it to that same
 * adapter through updateList. The fragment has no search handling.
 */
package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_Dashboard;
import com.dorrito.MODEL.Dashboard_All_Calc_Model;
import com.dorrito.R;
import com.dorrito.VIEW.Adapter.Dashboard_All_Calc_Adapter;

import java.util.ArrayList;

public class Dashboard_FavCalc_Fragment extends Fragment {

    RecyclerView recyclerView;
    Dashboard_All_Calc_Adapter adapter;
    BAL_Dashboard dashboardBal;
    /**
     * The grouped favourites, header rows included. Each reload replaces this list rather than
     * refilling it.
     */
    ArrayList<Dashboard_All_Calc_Model> favCalcs = new ArrayList<>();

    void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_FavCalc);
        dashboardBal = new BAL_Dashboard();
        favCalcs = groupByCategory(dashboardBal.SelectFavCalcBAL());
        // The adapter starts bound to this list instance, and later reloads pass the new list
        // through updateList.
        adapter = new Dashboard_All_Calc_Adapter(getActivity(), favCalcs);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setHasOptionsMenu(true);

    }

    // Inserts a category header item before the first calculator of each category
    ArrayList<Dashboard_All_Calc_Model> groupByCategory(ArrayList<Dashboard_All_Calc_Model> favCalcs) {
        // A header is added each time a row's category differs from the previous one, ignoring
        // case. With categories X, Y, X the result is header X, X, header Y, Y, header X, X, so
        // unsorted input repeats headers.
        String temp = "";
        ArrayList<Dashboard_All_Calc_Model> result = new ArrayList<>();
        for (int i = 0; i < favCalcs.size(); i++) {
            if (!temp.equalsIgnoreCase((favCalcs.get(i).getCategory_Name()))) {
                Dashboard_All_Calc_Model dashboard_all_calc_model = new Dashboard_All_Calc_Model();
                dashboard_all_calc_model.setCategory_Name(favCalcs.get(i).getCategory_Name());
                temp = favCalcs.get(i).getCategory_Name();
                result.add(dashboard_all_calc_model);
            }
            result.add(favCalcs.get(i));
        }
        // Logs the grouped list through ArrayList.toString, which prints one entry per row,
        // headers included.
        Log.d("allCalculator:::", "" +result);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_fav_calc_, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar();
        initViews(view);
        return view;
    }

    /**
     * Runs the reload 500 ms after the call, through a Handler on the calling thread's Looper and
     * then on the UI thread. The reload happens only while the fragment still has an activity.
     * Exceptions thrown during the reload itself fall outside the try.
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
                                if (favCalcs != null) {
                                    favCalcs.clear();
                                }
                                favCalcs = groupByCategory(dashboardBal.SelectFavCalcBAL());
                                // The adapter receives a new list object, because favCalcs is
                                // reassigned rather than refilled.
                                adapter.updateList(favCalcs);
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
