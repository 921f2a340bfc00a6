/*
 * Binds a list of GP_LogModel history records to RecyclerView rows, showing the id, age, main
 * result, premium paying age and sum assured of each record. A tap passes the record's id to the
 * GP_MainActivity singleton through updateCalculate. A long press asks for confirmation through
 * the hosting BaseFragment. On yes, the record is deleted by id via BAL_GP_Log, and the activity
 * is then told to refresh its history. updateListGP replaces the backing list and redraws every
 * row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_GP_Log;
import com.dorrito.MODEL.GP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.GP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class GP_LogAdapter extends RecyclerView.Adapter<GP_LogAdapter.MyOwnHolder> {
    /**
     * Context used to inflate row layouts.
     */
    Activity activity;
    /**
     * Backing list whose size is the row count; it is replaced whole by updateListGP.
     */
    ArrayList<GP_LogModel>items;
    /**
     * Provides showAlert and string lookups for the delete dialog, so it must be attached to a
     * context when a long press occurs.
     */
    BaseFragment fragment;

    public GP_LogAdapter(Activity activity, ArrayList<GP_LogModel> items, BaseFragment fragment) {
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
     * Keeps the given list reference and rebinds all rows, since no per-item change is reported.
     */
    public void updateListGP(ArrayList<GP_LogModel> models)
    {
        this.items = models;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull GP_LogAdapter.MyOwnHolder holder, int position) {
        // Each value goes through String.valueOf so that numeric fields are shown as text rather
        // than read by setText as resource ids.
        holder.tvIDGP.setText(String.valueOf( items.get(position).getLogGPID()));
        holder.tvAge.setText(String.valueOf(items.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(items.get(position).getMainResult()));
        // The term-year view shows the record's premium paying age.
        holder.tvTermYear.setText(String.valueOf(items.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(items.get(position).getSumAssuredAmount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Passes the record id, not the row position, to the activity for recalculation.
                GP_MainActivity.getInstance().updateCalculate( items.get(position).getLogGPID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                // Deletion waits for the positive button; the negative callback is empty, so
                // cancelling leaves the list unchanged.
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

                                // The record is removed from the store first, so the history
                                // refresh that follows no longer includes it.
                                BAL_GP_Log.getInstance().DeleteHistoryFromIdBALGP(items.get(position).getLogGPID());
                                GP_MainActivity.getInstance().updateHistory();
                                GP_MainActivity.getInstance().updateHistoryafterdelete(items.get(position).getLogGPID());
                            }
                        });
                // Returning true consumes the long press, so the tap handler does not also run.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflating with parent but not attaching applies the parent's layout params and leaves
        // attachment to RecyclerView.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_gp_lstlog,parent,false);
        return new MyOwnHolder(v);
    }

    /**
     * Caches the row's five text views at inflation so that binding only sets text.
     */
    public  class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public  TextView tvIDGP,tvAge,tvPremium,tvTermYear,tvAmount;
        public MyOwnHolder(@NonNull View itemView)
        {
            super(itemView);
            tvIDGP = itemView.findViewById(R.id.tv_log_GP_id);
            tvAge = itemView.findViewById(R.id.tv_log_GP_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultGP);
            tvTermYear = itemView.findViewById(R.id.tv_log_GP_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_GP_Diposit);

        }
    }
}
