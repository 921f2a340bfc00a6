/*
 * Renders saved MIS log records as RecyclerView rows with id, invested amount, total interest and
 * interest rate, plus a period label. A tap sends the record's id to the MIS main activity
 * singleton to recalculate; a long press opens a confirm dialog on the hosting fragment, and
 * confirming deletes that record by id through the MIS log business layer before the activity's
 * history is updated. updateListMIS replaces the list shown.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_MIS_Log;
import com.dorrito.MODEL.MIS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.MIS_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class MIS_LogAdapter extends RecyclerView.Adapter<MIS_LogAdapter.MyOwnHolder>
{
    Activity activity;
    ArrayList<MIS_LogModel> logList;
    /**
     * Needed for showAlert and for resolving the confirm dialog's strings.
     */
    BaseFragment fragment;

    public MIS_LogAdapter(Activity activity, ArrayList<MIS_LogModel> logList, BaseFragment fragment) {
        this.activity = activity;
        this.logList = logList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    /**
     * Takes the new list by reference and notifies a full data change, so all rows redraw and
     * getItemCount reports the new size.
     */
    public void updateListMIS(ArrayList<MIS_LogModel> list) {
        this.logList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        holder.tvID.setText(String.valueOf(logList.get(position).getId()));
        holder.tvamount.setText(String.valueOf(logList.get(position).getInvestmentAmount()));
        holder.tvinterest.setText(String.valueOf(logList.get(position).getTotalInterest()));
        holder.tvrate.setText(String.valueOf(logList.get(position).getInterestRate()));
        // Every row shows the same fixed period text, whatever the record holds.
        holder.tvperiod.setText("5 years");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is given the record id, not the adapter position, to look up what
                // to recalculate.
                MIS_MainActivity.getInstance().updateCalculate(logList.get(position).getId());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                fragment.showAlert(fragment.getString(R.string.confirm),fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Only on yes: the record is deleted by id, then updateHistory and
                        // updateHistoryafterdelete are called on the activity in that order, the
                        // latter receiving the same id.
                        BAL_MIS_Log.getInstance().DeleteHistoryFromIdBALMIS(logList.get(position).getId());
                        MIS_MainActivity.getInstance().updateHistory();
                        MIS_MainActivity.getInstance().updateHistoryafterdelete(logList.get(position).getId());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });
                // Consuming the long press with true stops a click from also reaching the row.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView adds the
        // view when it places the holder.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_mis_lst,parent,false);
        return new MyOwnHolder(view);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvID,tvamount,tvinterest,tvrate,tvperiod;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvID = itemView.findViewById(R.id.tv_log_mis_id);
            tvamount = itemView.findViewById(R.id.tv_log_mis_investedAmount);
            tvinterest = itemView.findViewById(R.id.tv_log_mis_interest);
            tvrate = itemView.findViewById(R.id.tv_log_mis_rate);
            tvperiod = itemView.findViewById(R.id.tv_log_mis_period);

        }
    }
}
