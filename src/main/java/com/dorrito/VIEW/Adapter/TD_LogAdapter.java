/*
 * Shows saved TD calculation log entries in a RecyclerView, one row per TD_LogModel, filling five
 * text fields from each model. A tap on a row passes that entry's log ID to the TD_MainActivity
 * instance's updateCalculate. A long press opens a confirm dialog through the supplied
 * BaseFragment. A yes answer deletes the entry by ID through BAL_TD_Log, then calls updateHistory
 * and updateHistoryafterdelete on the activity. The list is held by reference and replaced whole
 * by updateListKVP.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_TD_Log;
import com.dorrito.MODEL.TD_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.TD_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class TD_LogAdapter extends RecyclerView.Adapter<TD_LogAdapter.MyOwnHolder> {
    Activity activity;
    ArrayList<TD_LogModel> logs;
    BaseFragment fragment;
    /**
     * The activity serves only as the inflater context, while the fragment supplies the strings
     * and the confirmation dialog; the list is stored by reference, not copied.
     */
    public TD_LogAdapter(Activity activity, ArrayList<TD_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDTD;
        public TextView tvDepositeAmount;
        public TextView tvInterstRate;
        public TextView tvMainResult;
        public TextView tvpayoutFreq;
        public TextView tvYearMonth;
        public TextView tvTerm;
        /**
         * Looks up the row's text views in activity_td_lstlog once, when the holder is created, so
         * binding does not search the view tree again.
         */
        public MyOwnHolder(View view) {
            super(view);
            tvIDTD = view.findViewById(R.id.tv_log_TD_id);
            tvDepositeAmount = view.findViewById(R.id.tv_log_TD_DipositeAmount);
            tvInterstRate = view.findViewById(R.id.tv_log_TD_InterstRate);
            tvMainResult = view.findViewById(R.id.tv_log_TD_Mainresult);
            tvTerm = view.findViewById(R.id.tv_log_TD_DepositTerm);
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Swaps in the new list reference and redraws every row, since notifyDataSetChanged gives no
     * per-item change detail.
     */
    public void updateListKVP(ArrayList<TD_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // Each value goes through String.valueOf so a numeric field is never passed to
        // setText(int), which would treat it as a string resource ID.
        holder.tvIDTD.setText(String.valueOf(logs.get(position).getLogTDID()));
        holder.tvDepositeAmount.setText(String.valueOf(logs.get(position).getDepositAmount()));
        holder.tvInterstRate.setText(String.valueOf(logs.get(position).getInterestRate()));
        holder.tvMainResult.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTerm.setText(String.valueOf(logs.get(position).getTerm()));

        // Listeners are attached again at every bind; each reads the logs field at click time,
        // using the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TD_MainActivity.getInstance().updateCalculate(logs.get(position).getLogTDID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the yes callback acts; choosing no just closes the dialog and keeps the
                // entry.
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete),fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        BAL_TD_Log balTdLog = BAL_TD_Log.getInstance();
                        // The record is deleted from storage before the two activity calls, so
                        // both run after it is gone.
                        balTdLog.DeleteHistoryFromIdBALTD(logs.get(position).getLogTDID());
                        TD_MainActivity.getInstance().updateHistory();
                        TD_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogTDID());
                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true marks the long press as consumed, so the row's tap listener does
                // not also fire.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_td_lstlog, parent, false);
        return new MyOwnHolder(view);
    }
}
