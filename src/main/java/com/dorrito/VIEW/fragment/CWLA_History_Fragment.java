/*
 * Lists stored calculation logs in a RecyclerView and shows an empty-state message when there are
 * none. Logs load once in onCreateView. updateFragment reloads them 500 ms after it is called and
 * passes the new list to the adapter. A menu action asks for confirmation, deletes every log
 * through the data layer, and then asks the main activity to refresh history.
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

import com.dorrito.BAL.BAL_CWLA_Log;
import com.dorrito.DAL.DAL_CWLA_Log;
import com.dorrito.MODEL.CWLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CWLA_MainActivity;
import com.dorrito.VIEW.Adapter.CWLA_LogAdapter;

import java.util.ArrayList;

public class CWLA_History_Fragment extends BaseFragment {
    ArrayList<CWLA_LogModel> logs = new ArrayList<>();
    CWLA_LogAdapter logAdapter;
    RecyclerView recyclerView;
    TextView emptyTextView;
    /**
     * A new instance, whereas the calculator screen uses BAL_CWLA_Log.getInstance().
     */
    BAL_CWLA_Log logBal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_w_l_a__history_, container, false);
        emptyTextView = view.findViewById(R.id.Calc_textview);
        recyclerView = view.findViewById(R.id.rv_CWLA_history);
        logBal = new BAL_CWLA_Log();
        logs = logBal.SelectAllCWLALogBAL();
        logAdapter = new CWLA_LogAdapter(getActivity(), logs, this);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        Hidetextview();
        return view;
    }

    /**
     * Hides the empty-list message once the adapter has entries, and shows it when empty.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // With nothing to clear, a toast is shown instead of the confirmation dialog.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton),
                            new AlertDialogCallback() {
                                @Override
                                public void onNoClickListener() {

                                }

                                @Override
                                public void onYesClickListener() {
                                    // Runs only on confirmation. It deletes all rows, then
                                    // triggers the history refresh; choosing No does nothing.
                                    DAL_CWLA_Log.getInstance().clearAllLogCWLA();
                                    CWLA_MainActivity.getInstance().updateHistory();
                                }
                            });
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        // The try covers only posting the runnable; code inside the runnable runs later, outside
        // it.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the reload if the fragment has been detached during the delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logs != null) {
                                    // Empties the list handed to the adapter earlier, before a
                                    // fresh list replaces it.
                                    logs.clear();
                                }
                                logs = logBal.SelectAllCWLALogBAL();
                                logAdapter.updateListCWLA(logs);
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
