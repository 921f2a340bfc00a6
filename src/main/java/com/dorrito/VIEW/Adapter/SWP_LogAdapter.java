/*
 * Binds saved SWP log entries to RecyclerView rows and turns row gestures into actions on the SWP
 * screen. A row is inflated in onCreateViewHolder and MyOwnHolder finds its six TextViews.
 * onBindViewHolder writes the entry's id, initial amount, investment period, rate of return, SWP
 * amount and period type into them. A tap passes the id to
 * SWP_MainActivity.getInstance().updateCalculate. A long press goes through the fragment's confirm
 * alert, and only on yes does BAL_SWP_Log delete the entry, after which the activity's
 * updateHistory and updateHistoryafterdelete run in that order.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SWP_Log;
import com.dorrito.MODEL.SWP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SWP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class SWP_LogAdapter extends RecyclerView.Adapter<SWP_LogAdapter.MyOwnHolder> {

    /**
     * Context for LayoutInflater in onCreateViewHolder; the alert and its strings come from
     * fragment instead.
     */
    Activity activity;
    ArrayList<SWP_LogModel> logs;
    BaseFragment fragment;

    public SWP_LogAdapter(Activity activity, ArrayList<SWP_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }
    @Override
    public int getItemCount() {
        return logs.size();
    }
    /**
     * The adapter then shares the caller's list, so later changes to that list show only after
     * another notify call.
     */
    public void updateListSWP(ArrayList<SWP_LogModel> list) {
        this.logs = list;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // String.valueOf writes each value unformatted, with no rounding or currency symbol.
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvintialAmount.setText(String.valueOf(logs.get(position).getIntialInvestmentAmount()));
        holder.tvperiod.setText(String.valueOf(logs.get(position).getInvestmentPeriod()));
        holder.tvrate.setText(String.valueOf(logs.get(position).getRateOfReturn()));
        holder.tvSwpamount.setText(String.valueOf(logs.get(position).getSWPAmount()));
        holder.tvYearMonth.setText(String.valueOf(logs.get(position).getPeriodType()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value from when this row was bound, and it is used to read the
                // id only when the row is tapped.
                SWP_MainActivity.getInstance().updateCalculate(logs.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) //Alert Msg for delete
            {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // The id is read from logs before the deletion and again after
                        // updateHistory for the second refresh call.
                        BAL_SWP_Log.getInstance().DeleteHistoryFromIdBALSWP(logs.get(position).getId());
                        SWP_MainActivity.getInstance().updateHistory();
                        SWP_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });

                // Returning true stops the same press from also reaching the click listener.
                return true;
            }
        });
    }
    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_swp_list, parent, false);
        return new MyOwnHolder(view);
    }
    public class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvID;
        public TextView tvSwpamount;
        public TextView tvintialAmount;
        public TextView tvperiod;
        public TextView tvrate;
        public TextView tvYearMonth;


        /**
         * Each findViewById relies on these ids existing in activity_swp_list; a missing one
         * leaves that field null, and binding it would throw.
         */
        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);
            tvID = itemView.findViewById(R.id.tv_log_swp_id);
            tvSwpamount = itemView.findViewById(R.id.tv_log_swp_swpAmount);
            tvintialAmount = itemView.findViewById(R.id.tv_log_swp_intialamount);
            tvrate = itemView.findViewById(R.id.tv_log_swp_rate_of_return);
            tvperiod = itemView.findViewById(R.id.tv_log_swp_period);
            tvYearMonth = itemView.findViewById(R.id.tv_log_yearMonth);
        }
    }
}
