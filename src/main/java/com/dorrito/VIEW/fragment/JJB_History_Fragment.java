/*
 * Lists the saved JJB calculation logs in a RecyclerView, with an empty-state text and a clear-all
 * menu action. onCreateView loads every row through BAL_JJB_Log into logs, gives that list and
 * this fragment to JJB_LogAdapter, and then sets the empty text with Hidetextview. Clearing
 * deletes through DAL_JJB_Log and asks JJB_MainActivity to updateHistory. updateFragment reloads
 * the rows 500 ms later and passes the new list to the adapter. Hidetextview reads both the
 * adapter and the empty text, so it works only after onCreateView has assigned them.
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

import com.dorrito.BAL.BAL_JJB_Log;
import com.dorrito.DAL.DAL_JJB_Log;
import com.dorrito.MODEL.JJB_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.JJB_MainActivity;
import com.dorrito.VIEW.Adapter.JJB_LogAdapter;

import java.util.ArrayList;

/**
 * History tab for saved JJB calculations. It lists every logged entry and offers a menu action
 * that clears them all after the user confirms.
 */
public class JJB_History_Fragment extends BaseFragment {

    RecyclerView historyRecyclerView;
    JJB_LogAdapter logAdapter;
    TextView emptyTextView;
    /**
     * Starts as an empty list, but onCreateView replaces it with the BAL's list and each
     * updateFragment replaces it again.
     */
    ArrayList<JJB_LogModel> logs = new ArrayList<>();

    /**
     * Hides the empty-state text when rows exist and shows it again when the list is empty.
     */
    public void Hidetextview() {
        // getItemCount is read from the adapter, not from logs, so the text follows whatever the
        // adapter currently holds.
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
        View view = inflater.inflate(R.layout.fragment_jjb_history_, container, false);
        historyRecyclerView = view.findViewById(R.id.rv_JJB_history);
        logs = BAL_JJB_Log.getInstance().selectAllJJBLog();
        // The fragment itself is passed to the adapter, together with the freshly loaded logs.
        logAdapter = new JJB_LogAdapter(getActivity(), logs, JJB_History_Fragment.this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        // Looked up before the Hidetextview call on the next line, which dereferences it.
        emptyTextView = view.findViewById(R.id.Calc_textview);
        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Only action_clearLog is handled here. Every other item id falls through to the
            // superclass call at the end.
            case R.id.action_clearLog:
                // With no rows, a toast is shown and no confirmation dialog is opened.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {
                        }

                        @Override
                        public void onYesClickListener() {
                            // Rows are deleted first and only then is the activity asked to
                            // refresh, so the refresh reads the emptied table. The "No" callback
                            // does nothing and leaves the logs as they are.
                            DAL_JJB_Log.getInstance().clearAllLogJJB();
                            JJB_MainActivity.getInstance().updateHistory();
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
        if (isVisibleToUser) {
            // onCreateView does not run again when the tab is reselected, so this is what hides
            // the keyboard each time the history becomes visible.
            dismissKeyboard();
        }
    }

    /**
     * Reloads the list 500 ms later on the UI thread, while the fragment is still attached.
     */
    public void updateFragment() {
        // Any exception thrown while creating the Handler or posting the task is caught and
        // ignored.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The old list is emptied before logs is pointed at a fresh list
                                // from the BAL.
                                if (logs != null) {
                                    logs.clear();
                                }
                                logs = BAL_JJB_Log.getInstance().selectAllJJBLog();
                                logAdapter.updateListJJB(logs);
                                // This runs after updateListJJB, so the empty text is judged
                                // against the adapter's reloaded count.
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
