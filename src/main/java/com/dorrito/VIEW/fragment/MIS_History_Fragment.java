/*
 * Lists saved MIS calculations in a RecyclerView and lets the user clear them. onCreateView reads
 * every record through BAL_MIS_Log into historyItems, hands that list and this fragment to
 * MIS_LogAdapter, and toggles the empty-state text. updateFragment later reloads the list after a
 * 500 ms delay. The clear-log menu action deletes all records through DAL_MIS_Log and asks the
 * main activity to refresh.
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

import com.dorrito.BAL.BAL_MIS_Log;
import com.dorrito.DAL.DAL_MIS_Log;
import com.dorrito.MODEL.MIS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.MIS_MainActivity;
import com.dorrito.VIEW.Adapter.MIS_LogAdapter;

import java.util.ArrayList;

public class MIS_History_Fragment extends BaseFragment {
    RecyclerView historyRecycler;
    /**
     * Replaced on each reload, with the new list passed to the adapter through updateListMIS.
     */
    ArrayList<MIS_LogModel> historyItems = new ArrayList<>();
    BAL_MIS_Log logBal;
    MIS_LogAdapter historyAdapter;

    TextView emptyView;

    /**
     * This hides the empty-state text when the adapter has items and shows it otherwise.
     */
    public void Hidetextview() {
        if (historyAdapter.getItemCount() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        int menuResourceId = R.menu.menu_splash;
        inflater.inflate(menuResourceId, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mis_history_, container, false);
        historyRecycler = (RecyclerView) view.findViewById(R.id.rv_MIS_history);
        logBal = new BAL_MIS_Log();
        historyItems = logBal.SelectAllMISLogBAL();
        historyAdapter = new MIS_LogAdapter(getActivity(), historyItems, this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        // Without this call onCreateOptionsMenu is not invoked, so the clear-log item would not
        // appear.
        setHasOptionsMenu(true);

        // Hidetextview reads the adapter's count and changes emptyView, so it can only run after
        // both are set.
        emptyView = view.findViewById(R.id.Calc_textview);

        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the clear-log item is handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != R.id.action_clearLog) {
            return super.onOptionsItemSelected(menuItem);
        }

        // An empty list only shows a toast. Otherwise deletion waits for the confirm dialog, and
        // choosing "No" does nothing. Either way, returning true marks the item as handled.
        if (historyAdapter.getItemCount() == 0) {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();

        } else {
            showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                @Override
                public void onYesClickListener() {
                    DAL_MIS_Log.getInstance().clearAllLogMIS();
                    MIS_MainActivity.getInstance().updateHistory();
                }

                @Override
                public void onNoClickListener() {
                }
            });
        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The keyboard is dismissed each time this page becomes visible to the user.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        // Reloads after 500 ms on the UI thread, and only while the fragment is attached. The old
        // list is cleared, then replaced by a fresh query, and any exception thrown while posting
        // is ignored.
        try {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (MIS_History_Fragment.this.getActivity() != null) {
                        MIS_History_Fragment.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (historyItems != null) {
                                    historyItems.clear();
                                }
                                historyItems = logBal.SelectAllMISLogBAL();
                                historyAdapter.updateListMIS(historyItems);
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
