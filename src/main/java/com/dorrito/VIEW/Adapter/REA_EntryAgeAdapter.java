/*
 * Supplies a spinner or list with the entry ages of a list of REA plans, one text row per plan. It
 * reuses the RCWLA entry-age row layout, inflates a new view on every getView call, and uses the
 * entry age as the item id.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.REA_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

    public class REA_EntryAgeAdapter extends BaseAdapter {
        ArrayList<REA_PlanModel> plans;
        Activity activity;

        public REA_EntryAgeAdapter(ArrayList<REA_PlanModel> plans, Activity activity) {
            this.plans = plans;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public Object getItem(int position) {
            return plans.get(position);

        }

        @Override
        public long getItemId(int position) {
            // The id is the entry age itself, so plans sharing an entry age also share an id.
            return plans.get(position).getEntryAge();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row is inflated on each call, and the view passed in for reuse is ignored.
            View customview = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage, null);
            TextView tvPERIOD = customview.findViewById(R.id.tv_WLAspinner_EntryAge);
            tvPERIOD.setText(String.valueOf(plans.get(position).getEntryAge()));


            return customview;
        }
    }
