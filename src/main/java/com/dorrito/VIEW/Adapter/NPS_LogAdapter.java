/*
 * Displays saved NPS log records as RecyclerView rows, each binding nine values: log id, age,
 * contribute-till age, NPS balance, employee contribution, annuity purchase, annuity return,
 * return percentage and main result. Tapping a row passes its log id to the NPS main activity
 * singleton for recalculation. Long pressing asks for confirmation via the hosting fragment and,
 * on yes, deletes the record by id through the NPS log business layer, then has the activity
 * update its history. updateListNPS replaces the whole list.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_NPS_Log;
import com.dorrito.MODEL.NPS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.NPS_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class NPS_LogAdapter extends RecyclerView.Adapter<NPS_LogAdapter.MyOwnHolder>
{
    Activity activity;
    ArrayList<NPS_LogModel> logList;
    /**
     * Provides showAlert for the delete confirmation and the strings shown in it.
     */
    BaseFragment fragment;

    public NPS_LogAdapter(Activity activity, ArrayList<NPS_LogModel> logList, BaseFragment fragment) {
        this.activity = activity;
        this.logList = logList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    /**
     * Stores the passed list itself and calls notifyDataSetChanged, so each row is rebound from it
     * and the count becomes its size.
     */
    public void updateListNPS(ArrayList<NPS_LogModel> list) {
        this.logList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        // Each value is converted with String.valueOf, so numbers appear in Java's default text
        // form with no formatting or currency.
        holder.tvLogNPSID.setText(String.valueOf(logList.get(position).getLogNPSID()));
        holder.tvAge.setText(String.valueOf(logList.get(position).getAge()));
        holder.tvContribuittillAge.setText(String.valueOf(logList.get(position).getContribuittillAge()));
        holder.tvNPSBalance.setText(String.valueOf(logList.get(position).getNPSBalance()));
        holder.tvEMPcontribution.setText(String.valueOf(logList.get(position).getEMPcontribution()));
        // The annuity purchase view is filled from getAnnuityPerchase, the getter name on the
        // model.
        holder.tvAnnuityPurchase.setText(String.valueOf(logList.get(position).getAnnuityPerchase()));
        holder.tvAnnuityReturn.setText(String.valueOf(logList.get(position).getAnnuityReturn()));
        holder.tvReturnPercentage.setText(String.valueOf(logList.get(position).getReturnPercentage()));
        holder.tvMainResult.setText(String.valueOf(logList.get(position).getMainResult()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity receives the record's log id, so it recalculates from the stored
                // record rather than from the row position.
                NPS_MainActivity.getInstance().updateCalculate(logList.get(position).getLogNPSID());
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
                        // Runs only when yes is chosen: delete by log id first, then
                        // updateHistory, then updateHistoryafterdelete with that same id; no does
                        // nothing.
                        BAL_NPS_Log.getInstance().DeleteHistoryFromIdBALNPS(logList.get(position).getLogNPSID());
                        NPS_MainActivity.getInstance().updateHistory();
                        NPS_MainActivity.getInstance().updateHistoryafterdelete(logList.get(position).getLogNPSID());
                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });
                // Returning true consumes the long press so the tap listener is not triggered by
                // it.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_nps_lstlog,parent,false);
        return new MyOwnHolder(view);
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        /**
         * Nine text views, each looked up once when the holder is created and reused whenever the
         * holder is rebound to another record.
         */
        public TextView tvLogNPSID,tvAge,tvContribuittillAge,tvEMPcontribution,tvNPSBalance,tvReturnPercentage,tvAnnuityPurchase,tvAnnuityReturn,tvMainResult;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvLogNPSID = itemView.findViewById(R.id.tv_log_NPS_id);
            tvAge = itemView.findViewById(R.id.tv_log_NPS_Age);
            tvContribuittillAge = itemView.findViewById(R.id.tv_log_NPS_ContributetillAge);
            tvEMPcontribution = itemView.findViewById(R.id.tv_log_NPS_YourContribution);
            tvNPSBalance = itemView.findViewById(R.id.tv_log_NPS_CurrentNPSBalance);
            tvReturnPercentage = itemView.findViewById(R.id.tv_log_NPS_Expectedreturn);
            tvAnnuityPurchase = itemView.findViewById(R.id.tv_log_NPS_AnnuityPurchase);
            tvAnnuityReturn = itemView.findViewById(R.id.tv_log_NPS_AnnuityReturn);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultNPS);

        }
    }
}
