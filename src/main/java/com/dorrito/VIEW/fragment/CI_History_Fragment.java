/*
 * Lists the saved compound-interest history in a RecyclerView and shows or hides an empty-state
 * text based on the adapter's item count. The options menu has a clear-log action that, after a
 * confirmation dialog, deletes the CI log entries and asks the main activity to refresh history.
 * updateFragment is the refresh path: after 500 ms it reloads all entries on the UI thread, hands
 * them to the adapter and updates the empty-state text.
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

import com.dorrito.BAL.BAL_CI_Log;
import com.dorrito.DAL.DAL_CI_Log;
import com.dorrito.MODEL.CI_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CI_MainActivity;
import com.dorrito.VIEW.Adapter.CI_LogAdapter;

import java.util.ArrayList;

/**
 * logs is replaced by the freshly loaded list in onCreateView and again in each updateFragment
 * run.
 */
public class CI_History_Fragment extends BaseFragment {
    RecyclerView historyList;
    ArrayList<CI_LogModel> logs = new ArrayList<>();
    CI_LogAdapter historyAdapter;
    BAL_CI_Log logBal;
    TextView emptyText;

    /**
     * Hides the empty-state text when there are entries and shows it when there are none.
     */
    public void Hidetextview() {
        if (historyAdapter.getItemCount() != 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loads all stored entries once at creation, passes this fragment to the adapter and turns
        // on the options menu.
        View view = inflater.inflate(R.layout.fragment_ci_history_, container, false);
        historyList = view.findViewById(R.id.rv_CI_history);
        logBal = new BAL_CI_Log();
        logs = logBal.SelectAllCILogBAL();
        historyAdapter = new CI_LogAdapter(getActivity(), logs, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        // Hidetextview needs both the adapter and emptyText, so it is called only after both are
        // set.
        emptyText = view.findViewById(R.id.Calc_textview);
        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // With nothing to clear, only a toast is shown and no dialog appears.
                if (historyAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {

                        }

                        @Override
                        public void onYesClickListener() {
                            // Entries are deleted only on the positive button; the negative button
                            // does nothing.
                            DAL_CI_Log.getInstance().clearAllLogCI();
                            CI_MainActivity.getInstance().updateHistory();
                        }
                    });
                }
                // Returns true to mark the clear action as handled; any other item goes to the
                // superclass.
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * to hide keyboard on swipe to prevent keyboard from spanning across views
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    /**
     * this method is to update the fragment
     * when the data inside the database changes;
     * the list is cleared and reloaded after a short delay
     */
    public void updateFragment() {
        // The try covers only the scheduling of the delayed task. Exceptions thrown later inside
        // the runnables are not caught here.
        try {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the reload if the fragment is no longer attached when the delay ends.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logs != null) {
                                    logs.clear();
                                }
                                logs = BAL_CI_Log.getInstance().SelectAllCILogBAL();
                                // passing the logs to the adapter
                                historyAdapter.updateListCI(logs);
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
