/*
 * Supplies a list of EA_PlanModel entries to an AdapterView, one single-line text row per entry
 * showing its entry age.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.EA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class EA_EntryAgeAdapter extends BaseAdapter {

    ArrayList<EA_PlanModel> planList;
    Activity activity;

    public EA_EntryAgeAdapter(ArrayList<EA_PlanModel> planList, Activity activity) {
        this.planList = planList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public Object getItem(int i) {
        return planList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The entry age is used as the item id, so two plans with the same age get the same id.
        return planList.get(i).getEntryAge();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view passed in is not reused, and the inflated
        // row has no parent.
        View view1 = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage, null);

        TextView tvEntryAge;

        tvEntryAge = view1.findViewById(R.id.tv_WLAspinner_EntryAge);

        tvEntryAge.setText(String.valueOf(planList.get(i).getEntryAge()));

        return view1;
    }
}
