/*
 * Feeds the entry ages from a list of RAEA plan models to an AdapterView, one text row per plan.
 * Each item is the plan model itself, and each item id is that plan's entry age.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.RAEA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class RAEA_EntryAgeAdapter extends BaseAdapter {
    ArrayList<RAEA_PlanModel> entries;
    Activity activity;

    public RAEA_EntryAgeAdapter(ArrayList<RAEA_PlanModel> entries, Activity activity) {
        this.entries = entries;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entry age doubles as the row id, so two plans with the same age share one id.
        return entries.get(position).getEntryAge();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused. With a null parent,
        // the layout root's own layout params are not applied.
        View view=LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage,null);

        TextView tvEntryAge=view.findViewById(R.id.tv_WLAspinner_EntryAge);
        tvEntryAge.setText(String.valueOf(entries.get(position).getEntryAge()));

        return view;
    }
}
