/*
 * Displays saved CP calculation records in a RecyclerView, one row per CP_LogModel, with log id,
 * age, main result, premium paying age and sum assured. updateListCP replaces the backing list. A
 * tap passes the record's getLogCPID to the CP_MainActivity singleton's updateCalculate. A long
 * press raises the fragment's confirm dialog; on yes the record is deleted through BAL_CP_Log and
 * the activity refreshes its history with that id.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_CP_Log;
import com.dorrito.MODEL.CP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class CP_LogAdapter extends RecyclerView.Adapter<CP_LogAdapter.MyOwnHolder> {

    /**
     * Kept by reference, so it is the same list object the caller passed in.
     */
    ArrayList<CP_LogModel> logs;
    Activity activity;
    /**
     * Source of the dialog strings and of showAlert for the delete flow.
     */
    BaseFragment fragment;

    public CP_LogAdapter(Activity activity, ArrayList<CP_LogModel> historyListCP, BaseFragment fragment) {
        this.activity = activity;
        this.logs = historyListCP;
        this.fragment=fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Replaces the list wholesale and rebinds every visible row.
     */
    public void updateListCP(ArrayList<CP_LogModel> historyListCP) {
        logs=historyListCP;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final @NonNull MyOwnHolder holder, final int position) {

        // String.valueOf keeps setText on its text overload for each value.
        holder.tvIDCP.setText(String.valueOf(logs.get(position).getLogCPID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        // The premium view shows getMainResult, and the next line fills the term view from
        // getPremiumPayingAge.
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log id, not the adapter position, identifies the record for the activity.
                CP_MainActivity.getInstance().updateCalculate(logs.get(position).getLogCPID());

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                fragment.showAlert(fragment.getString(R.string.confirm),fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Removes the record from storage before the history refresh, then passes
                        // the same id on; the id is looked up from logs at the bound position.
                        BAL_CP_Log.getInstance().DeleteHistoryFromIdBALCP(logs.get(position).getLogCPID());
                        CP_MainActivity.getInstance().updateHistory();
                        CP_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogCPID());
                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Consuming the long press stops the tap listener from also running.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row; the parent supplies only
        // layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_cp_lstlog, parent, false);
        MyOwnHolder holder = new MyOwnHolder(view);

        return holder;
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvIDCP, tvAge, tvPremium, tvTermYear, tvAmount;

        /**
         * Finds the five TextViews once per holder for reuse across binds.
         */
        public MyOwnHolder(@NonNull final View itemView) {
            super(itemView);

            tvIDCP = itemView.findViewById(R.id.tv_log_CP_id);
            tvAge = itemView.findViewById(R.id.tv_log_CP_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultCP);
            tvTermYear = itemView.findViewById(R.id.tv_log_CP_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_CP_Diposit);
        }
    }

}
