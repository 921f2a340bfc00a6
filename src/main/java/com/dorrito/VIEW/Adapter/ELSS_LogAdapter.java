/*
 * Lists saved ELSS calculation log entries in a RecyclerView and connects each row to the ELSS
 * screen. Each row is inflated once, and MyOwnHolder caches six text views that onBindViewHolder
 * fills from the entry at that position. A tap sends the entry's ID to
 * ELSS_MainActivity.updateCalculate. A long press opens a confirmation dialog from the fragment;
 * confirming deletes the entry through BAL_ELSS_Log and has the activity refresh its history.
 * updateListKVP replaces the backing list and redraws every row.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_ELSS_Log;
import com.dorrito.MODEL.ELSS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.ELSS_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class  ELSS_LogAdapter extends RecyclerView.Adapter<ELSS_LogAdapter.MyOwnHolder>
{
    /**
     * Only supplies the LayoutInflater context; dialogs and their strings go through elssFragment
     * instead.
     */
    Activity elssActivity;
    /**
     * Shared with the caller, not copied; a null list makes getItemCount throw.
     */
    ArrayList<ELSS_LogModel> elssLogList;
    BaseFragment elssFragment;

    public ELSS_LogAdapter(Activity activity, ArrayList<ELSS_LogModel> elssLog,BaseFragment elssFragment)
    {
        this.elssActivity = activity;
        this.elssLogList = elssLog;
        this.elssFragment=elssFragment;
    }

    @Override
    public int getItemCount()
    {
        return elssLogList.size();
    }

    /**
     * Whatever list is passed becomes the data source, and every row is rebound, because
     * notifyDataSetChanged does not say which items changed.
     */
    public void updateListKVP(ArrayList<ELSS_LogModel> list)
    {
        this.elssLogList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        // Each value is wrapped in String.valueOf so an int is shown as text rather than treated
        // as a resource ID by setText(int).
        holder.tvIDELSS.setText(String.valueOf(elssLogList.get(position).getLogELSSID()));
        holder.tvDepositeAmount.setText(String.valueOf(elssLogList.get(position).getDepositAmount()));
        holder.tvInterstRate.setText(String.valueOf(elssLogList.get(position).getInterestRate()));
        holder.tvMainResult.setText(String.valueOf(elssLogList.get(position).getMainResult()));
        holder.tvTerm.setText(String.valueOf(elssLogList.get(position).getDepositTerm()));
        // The year/month view shows getTermYearMonth, while the view above it shows the number
        // from getDepositTerm.
        holder.tvYearMonth.setText(String.valueOf(elssLogList.get(position).getTermYearMonth()));

        // The handler closes over the bind-time position and reads the entry at that index in
        // elssLogList when it fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Depends on ELSS_MainActivity.getInstance returning the live activity.
                ELSS_MainActivity.getInstance().updateCalculate(elssLogList.get(position).getLogELSSID());

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                // Deletion happens only inside the positive callback, so dismissing the dialog or
                // pressing the negative button keeps the entry.
                elssFragment.showAlert(elssFragment.getString(R.string.confirm), elssFragment.getString(R.string.AlertMessageSingledelete), elssFragment.getString(R.string.positiveButton), elssFragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener()
                    {
                        // The record is removed from storage before the activity reloads its
                        // history and then gets the same ID through updateHistoryafterdelete.
                        BAL_ELSS_Log.getInstance().DeleteHistoryFromIdBALELSS(elssLogList.get(position).getLogELSSID());
                        ELSS_MainActivity.getInstance().updateHistory();
                        ELSS_MainActivity.getInstance().updateHistoryafterdelete(elssLogList.get(position).getLogELSSID());
                    }

                    @Override
                    public void onNoClickListener()
                    {
                    }

                });
                // true marks the long press as handled, so the ordinary tap handler is not run as
                // well.
                return true;
            }
        });
    }


    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(elssActivity).inflate(R.layout.activity_elsss_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    /**
     * Finds views once per holder; holders are reused as rows scroll, so binding only sets text.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvIDELSS;
        public TextView tvDepositeAmount;
        public TextView tvInterstRate;
        public TextView tvMainResult;
        public TextView tvTerm;
        public TextView tvYearMonth;


        /**
         * Each lookup needs a matching ID in activity_elsss_lstlog, or the field stays null and
         * binding fails.
         */
        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvIDELSS = itemView.findViewById(R.id.tv_log_ELSS_id);
            tvDepositeAmount=itemView.findViewById(R.id.tv_log_ELSS_DipositeAmount);
            tvInterstRate=itemView.findViewById(R.id.tv_log_ELSS_InterstRate);
            tvMainResult=itemView.findViewById(R.id.tv_log_MainResultELSS);
            tvTerm=itemView.findViewById(R.id.tv_log_ELSS_DepositTerm);
            tvYearMonth=itemView.findViewById(R.id.tv_log_ELSS_YearMonth);
        }
    }
}
