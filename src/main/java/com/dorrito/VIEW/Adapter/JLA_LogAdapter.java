/*
 * Shows saved log records as RecyclerView rows, each with its log id, age, main result, premium
 * paying age and sum assured. A tap asks the main activity singleton to recalculate from that
 * row's log id. A long press opens a confirm dialog through the hosting fragment; on yes the
 * record is deleted through the log business layer and the activity's history is refreshed.
 * updateListJLA swaps in a whole new list.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_JLA_Log;
import com.dorrito.MODEL.JLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.JLA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class JLA_LogAdapter extends RecyclerView.Adapter<JLA_LogAdapter.MyOwnHolder>
{
    Activity activity;
    ArrayList<JLA_LogModel> logList;
    /**
     * The hosting fragment supplies both the confirm dialog and the string resources for its
     * title, message and buttons.
     */
    BaseFragment fragment;

    public JLA_LogAdapter(Activity activity, ArrayList<JLA_LogModel> logList, BaseFragment fragment) {
        this.activity = activity;
        this.logList = logList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged, so every row is rebound
     * and the item count follows the new list's size.
     */
    public void updateListJLA(ArrayList<JLA_LogModel> list) {
        this.logList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        holder.tvIDJLA.setText(String.valueOf(logList.get(position).getLogJLAID()));
        holder.tvAge.setText(String.valueOf(logList.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(logList.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logList.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logList.get(position).getSumAssuredAmount()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The activity gets the record's log id, not the row position, so it works from
                // the stored record.
                JLA_MainActivity.getInstance().updateCalculate(logList.get(position).getLogJLAID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                fragment.showAlert(fragment.getString(R.string.confirm),fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener()
                    {
                        // Runs only when yes is pressed: the record is deleted by its log id
                        // first, then the activity's two history updates are called in that order,
                        // the second with the same id.
                        BAL_JLA_Log.getInstance().DeleteHistoryFromIdBALJLA(logList.get(position).getLogJLAID());
                        JLA_MainActivity.getInstance().updateHistory();
                        JLA_MainActivity.getInstance().updateHistoryafterdelete(logList.get(position).getLogJLAID());
                    }

                    @Override
                    public void onNoClickListener()
                    {

                    }
                });
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire for the same gesture.
                return true;
            }

        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_jla_lstlog,parent,false);
        return new MyOwnHolder(view);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvIDJLA,tvAge,tvPremium,tvTermYear,tvAmount;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvIDJLA = itemView.findViewById(R.id.tv_log_JLA_id);
            tvAge = itemView.findViewById(R.id.tv_log_JLA_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultJLA);
            tvTermYear = itemView.findViewById(R.id.tv_log_JLA_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_JLA_Diposit);

        }
    }
}
