/*
 * Lists saved growth-rate history records in a RecyclerView, one row per log model with its id,
 * starting amount, final amount, rate, year/month value and period. A tap sends the row's id to
 * the activity's updateCalculate through its static instance. A long press opens a confirmation
 * dialog through the owning fragment. On yes, it removes the record through the BAL singleton and
 * then asks the activity to refresh history and reload the calculator. updateListCAGR swaps the
 * backing list and redraws all rows.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_CAGR_Log;
import com.dorrito.MODEL.CAGR_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CAGR_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class CAGR_LogAdapter extends RecyclerView.Adapter<CAGR_LogAdapter.MyOwnHolder> {
    Activity activity;
    ArrayList<CAGR_LogModel> logs;
    BaseFragment fragment;

    public CAGR_LogAdapter(Activity activity, ArrayList<CAGR_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * The new list replaces the old reference without a copy. A full notifyDataSetChanged rebinds
     * every visible row since no per-item change is known.
     */
    public void updateListCAGR(ArrayList<CAGR_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvstartAmount.setText(String.valueOf(logs.get(position).getStartingAmount()));
        holder.tvendAmount.setText(String.valueOf(logs.get(position).getFinalAmount()));
        holder.tvCAGR.setText(String.valueOf(logs.get(position).getCagr()));
        // Every field, including the year/month value, goes through String.valueOf, so setText
        // receives a String in each case.
        holder.tvYearMont.setText(String.valueOf(logs.get(position).getYearMonth()));
        holder.tvperiod.setText(String.valueOf(logs.get(position).getPeriod()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity's static instance is used here, so the click relies on that
                // activity having run onCreate.
                CAGR_MainActivity.getInstance().updateCalculate(logs.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Arguments are title, message, positive label, negative label and the callback
                // invoked for the chosen button.
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        BAL_CAGR_Log BaLCAGRLog = BAL_CAGR_Log.getInstance();
                        // The record is removed first, and only then are the history and
                        // calculator refresh calls made.
                        BaLCAGRLog.DeleteHistoryFromIdBALCAGR(logs.get(position).getId());
                        CAGR_MainActivity.getInstance().updateHistory();
                        CAGR_MainActivity.getInstance().updateHistoryafterdelete((logs.get(position).getId()));
                    }

                    // Choosing no leaves everything unchanged.
                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true consumes the long press, so the tap listener does not also run.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout params without
        // attaching it, and RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_cagr_lst, parent, false);
        return new MyOwnHolder(view);
    }

    /**
     * Keeps the six TextViews found once per row view, so onBindViewHolder only sets text and
     * listeners.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvID, tvstartAmount, tvendAmount, tvperiod, tvCAGR, tvYearMont;

        public MyOwnHolder(View itemView) {
            super(itemView);
            tvID = itemView.findViewById(R.id.tv_log_cagr_id);
            tvstartAmount = itemView.findViewById(R.id.tv_log_cagr_start);
            tvendAmount = itemView.findViewById(R.id.tv_log_cagr_end);
            tvperiod = itemView.findViewById(R.id.tv_log_cagr_period);
            tvCAGR = itemView.findViewById(R.id.tv_log_cagr);
            tvYearMont = itemView.findViewById(R.id.tv_log_cagr_yearMonth);
        }
    }
}
