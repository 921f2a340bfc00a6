/*
 * Lists saved PPF calculation logs in a RecyclerView, inflating one row per PPF_LogModel. A tap
 * sends the row's id to PPF_MainActivity.updateCalculate. A long press opens a confirm dialog
 * through the supplied BaseFragment. Choosing yes deletes the log via BAL_PPF_Log and then has the
 * activity refresh its history. updateListPPF replaces the backing list and redraws all rows.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_PPF_Log;
import com.dorrito.MODEL.PPF_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.PPF_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class PPF_LogAdapter extends RecyclerView.Adapter<PPF_LogAdapter.MyOwnHolder> {
    /**
     * Held by reference and read on every bind and click. A null list makes getItemCount throw.
     */
    ArrayList<PPF_LogModel> logs;
    Activity activity;
    BaseFragment fragment;


    public PPF_LogAdapter(Activity activity, ArrayList<PPF_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Swaps the list reference rather than copying it, then rebinds all visible rows with
     * notifyDataSetChanged.
     */
    public void updateListPPF(ArrayList<PPF_LogModel> newList) {
        this.logs = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's root params resolve while the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_ppf_lst, parent, false);
        return new MyOwnHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {

        // Numbers are turned into text with String.valueOf, so an id of 7 appears as "7".
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvTotalDeposit.setText(String.valueOf(logs.get(position).getDeposit_Amount()));
        holder.tvMaturityAmount.setText(String.valueOf(logs.get(position).getMaturity_Amount()));
        holder.tvrate.setText(String.valueOf(logs.get(position).getInterest_Rate()));
        // Unlike the other fields, the deposit frequency goes straight to setText without
        // String.valueOf.
        holder.tvdepositFreq.setText(logs.get(position).getDeposit_Frequency());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound to pick the log whose id is
                // sent.
                PPF_MainActivity.getInstance().updateCalculate(logs.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // The order is delete from storage first, then refresh history, then
                        // report the deleted id to updateHistoryafterdelete.
                        BAL_PPF_Log.getInstance().DeleteHistoryFromIdBALPPF(logs.get(position).getId());
                        PPF_MainActivity.getInstance().updateHistory();
                        PPF_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });
                // True marks the long press as handled, so no tap is delivered after it.
                return true;
            }
        });

    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvID;
        public TextView tvTotalDeposit;
        public TextView tvrate;
        public TextView tvMaturityAmount;
        public TextView tvdepositFreq;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder and reused every time the holder is rebound.
            tvID = itemView.findViewById(R.id.tv_log_ppf_id);
            tvTotalDeposit = itemView.findViewById(R.id.tv_log_ppf_TotalDeposit);
            tvMaturityAmount = itemView.findViewById(R.id.tv_log_ppf_MaturityAmount);
            tvrate = itemView.findViewById(R.id.tv_log_ppf_rate);
            tvdepositFreq = itemView.findViewById(R.id.tv_log_PPF_DepositFrequency);
        }
    }
}
