/*
 * Lists saved NPS calculations in a RecyclerView and shows an empty-state label when there are
 * none. A menu action clears the whole log after confirmation. Rows are read through a BAL_NPS_Log
 * created here into historyList, which the adapter receives together with this fragment. Clearing
 * goes through DAL_NPS_Log and then the main activity's updateHistory, and updateFragment reloads
 * the list half a second after it is called.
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

import com.dorrito.BAL.BAL_NPS_Log;
import com.dorrito.DAL.DAL_NPS_Log;
import com.dorrito.MODEL.NPS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.NPS_MainActivity;
import com.dorrito.VIEW.Adapter.NPS_LogAdapter;

import java.util.ArrayList;

public class NPS_History_Fragment extends BaseFragment {

    public RecyclerView rvhistory;
    NPS_LogAdapter logAdapter;
    BAL_NPS_Log logBal;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    ArrayList<NPS_LogModel> historyList = new ArrayList<>();
    TextView emptyTextView;


    public NPS_History_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nps_history_, container, false);

        rvhistory = view.findViewById(R.id.rv_NPS_history);
        logBal = new BAL_NPS_Log();

        // Cleared first because the field outlives the view, so a recreated view would otherwise
        // append rows to those already held.
        historyList.clear();
        historyList.addAll(logBal.SelectAllNPSLogBAL());

        logAdapter = new NPS_LogAdapter(getActivity(), historyList, this);
        rvhistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvhistory.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Needed for onCreateOptionsMenu to be called, which adds the clear-log action.
        setHasOptionsMenu(true);

        emptyTextView = view.findViewById(R.id.Calc_textview_NPS);
        Hidetextview();
        return view;

    }
    /**
     * Hides the empty-state label when rows exist and shows it again when the list is empty.
     */
    public void Hidetextview(){
        try {
            if (logAdapter.getItemCount() != 0) {
                if (emptyTextView != null) {
                    emptyTextView.setVisibility(View.GONE);
                }
            } else if (emptyTextView != null) {
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_clearLog) {

            // With no rows only a toast is shown; otherwise the whole log is deleted only after
            // the positive button is pressed.
            if (logAdapter.getItemCount() == 0){
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
            }else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        DAL_NPS_Log.getInstance().clearAllLogNPS();
                        NPS_MainActivity.getInstance().updateHistory();
                    }

                    @Override
                    public void onNoClickListener() {
                    }
                });
            }
            // Consumes the clear-log item; any other item goes to the superclass.
            return true;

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

    public void updateFragment() {
        try {
            // Schedules the reload 500 ms later on the calling thread's looper, then posts it to
            // the UI thread. Nothing happens if the fragment has no activity at that moment, and
            // any exception here is swallowed.
            Handler handler = new Handler();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (historyList != null)
                                    historyList.clear();
                                historyList.addAll(logBal.SelectAllNPSLogBAL());
                                logAdapter.updateListNPS(historyList);
                                Hidetextview();
                            }
                        });
                }
            };
            handler.postDelayed(run, 500);
        } catch (Exception e) {
        }
    }

}
