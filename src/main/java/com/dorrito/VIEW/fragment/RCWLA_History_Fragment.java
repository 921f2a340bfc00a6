/*
 * Shows the calculator's saved log entries in a RecyclerView and lets the user clear them from the
 * options menu. onCreateView reads every entry through BAL_RCWLA_Log and passes the list, together
 * with this fragment, to RCWLA_LogAdapter; Hidetextview then toggles the empty-state label.
 * updateFragment reads the entries again 500 ms later on the UI thread and pushes them into the
 * adapter, which is how this list is refreshed. Clearing deletes through DAL_RCWLA_Log and then
 * asks the main activity to update the history.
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

import com.dorrito.BAL.BAL_RCWLA_Log;
import com.dorrito.DAL.DAL_RCWLA_Log;
import com.dorrito.MODEL.RCWLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RCWLA_MainActivity;
import com.dorrito.VIEW.Adapter.RCWLA_LogAdapter;

import java.util.ArrayList;

public class RCWLA_History_Fragment extends BaseFragment {
    TextView emptyTextView;
    RecyclerView recyclerView;
    RCWLA_LogAdapter logAdapter;
    /**
     * Kept as a field so updateFragment can run the same query again.
     */
    BAL_RCWLA_Log logManager;
    ArrayList<RCWLA_LogModel> logList = new ArrayList<>();

    /**
     * This hides the empty-state label when rows exist and shows it again when the list is
     * empty.
     */
    public void Hidetextview() {
        if (logAdapter.getItemCount() != 0) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r_c_w_l_a__history_, container, false);
        emptyTextView = view.findViewById(R.id.Calc_textview);
        recyclerView = view.findViewById(R.id.rv_RCWLA_history);
        logManager = new BAL_RCWLA_Log();
        // The list is loaded before the adapter is built, so the empty-state check at the end of
        // this method sees the real count.
        logList = logManager.SelectAllRCWLALogBAL();
        logAdapter = new RCWLA_LogAdapter(getActivity(), logList, RCWLA_History_Fragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Needed for onCreateOptionsMenu to be called, which adds the clear-log item.
        setHasOptionsMenu(true);
        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing an empty log only shows a toast. Otherwise a confirmation dialog deletes
        // everything on Yes and does nothing on No, and the item counts as handled in both cases.
        switch (item.getItemId()) {
            case R.id.action_clearLog: {

                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {

                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {

                        }

                        @Override
                        public void onYesClickListener() {

                            DAL_RCWLA_Log.getInstance().clearAllLogRCWLA();
                            RCWLA_MainActivity.getInstance().updateHistory();

                        }
                    });
                }

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    /**
     * Reads all entries again 500 ms after the call, on the UI thread, and only while the fragment
     * is attached. The old list is cleared, replaced by the new query result and handed to
     * updateListRCWLA, after which the empty-state label is updated.
     */
    public void updateFragment() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logList != null)
                                    logList.clear();
                                logList = logManager.SelectAllRCWLALogBAL();
                                logAdapter.updateListRCWLA(logList);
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
