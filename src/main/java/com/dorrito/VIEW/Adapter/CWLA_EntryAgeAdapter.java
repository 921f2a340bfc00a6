/*
 * Supplies a spinner-style list of CWLA_PlanModel plans, where each row displays only that plan's
 * entry age in the raw_wlaentryage layout.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.CWLA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class CWLA_EntryAgeAdapter extends BaseAdapter {

    ArrayList<CWLA_PlanModel> planList;
    Activity activity;

    public CWLA_EntryAgeAdapter(ArrayList<CWLA_PlanModel> cwLA_planModels, Activity activity) {
        this.planList = cwLA_planModels;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the full plan model as an Object.
        CWLA_PlanModel planmodel = planList.get(position);
        return planmodel;
    }

    @Override
    public long getItemId(int position) {
        // Uses the entry age as the id, so an entry age of 30 gives id 30 and plans with equal
        // ages report equal ids.
        return planList.get(position).getEntryAge();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Passing null as root means no parent layout params are applied to the inflated row.
        View view = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage , null,false);
        TextView tvage = view.findViewById(R.id.tv_WLAspinner_EntryAge);
        tvage.setText(String.valueOf(planList.get(position).getEntryAge()));

        return view;
    }
}
