/*
 * Lists saved compound interest records in a RecyclerView, one row per CI_LogModel, showing id,
 * principal, rate, period, frequency, interest and the year/month value. updateListCI replaces the
 * backing list. Tapping a row hands its id to the CI_MainActivity singleton's updateCalculate. A
 * long press asks for confirmation through the fragment's showAlert; on yes the record is removed
 * via BAL_CI_Log and the activity refreshes its history and is told which id went away.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_CI_Log;
import com.dorrito.MODEL.CI_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CI_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class CI_LogAdapter  extends RecyclerView.Adapter<CI_LogAdapter.MyOwnHolder> {


    /**
     * Shared with the caller by reference; updateListCI swaps in a different list.
     */
    ArrayList<CI_LogModel> logs;
    /**
     * Used only as the context for the layout inflater.
     */
    Activity activity;
    /**
     * Provides the strings and the confirm dialog for deletion.
     */
    BaseFragment fragment;

    public CI_LogAdapter(Activity activity, ArrayList<CI_LogModel> historyList, BaseFragment fragment) {
        this.activity = activity;
        this.logs = historyList;
        this.fragment=fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }


    /**
     * Points the adapter at the new list and redraws every row at once.
     */
    public void updateListCI(ArrayList<CI_LogModel> historyList) {
        logs=historyList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CI_LogAdapter.MyOwnHolder holder, final int position) {

        // The id is turned into text by appending an empty string, so an id of 7 shows as "7".
        holder.tvID.setText(logs.get(position).getId() + "");
        // These six fields are handed to setText exactly as the model returns them, without the
        // conversion the id gets.
        holder.tvprincipal.setText(logs.get(position).getPrinciple());
        holder.tvrate.setText(logs.get(position).getInterestRate());
        holder.tvperiod.setText(logs.get(position).getPeriod());
        holder.tvFrequency.setText(logs.get(position).getFrequency());
        holder.tvCIinterest.setText(logs.get(position).getCompoundInterest());
        holder.tvYearMonth.setText(logs.get(position).getYearMonth());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the record's own id, not the row position, to the activity.
                CI_MainActivity.getInstance().updateCalculate(logs.get(position).getId());

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Every label in the dialog comes from the fragment's string resources.
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {

                        // Storage delete comes first, then the history refresh, then the deleted
                        // id is passed on; the id is read again from logs at the bound position.
                        BAL_CI_Log.getInstance().DeleteHistoryFromIdBALCI(logs.get(position).getId());
                        CI_MainActivity.getInstance().updateHistory();
                        CI_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }
                    @Override
                    public void onNoClickListener() {

                    }

                });
                // True marks the long press as handled, so no tap follows it.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public CI_LogAdapter.MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_compound_interest_lst, parent, false);
        MyOwnHolder holder = new CI_LogAdapter.MyOwnHolder(view);

        return holder;
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvID, tvprincipal, tvrate, tvperiod, tvFrequency, tvCIinterest, tvYearMonth;

        /**
         * Resolves all seven TextViews once, so binding only updates their text.
         */
        public MyOwnHolder(@NonNull final View itemView) {
            super(itemView);
            tvID = itemView.findViewById(R.id.tv_log_ci_id);
            tvprincipal = itemView.findViewById(R.id.tv_log_ci_principle);
            tvrate = itemView.findViewById(R.id.tv_log_ci_rate);
            tvperiod = itemView.findViewById(R.id.tv_log_ci_period);
            tvFrequency = itemView.findViewById(R.id.tv_log_ci_frequency);
            tvCIinterest = itemView.findViewById(R.id.tv_log_ci_compound_interest);
            tvYearMonth = itemView.findViewById(R.id.tv_log_ci_yearMonth);

        }
    }
}
