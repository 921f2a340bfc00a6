/*
 * Shows RWLA log entries in a RecyclerView, one row per RWLA_LogModel with its id, age, main
 * result, premium paying age and sum assured. Tapping a row passes its log id to
 * RWLA_MainActivity.updateCalculate. A long press asks for confirmation through the fragment's
 * showAlert. Only a yes deletes the entry via BAL_RWLA_Log and then calls updateHistory followed
 * by updateHistoryafterdelete on the activity. The adapter reads the caller's list directly, and
 * updateListRWLA swaps it for a new one.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_RWLA_Log;
import com.dorrito.MODEL.RWLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RWLA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class RWLA_LogAdapter extends RecyclerView.Adapter<RWLA_LogAdapter.MyOwnHolder> {
    Activity activity;
    /**
     * Shared with the caller rather than copied. A null list would fail in getItemCount.
     */
    ArrayList<RWLA_LogModel> logs;
    /**
     * Provides the strings and the alert dialog for the delete confirmation.
     */
    BaseFragment fragment;


    public RWLA_LogAdapter(Activity activity, ArrayList<RWLA_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }
    /**
     * Points the adapter at the new list and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void updateListRWLA(ArrayList<RWLA_LogModel> logs){
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RWLA_LogAdapter.MyOwnHolder holder, final int position) {
        // Values are shown with String.valueOf and no rounding or units.
        holder.tvIDRWLA.setText(String.valueOf(logs.get(position).getLogRWLAID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the entry from the current logs when
                // the tap happens.
                RWLA_MainActivity.getInstance().updateCalculate(logs.get(position).getLogRWLAID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onNoClickListener() {

                    }

                    @Override
                    public void onYesClickListener() {
                        // The id is fetched from logs separately for the delete and for
                        // updateHistoryafterdelete, which runs after updateHistory.
                        BAL_RWLA_Log.getInstance().DeleteHistoryFromIdBALRWLA(logs.get(position).getLogRWLAID());
                        RWLA_MainActivity.getInstance().updateHistory();
                        RWLA_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogRWLAID());
                    }
                });
                // Consuming the long press keeps the tap listener from firing on the same gesture.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public RWLA_LogAdapter.MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachment is left to RecyclerView.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_rwla_lstlog, parent, false);
        return new MyOwnHolder(v);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDRWLA, tvAge, tvPremium, tvTermYear, tvAmount;

        public MyOwnHolder(View itemView) {
            super(itemView);

            tvIDRWLA = itemView.findViewById(R.id.tv_log_RWLA_id);
            tvAge = itemView.findViewById(R.id.tv_log_RWLA_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultRWLA);
            tvTermYear = itemView.findViewById(R.id.tv_log_RWLA_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_RWLA_Diposit);
        }
    }

}
