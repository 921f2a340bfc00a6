/*
 * Backs a spinner-style adapter view with a list of plan models, showing each plan's entry age as
 * the row text.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.AEA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class AEA_EntryAgeAdapter extends BaseAdapter {
    ArrayList<AEA_PlanModel> plans;
    Activity activity;

    public AEA_EntryAgeAdapter(ArrayList<AEA_PlanModel> plans, Activity activity) {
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

    /**
     * The entry age doubles as the row id, so two plans with the same age report the same id.
     */
    @Override
    public long getItemId(int i) {
        return plans.get(i).getEntryAge();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is not reused. The null root
        // means no parent layout params are applied.
        view = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage, null);
        TextView tvEntryAge = view.findViewById(R.id.tv_WLAspinner_EntryAge);
        tvEntryAge.setText(String.valueOf(plans.get(position).getEntryAge()));

        return view;
    }
}
