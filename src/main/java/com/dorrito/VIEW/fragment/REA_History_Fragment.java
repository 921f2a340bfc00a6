/*
 * Shows the list of saved calculator log entries in a RecyclerView, with a text that appears only
 * when the list is empty. An options-menu action clears every log after a confirmation dialog and
 * then asks the main activity to refresh. `updateFragment` reloads the logs after a 500 ms delay
 * on the UI thread and pushes them into the adapter.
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

import com.dorrito.BAL.BAL_REA_Log;
import com.dorrito.DAL.DAL_REA_Log;
import com.dorrito.MODEL.REA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.REA_MainActivity;
import com.dorrito.VIEW.Adapter.REA_LogAdapter;

import java.util.ArrayList;

public class REA_History_Fragment extends BaseFragment {

    RecyclerView rv_history;
    REA_LogAdapter logAdapter;
    BAL_REA_Log log_bal;
    TextView textView;
    ArrayList<REA_LogModel> logs = new ArrayList<>();

    /**
     * Hides the empty-history text while entries exist and shows it again once they are gone.
     */
    public void Hidetextview() {
        if (logAdapter.getItemCount() != 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r_e_a__history_, container, false);
        textView = (TextView) view.findViewById(R.id.Calc_textview);
        rv_history = (RecyclerView) view.findViewById(R.id.rv_REA_history);
        log_bal = new BAL_REA_Log();

        // The adapter is given this fragment as well as the data it needs.
        logs = log_bal.SelectAllREALogBAL();
        logAdapter = new REA_LogAdapter(getActivity(), logs, this);
        rv_history.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_history.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();

        setHasOptionsMenu(true);
        Hidetextview();
        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_clearLog:
                // With nothing to clear it only shows a toast, and no dialog appears.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {

                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            DAL_REA_Log.getInstance().clearAllLogREA();
                            // The list itself is refreshed through the main activity rather than
                            // directly here.
                            REA_MainActivity.getInstance().updateHistory();
                        }

                        @Override
                        public void onNoClickListener() {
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
        // Hides the keyboard whenever this tab becomes visible.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        try {
            // The delay gives a just-finished insert or clear time to land before the logs are
            // read back.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logs != null) {
                                    logs.clear();
                                }
                                logs = log_bal.SelectAllREALogBAL();
                              // Replaces the adapter's data with the fresh list, then shows or
                              // hides the empty text to match.
                              logAdapter.updateListREA(logs);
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
