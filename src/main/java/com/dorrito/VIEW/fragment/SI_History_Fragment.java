/*
 * History tab for simple-interest calculations: it loads every stored entry through BAL_SI_Log
 * into a RecyclerView and shows an empty-state text when there are none. The options menu clears
 * the log after a confirmation dialog and then asks the main activity to refresh. updateFragment
 * reloads the list 500 ms after it is called and pushes it into the adapter, which also receives
 * this fragment.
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

import com.dorrito.BAL.BAL_SI_Log;
import com.dorrito.DAL.DAL_SI_Log;
import com.dorrito.MODEL.SI_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SI_MainActivity;
import com.dorrito.VIEW.Adapter.SI_LogAdapter;

import java.util.ArrayList;

public class SI_History_Fragment extends BaseFragment {
    RecyclerView historyRecycler;
    SI_LogAdapter historyAdapter;
    /**
     * Backing list, replaced by a fresh query on each refresh.
     */
    ArrayList<SI_LogModel> historyList = new ArrayList<>();
    BAL_SI_Log logBal;
    TextView emptyText;
    /**
     * Hides the empty-state text when the list has items and shows it when the list is empty.
     */
    public void Hidetextview(){
        if(historyAdapter.getItemCount() != 0){
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the list from a new BAL_SI_Log kept in logBal, which updateFragment reuses; emptyText
     * is looked up before Hidetextview is called because that method reads it.
     */
    void initViews(View v) {
        historyRecycler = v.findViewById(R.id.rv_SI_history);
        logBal = new BAL_SI_Log();
        historyList = logBal.SelectAllSILogBAL();
        historyAdapter = new SI_LogAdapter(getActivity(), historyList, this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        // Registers the options menu so the clear-log item appears.
        setHasOptionsMenu(true);
        emptyText = v.findViewById(R.id.Calc_textview);
        Hidetextview();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_si_history_, container, false);
        initViews(rootView);
        dismissKeyboard();
        return rootView;
    }

    /**
     * Only the clear-log item is handled here; with no entries it just shows a toast. Other items
     * go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectedItemId = item.getItemId();
        if (selectedItemId == R.id.action_clearLog) {
            if (historyAdapter.getItemCount() == 0) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
            } else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage),
                        getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                            @Override
                            public void onYesClickListener() {
                                // Deletes through DAL_SI_Log, then the activity refresh reloads
                                // this list.
                                DAL_SI_Log.getInstance().clearAllLogSI();
                                SI_MainActivity.getInstance().updateHistory();
                            }
                            @Override
                            public void onNoClickListener() {
                            }
                        });
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Closes the keyboard whenever this tab becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
    /**
     * Clears the old list, queries all entries again, hands the new list to the adapter and
     * updates the empty-state text. Runs after 500 ms on the UI thread and does nothing if the
     * fragment is detached by then.
     */
    public void updateFragment() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (historyList != null)
                                historyList.clear();
                            historyList = logBal.SelectAllSILogBAL();
                            historyAdapter.updateListSI(historyList);
                            Hidetextview();
                        }
                    });
                }
            }, 500);
        } catch (Exception ignore) {
        }
    }
}
