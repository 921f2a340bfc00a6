/*
 * Binds a list of FD_LogModel history records to RecyclerView rows, filling each row's text views
 * from one model. A tap on a row passes that record's id to the FD_MainActivity singleton through
 * updateCalculate. A long press opens a confirmation dialog through the hosting BaseFragment. On
 * yes, the record is deleted by id through BAL_FD_Log, and the activity is then asked to refresh
 * its history. updateListFD swaps in a new backing list and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_FD_Log;
import com.dorrito.MODEL.FD_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.FD_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class FD_LogAdapter extends RecyclerView.Adapter< FD_LogAdapter.MyOwnHolder>
{
    /**
     * Context used to inflate each row layout in onCreateViewHolder.
     */
    Activity activity;
    /**
     * Backing list whose size is the row count; updateListFD replaces the reference rather than
     * editing the list.
     */
    ArrayList<FD_LogModel>items;
    /**
     * Supplies showAlert and the dialog strings; Fragment.getString needs the fragment attached,
     * so a long press must happen while it is attached.
     */
    BaseFragment fragment;

    public FD_LogAdapter(Activity activity, ArrayList<FD_LogModel> items, BaseFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * The list is stored as given, so later outside changes to it show on the next bind;
     * notifyDataSetChanged rebinds all rows because no per-item change is computed.
     */
    public void updateListFD(ArrayList<FD_LogModel> models)
    {
        this.items = models;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FD_LogAdapter.MyOwnHolder holder, int position)
    {

        // Concatenation turns the id into a String, so the CharSequence overload of setText shows
        // it as text.
        holder.tvID.setText(items.get(position).getId() +"");
        holder.tvfrequency.setText(items.get(position).getFrequency() );
        holder.tvPricipal.setText(items.get(position).getPrinciple());
        holder.tvrate.setText(items.get(position).getRate()  );
        holder.tvMaturityAmount.setText(items.get(position).getMaturity());
        holder.tvperiod.setText(items.get(position).getPeriod());
        holder.tvperiodtype.setText(items.get(position).getPeriodType());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The record id, not the row position, is what the activity receives for
                // recalculation.
                FD_MainActivity.getInstance().updateCalculate(items.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing is deleted until the user picks the positive button; the negative
                // callback below does nothing.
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

                                // The store deletion runs before the history refresh calls, so the
                                // reloaded history no longer holds this record.
                                BAL_FD_Log.getInstance().DeleteHistoryFromIdBALFD(items.get(position).getId());
                                FD_MainActivity.getInstance().updateHistory();
                                FD_MainActivity.getInstance().updateHistoryafterdelete(items.get(position).getId());
                            }
                        });
                // Returning true consumes the long press, so the tap listener is not also fired
                // for the same touch.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against parent without attaching lets the row take the parent's layout params
        // while RecyclerView adds the view itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_fd_lst,parent,false);
        return new MyOwnHolder(v);

    }

    /**
     * Looks up each row's text views once per inflated view, so rebinding a recycled row only sets
     * text.
     */
    public  class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvID,tvfrequency,tvPricipal, tvrate,tvTotalDeposit,tvMaturityAmount,tvperiod,tvperiodtype;
        public MyOwnHolder(@NonNull View itemView)
        {
            super(itemView);
            tvID =itemView.findViewById(R.id.tv_log_fd_id);
            tvfrequency = itemView.findViewById(R.id.tv_log_fd_frequency);
            tvPricipal = itemView.findViewById(R.id.tv_log_fd_principle);
            tvMaturityAmount = itemView.findViewById(R.id.tv_log_fd_maturity);
            tvrate = itemView.findViewById(R.id.tv_log_fd_rate);
            tvperiod = itemView.findViewById(R.id.tv_log_fd_period);
            tvperiodtype = itemView.findViewById(R.id.tv_log_fd_yearMonth);

        }
    }
}
