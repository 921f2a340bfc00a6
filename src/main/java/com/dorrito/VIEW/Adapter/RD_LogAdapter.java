/*
 * Lists saved RD calculations in a RecyclerView, showing installment, maturity amount, period,
 * rate and a year or month value for each. onCreateViewHolder builds the rows, onBindViewHolder
 * fills them from the logs list, and updateListRD replaces that list. A tap sends the row's id to
 * the RD_MainActivity singleton. A long press opens a confirm dialog through the hosting
 * BaseFragment, and a positive answer deletes the record, then asks the activity to refresh its
 * history twice, the second time with the deleted id.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_RD_Log;
import com.dorrito.MODEL.RD_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RD_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class RD_LogAdapter extends RecyclerView.Adapter<RD_LogAdapter.MyOwnHolder> {
    /**
     * Every row is read from this list by position, and its size is the item count, so it must not
     * be null.
     */
    ArrayList<RD_LogModel> logs;
    Activity activity;
    /**
     * Held only for its showAlert helper and for resolving the dialog strings.
     */
    BaseFragment fragment;

    public RD_LogAdapter(Activity activity, ArrayList<RD_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * The new list replaces the old reference outright. notifyDataSetChanged then redraws every
     * row, because no narrower change is reported.
     */
    public void updateListRD(ArrayList<RD_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // Each value is converted with String.valueOf; passing a bare int to setText would be
        // taken as a resource id.
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvInstallment.setText(String.valueOf(logs.get(position).getMonthlyInstallment()));
        holder.tvMaturityAmount.setText(String.valueOf(logs.get(position).getMaturityAmount()));
        holder.tvperiod.setText(String.valueOf(logs.get(position).getPeriod()));
        holder.tvrate.setText(String.valueOf(logs.get(position).getInterestRate()));
        holder.tvYearMonth.setText(String.valueOf(logs.get(position).getYearMonth()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The tap reaches the activity through its static instance and passes the record
                // id rather than the adapter position.
                RD_MainActivity main = RD_MainActivity.getInstance();
                main.updateCalculate(logs.get(position).getId());

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete),fragment.getString(R.string.positiveButton),
                        fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                            @Override
                            public void onYesClickListener() {
                                // The record is deleted through the business layer before the
                                // activity refreshes, so both refresh calls come after the
                                // removal.
                                BAL_RD_Log log = BAL_RD_Log.getInstance();
                                log.DeleteHistoryFromIdBALRD(logs.get(position).getId());
                                RD_MainActivity main = RD_MainActivity.getInstance();
                                main.updateHistory();
                                RD_MainActivity mainActivity = RD_MainActivity.getInstance();
                                mainActivity.updateHistoryafterdelete(logs.get(position).getId());

                            }

                            @Override
                            public void onNoClickListener() {

                            }
                        });
                // Consuming the long press with true stops the click listener from also running.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_rd_lst, parent, false);
        return new MyOwnHolder(view);

    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvID, tvInstallment, tvrate, tvperiod, tvMaturityAmount, tvYearMonth;

        /**
         * All six text views are found once when the holder is made, so binding a recycled row
         * only sets text.
         */
        public MyOwnHolder(View view) {
            super(view);
            tvID = (TextView) view.findViewById(R.id.tv_log_rd_id);
            tvInstallment = (TextView) view.findViewById(R.id.tv_log_monthly_installment);
            tvrate = (TextView) view.findViewById(R.id.tv_log_rate);
            tvperiod = (TextView) view.findViewById(R.id.tv_log_period);
            tvMaturityAmount = (TextView) view.findViewById(R.id.tv_log_maturityAmount);
            tvYearMonth = (TextView) view.findViewById(R.id.tv_log_yearMonth);
        }
    }

}
