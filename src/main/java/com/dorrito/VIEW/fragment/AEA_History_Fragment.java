/*
 * Shows the saved AEA log rows in a RecyclerView, with an empty-state text that follows the
 * adapter's row count. onCreateView reads the rows once from BAL_AEA_Log. updateFragment reads
 * them again 500 ms after it is called and hands them to the adapter on the UI thread. The clear
 * action deletes the rows through DAL_AEA_Log and then calls AEA_MainActivity.updateHistory.
 * Hidetextview and updateFragment both use views and objects that onCreateView sets, so
 * onCreateView must run before either of them.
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

import com.dorrito.BAL.BAL_AEA_Log;
import com.dorrito.DAL.DAL_AEA_Log;
import com.dorrito.MODEL.AEA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.AEA_MainActivity;
import com.dorrito.VIEW.Adapter.AEA_LogAdapter;

import java.util.ArrayList;

/**
 * History tab for saved AEA calculations. It lists every logged entry and offers a menu action
 * that clears them all after the user confirms.
 */
public class AEA_History_Fragment extends BaseFragment {
    TextView emptyTextView;
    RecyclerView historyRecyclerView;
    AEA_LogAdapter logAdapter;
    ArrayList<AEA_LogModel> logs = new ArrayList<>();
    /**
     * Created in onCreateView and reused by updateFragment for every later reload.
     */
    BAL_AEA_Log logBal;
    /**
     * This hides the empty-state text when there are rows and shows it again when there are none.
     */
    public void Hidetextview(){
    // Reads the adapter's row count, so call it only after the adapter has been given the current
    // list.
    if(logAdapter.getItemCount()!=0){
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
        View view = inflater.inflate(R.layout.fragment_a_e_a__history_, container, false);
        emptyTextView = view.findViewById(R.id.Calc_textview);
        historyRecyclerView = view.findViewById(R.id.rv_AEA_history);
        logBal = new BAL_AEA_Log();
        // The first load happens here; later loads come only through updateFragment.
        logs = logBal.SelectAllAEALogBAL();
        logAdapter = new AEA_LogAdapter(getActivity(), logs, this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the clear
        // action does not appear.
        setHasOptionsMenu(true);
        // Runs after setAdapter so that the empty text matches the rows just loaded.
        Hidetextview();
        return view;
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // With no rows, only a toast is shown and no confirmation dialog opens.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {
                        }

                        @Override
                        public void onYesClickListener() {
                            // All AEA log rows are deleted first, and only then is the activity
                            // asked to refresh its history. The refresh therefore sees the emptied
                            // table.
                            DAL_AEA_Log.getInstance().clearAllLogAEA();
                            AEA_MainActivity.getInstance().updateHistory();
                        }
                    });
                }
                // The clear item is consumed in both branches; any other item falls through to the
                // superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this when the page changes, so the keyboard is closed each time the
        // history tab comes into view.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        try{
            // The Handler binds to the calling thread's Looper, and the reload runs 500 ms after
            // the call.
            final Handler historyupdatefragment = new Handler();
            historyupdatefragment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A detached fragment has no activity, so the reload is skipped rather than
                    // touching its views.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(logs != null)
                                {
                                    // The old list is emptied before the reference moves to the
                                    // list that the BAL returns.
                                    logs.clear();
                                }
                                // logs now points to a fresh list from the BAL, and the adapter
                                // receives that list through updateListAEA.
                                logs = logBal.SelectAllAEALogBAL();
                                logAdapter.updateListAEA(logs);
                                Hidetextview();
                            }
                        });
                    }
                }
            }, 500);
        }
        catch (Exception e){

        }

    }

}
