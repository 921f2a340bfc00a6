/*
 * Feeds a BaseAdapter-based list widget with one row per WLA_PlanModel, each row showing only that
 * plan's entry age as text. The items are the models themselves, and the entry age also serves as
 * the item ID.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.WLA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class WLA_EntryAgeAdapter extends BaseAdapter {
    ArrayList<WLA_PlanModel> plans;
    Activity activity;
    public WLA_EntryAgeAdapter(ArrayList<WLA_PlanModel> plans, Activity activity) {
        this.plans = plans;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return (WLA_PlanModel) plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entry age is used as the ID, so two plans with the same entry age report the same
        // ID.
        return plans.get(position).getEntryAge();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh raw_wlaentryage row is inflated on every call; the passed view is not reused.
        View view1 = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage, null);
        TextView tv = view1.findViewById(R.id.tv_WLAspinner_EntryAge);
        tv.setText(String.valueOf(plans.get(position).getEntryAge()));
        return view1;
    }
}
