/*
 * Binds a list of Gratuity_LogModel history records to RecyclerView rows, showing each record's
 * id, employment type, basic pay, DA, years and months of employment, and main result. A tap
 * passes the record's id to the Gratuity_MainActivity singleton through updateCalculate. A long
 * press shows a confirmation dialog through the hosting BaseFragment. On yes, the record is
 * deleted by id via BAL_Gratuity_Log, and the activity then refreshes its history.
 * updateListGratuity swaps the backing list and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_Gratuity_Log;
import com.dorrito.MODEL.Gratuity_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.Gratuity_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class Gratuity_LogAdapter extends RecyclerView.Adapter<Gratuity_LogAdapter.MyOwnHolder> {
    /**
     * Context used only for inflating row layouts.
     */
    Activity activity;
    /**
     * Backing list that drives the row count; it is swapped whole by updateListGratuity rather
     * than edited.
     */
    ArrayList<Gratuity_LogModel>items;
    /**
     * Source of showAlert and of the dialog strings; Fragment.getString needs the fragment
     * attached, so long presses rely on it being attached.
     */
    BaseFragment fragment;

    public Gratuity_LogAdapter(Activity activity, ArrayList<Gratuity_LogModel> items, BaseFragment fragment) {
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
     * Stores the caller's list as is, so later changes to that list appear on the next bind;
     * notifyDataSetChanged redraws every row because no finer change is reported.
     */
    public void updateListGratuity(ArrayList<Gratuity_LogModel> models)
    {
        this.items = models;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull Gratuity_LogAdapter.MyOwnHolder holder, int position) {
        // String.valueOf converts each value to text, so a numeric field is never passed to the
        // setText overload that expects a resource id.
        holder.tvIDGratuity.setText(String.valueOf( items.get(position).getLogGratuityID()));
        holder.tvEmploymentType.setText(String.valueOf(items.get(position).getEmploymentType()));
        holder.tvBasicPay.setText(String.valueOf(items.get(position).getBasicPay()));
        holder.tvDA.setText(String.valueOf(items.get(position).getDA()));
        holder.tvEmploymentYears.setText(String.valueOf(items.get(position).getEmploymentYears()));
        // Years and months are shown in separate views, as stored in the model.
        holder.tvEmploymentMonths.setText(String.valueOf(items.get(position).getEmploymentMonths()));
        holder.tvMainResult.setText(String.valueOf(items.get(position).getMainResult()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity gets the record id, not the row position, for recalculation.
                Gratuity_MainActivity.getInstance().updateCalculate( items.get(position).getLogGratuityID());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                // The delete runs only from the positive button; the empty negative callback means
                // cancelling changes nothing.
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

                                // Deleting from the store before the two refresh calls keeps the
                                // removed record out of the reloaded history.
                                BAL_Gratuity_Log.getInstance().DeleteHistoryFromIdBALGratuity(items.get(position).getLogGratuityID());
                                Gratuity_MainActivity.getInstance().updateHistory();
                                Gratuity_MainActivity.getInstance().updateHistoryafterdelete(items.get(position).getLogGratuityID());
                            }
                        });
                // Returning true marks the long press as consumed, so the tap listener does not
                // also fire.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView adds it itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.activity_gratuity_lstlog,parent,false);
        return new MyOwnHolder(v);
    }

    /**
     * Holds the seven text views found once per inflated row, so binding a recycled row only sets
     * text.
     */
    public  class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvIDGratuity,tvEmploymentType,tvBasicPay,tvDA,tvEmploymentYears,tvEmploymentMonths,tvMainResult;
        public MyOwnHolder(@NonNull View itemView)
        {
            super(itemView);
            tvIDGratuity = itemView.findViewById(R.id.tv_log_Gratuity_id);
            tvEmploymentType = itemView.findViewById(R.id.tv_log_Gratuity_EmploymentType);
            tvBasicPay = itemView.findViewById(R.id.tv_log_Gratuity_BasicPay);
            tvDA = itemView.findViewById(R.id.tv_log_Gratuity_DA);
            tvEmploymentYears = itemView.findViewById(R.id.tv_log_Gratuity_Years);
            tvEmploymentMonths = itemView.findViewById(R.id.tv_log_Gratuity_Months);
            tvMainResult = itemView.findViewById(R.id.tv_log_MainResultGratuity);
        }
    }
}
