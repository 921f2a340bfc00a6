/*
 * Lists stored ELSS log entries in a RecyclerView, shows an empty-state text when there are none,
 * and offers an options-menu action that deletes every entry after confirmation. Entries are
 * loaded with BAL_ELSS_Log.SelectAllELSSLogBAL at view creation and again in updateFragment, which
 * hands the adapter a new list and rechecks the empty state. After a confirmed clear,
 * ELSS_MainActivity.updateHistory is asked to refresh the history.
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

import com.dorrito.BAL.BAL_ELSS_Log;
import com.dorrito.DAL.DAL_ELSS_Log;
import com.dorrito.MODEL.ELSS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.ELSS_MainActivity;
import com.dorrito.VIEW.Adapter.ELSS_LogAdapter;

import java.util.ArrayList;

/**
 * This fragment shows the history of ELSS calculations and can delete all the log.
 */
public class ELSS_History_Fragment extends BaseFragment {
    RecyclerView historyRecycler;
    BAL_ELSS_Log logManager;
    /**
     * Current entries handed to the adapter; replaced on each reload.
     */
    ArrayList<ELSS_LogModel> historyList = new ArrayList<>();
    ELSS_LogAdapter logAdapter;
    TextView emptyView;

    /**
     * Hides the empty-state text when entries exist and shows it again when there are none.
     */
    public void Hidetextview() {
        // Relies on the adapter count, so it must run after the adapter is filled and emptyView is
        // bound.
        if (logAdapter.getItemCount() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The adapter receives this fragment along with the list, and setHasOptionsMenu enables the
     * clear-log menu item.
     */
    void initViews(View rootView) {
        historyRecycler = (RecyclerView) rootView.findViewById(R.id.rv_ELSS_history);
        logManager = new BAL_ELSS_Log();
        historyList = logManager.SelectAllELSSLogBAL(); // call the method for Select All log.
        logAdapter = new ELSS_LogAdapter(getActivity(), historyList, this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecycler.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        emptyView = (TextView) rootView.findViewById(R.id.Calc_ELSS_textview);
    }
    /* Create menu for delete all log at a time */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /*
    * Called when the Fragment's view is created.
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elss_history_, container, false);
        initViews(rootView);
        // Called after initViews, which binds emptyView and fills the adapter.
        Hidetextview();

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_clearLog) // Clear all Log.
        {

            // With no entries a toast replaces the confirmation dialog; either way the menu item
            // is consumed by returning true.
            if (logAdapter.getItemCount() == 0) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
            } else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        // Deletes through the DAL singleton directly, then asks the activity to
                        // refresh the history.
                        DAL_ELSS_Log.getInstance().clearAllLogELSS();
                        ELSS_MainActivity.getInstance().updateHistory();
                    }

                    @Override
                    public void onNoClickListener() {

                    }
                });
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Dismisses the keyboard whenever this page becomes visible to the user.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    /**
     * Reloads the history list after a short delay.
     */
    public void updateFragment() {
        try {
            // The reload is delayed 500 ms and then posted to the UI thread, only while an
            // activity is attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The old list is emptied before being replaced by a freshly
                                // loaded one, and the adapter gets the new list before the empty
                                // state is rechecked.
                                if (historyList != null) {
                                    historyList.clear();
                                }
                                historyList = logManager.SelectAllELSSLogBAL();
                                logAdapter.updateListKVP(historyList);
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
