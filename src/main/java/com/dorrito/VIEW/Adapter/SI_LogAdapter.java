/*
 * Lists saved simple-interest entries in a RecyclerView and links each row back to the calculator
 * screen. onCreateViewHolder inflates a row, MyOwnHolder finds its six TextViews once, and
 * onBindViewHolder fills them from the SI_LogModel at that position and attaches the listeners. A
 * tap sends the entry's id to SI_MainActivity.getInstance().updateCalculate. A long press opens a
 * confirm alert through the fragment and, on yes, deletes the entry through BAL_SI_Log and then
 * calls the activity's two history refresh methods.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SI_Log;
import com.dorrito.MODEL.SI_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SI_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class SI_LogAdapter extends RecyclerView.Adapter<SI_LogAdapter.MyOwnHolder> {

    Activity activity;
    ArrayList<SI_LogModel> logs;
    BaseFragment fragment;

    public SI_LogAdapter(Activity activity, ArrayList<SI_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so a null list from the constructor or from updateListSI
        // makes this throw a NullPointerException.
        return logs.size();
    }
    /**
     * Keeps the caller's list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row because no finer change is reported.
     */
    public void updateListSI(ArrayList<SI_LogModel> list) {
        this.logs = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvPrincipalAmount.setText(String.valueOf(logs.get(position).getPrinciple()));
        holder.tvperiod.setText(String.valueOf(logs.get(position).getPeriod()));
        holder.tvrate.setText(String.valueOf(logs.get(position).getInterestRate()));
        holder.tvSI.setText(String.valueOf(logs.get(position).getSimpleInterest()));
        holder.tvYearMonth.setText(String.valueOf(logs.get(position).getYearMonth()));
        // The listener holds the position from this bind and looks the id up in logs only when the
        // row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                SI_MainActivity.getInstance().updateCalculate(logs.get(position).getId());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) //Alert Msg for delete
            {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    // Only the yes branch deletes; the no branch leaves the record and the list as
                    // they are.
                    @Override
                    public void onYesClickListener() {
                        // The stored record is deleted first, then the two refresh calls run; the
                        // id for the second call is read from logs again after updateHistory has
                        // run.
                        BAL_SI_Log.getInstance().DeleteHistoryFromIdBALSI(logs.get(position).getId());
                        SI_MainActivity.getInstance().updateHistory();
                        SI_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }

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
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.activity_simple_interest_lst, parent, false);
        return new SI_LogAdapter.MyOwnHolder(view);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvID;
        public TextView tvPrincipalAmount;
        public TextView tvSI;
        public TextView tvperiod;
        public TextView tvrate;
        public TextView tvYearMonth;

        public MyOwnHolder(@NonNull View itemView)
        {
            super(itemView);
            tvID = itemView.findViewById(R.id.tv_log_si_id);
            tvPrincipalAmount = itemView.findViewById(R.id.tv_log_si_principle);
            tvSI = itemView.findViewById(R.id.tv_log_si_simple_interest);
            tvrate = itemView.findViewById(R.id.tv_log_si_rate);
            tvperiod = itemView.findViewById(R.id.tv_log_si_period);
            tvYearMonth = itemView.findViewById(R.id.tv_log_si_yearMonth);

        }
    }
}
