/*
 * Backs a spinner-style adapter view with pension plan models, each row showing the plan's pension
 * amount.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrito.MODEL.APY_PlanModel;
import com.dorrito.R;

import java.util.ArrayList;

public class APY_PensionAdapter extends BaseAdapter {

    ArrayList<APY_PlanModel> plans;
    Activity activity;

    public APY_PensionAdapter(ArrayList<APY_PlanModel> plans, Activity activity) {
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
     * Every row reports id 0, so ids cannot tell plans apart; callers must use the position or
     * getItem instead.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The row is inflated fresh on every call and the recycled view is ignored. The null root
        // means no parent layout params are applied.
        view = LayoutInflater.from(activity).inflate(R.layout.raw_apypension_item, null);
        TextView tvPension = view.findViewById(R.id.tv_APYspinner_Pension);
        tvPension.setText(String.valueOf(plans.get(position).getPensionAmount()));

        return view;
    }
}
