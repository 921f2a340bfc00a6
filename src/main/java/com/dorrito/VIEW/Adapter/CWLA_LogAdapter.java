/*
 * Lists saved log entries in a RecyclerView, one row per CWLA_LogModel, with five text fields
 * filled from that model. A tap passes the row's log id to
 * CWLA_MainActivity.getInstance().updateCalculate. A long press opens the fragment's confirm
 * dialog; on yes, the entry is deleted by id through BAL_CWLA_Log, and then updateHistory and
 * updateHistoryafterdelete are called on the same activity singleton. updateListCWLA replaces the
 * whole list, and every visible row is then rebound.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_CWLA_Log;
import com.dorrito.MODEL.CWLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CWLA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Binds rows by position into the current logList; the click and long-press handlers look up the
 * row again when they fire.
 */
public class CWLA_LogAdapter extends RecyclerView.Adapter<CWLA_LogAdapter.MyOwnHolder> {

    /**
     * Rows in display order. updateListCWLA stores the caller's list reference instead of copying
     * it.
     */
    ArrayList<CWLA_LogModel> logList;
    Activity activity;
    /**
     * Provides showAlert and the string resources for the delete confirmation.
     */
    BaseFragment fragment;

    public CWLA_LogAdapter(Activity activity, ArrayList<CWLA_LogModel> logList, BaseFragment fragment) {
        this.activity = activity;
        this.logList = logList;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return logList.size();
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row, so a list of any length,
     * including an empty one, can be swapped in.
     */
    public void updateListCWLA(ArrayList<CWLA_LogModel> newList) {
        this.logList = newList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, final int position) {

        // String.valueOf turns each value into text. An int passed straight to setText would be
        // read as a string resource id.
        holder.tvIDCWLA.setText(String.valueOf(logList.get(position).getLogCWLAID()));
        holder.tvAge.setText(String.valueOf(logList.get(position).getAge()));
        holder.tvConvertedtoEA.setText(String.valueOf(logList.get(position).getConvertedtoEA()));
        holder.tvTermYear.setText(String.valueOf(logList.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(logList.get(position).getSumAssuredAmount()));

        // The handler reads logList when it is tapped, not when the row is bound, so after
        // updateListCWLA it indexes into the newer list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the log id is handed over; the activity does the rest through
                // updateCalculate.
                CWLA_MainActivity.getInstance().updateCalculate(logList.get(position).getLogCWLAID());

            }
        });

        // Long press asks for confirmation before deleting this log entry
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                fragment.showAlert(fragment.getString(R.string.confirm), fragment.getString
                        (R.string.AlertMessageSingledelete), fragment.getString
                        (R.string.positiveButton), fragment.getString
                        (R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {

                    @Override
                    public void onYesClickListener() {
                        // Deletes by log id, then the two activity calls below refresh the history
                        // and pass on the same id.
                        BAL_CWLA_Log.getInstance().DeleteHistoryFromIdBALCWLA(logList.get(position).getLogCWLAID());

                        CWLA_MainActivity.getInstance().updateHistory();
                        CWLA_MainActivity.getInstance().updateHistoryafterdelete(logList.get(position).getLogCWLAID());

                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });

                // Returning true consumes the long press, so the tap listener above does not also
                // fire.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params be applied while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_cwla_lstlog,
                parent, false);
        return new MyOwnHolder(view);
    }

    /**
     * Caches the five TextViews once per inflated row so binding does no view lookups.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDCWLA, tvAge, tvConvertedtoEA, tvTermYear, tvAmount;

        public MyOwnHolder(View view) {
            super(view);
            tvIDCWLA = view.findViewById(R.id.tv_log_CWLA_id);
            tvAge = view.findViewById(R.id.tv_log_CWLA_age);
            tvConvertedtoEA = view.findViewById(R.id.tv_log_CWLA_ConvertedtoEA);
            tvTermYear = view.findViewById(R.id.tv_log_CWLA_termYear);
            tvAmount = view.findViewById(R.id.tv_log_CWLA_Diposit);
        }
    }

}
