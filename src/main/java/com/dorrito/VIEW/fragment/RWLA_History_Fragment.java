/*
 * Lists saved calculation logs in a RecyclerView and shows an empty-list message when there are
 * none. The list is read from BAL_RWLA_Log when the view is created and read again by
 * updateFragment. A menu action, after confirmation, deletes every log through DAL_RWLA_Log and
 * asks RWLA_MainActivity to refresh the history.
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

import com.dorrito.BAL.BAL_RWLA_Log;
import com.dorrito.DAL.DAL_RWLA_Log;
import com.dorrito.MODEL.RWLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.RWLA_MainActivity;
import com.dorrito.VIEW.Adapter.RWLA_LogAdapter;

import java.util.ArrayList;

public class RWLA_History_Fragment extends BaseFragment {
    RecyclerView historyRecyclerView;
    RWLA_LogAdapter logAdapter;
    TextView emptyTextView;
    /**
     * Created here rather than taken from a shared instance; updateFragment uses the same object
     * to reload the logs.
     */
    BAL_RWLA_Log logBal;
    ArrayList<RWLA_LogModel> logList = new ArrayList<>();

    /**
     * Hides the empty-list message when the adapter has rows, and shows it when there are none.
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
        View view = inflater.inflate(R.layout.fragment_r_w_l_a__history_, container, false);
        emptyTextView = view.findViewById(R.id.Calc_textview);
        historyRecyclerView = view.findViewById(R.id.rv_RWLA_history);
        logBal = new BAL_RWLA_Log();
        logList = logBal.SelectAllRWLALogBAL();
        logAdapter = new RWLA_LogAdapter(getActivity(), logList, this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Required so that this fragment's menu and onOptionsItemSelected take part in the host's
        // options menu.
        setHasOptionsMenu(true);
        Hidetextview();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When this page becomes visible to the user, the keyboard opened on the calculator
            // page is closed.
            dismissKeyboard();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_clearLog) {
            // With nothing to clear, a toast is shown and no dialog opens; the method still
            // returns true, so the event counts as handled.
            if (logAdapter.getItemCount() == 0) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
            } else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                    @Override
                    public void onNoClickListener() {
                    }

                    @Override
                    public void onYesClickListener() {
                        // Deletes every stored log; the list on screen is then refreshed through
                        // the main activity rather than being changed here.
                        DAL_RWLA_Log.getInstance().clearAllLogRWLA();
                        RWLA_MainActivity.getInstance().updateHistory();
                    }
                });
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void updateFragment() {
        try {
            // The reload runs 500 ms later on the UI thread, and is skipped if the fragment is no
            // longer attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logList != null) {
                                    // The old list is emptied before the field is pointed at a new
                                    // query result, which is then passed to the adapter.
                                    logList.clear();
                                }
                                logList = logBal.SelectAllRWLALogBAL();
                                logAdapter.updateListRWLA(logList);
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
