/*
 * Binds saved EPF calculation log entries to RecyclerView rows and routes row gestures back to the
 * EPF screen. MyOwnHolder finds eleven text views once per inflated row; onBindViewHolder copies
 * the matching getters of the entry at that position into them as text. A tap hands the entry's ID
 * to EPF_MainActivity.updateCalculate. A long press shows a confirmation through the fragment;
 * confirming deletes the entry through BAL_EPF_Log and has the activity refresh its history.
 * updateListEPF swaps the list and rebinds all rows.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_EPF_Log;
import com.dorrito.MODEL.EPF_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.EPF_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class EPF_LogAdapter extends RecyclerView.Adapter<EPF_LogAdapter.MyOwnHolder>
{
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    Activity epfActivity;
    /**
     * Held by reference, so the caller's list is what is shown; getItemCount needs it to be
     * non-null.
     */
    ArrayList<EPF_LogModel> epfLogList;
    /**
     * Supplies the localized dialog strings and the showAlert dialog used by the long press.
     */
    BaseFragment epfFragment;

    public EPF_LogAdapter(Activity activity, ArrayList<EPF_LogModel> epfLog , BaseFragment epfFragment)
    {
        this.epfActivity = activity;
        this.epfLogList = epfLog;
        this.epfFragment=epfFragment;
    }

    @Override
    public int getItemCount()
    {
        return epfLogList.size();
    }

    /**
     * Replaces the list reference and redraws all rows, because notifyDataSetChanged carries no
     * per-item detail.
     */
    public void updateListEPF(ArrayList<EPF_LogModel> list)
    {
        this.epfLogList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        // String.valueOf sends each value through setText's text overload, so a numeric getter is
        // not taken as a string resource ID.
        holder.tvLogEPFID.setText(String.valueOf(epfLogList.get(position).getLogEPFID()));
        holder.tvAge.setText(String.valueOf(epfLogList.get(position).getAge()));
        holder.tvEPSBalance.setText(String.valueOf(epfLogList.get(position).getEPSBalance()));
        holder.tvEPFBalance.setText(String.valueOf(epfLogList.get(position).getEPFBalance()));
        holder.tvBasicDA.setText(String.valueOf(epfLogList.get(position).getBasicDA()));
        // The interest view is filled from getInetrestRate; the names differ, but this is the
        // field bound here.
        holder.tvInterest.setText(String.valueOf(epfLogList.get(position).getInetrestRate()));
        holder.tvRetirementAge.setText(String.valueOf(epfLogList.get(position).getRetirementAge()));
        holder.tvlimit.setText(String.valueOf(epfLogList.get(position).getLimitOnContribution()));
        // The view above shows getIncreaseinSalary, and the next line shows getIncreaseinSalaryBy,
        // so both salary-increase values appear in the row.
        holder.tvIncrease.setText(String.valueOf(epfLogList.get(position).getIncreaseinSalary()));
        holder.tvIncreaseBy.setText(String.valueOf(epfLogList.get(position).getIncreaseinSalaryBy()));
        holder.tvMainResult.setText(String.valueOf(epfLogList.get(position).getMainResult()));

        // The position is captured when the row is bound, and the entry at that index is read when
        // the tap arrives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Goes through EPF_MainActivity.getInstance, so the tap needs the activity
                // instance returned there.
                EPF_MainActivity.getInstance().updateCalculate(epfLogList.get(position).getLogEPFID());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                // Only the positive button's callback deletes anything; the negative callback is
                // empty, so declining changes nothing.
                epfFragment.showAlert(epfFragment.getString(R.string.confirm), epfFragment.getString(R.string.AlertMessageSingledelete), epfFragment.getString(R.string.positiveButton), epfFragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Steps run in order: delete the stored record by ID, reload the
                        // activity's history, then pass the same ID to updateHistoryafterdelete.
                        BAL_EPF_Log.getInstance().DeleteHistoryFromIdBALEPF(epfLogList.get(position).getLogEPFID());
                        EPF_MainActivity.getInstance().updateHistory();
                        EPF_MainActivity.getInstance().updateHistoryafterdelete(epfLogList.get(position).getLogEPFID());
                    }

                    @Override
                    public void onNoClickListener() {
                    }

                });
                // Consuming the long press with true keeps the tap handler from also firing.
                return true;
            }
        });
    }


    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // so layout params from activity_epf_lstlog apply.
        View view = LayoutInflater.from(epfActivity).inflate(R.layout.activity_epf_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    /**
     * Views are looked up once per holder and reused as rows scroll, so binding only sets text.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvLogEPFID;
        public TextView tvAge;
        public TextView tvEPSBalance;
        public TextView tvEPFBalance;
        public TextView tvBasicDA;
        public TextView tvInterest;
        public TextView tvRetirementAge;
        public TextView tvlimit;
        public TextView tvIncrease;
        public TextView tvIncreaseBy;
        public TextView tvMainResult;


        /**
         * Each of the eleven IDs must exist in activity_epf_lstlog; a missing one leaves its field
         * null and makes onBindViewHolder throw.
         */
        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvLogEPFID = itemView.findViewById(R.id.tv_log_EPF_id);
            tvAge = itemView.findViewById(R.id.tv_log_EPF_age);
            tvEPSBalance = itemView.findViewById(R.id.tv_log_EPF_eps);
            tvEPFBalance = itemView.findViewById(R.id.tv_log_EPF_epfbalance);
            tvBasicDA = itemView.findViewById(R.id.tv_log_EPF_basicda);
            tvInterest = itemView.findViewById(R.id.tv_log_EPF_interestrate);
            tvRetirementAge = itemView.findViewById(R.id.tv_log_EPF_retirementage);
            tvlimit = itemView.findViewById(R.id.tv_log_EPF_limit);
            tvIncrease = itemView.findViewById(R.id.tv_log_EPF_increase);
            tvIncreaseBy = itemView.findViewById(R.id.tv_log_EPF_increaseby);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultEPF);

        }
    }
}
