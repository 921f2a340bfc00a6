/*
 * Lists saved history records in a RecyclerView, one row per log model showing its id, age, main
 * result, premium-paying age and sum assured. A tap passes the row's log id to the activity's
 * updateCalculate through its static instance. A long press shows a confirmation dialog through
 * the owning fragment. On yes, it deletes the record through the BAL singleton and then asks the
 * activity to refresh history and the calculator. updateListAEA swaps in a new list supplied by
 * the caller.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_AEA_Log;
import com.dorrito.MODEL.AEA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.AEA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class AEA_LogAdapter extends RecyclerView.Adapter<AEA_LogAdapter.MyOwnHolder> {
    Activity activity;
    ArrayList<AEA_LogModel> logs;
    BaseFragment fragment;

    public AEA_LogAdapter(Activity activity, ArrayList<AEA_LogModel> logs, BaseFragment fragment) {

        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * The reference is replaced, not copied. notifyDataSetChanged rebinds every visible row
     * because no per-item change is known.
     */
    public void updateListAEA(ArrayList<AEA_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        holder.tvIDAEA.setText(String.valueOf(logs.get(position).getLogAEAID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click works only after the activity's onCreate has set its static instance.
                AEA_MainActivity.getInstance().updateCalculate(logs.get(position).getLogAEAID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Arguments are title, message, positive label, negative label, then the callback
                // that runs on the user's choice.
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        BAL_AEA_Log baleaLog = BAL_AEA_Log.getInstance();
                        // The record is deleted before the activity is told to refresh, so the
                        // order of these calls matters.
                        baleaLog.DeleteHistoryFromIdBALAEA(logs.get(position).getLogAEAID());
                        AEA_MainActivity.getInstance().updateHistory();
                        AEA_MainActivity.getInstance().updateHistoryafterdelete((logs.get(position).getLogAEAID()));
                    }

                    // Declining leaves the record and the list untouched.
                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true consumes the long press, so the tap listener does not also fire
                // for it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row take its layout params from the RecyclerView
        // without being attached; RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_aea_lstlog, parent, false);
        return new MyOwnHolder(view);
    }

    /**
     * Holds the five TextViews, looked up once per row view, so binding does not search the
     * hierarchy again.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvAmount, tvTermYear, tvPremium, tvAge, tvIDAEA;

        public MyOwnHolder(View itemView) {
            super(itemView);

            tvIDAEA = itemView.findViewById(R.id.tv_log_AEA_id);
            tvAge = itemView.findViewById(R.id.tv_log_AEA_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultAEA);
            tvTermYear = itemView.findViewById(R.id.tv_log_AEA_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_AEA_Diposit);
        }
    }
}
