/*
 * Shows saved RCWLA calculation logs in a RecyclerView, one row per log, with a tap to reopen and
 * a long press to delete. Rows come from onCreateViewHolder and are filled in onBindViewHolder
 * from the logs list, which updateListRCWLA can replace. A tap passes the row's log id to the
 * RCWLA_MainActivity singleton. A long press shows a confirm dialog through the hosting
 * BaseFragment, and the positive answer deletes the record before telling that activity to refresh
 * its history.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_RCWLA_Log;
import com.dorrito.MODEL.RCWLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RCWLA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class RCWLA_LogAdapter extends RecyclerView.Adapter<RCWLA_LogAdapter.MyOwnHolder>{
    /**
     * Source of every row; getItemCount returns its size and each binding indexes it by position.
     */
    ArrayList<RCWLA_LogModel> logs;
    Activity activity;
    /**
     * Used only to show the confirm dialog and read its strings on long press.
     */
    BaseFragment fragment;

    public RCWLA_LogAdapter(Activity activity, ArrayList<RCWLA_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Swaps the list reference and rebinds all rows, since no per-item change events are sent.
     */
    public void updateListRCWLA(ArrayList<RCWLA_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // String.valueOf keeps numeric values from being taken as string resource ids by setText.
        holder.tvIDRCWLA.setText(String.valueOf(logs.get(position).getLogRCWLAID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvConvertedtoEA.setText(String.valueOf(logs.get(position).getConvertedtoEA()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The activity is reached through its static instance and given the log id, not
                // the position.
                RCWLA_MainActivity main = RCWLA_MainActivity.getInstance();
                main.updateCalculate(logs.get(position).getLogRCWLAID());

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete),
                        fragment.getString(R.string.positiveButton),fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                            @Override
                            public void onYesClickListener() {
                                // Deletion goes through the log business layer before either
                                // refresh call to the activity, and the second refresh is passed
                                // the deleted id.
                                BAL_RCWLA_Log log = BAL_RCWLA_Log.getInstance();
                                log.DeleteHistoryFromIdBALRCWLA(logs.get(position).getLogRCWLAID());
                                RCWLA_MainActivity main = RCWLA_MainActivity.getInstance();
                                main.updateHistory();
                                RCWLA_MainActivity mainActivity = RCWLA_MainActivity.getInstance();
                                mainActivity.updateHistoryafterdelete(logs.get(position).getLogRCWLAID());

                            }

                            @Override
                            public void onNoClickListener() {

                            }
                        });
                // Returning true marks the long press as handled, so the tap listener is not
                // triggered as well.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_rcwla_lstlog, parent, false);
        return new MyOwnHolder(view);

    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDRCWLA, tvConvertedtoEA, tvTermYear, tvAge, tvAmount;

        /**
         * Caches the row's text views once per holder so recycled rows can be rebound without new
         * lookups.
         */
        public MyOwnHolder(View view) {
            super(view);
            tvIDRCWLA = (TextView) view.findViewById(R.id.tv_log_RCWLA_id);
            tvAge = (TextView) view.findViewById(R.id.tv_log_RCWLA_age);
            tvConvertedtoEA = (TextView) view.findViewById(R.id.tv_log_RCWLA_ConvertedtoEA);
            tvTermYear = (TextView) view.findViewById(R.id.tv_log_RCWLA_termYear);
            tvAmount = (TextView) view.findViewById(R.id.tv_log_RCWLA_Diposit);
        }
    }

}
