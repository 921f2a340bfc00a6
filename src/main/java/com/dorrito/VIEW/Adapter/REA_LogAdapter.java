/*
 * Shows REA log entries in a RecyclerView, one row per REA_LogModel with its id, age, main result,
 * premium paying age and sum assured. A tap hands the row's log id to
 * REA_MainActivity.updateCalculate. A long press opens the fragment's confirmation alert. On yes,
 * it deletes that id through BAL_REA_Log and then calls the activity's updateHistory and
 * updateHistoryafterdelete, in that order. The list is held by reference from the caller and is
 * swapped as a whole by updateListREA.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_REA_Log;
import com.dorrito.MODEL.REA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.REA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class REA_LogAdapter extends RecyclerView.Adapter<REA_LogAdapter.MyOwnHolder> {

    Activity activity;
    /**
     * Kept as passed in, not copied. getItemCount and every bind read it, so it must not be null.
     */
    ArrayList<REA_LogModel> logs;
    /**
     * Supplies the string resources and the showAlert dialog used for long-press deletion.
     */
    BaseFragment fragment;

    public REA_LogAdapter(Activity activity, ArrayList<REA_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }
    /**
     * Replaces the list reference and rebinds every visible row, because no item-level change
     * details are given to the adapter.
     */
    public void updateListREA(ArrayList<REA_LogModel> logs){
        this.logs = logs;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull REA_LogAdapter.MyOwnHolder holder, final int position) {
        // Each value goes through String.valueOf with no formatting, so the row shows the getter's
        // default string form.
        holder.tvIDREA.setText(String.valueOf(logs.get(position).getLogREAID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));

        // The listener keeps the position captured at bind time and looks the row up in logs only
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                REA_MainActivity.getInstance().updateCalculate(logs.get(position).getLogREAID());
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
                        // The delete runs before both activity calls. The log id is read from logs
                        // again for updateHistoryafterdelete, after updateHistory has run.
                        BAL_REA_Log.getInstance().DeleteHistoryFromIdBALREA(logs.get(position).getLogREAID());
                        REA_MainActivity.getInstance().updateHistory();
                        REA_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogREAID());
                    }
                });
                // Returning true consumes the long press, so the tap listener is not also
                // triggered.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public REA_LogAdapter.MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_rea_lstlog, parent, false);
        return new MyOwnHolder(v);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDREA, tvAge, tvPremium, tvTermYear, tvAmount;

        public MyOwnHolder(View itemView) {
            super(itemView);

            tvIDREA = itemView.findViewById(R.id.tv_log_REA_id);
            tvAge = itemView.findViewById(R.id.tv_log_REA_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultREA);
            tvTermYear = itemView.findViewById(R.id.tv_log_REA_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_REA_Diposit);
        }
    }

}
