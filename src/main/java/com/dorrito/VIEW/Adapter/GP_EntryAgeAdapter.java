/*
 * Feeds a list of GP_PlanModel plans to an AdapterView, with each row showing only the plan's
 * entry age.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.GP_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class GP_EntryAgeAdapter extends BaseAdapter {
    ArrayList<GP_PlanModel> plans;
    Activity activity;
    public GP_EntryAgeAdapter(ArrayList<GP_PlanModel> list, Activity act) {
        plans = list;
        activity = act;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public  Object getItem(int position)
    {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The item id is the entry age, so two plans with the same age report the same id.
        return plans.get(position).getEntryAge();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new view is inflated on every call and convertView is ignored, so rows are never
        // reused; with a null root, the row's own layout params are not resolved against parent.
        convertView = LayoutInflater.from(activity).inflate(R.layout.raw_wlaentryage,null);
        TextView tvEntry =convertView.findViewById(R.id.tv_WLAspinner_EntryAge   );
        // String.valueOf makes the age text, so setText does not treat the number as a resource
        // id.
        tvEntry.setText(String.valueOf(  plans.get(position).getEntryAge()));
        return convertView;
    }
}
