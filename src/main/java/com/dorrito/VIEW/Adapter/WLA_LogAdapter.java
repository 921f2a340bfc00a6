/*
 * Shows saved WLA calculation log entries in a RecyclerView, one row per WLA_LogModel. A tap
 * passes the entry's log ID to the WLA_MainActivity instance's updateCalculate. A long press shows
 * a confirm dialog through the supplied BaseFragment. On yes, the entry is deleted by ID via
 * BAL_WLA_Log, followed by the activity's updateHistory and updateHistoryafterdelete. The backing
 * list is held by reference and replaced whole by updateListWLA.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_WLA_Log;
import com.dorrito.MODEL.WLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.WLA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class WLA_LogAdapter extends RecyclerView.Adapter<WLA_LogAdapter.MyOwnHolder> {
    Activity activity;
    ArrayList<WLA_LogModel> logs;
    BaseFragment fragment;
    /**
     * The activity is only the inflater context, and the fragment supplies dialog strings and the
     * dialog itself; the list is stored without copying.
     */
    public WLA_LogAdapter(Activity activity, ArrayList<WLA_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDWLA;
        public TextView tvAge;
        public TextView tvPremium;
        public TextView tvTermYear;
        public TextView tvAmount;
        /**
         * Binds the holder's fields to the views of activity_wla_lstlog once; the premium view is
         * the one with the main-result ID.
         */
        public MyOwnHolder(View view) {
            super(view);
            tvIDWLA = view.findViewById(R.id.tv_log_WLA_id);
            tvAge = view.findViewById(R.id.tv_log_WLA_age);
            tvPremium = view.findViewById(R.id.tv_log_MainResultWLA);
            tvTermYear = view.findViewById(R.id.tv_log_WLA_termYear);
            tvAmount = view.findViewById(R.id.tv_log_WLA_Diposit);
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Swaps the list reference and redraws every row, with no per-item change detail.
     */
    public void updateListWLA(ArrayList<WLA_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        holder.tvIDWLA.setText(String.valueOf(logs.get(position).getLogWLAID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        // The premium view shows the main result, and the term-year view shows the premium paying
        // age; each number goes through String.valueOf so setText(int) never reads it as a
        // resource ID.
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));

        // Listeners are set again at each bind and read logs at click time, using the position
        // this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WLA_MainActivity.getInstance().updateCalculate(logs.get(position).getLogWLAID());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete),fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        BAL_WLA_Log balWlaLog = BAL_WLA_Log.getInstance();
                        // The record is deleted from storage before the activity's history calls
                        // run.
                        balWlaLog.DeleteHistoryFromIdBALWLA(logs.get(position).getLogWLAID());
                        WLA_MainActivity.getInstance().updateHistory();
                        WLA_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogWLAID());
                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout params, and RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_wla_lstlog, parent,false);
        return new MyOwnHolder(view);
    }
}
