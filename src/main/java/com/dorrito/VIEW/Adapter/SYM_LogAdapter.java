/*
 * Lists saved SYM log entries in a RecyclerView, showing for each its log id, entry age and
 * monthly contribution amount. onCreateViewHolder inflates activity_sym_lstlog, MyOwnHolder keeps
 * its three TextViews, and onBindViewHolder fills them and attaches the gestures. A tap gives
 * getLogSYMID to SYM_MainActivity.getInstance().updateCalculate. A long press opens the fragment's
 * confirm alert, and on yes the entry is deleted through BAL_SYM_Log before the activity's two
 * history refresh methods run.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SYM_Log;
import com.dorrito.MODEL.SYM_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SYM_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class SYM_LogAdapter extends RecyclerView.Adapter<SYM_LogAdapter.MyOwnHolder> {

        Activity activity;
        BaseFragment fragment;
        ArrayList<SYM_LogModel> logs;

    public SYM_LogAdapter(Activity activity, ArrayList<SYM_LogModel> logs, BaseFragment fragment) {
            this.activity = activity;
            this.logs = logs;
            this.fragment = fragment;
        }
    @Override
        public int getItemCount() {

            // Zero entries give zero rows; a null list would throw here.
            return logs.size();
        }
    /**
     * Replaces the whole list and rebinds every row; the list is kept by reference, not copied.
     */
    public void updateListSYM(ArrayList<SYM_LogModel> list) {
        this.logs = list;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {

            holder.tvIDSYM.setText(String.valueOf(logs.get(position).getLogSYMID()));
            holder.tvAge.setText(String.valueOf(logs.get(position).getEntryAge()));
            // The main result column shows the monthly contribution amount as raw String.valueOf
            // text.
            holder.tvMainResult.setText(String.valueOf(logs.get(position).getMonthlyContributionAmount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's id is looked up by the position this bind saw, at the moment of
                    // the tap.
                    SYM_MainActivity.getInstance().updateCalculate(logs.get(position).getLogSYMID());
                }
            });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) //Alert Msg for delete
            {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // The record is deleted first; the id for updateHistoryafterdelete is read
                        // from logs again after updateHistory returns.
                        BAL_SYM_Log.getInstance().DeleteHistoryFromIdBALSYM(logs.get(position).getLogSYMID());
                        SYM_MainActivity.getInstance().updateHistory();
                        SYM_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogSYMID());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });

                // A true result means the press is consumed and no click is delivered for it.
                return true;
            }
        });
        }
    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_sym_lstlog, parent, false);
        return new SYM_LogAdapter.MyOwnHolder(view);
    }
    public class MyOwnHolder extends RecyclerView.ViewHolder
        {
            public TextView tvIDSYM;
            public TextView tvMainResult;
            public TextView tvAge;

            public MyOwnHolder(@NonNull View itemView)
            {

                super(itemView);
                tvIDSYM = itemView.findViewById(R.id.tv_log_SYM_id);
                tvMainResult = itemView.findViewById(R.id.tv_log_MainResultSYM);
                tvAge = itemView.findViewById(R.id.tv_log_EntryAge);

            }
        }
}
