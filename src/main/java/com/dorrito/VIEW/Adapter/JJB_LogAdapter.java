/*
 * Binds a list of JJB_LogModel history records to RecyclerView rows, showing each record's id,
 * age, year result and main result. A tap passes the record's id to the JJB_MainActivity singleton
 * through updateCalculate. A long press raises a confirmation dialog through the hosting
 * BaseFragment. On yes, the record is deleted by id via BAL_JJB_Log, and the activity then
 * refreshes its history. updateListJJB swaps the backing list and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_JJB_Log;
import com.dorrito.MODEL.JJB_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.JJB_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class JJB_LogAdapter extends RecyclerView.Adapter<JJB_LogAdapter.MyOwnHolder> {
    /**
     * Context used to inflate row layouts.
     */
    Activity activity;
    /**
     * Backing list whose size is the row count; updateListJJB replaces it whole.
     */
    ArrayList<JJB_LogModel>items;
    /**
     * Gives access to showAlert and the dialog strings; it must be attached to a context when a
     * long press happens.
     */
    BaseFragment fragment;

    public JJB_LogAdapter(Activity activity, ArrayList<JJB_LogModel> items, BaseFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }
    /**
     * Keeps the given list reference and rebinds all rows, as no per-item change is reported.
     */
    public void updateListJJB(ArrayList<JJB_LogModel> modelList)
    {
        this.items = modelList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull JJB_LogAdapter.MyOwnHolder holder, int position)
    {

        // String.valueOf turns each value into text, so setText shows it rather than looking up a
        // resource id.
        holder.tvIDJJB.setText(String.valueOf( items.get(position).getLogJJBID()));
        holder.tvAge.setText(String.valueOf(items.get(position).getAge()));
        holder.tvYearResult.setText(String.valueOf(items.get(position).getYearResult()));
        holder.tvMainResult.setText(String.valueOf(items.get(position).getMainResult()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The record id, not the row position, is what the activity uses to recalculate.
                JJB_MainActivity.getInstance().updateCalculate( items.get(position).getLogJJBID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                // Deletion happens only on the positive button; the empty negative callback leaves
                // everything unchanged.
                fragment.showAlert(fragment.getString(R.string.confirm),
                        fragment.getString(R.string.AlertMessageSingledelete),
                        fragment.getString(R.string.positiveButton),
                        fragment.getString(R.string.NegativeButton),
                        new BaseFragment.AlertDialogCallback() {
                            @Override
                            public void onNoClickListener() {
                            }
                            @Override
                            public void onYesClickListener() {

                                // The store delete comes first, so the history refresh after it no
                                // longer lists this record.
                                BAL_JJB_Log.getInstance().DeleteHistoryFromIdBALJJB(items.get(position).getLogJJBID());
                                JJB_MainActivity.getInstance().updateHistory();
                                JJB_MainActivity.getInstance().updateHistoryafterdelete(items.get(position).getLogJJBID());
                            }
                        });
                // Returning true consumes the long press, so the tap listener does not also run.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against parent without attaching applies the parent's layout params and leaves
        // adding the view to RecyclerView.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_jjb_lstlog,parent,false);
        return new MyOwnHolder(v);
    }

    /**
     * Finds the row's four text views once per inflated view, so each bind only sets text.
     */
    public  class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public  TextView tvIDJJB,tvAge,tvMainResult,tvYearResult;
        public MyOwnHolder(@NonNull View itemView)
        {
            super(itemView);
            tvIDJJB = itemView.findViewById(R.id.tv_log_JJB_id);
            tvAge = itemView.findViewById(R.id.tv_log_JJB_Age);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultJJB);
            tvYearResult = itemView.findViewById(R.id.tv_log_MainResultJJBYear);

        }
    }
}
