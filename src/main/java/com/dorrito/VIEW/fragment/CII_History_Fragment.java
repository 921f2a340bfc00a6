/*
 * Shows the stored cost inflation index entries in a single-column RecyclerView and lets the user
 * clear them from the options menu. The list is loaded from BAL_CII_Log when the view is created
 * and reloaded by updateFragment, and after each load Hidetextview toggles an empty-list label
 * from the adapter's item count. Clearing goes through a confirmation dialog, deletes all entries
 * through DAL_CII_Log and then asks CII_MainActivity to refresh its history.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_CII_Log;
import com.dorrito.DAL.DAL_CII_Log;
import com.dorrito.MODEL.CII_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CII_MainActivity;
import com.dorrito.VIEW.Adapter.CII_LogAdapter;

import java.util.ArrayList;

public class CII_History_Fragment extends BaseFragment {

    RecyclerView recyclerView;
    TextView emptyTextView;
    ArrayList<CII_LogModel> logList = new ArrayList<>();
    CII_LogAdapter adapter;

    /**
     * Needs both adapter and emptyTextView assigned, so it can only run after onCreateView has set
     * them.
     */
    public void Hidetextview() {
        if (adapter.getItemCount() != 0) {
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
        View view = inflater.inflate(R.layout.fragment_cii_history_, container, false);
        recyclerView = view.findViewById(R.id.rv_CII_history);
        logList = BAL_CII_Log.getInstance().SelectAllCIILogBAL();
        // The adapter receives this fragment as well as the list.
        adapter = new CII_LogAdapter(getActivity(), logList, CII_History_Fragment.this);
        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setHasOptionsMenu(true);

        // The label is looked up before Hidetextview, which reads it.
        emptyTextView = view.findViewById(R.id.Calc_textview);
        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // An empty list shows a toast instead of the confirmation dialog.
                if (adapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton),
                            getString(R.string.NegativeButton), new AlertDialogCallback() {
                                @Override
                                public void onNoClickListener() {

                                }

                                @Override
                                public void onYesClickListener() {
                                    DAL_CII_Log.getInstance().clearAllLogCII();
                                    CII_MainActivity.getInstance().updateHistory();
                                }
                            });
                }
                // The clear item counts as handled even when only the toast was shown.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The keyboard is hidden each time this page becomes visible to the user.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    /**
     * After a 500 ms delay and on the UI thread, it clears the old list, replaces it with a fresh
     * query result, hands that to the adapter and updates the empty label; nothing happens if the
     * fragment has no activity by then.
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
                                if (logList != null) {
                                    logList.clear();
                                }
                                logList = BAL_CII_Log.getInstance().SelectAllCIILogBAL();
                                adapter.updateListCII(logList);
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
