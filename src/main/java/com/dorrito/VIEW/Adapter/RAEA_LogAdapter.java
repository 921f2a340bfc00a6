/*
 * Lists saved RAEA calculation logs in a RecyclerView. Each row shows the id, age, main result,
 * premium paying age and sum assured. A tap passes the row's log id to
 * RAEA_MainActivity.updateCalculate. A long press shows a confirm dialog through the supplied
 * BaseFragment. Confirming deletes the log with BAL_RAEA_Log and then has the activity update its
 * history. updateListRAEA replaces the list and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_RAEA_Log;
import com.dorrito.MODEL.RAEA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RAEA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class RAEA_LogAdapter extends RecyclerView.Adapter<RAEA_LogAdapter.MyOwnHolder> {
    /**
     * Shared by reference with the caller. It must not be null, because getItemCount calls size()
     * on it.
     */
    ArrayList<RAEA_LogModel> logs;
    Activity activity;
    BaseFragment fragment;


    public RAEA_LogAdapter(Activity activity, ArrayList<RAEA_LogModel> logs, BaseFragment fragment) {
        this.activity = activity;
        this.logs = logs;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged rebinds every visible row from newList.
     */
    public void updateListRAEA(ArrayList<RAEA_LogModel> newList) {
        this.logs = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the row gets RecyclerView layout params and
        // the RecyclerView adds it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_raea_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // String.valueOf converts each number to text, so an id of 7 is shown as "7".
        holder.tvIDRAEA.setText(String.valueOf(logs.get(position).getLogRAEAID()));
        holder.tvAge.setText(String.valueOf(logs.get(position).getAge()));
        // The view held in tvPremium shows getMainResult. tvTermYear shows getPremiumPayingAge,
        // and tvAmount shows getSumAssuredAmount.
        holder.tvPremium.setText(String.valueOf(logs.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(logs.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logs.get(position).getSumAssuredAmount()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log is picked by the position captured when the row was bound.
                RAEA_MainActivity.getInstance().updateCalculate(logs.get(position).getLogRAEAID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Storage is cleared first, then history is refreshed, and then the same
                        // id goes to updateHistoryafterdelete.
                        BAL_RAEA_Log.getInstance().DeleteHistoryFromIdBALRAEA(logs.get(position).getLogRAEAID());
                        RAEA_MainActivity.getInstance().updateHistory();
                        RAEA_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getLogRAEAID());
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });
                // Returning true consumes the long press, so the tap listener does not also run.
                return true;
            }
        });
    }


    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDRAEA;
        public TextView tvAge;
        public TextView tvPremium;
        public TextView tvTermYear;
        public TextView tvAmount;

        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            // The fully qualified R reaches the same class already imported. Each view is found
            // once per holder and reused on rebinding.
            tvIDRAEA = itemView.findViewById(com.dorrito.R.id.tv_log_RAEA_id);
            tvAge = itemView.findViewById(com.dorrito.R.id.tv_log_RAEA_age);
            tvPremium = itemView.findViewById(com.dorrito.R.id.tv_log_MainResultRAEA);
            tvTermYear = itemView.findViewById(com.dorrito.R.id.tv_log_RAEA_termYear);
            tvAmount = itemView.findViewById(com.dorrito.R.id.tv_log_RAEA_Diposit);
        }
    }
}
