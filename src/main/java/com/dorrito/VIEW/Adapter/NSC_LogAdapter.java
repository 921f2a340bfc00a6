/*
 * Lists saved NSC calculation logs in a RecyclerView, with one inflated row per entry in the logs
 * list. The caller supplies the list and a BaseFragment, and that fragment provides the confirm
 * dialog and the strings used on a long press. A tap passes the row's log id to
 * NSC_MainActivity.updateCalculate. A confirmed long press deletes that log through BAL_NSC_Log
 * and then has the activity refresh its history. updateListKVP swaps in a new list and redraws
 * every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_NSC_Log;
import com.dorrito.MODEL.NSC_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.NSC_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class NSC_LogAdapter extends RecyclerView.Adapter<NSC_LogAdapter.MyOwnHolder> {
    /**
     * Kept by reference, not copied. It must be non-null, because getItemCount calls size() on it.
     */
    ArrayList<NSC_LogModel> logs;
    Activity activity;
    BaseFragment fragment;


    public NSC_LogAdapter(Activity activity, ArrayList<NSC_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Only the list reference changes. notifyDataSetChanged then rebinds every visible row from
     * newList, with no per-item change events.
     */
    public void updateListKVP(ArrayList<NSC_LogModel> newList) {
        this.logs = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which still attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_nsc_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // Each value goes through String.valueOf, so an id of 7 is shown as "7". A bare int passed
        // to setText would instead be read as a resource id.
        holder.tvIDNSC.setText(String.valueOf(logs.get(position).getLogNSCID()));
        holder.tvDepositeAmount.setText(String.valueOf(logs.get(position).getDepositAmount()));
        holder.tvInterstRate.setText(String.valueOf(logs.get(position).getInterestRate()));
        holder.tvMainResult.setText(String.valueOf(logs.get(position).getMainResult()));








        // The listener reads the log at the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NSC_MainActivity.getInstance().updateCalculate(logs.get(position).getLogNSCID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog's title, message and button labels all come from the fragment's
                // string resources.
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // The stored log is deleted first. The activity then refreshes its
                        // history, and the same id is passed to updateHistoryafterdelete.
                        BAL_NSC_Log.getInstance().DeleteHistoryFromIdBALNSC(logs.get(position).getLogNSCID());
                        NSC_MainActivity.getInstance().updateHistory();
                        NSC_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogNSCID());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDNSC;
        public TextView tvDepositeAmount;
        public TextView tvInterstRate;
        public TextView tvMainResult;
        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is found once here and kept, so binding a recycled row needs no further
            // lookups.
            tvIDNSC = itemView.findViewById(R.id.tv_log_NSC_id);
            tvDepositeAmount = itemView.findViewById(R.id.tv_log_NSC_DipositeAmount);
            tvInterstRate = itemView.findViewById(R.id.tv_log_NSC_InterstRate);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultNSC);
        }
    }
}
