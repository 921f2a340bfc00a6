/*
 * Shows saved RCP calculation logs as rows in a RecyclerView and lets the user reopen or delete
 * each one. onCreateViewHolder builds the rows, onBindViewHolder fills them from the logs list,
 * and updateListRCP swaps in a whole new list. A tap hands the row's log id to the
 * RCP_MainActivity singleton. A long press opens a confirm dialog through the hosting
 * BaseFragment, and only the positive answer deletes the record and asks that activity to refresh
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

import com.dorrito.BAL.BAL_RCP_Log;
import com.dorrito.MODEL.RCP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RCP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class RCP_LogAdapter extends RecyclerView.Adapter<RCP_LogAdapter.MyOwnHolder> {
    /**
     * Backing list for every row; getItemCount and all bindings read it by position, so it must be
     * non-null before the RecyclerView asks for a count.
     */
    ArrayList<RCP_LogModel> logs;
    Activity activity;
    /**
     * Needed only for its dialog helper and string lookup on long press.
     */
    BaseFragment fragment;

    public RCP_LogAdapter(Activity activity, ArrayList<RCP_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Replaces the list reference rather than its contents. notifyDataSetChanged then rebinds
     * every visible row, because no finer change events are sent.
     */
    public void updateListRCP(ArrayList<RCP_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // Each numeric field is turned into text with String.valueOf, because setText with a bare
        // int would be read as a string resource id.
        holder.tvIDRCP.setText(String.valueOf(logs.get(position).getLogRCPID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The click is passed to the activity through its static instance with the row's
                // log id, not its position, so the activity can look the record up itself.
                RCP_MainActivity main = RCP_MainActivity.getInstance();
                main.updateCalculate(logs.get(position).getLogRCPID());

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete),
                        fragment.getString(R.string.positiveButton),fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                            @Override
                            public void onYesClickListener() {
                                // The record is removed through the log business layer first. Only
                                // then is the activity told to refresh, once generally and once
                                // with the deleted id.
                                BAL_RCP_Log log = BAL_RCP_Log.getInstance();
                                log.DeleteHistoryFromIdBALRCP(logs.get(position).getLogRCPID());
                                RCP_MainActivity main = RCP_MainActivity.getInstance();
                                main.updateHistory();
                                RCP_MainActivity mainActivity = RCP_MainActivity.getInstance();
                                mainActivity.updateHistoryafterdelete(logs.get(position).getLogRCPID());

                            }

                            @Override
                            public void onNoClickListener() {

                            }
                        });
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire when the dialog opens.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_rcp_lstlog, parent, false);
        return new MyOwnHolder(view);

    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDRCP, tvPremium, tvTermYear, tvAge, tvAmount;

        /**
         * The views are looked up once per holder, so rebinding a recycled row does not repeat
         * findViewById.
         */
        public MyOwnHolder(View view) {
            super(view);
            tvIDRCP = (TextView) view.findViewById(R.id.tv_log_RCP_id);
            tvAge = (TextView) view.findViewById(R.id.tv_log_RCP_age);
            tvPremium = (TextView) view.findViewById(R.id.tv_log_MainResultRCP);
            tvTermYear = (TextView) view.findViewById(R.id.tv_log_RCP_termYear);
            tvAmount = (TextView) view.findViewById(R.id.tv_log_RCP_Diposit);
        }
    }

}
