/*
 * Shows saved VVY calculation log entries in a RecyclerView, one row per VVY_LogModel, with ID,
 * age, pension frequency, deposit amount and main result. A tap sends the entry's log ID to the
 * VVY_MainActivity instance's updateCalculate. A long press asks for confirmation through the
 * supplied BaseFragment. On yes, the entry is deleted by ID via BAL_VVY_Log, and then the
 * activity's updateHistory and updateHistoryafterdelete are called. updateListVVY swaps the whole
 * backing list.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_VVY_Log;
import com.dorrito.MODEL.VVY_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.VVY_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class VVY_LogAdapter extends RecyclerView.Adapter<VVY_LogAdapter.MyOwnHolder> {
    Activity activity;
    ArrayList<VVY_LogModel> logs;
    BaseFragment fragment;
    /**
     * The activity is used only to get a LayoutInflater, and the fragment provides strings and the
     * dialog; the list reference is kept as given.
     */
    public VVY_LogAdapter(Activity activity, ArrayList<VVY_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDVVY;
        public TextView tvAge;
        public TextView tvPensionFrequency;
        public TextView tvDepositAmount;
        public TextView tvMainResult;
        /**
         * Finds the five text views of activity_vvy_lstlog once per holder, so later binds only
         * set text.
         */
        public MyOwnHolder(View view) {
            super(view);
            tvIDVVY = view.findViewById(R.id.tv_log_VVY_id);
            tvAge = view.findViewById(R.id.tv_log_VVY_Age);
            tvDepositAmount = view.findViewById(R.id.tv_log_VVY_DepositeAmount);
            tvPensionFrequency = view.findViewById(R.id.tv_log_VVY_PensionFrequency);
            tvMainResult = view.findViewById(R.id.tv_log_MainResultVVY);
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Replaces the list reference and redraws all rows, since no finer change notification is
     * sent.
     */
    public void updateListVVY(ArrayList<VVY_LogModel> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // String.valueOf keeps numeric values from reaching setText(int), which would look them up
        // as resource IDs.
        holder.tvIDVVY.setText(String.valueOf(logs.get(position).getLogVVYID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvPensionFrequency.setText(String.valueOf(logs.get(position).getPensionFrequency()));
        holder.tvDepositAmount.setText(String.valueOf(logs.get(position).getDepositAmount()));
        holder.tvMainResult.setText(String.valueOf(logs.get(position).getMainResult()));

        // The position is captured at bind time, and logs is read when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VVY_MainActivity.getInstance().updateCalculate(logs.get(position).getLogVVYID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete),fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Storage deletion comes first, so the activity refresh calls that follow
                        // run after the record is removed.
                        BAL_VVY_Log balVvyLog = BAL_VVY_Log.getInstance();
                        balVvyLog.DeleteHistoryFromIdBALVVY(logs.get(position).getLogVVYID());
                        VVY_MainActivity.getInstance().updateHistory();
                        VVY_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogVVYID());
                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true consumes the long press, so no tap is delivered for the same
                // gesture.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_vvy_lstlog,parent,false);
        return new MyOwnHolder(view);
    }


}
