/*
 * Supplies RWLA_PlanModel entries to an AdapterView such as a spinner, showing each plan's entry
 * age as the row text.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.RWLA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class RWLA_EntryAgeAdapter extends BaseAdapter {
    ArrayList<RWLA_PlanModel> plans;
    Activity activity;

    public RWLA_EntryAgeAdapter(ArrayList<RWLA_PlanModel> plans, Activity activity) {
        this.plans = plans;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int i) {
        return plans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The entry age doubles as the item id, so two plans with the same age report the same id.
        return plans.get(i).getEntryAge();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is ignored. With a
        // null parent, no layout params from the list are applied.
        View v = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage, null);
        TextView tvEntryAge = v.findViewById(R.id.tv_WLAspinner_EntryAge);

        tvEntryAge.setText(String.valueOf(plans.get(i).getEntryAge()));

        return v;
    }
}
