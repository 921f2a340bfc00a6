/*
 * Shows saved STP log entries as RecyclerView rows, each with id, initial investment, period,
 * rate, STP amount and period type. The view holder looks its six TextViews up once per inflated
 * row. onBindViewHolder copies the model's values into them as plain String.valueOf text before
 * wiring the row's listeners. Tapping a row hands its id to
 * STP_MainActivity.getInstance().updateCalculate. A long press shows the fragment's confirm alert
 * and, if accepted, removes the entry through BAL_STP_Log and calls the activity's updateHistory
 * and then updateHistoryafterdelete with the deleted id.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_STP_Log;
import com.dorrito.MODEL.STP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.STP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class STP_LogAdapter extends RecyclerView.Adapter<STP_LogAdapter.MyOwnHolder> {

    Activity activity;
    ArrayList<STP_LogModel> logs;
    BaseFragment fragment;

    public STP_LogAdapter(Activity activity, ArrayList<STP_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }
    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so an empty list shows no rows and no
        // placeholder.
        return logs.size();
    }
    /**
     * Replaces the list reference without copying, then notifyDataSetChanged redraws all rows at
     * once.
     */
    public void updateListSTP(ArrayList<STP_LogModel> list) {
        this.logs = list;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvintialAmount.setText(String.valueOf(logs.get(position).getIntialInvestmentAmount()));
        holder.tvperiod.setText(String.valueOf(logs.get(position).getPeriod()));
        holder.tvrate.setText(String.valueOf(logs.get(position).getRate()));
        holder.tvStpamount.setText(String.valueOf(logs.get(position).getSTPAmount()));
        // The field named for year or month shows getPeriodType here.
        holder.tvYearMonth.setText(String.valueOf(logs.get(position).getPeriodType()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the id at the position captured during binding, at the moment of the tap.
                STP_MainActivity.getInstance().updateCalculate(logs.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) //Alert Msg for delete
            {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Deletion by id happens before both activity refresh calls; the second
                        // call reads the id from logs again at the same position.
                        BAL_STP_Log.getInstance().DeleteHistoryFromIdBALSTP(logs.get(position).getId());
                        STP_MainActivity.getInstance().updateHistory();
                        STP_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });

                // True marks the long press as handled, so no click follows it.
                return true;
            }
        });
    }
    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's size params are resolved against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_stp_lst, parent, false);
        return new MyOwnHolder(view);
    }
    public class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvID;
        public TextView tvStpamount;
        public TextView tvintialAmount;
        public TextView tvperiod;
        public TextView tvrate;
        public TextView tvYearMonth;

        public MyOwnHolder(@NonNull View itemView)
        {
            super(itemView);
            tvID = itemView.findViewById(R.id.tv_log_stp_id);
            tvStpamount = itemView.findViewById(R.id.tv_log_stp_stpAmount);
            tvintialAmount = itemView.findViewById(R.id.tv_log_stp_intialamount);
            tvrate = itemView.findViewById(R.id.tv_log_stp_rate_of_return);
            tvperiod = itemView.findViewById(R.id.tv_log_stp_period);
            tvYearMonth = itemView.findViewById(R.id.tv_log_yearMonth);
        }
    }
}
