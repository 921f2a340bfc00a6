/*
 * Presents saved FDIP calculation log entries in a RecyclerView and connects row gestures to the
 * FDIP screen. A row is inflated from activity_fdip_lstlog, and MyOwnHolder caches its seven text
 * views. onBindViewHolder writes the entry at that position into them as text and attaches a tap
 * handler and a long-press handler. A tap sends the getLog_FDIP ID to
 * FDIP_MainActivity.updateCalculate. A confirmed long press deletes the entry through BAL_FDIP_Log
 * and refreshes the activity's history. updateListKVP swaps in a new list and rebinds everything.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_FDIP_Log;
import com.dorrito.MODEL.FDIP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.FDIP_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class FDIP_LogAdapter extends RecyclerView.Adapter<FDIP_LogAdapter.MyOwnHolder>
{
    /**
     * Serves only as the inflater context; the delete dialog goes through fdipFragment.
     */
    Activity fdipActivity;
    /**
     * Not copied: the adapter binds straight from the caller's list, which must be non-null for
     * getItemCount.
     */
    ArrayList<FDIP_LogModel> fdipLogList;
    BaseFragment fdipFragment;

    public FDIP_LogAdapter(Activity activity, ArrayList<FDIP_LogModel> fdipLog,BaseFragment fdipFragment)
    {
        this.fdipActivity = activity;
        this.fdipLogList = fdipLog;
        this.fdipFragment=fdipFragment;
    }

    @Override
    public int getItemCount()
    {
        return fdipLogList.size();
    }

    /**
     * The given list becomes the data source and every row is rebound, since notifyDataSetChanged
     * reports no specific change.
     */
    public void updateListKVP(ArrayList<FDIP_LogModel> list)
    {
        this.fdipLogList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position)
    {
        // String.valueOf routes every value through the text overload of setText, so a numeric
        // value is never looked up as a resource ID.
        holder.tvIDFDIP.setText(String.valueOf(fdipLogList.get(position).getLog_FDIP()));
        holder.tvDepositeAmount.setText(String.valueOf(fdipLogList.get(position).getDepositAmount()));
        holder.tvInterstRate.setText(String.valueOf(fdipLogList.get(position).getInterestRate()));
        holder.tvMainResult.setText(String.valueOf(fdipLogList.get(position).getMainResult()));
        holder.tvTerm.setText(String.valueOf(fdipLogList.get(position).getTerm()));
        // The year/month view shows getTermType, and the view above it shows the number from
        // getTerm.
        holder.tvYearMonth.setText(String.valueOf(fdipLogList.get(position).getTermType()));
        // The payout-frequency value is shown as returned, with no mapping to a label.
        holder.tvpayoutFreq.setText(String.valueOf(fdipLogList.get(position).getInterestPayoutFreq()));

        // The bind-time position is closed over, and the entry's ID is read from fdipLogList at
        // that index on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Relies on FDIP_MainActivity.getInstance returning the running activity.
                FDIP_MainActivity.getInstance().updateCalculate(fdipLogList.get(position).getLog_FDIP());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                // The entry is deleted only from the positive callback; title, message and button
                // labels come from string resources.
                fdipFragment.showAlert(fdipFragment.getString(R.string.confirm), fdipFragment.getString(R.string.AlertMessageSingledelete), fdipFragment.getString(R.string.positiveButton), fdipFragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener()
                    {
                        // The stored record is deleted first, then the activity reloads its
                        // history, then the same ID goes to updateHistoryafterdelete.
                        BAL_FDIP_Log.getInstance().DeleteHistoryFromIdBALFDIP(fdipLogList.get(position).getLog_FDIP());
                        FDIP_MainActivity.getInstance().updateHistory();
                        FDIP_MainActivity.getInstance().updateHistoryafterdelete(fdipLogList.get(position).getLog_FDIP());
                    }

                    @Override
                    public void onNoClickListener()
                    {
                    }

                });
                // Returning true consumes the long press, so the tap handler does not run after
                // it.
                return true;
            }
        });
    }


    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent keeps the
        // root's layout params.
        View view = LayoutInflater.from(fdipActivity).inflate(R.layout.activity_fdip_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    /**
     * Holds the text views found once per inflated row and reused whenever the row is bound again.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder
    {
        public TextView tvIDFDIP;
        public TextView tvDepositeAmount;
        public TextView tvInterstRate;
        public TextView tvMainResult;
        public TextView tvTerm;
        public TextView tvYearMonth;
        public TextView tvpayoutFreq;

        /**
         * Every ID here must be present in activity_fdip_lstlog, or the field is null and binding
         * throws.
         */
        public MyOwnHolder(@NonNull View itemView) {
            super(itemView);

            tvIDFDIP = itemView.findViewById(R.id.tv_log_FDIP_id);
            tvDepositeAmount=itemView.findViewById(R.id.tv_log_FDIP_DipositeAmount);
            tvInterstRate=itemView.findViewById(R.id.tv_log_FDIP_InterstRate);
            tvMainResult=itemView.findViewById(R.id.tv_log_FDIP_Mainresult);
            tvTerm=itemView.findViewById(R.id.tv_log_FDIP_DepositTerm);
            tvYearMonth=itemView.findViewById(R.id.tv_log_FDIP_YearMonth);
            tvpayoutFreq=itemView.findViewById(R.id.tv_log_FDIP_payoutFreq);
        }
    }
}
