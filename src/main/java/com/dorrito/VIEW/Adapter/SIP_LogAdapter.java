/*
 * Shows SIP log entries in a RecyclerView, one row per SIP_LogModel with id, SIP amount, expected
 * amount, investment period, annual returns and the year/month value. A tap passes the entry's id
 * to SIP_MainActivity.updateCalculate. A long press shows the fragment's confirmation alert. On
 * yes, it deletes that id through BAL_SIP_Log and then calls updateHistory and
 * updateHistoryafterdelete on the activity. The adapter reads the caller's list by reference, and
 * updateListSIP replaces it.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SIP_Log;
import com.dorrito.MODEL.SIP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SIP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class SIP_LogAdapter extends RecyclerView.Adapter<SIP_LogAdapter.MyOwnHolder> {

    Activity activity;
    /**
     * Read directly on every count and bind. It is not copied and must not be null.
     */
    ArrayList<SIP_LogModel> logs;
    /**
     * Source of the alert strings and the showAlert dialog for deletion.
     */
    BaseFragment fragment;

    public SIP_LogAdapter(Activity activity, ArrayList<SIP_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Replaces the list reference and rebinds all visible rows through notifyDataSetChanged.
     */
    public void updateListSIP(ArrayList<SIP_LogModel> logs){
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SIP_LogAdapter.MyOwnHolder holder, final int position) {
        // Unlike the other log adapters, the SIP model exposes its id through getId. All values
        // are shown via String.valueOf without formatting.
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvSIPamount.setText(String.valueOf(logs.get(position).getSipAmount()));
        holder.tvMaturityAmount.setText(String.valueOf(logs.get(position).getExpectedAmount()));
        holder.tvperiod.setText(String.valueOf(logs.get(position).getInvestmentPeriod()));
        holder.tvrate.setText(String.valueOf(logs.get(position).getAnualReturns()));
        // The year/month value is shown next to the period as returned by the model.
        holder.tvYearMonth.setText(String.valueOf(logs.get(position).getYearMonth()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bind-time position to fetch the entry from logs when the row is tapped.
                SIP_MainActivity.getInstance().updateCalculate(logs.get(position).getId());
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
                        // The id is read from logs for the delete and again for
                        // updateHistoryafterdelete, which runs after updateHistory.
                        BAL_SIP_Log.getInstance().DeleteHistoryFromIdBALSIP(logs.get(position).getId());
                        SIP_MainActivity.getInstance().updateHistory();
                        SIP_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }
                });
                // Returning true consumes the gesture, so the tap listener does not also run.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public SIP_LogAdapter.MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent for layout params without attaching, since RecyclerView attaches rows
        // itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_sip_lst, parent, false);
        return new MyOwnHolder(v);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvID, tvSIPamount, tvMaturityAmount, tvperiod,tvYearMonth,tvrate;

        /**
         * The lookups are in a different order from the fields, but each id goes to its own
         * TextView, so the order has no effect.
         */
        public MyOwnHolder(View itemView) {
            super(itemView);

            tvID = itemView.findViewById(R.id.tv_log_id);
            tvperiod = itemView.findViewById(R.id.tv_log_period);
            tvYearMonth = itemView.findViewById(R.id.tv_log_yearMonth);
            tvSIPamount = itemView.findViewById(R.id.tv_log_sipAmount);
            tvrate = itemView.findViewById(R.id.tv_log_returns);
            tvMaturityAmount = itemView.findViewById(R.id.tv_log_expectedAmount);
        }
    }


}
