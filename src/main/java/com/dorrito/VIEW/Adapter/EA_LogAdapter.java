/*
 * Shows saved EA calculation log entries as rows in a RecyclerView and sends row gestures back to
 * the EA screen. onCreateViewHolder inflates one row, and MyOwnHolder looks up its five text views
 * once. onBindViewHolder fills those views from the list entry at that position and attaches two
 * handlers. A tap passes the entry's log ID to EA_MainActivity to recalculate; a long press asks
 * for confirmation, deletes the entry through BAL_EA_Log and refreshes the activity's history. The
 * list is held by reference and replaced as a whole through updateListEA.
 */
package com.dorrito.VIEW.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_EA_Log;
import com.dorrito.MODEL.EA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.EA_MainActivity;
import com.dorrito.VIEW.fragment.BaseFragment;

import java.util.ArrayList;

public class EA_LogAdapter extends RecyclerView.Adapter<EA_LogAdapter.MyOwnHolder> {
    /**
     * Used only as the context for inflating rows; the fragment shows the delete dialog and
     * supplies its strings.
     */
    Activity eaActivity;
    /**
     * Held by reference, not copied, so the caller's list is what gets bound; it must be non-null
     * because getItemCount reads its size.
     */
    ArrayList<EA_LogModel> eaLogList;
    BaseFragment eaFragment;

    public EA_LogAdapter(Activity activity, ArrayList<EA_LogModel> eaLog,BaseFragment eaFragment) {
        this.eaActivity = activity;
        this.eaLogList = eaLog;
        this.eaFragment=eaFragment;
    }

    @Override
    public int getItemCount() {
        return eaLogList.size();
    }

    /**
     * Swaps in the new list and rebinds every row, since notifyDataSetChanged gives no finer
     * change information.
     */
    public void updateListEA(ArrayList<EA_LogModel> list) {
        this.eaLogList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOwnHolder holder, int position) {
        // String.valueOf makes setText take the text overload, so a numeric value is never read as
        // a string resource ID. Note that the term-year view shows getPremiumPayingAge and the
        // premium view shows getMainResult.
        holder.tvIDEA.setText(String.valueOf(eaLogList.get(position).getLogEAID()));
        holder.tvAge.setText(String.valueOf(eaLogList.get(position).getAge()));
        holder.tvPremium.setText(String.valueOf(eaLogList.get(position).getMainResult()));
        holder.tvTermYear.setText(String.valueOf(eaLogList.get(position).getPremiumPayingAge()));
        holder.tvAmount.setText(String.valueOf(eaLogList.get(position).getSumAssuredAmount()));

        // The handler keeps the position from bind time and reads eaLogList at that index when the
        // tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reaches the screen through the static getInstance, so a tap depends on the
                // activity instance that call returns.
                EA_MainActivity.getInstance().updateCalculate(eaLogList.get(position).getLogEAID());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Nothing is deleted unless the positive button's callback runs; title, message
                // and button labels come from string resources.
                eaFragment.showAlert(eaFragment.getString(R.string.confirm), eaFragment.getString(R.string.AlertMessageSingledelete), eaFragment.getString(R.string.positiveButton), eaFragment.getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Removes the stored record by ID first, then has the activity reload its
                        // history, then passes the same ID on to updateHistoryafterdelete.
                        BAL_EA_Log.getInstance().DeleteHistoryFromIdBALEA(eaLogList.get(position).getLogEAID());
                        EA_MainActivity.getInstance().updateHistory();
                        EA_MainActivity.getInstance().updateHistoryafterdelete(eaLogList.get(position).getLogEAID());
                    }

                    @Override
                    public void onNoClickListener() {
                    }

                });
                // Returning true consumes the long press, so the tap handler does not also fire.
                return true;
            }
        });
    }


    @NonNull
    @Override
    public MyOwnHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(eaActivity).inflate(R.layout.activity_ea_lstlog, parent, false);

        return new MyOwnHolder(view);
    }

    /**
     * Each ID below must exist in activity_ea_lstlog, otherwise findViewById returns null and the
     * setText calls in onBindViewHolder throw.
     */
    public class MyOwnHolder extends RecyclerView.ViewHolder {
        public TextView tvIDEA;
        public TextView tvAge;
        public TextView tvPremium;
        public TextView tvTermYear;
        public TextView tvAmount;


        public MyOwnHolder(View itemView) {
            super(itemView);

            tvIDEA = itemView.findViewById(R.id.tv_log_EA_id);
            tvAge = itemView.findViewById(R.id.tv_log_EA_age);
            tvPremium = itemView.findViewById(R.id.tv_log_MainResultEA);
            tvTermYear = itemView.findViewById(R.id.tv_log_EA_termYear);
            tvAmount = itemView.findViewById(R.id.tv_log_EA_Diposit);
        }
    }
}
