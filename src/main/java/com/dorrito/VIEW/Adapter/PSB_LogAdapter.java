/*
 * Lists saved PSB calculation logs in a RecyclerView. Each row shows a log's id, age, year result
 * and main result. A tap reloads that log by passing its id to PSB_MainActivity.updateCalculate. A
 * long press asks for confirmation through the supplied BaseFragment. If the user confirms, the
 * log is removed via BAL_PSB_Log and the activity refreshes its history. updateListPSB replaces
 * the data and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_PSB_Log;
import com.dorrito.MODEL.PSB_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.PSB_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class PSB_LogAdapter extends RecyclerView.Adapter<PSB_LogAdapter.MyOwnHolder> {
    /**
     * Not copied. It must stay non-null, since its size drives getItemCount.
     */
    ArrayList<PSB_LogModel> logs;
    Activity activity;
    BaseFragment fragment;


    public PSB_LogAdapter(Activity activity, ArrayList<PSB_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Replaces the reference and calls notifyDataSetChanged, so all rows are rebound from the new
     * list.
     */
    public void updateListPSB(ArrayList<PSB_LogModel> newList) {
        this.logs = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false attaches nothing yet, but gives the row correct layout params
        // for the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_psb_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // String.valueOf turns each number into text, so an age of 30 displays as "30".
        holder.tvIDPSB.setText(String.valueOf(logs.get(position).getLogPSBID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvYearResult.setText(String.valueOf(logs.get(position).getYearResult()));
        holder.tvMainResult.setText(String.valueOf(logs.get(position).getMainResult()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the one captured at bind time.
                PSB_MainActivity.getInstance().updateCalculate(logs.get(position).getLogPSBID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Deletes from storage, then refreshes history, then passes the same id to
                        // updateHistoryafterdelete, in that order.
                        BAL_PSB_Log.getInstance().DeleteHistoryFromIdBALPSB(logs.get(position).getLogPSBID());
                        PSB_MainActivity.getInstance().updateHistory();
                        PSB_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogPSBID());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });
                // Consuming the long press keeps the tap listener from firing as well.
                return true;
            }
        });

    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDPSB;
        public TextView tvAge;
        public TextView tvYearResult;
        public TextView tvMainResult;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once per holder. Their assignment order does not matter.
            tvIDPSB = itemView.findViewById(R.id.tv_log_PSB_id);
            tvAge = itemView.findViewById(R.id.tv_log_PSB_Age);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultPSB);
            tvYearResult = itemView.findViewById(R.id.tv_log_MainResultPSBYear);
        }
    }
}
