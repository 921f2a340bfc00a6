/*
 * Lists saved pension history records in a RecyclerView, one row per log model showing its id,
 * entry age, instalment type, pension amount and main result. A tap hands the row's log id to the
 * activity's updateCalculate through its static instance. A long press asks the owning fragment to
 * show a confirmation dialog. On yes, it deletes the record through the BAL singleton, then asks
 * the activity to refresh history and reload the calculator. updateList replaces the backing list
 * and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_APY_Log;
import com.dorrito.MODEL.APY_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.APY_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class APY_LogAdapter extends RecyclerView.Adapter<APY_LogAdapter.MyOwnHolder> {
    Activity activity;
    ArrayList<APY_LogModel> logs;
    BaseFragment fragment;

    public APY_LogAdapter(Activity activity, ArrayList<APY_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * The caller's list becomes the backing list as is. A full notifyDataSetChanged is used
     * because no per-item change is known.
     */
    public void updateList(ArrayList<APY_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        holder.tvID.setText(String.valueOf(logs.get(position).getLogAPYID()));
        holder.tvLogEntryAge.setText(String.valueOf(logs.get(position).getEntryAge()));
        // The instalment type is already text, so it is set directly without String.valueOf,
        // unlike the numeric fields.
        holder.tvInstalmenttype.setText((logs.get(position).getInstalmentType()));
        holder.tvRecivablePension.setText(String.valueOf(logs.get(position).getPensionAmount()));
        holder.tvMainResult.setText(String.valueOf(logs.get(position).getMainResult()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity's static instance must already be set, which happens in its
                // onCreate.
                APY_MainActivity.getInstance().updateCalculate(logs.get(position).getLogAPYID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog's labels come from the fragment's string resources, and the callback
                // decides what happens on each button.
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        BAL_APY_Log baleaLog = BAL_APY_Log.getInstance();
                        // The delete runs before updateHistory and updateHistoryafterdelete, so it
                        // comes first in the sequence.
                        baleaLog.DeleteHistoryFromIdBALAPY(logs.get(position).getLogAPYID());
                        APY_MainActivity.getInstance().updateHistory();
                        APY_MainActivity.getInstance().updateHistoryafterdelete((logs.get(position).getLogAPYID()));
                    }

                    // Choosing no does nothing, so the record stays.
                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true marks the long press as handled, so no tap follows it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with false gives the row the RecyclerView's layout params,
        // and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_apy_lstlog, parent, false);
        return new MyOwnHolder(view);
    }

    /**
     * Caches the five TextViews per row view, so binding only sets text and listeners.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvLogEntryAge, tvInstalmenttype, tvRecivablePension, tvID, tvMainResult;

        public MyOwnHolder(View itemView) {
            super(itemView);
            tvLogEntryAge = itemView.findViewById(R.id.tv_log_APY_age);
            tvRecivablePension = itemView.findViewById(R.id.tv_log_APY_receivablepension);
            tvInstalmenttype = itemView.findViewById(R.id.tv_log_APY_instalmenttype);
            tvID = itemView.findViewById(R.id.tv_log_APY_id);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultAPY);
        }
    }
}
