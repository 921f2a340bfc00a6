/*
 * Shows a list of plan models in an AdapterView, one row per plan, with the row's only text being
 * that plan's entry age; the row count, the item and the item id all come straight from the list
 * passed in.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.JLA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class JLA_EntryAgeAdapter extends BaseAdapter {
    ArrayList<JLA_PlanModel> planList;
    Activity activity;

    public JLA_EntryAgeAdapter(ArrayList<JLA_PlanModel> planList, Activity activity) {
        this.planList = planList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public Object getItem(int position) {
        return planList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the plan's entry age, not its position, so two plans with the same entry
        // age report the same id.
        return planList.get(position).getEntryAge();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage, null);
        TextView tv_entryage = view.findViewById(R.id.tv_WLAspinner_EntryAge);
        tv_entryage.setText(String.valueOf(planList.get(position).getEntryAge()));
        return view;
    }
}
