/*
 * Lists saved KVP log records in a RecyclerView, each row showing the log id, deposit amount,
 * interest rate and main result. A tap hands that record's log id to the KVP main activity
 * singleton for recalculation. A long press asks for confirmation through the hosting fragment;
 * confirming deletes the record by id through the KVP log business layer, then tells the activity
 * to update its history. The backing list can be replaced at once with updateListKVP.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_KVP_Log;
import com.dorrito.MODEL.KVP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.KVP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class KVP_LogAdapter extends RecyclerView.Adapter<KVP_LogAdapter.MyOwnHolder>
{
    Activity activity;
    ArrayList<KVP_LogModel> logList;
    /**
     * Fragment whose showAlert builds the delete confirmation and whose getString resolves the
     * dialog texts.
     */
    BaseFragment fragment;

    public KVP_LogAdapter(Activity activity, ArrayList<KVP_LogModel> logList, BaseFragment fragment) {
        this.activity = activity;
        this.logList = logList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    /**
     * Replaces the list reference rather than copying into it; notifyDataSetChanged then rebinds
     * all visible rows against the new contents.
     */
    public void updateListKVP(ArrayList<KVP_LogModel> list) {
        this.logList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        holder.tvIDKVP.setText(String.valueOf(logList.get(position).getLogKVPID()));
        holder.tvDepositeAmount.setText(String.valueOf(logList.get(position).getDepositAmount()));
        holder.tvInterestrate.setText(String.valueOf(logList.get(position).getInterestrate()));
        holder.tvMainResult.setText(String.valueOf(logList.get(position).getMainResult()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Recalculation is keyed by the stored log id, so the activity does not depend on
                // where the row sits in the list.
                KVP_MainActivity.getInstance().updateCalculate(logList.get(position).getLogKVPID());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                fragment.showAlert(fragment.getString(R.string.confirm),fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Order here is delete, then updateHistory, then updateHistoryafterdelete
                        // with the same log id; pressing no leaves the record untouched.
                        BAL_KVP_Log.getInstance().DeleteHistoryFromIdBALKVP(logList.get(position).getLogKVPID());
                        KVP_MainActivity.getInstance().updateHistory();
                        KVP_MainActivity.getInstance().updateHistoryafterdelete(logList.get(position).getLogKVPID());

                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });

                // A true return marks the long press as handled, which keeps a click from being
                // delivered as well.
                return true;
            }

        });


    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches holders on its own.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_kvp_lstlog,parent,false);
        return new MyOwnHolder(view);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvIDKVP,tvDepositeAmount,tvInterestrate,tvMainResult;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvIDKVP = itemView.findViewById(R.id.tv_log_KVP_id);
            tvDepositeAmount = itemView.findViewById(R.id.tv_log_KVP_DipositeAmount);
            tvInterestrate = itemView.findViewById(R.id.tv_log_kvp_interestrate);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultKVP);

        }
    }
}
