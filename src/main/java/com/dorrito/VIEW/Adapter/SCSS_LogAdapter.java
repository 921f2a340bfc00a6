/*
 * Shows SCSS log entries in a RecyclerView, each row showing the log id, deposit amount, interest
 * rate and main result of one SCSS_LogModel. A tap sends the row's id to
 * SCSS_MainActivity.updateCalculate. A long press shows the fragment's confirm dialog. A yes
 * removes that id through BAL_SCSS_Log and then calls the activity's updateHistory and
 * updateHistoryafterdelete, in that order. updateListSCSS swaps the list the adapter reads.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SCSS_Log;
import com.dorrito.MODEL.SCSS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SCSS_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class SCSS_LogAdapter extends RecyclerView.Adapter<SCSS_LogAdapter.MyOwnHolder> {

    Activity activity;
    /**
     * Not copied, so changes made by the caller appear once the adapter is notified. It must be
     * non-null for getItemCount.
     */
    ArrayList<SCSS_LogModel> logs;
    /**
     * Used only for getString and showAlert in the long-press flow.
     */
    BaseFragment fragment;

    public SCSS_LogAdapter(Activity activity, ArrayList<SCSS_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Swaps the backing list and triggers a full rebind, not per-item animations.
     */
    public void updateListSCSS(ArrayList<SCSS_LogModel> logs){
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SCSS_LogAdapter.MyOwnHolder holder, final int position) {
        holder.tvIDSCSS.setText(String.valueOf(logs.get(position).getLogSCSSID()));
        // Numbers are rendered via String.valueOf, so no decimal places or grouping are imposed
        // here.
        holder.tvDepositeAmount.setText(String.valueOf(logs.get(position).getDepositAmount()));
        holder.tvInterestRate.setText(String.valueOf(logs.get(position).getInterestRate()));
        holder.tvMainResult.setText(String.valueOf(logs.get(position).getMainResult()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up by the position captured at bind time, reading logs at tap
                // time.
                SCSS_MainActivity.getInstance().updateCalculate(logs.get(position).getLogSCSSID());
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
                        // Removal happens before both activity refreshes. The id is read from logs
                        // again for updateHistoryafterdelete, after updateHistory.
                        BAL_SCSS_Log.getInstance().DeleteHistoryFromIdBALSCSS(logs.get(position).getLogSCSSID());
                        SCSS_MainActivity.getInstance().updateHistory();
                        SCSS_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogSCSSID());
                    }
                });
                // Returning true marks the long press as handled, so no tap follows it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public SCSS_LogAdapter.MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent only provides
        // layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_scss_lst, parent, false);
        return new MyOwnHolder(v);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDSCSS, tvDepositeAmount, tvInterestRate, tvMainResult;

        public MyOwnHolder(View itemView) {
            super(itemView);

            tvIDSCSS = itemView.findViewById(R.id.tv_log_SCSS_id);
            tvDepositeAmount = itemView.findViewById(R.id.tv_log_SCSS_DipositeAmount);
            tvInterestRate = itemView.findViewById(R.id.tv_log_SCSS_InterestRate);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResult);
        }
    }


}
