/*
 * Lists saved STP calculations in a RecyclerView and lets the user clear them from the options
 * menu. The list is loaded from BAL_STP_Log when the view is created and reloaded by
 * updateFragment, each time followed by Hidetextview so the empty-list message matches the
 * adapter's item count. After a confirmed clear, the log is wiped through DAL_STP_Log and
 * STP_MainActivity is asked to refresh the history.
 */
package com.dorrito.VIEW.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_STP_Log;
import com.dorrito.DAL.DAL_STP_Log;
import com.dorrito.MODEL.STP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.STP_MainActivity;
import com.dorrito.VIEW.Adapter.STP_LogAdapter;

import java.util.ArrayList;

public class STP_History_Fragment extends BaseFragment {

    RecyclerView historyList;
    STP_LogAdapter logAdapter;

    BAL_STP_Log logBal;

    /**
     * Starts as an empty list and is replaced by the list loaded from the log in onCreateView and
     * updateFragment.
     */
    ArrayList<STP_LogModel> historyItems = new ArrayList<>();
    TextView emptyTextView;

    public STP_History_Fragment() {
        // Required empty public constructor
    }

    /**
     * Hides the empty-list text when the list has entries, and shows it again when the list
     * becomes empty.
     */
    public void Hidetextview(){

        if(logAdapter.getItemCount() != 0){

            emptyTextView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_stp_history_, container, false);
        historyList = rootView.findViewById(R.id.rv_STP_history);
        logBal = new BAL_STP_Log();
        historyItems = logBal.SelectAllSTPLogBAL();
        // The adapter receives this fragment along with the entries.
        logAdapter = new STP_LogAdapter(getActivity(), historyItems, STP_History_Fragment.this);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        dismissKeyboard();
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);//for menu
        emptyTextView = (TextView) rootView.findViewById(R.id.Calc_textview);//calling id binding of empty text view
        // Runs only after emptyTextView is bound, since Hidetextview changes its visibility.
        Hidetextview();
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_clearLog) {

            // With nothing logged, a toast is shown instead of the confirmation dialog.
            if (logAdapter.getItemCount() == 0) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();//nothing to clear
            } else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                    @Override
                    public void onNoClickListener() {
                        //nothing to do
                    }

                    @Override
                    public void onYesClickListener() {
                        DAL_STP_Log.getInstance().clearAllLogSTP();
                        STP_MainActivity.getInstance().updateHistory();
                    }
                });
            }

            // Returning true marks the clear-log item as handled; any other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The keyboard is dismissed only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        // Create a handler to post messages to the main thread
        try {
            Handler mHandler = new Handler();
            // The reload runs 500 ms later on the UI thread, and only if the fragment still has an
            // activity.
            mHandler.postDelayed(new Runnable() {
                public void run() {

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (historyItems != null) {
                                    // The old list is emptied before a fresh list is fetched and
                                    // handed to the adapter through updateListSTP.
                                    historyItems.clear();//clearing before inserting
                                }
                                historyItems = BAL_STP_Log.getInstance().SelectAllSTPLogBAL();
                                logAdapter.updateListSTP(historyItems);
                                // Rechecked after the adapter is updated so the empty message
                                // follows the new item count.
                                Hidetextview();
                            }
                        });
                    }

                }
            }, 500);
        } catch (Exception e) {
        }
    }
}
