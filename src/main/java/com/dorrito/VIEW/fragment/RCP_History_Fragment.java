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

import com.dorrito.BAL.BAL_RCP_Log;
import com.dorrito.DAL.DAL_RCP_Log;
import com.dorrito.MODEL.RCP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RCP_MainActivity;
import com.dorrito.VIEW.Adapter.RCP_LogAdapter;

import java.util.ArrayList;

/**
 * Displays RCP calculation history records inside a RecyclerView.
 * Supports updating history and clearing logs from the DB.
 */

public class RCP_History_Fragment extends BaseFragment {

    TextView emptyTextView;
    RecyclerView historyRecycler;

    BAL_RCP_Log logBAL;
    RCP_LogAdapter logAdapter;
    ArrayList<RCP_LogModel> logList = new ArrayList<RCP_LogModel>();

    /**
     * Hides the empty-state text view when history has items.
     *
     * @see View
     * @see RecyclerView.Adapter#getItemCount()
     */
    public void Hidetextview() {
        // This hides the empty-state text when there are items and shows it otherwise.
        if (logAdapter.getItemCount() != 0) {
            emptyTextView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the options menu for this fragment.
     *
     * @param menu     the menu to populate
     * @param inflater utility to inflate menu items
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates history layout, initializes RecyclerView and loads data from BAL.
     *
     * @param inflater           layout inflater
     * @param container          parent view
     * @param savedInstanceState saved state
     * @see LayoutInflater
     * @see ViewGroup
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_r_c_p__history_, container, false);

        emptyTextView = view.findViewById(R.id.Calc_textview);
        historyRecycler = view.findViewById(R.id.rv_RCP_history);

        // A new BAL_RCP_Log is created here instead of using getInstance, and it is kept for later
        // refreshes in updateFragment.
        logBAL = new BAL_RCP_Log();
        logList = logBAL.SelectAllRCPLogBAL();

        logAdapter = new RCP_LogAdapter(getActivity(), logList, this);

        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecycler.setAdapter(logAdapter);

        logAdapter.notifyDataSetChanged();
        // Without this, onCreateOptionsMenu is not called and the clear-log item never appears.
        setHasOptionsMenu(true);

        Hidetextview();

        return view;
    }

    /**
     * Handles clear-log option selection.
     *
     * @see MenuItem
     * @see CharSequence
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // With no history, a toast is shown instead of the confirmation dialog.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton),
                            getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                                @Override
                                public void onNoClickListener() {
                                    // Do nothing on No
                                }

                                @Override
                                public void onYesClickListener() {
                                    // Clear all logs on Yes and refresh history
                                    DAL_RCP_Log.getInstance().clearAllLogRCP();
                                    RCP_MainActivity.getInstance().updateHistory();
                                }
                            });
                }
                // The clear-log item is reported as handled. Other items go to the superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides keyboard when fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    //updates the History Fragment
    public void updateFragment() {
        // The try covers only creating the Handler and posting. Code inside the posted Runnable
        // runs later, outside it.
        try {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached during the 500 ms delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The previous list is emptied, then replaced by a fresh query
                                // result that is passed to the adapter.
                                if (logList != null)
                                    logList.clear();
                                logList = logBAL.SelectAllRCPLogBAL();

                                logAdapter.updateListRCP(logList);
                                Hidetextview();
                            }
                        });
                    }
                }
            }, 500);
        } catch (Exception ex) {
        }
    }
}
