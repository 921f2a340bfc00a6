/*
 * Shows saved CII calculation records in a RecyclerView, one row per CII_LogModel, with its id,
 * purchase and sale year and value, and capital gain. The caller hands in the list and can swap it
 * later through updateListCII. A tap sends the record's id to the CII_MainActivity singleton's
 * updateCalculate. A long press opens the fragment's confirm dialog; on yes the record is deleted
 * through BAL_CII_Log and the activity is asked to refresh its history.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_CII_Log;
import com.dorrito.MODEL.CII_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CII_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class CII_LogAdapter  extends RecyclerView.Adapter<CII_LogAdapter.MyOwnHolder> {

    /**
     * Held by reference, not copied, so the caller and this adapter share one list until
     * updateListCII replaces it.
     */
    ArrayList<CII_LogModel> logs;
    Activity activity;
    /**
     * Supplies the string resources and the showAlert dialog used when a row is deleted.
     */
    BaseFragment fragment;

    public CII_LogAdapter(Activity activity, ArrayList<CII_LogModel> historyList, BaseFragment fragment) {
        this.activity = activity;
        this.logs = historyList;
        this.fragment=fragment;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Swaps in the new list and rebinds every row at once; no per-item change events are sent.
     */
    public void updateListCII(ArrayList<CII_LogModel> historyList) {
        logs=historyList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CII_LogAdapter.MyOwnHolder holder, final int position) {

        // Each value goes through String.valueOf so that setText always receives text and never
        // treats a number as a string resource id.
        holder.tvID.setText(String.valueOf(logs.get(position).getId()));
        holder.tvCapitalGain.setText(String.valueOf(logs.get(position).getCapitalGain()));
        holder.tvPValue.setText(String.valueOf(logs.get(position).getPurchaseValue()));
        holder.tvPyear.setText(String.valueOf(logs.get(position).getPyear()));
        holder.tvSvalue.setText(String.valueOf(logs.get(position).getSalesValue()));
        holder.tvSyear.setText(String.valueOf(logs.get(position).getSyear()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's stored id is passed on rather than its adapter position, so the
                // activity gets the record's own key.
                CII_MainActivity.getInstance().updateCalculate(logs.get(position).getId());

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // All four dialog texts (title, message, yes and no labels) come from the
                // fragment's string resources.
                fragment.showAlert(fragment.getString(R.string.confirm),fragment.getString(R.string.AlertMessageSingledelete), fragment.getString(R.string.positiveButton), fragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {

                        // The steps run in this order: remove the record from storage, refresh the
                        // history, then pass on the deleted id, which is read again from logs at
                        // the bound position.
                        BAL_CII_Log.getInstance().DeleteHistoryFromIdBALCII(logs.get(position).getId());
                        CII_MainActivity.getInstance().updateHistory();
                        CII_MainActivity.getInstance().updateHistoryafterdelete(logs.get(position).getId());
                    }
                    @Override
                    public void onNoClickListener() {

                    }

                });
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public CII_LogAdapter.MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout params, and attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_cii_lst, parent, false);
        MyOwnHolder holder = new CII_LogAdapter.MyOwnHolder(view);

        return holder;
    }

    public class MyOwnHolder extends RecyclerView.ViewHolder {

        public TextView tvID, tvPyear, tvPValue, tvSyear, tvSvalue, tvCapitalGain;

        /**
         * Looks each view up once per holder, so onBindViewHolder only has to set text on every
         * rebind.
         */
        public MyOwnHolder(@NonNull final View itemView) {
            super(itemView);
            tvID = itemView.findViewById(R.id.tv_log_cii_id);
            tvPyear = itemView.findViewById(R.id.tv_log_Purchase_Year);
            tvPValue = itemView.findViewById(R.id.tv_log_Purchase_Value);
            tvSyear = itemView.findViewById(R.id.tv_log_Sales_Year);
            tvSvalue = itemView.findViewById(R.id.tv_log_Sales_value);
            tvCapitalGain = itemView.findViewById(R.id.tv_log_CapitalGain_cii);
        }
    }
}
