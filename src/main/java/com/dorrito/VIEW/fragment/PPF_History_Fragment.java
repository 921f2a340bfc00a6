/*
 * Lists stored PPF calculations in a RecyclerView and lets the user clear them from the options
 * menu. onCreateView loads all log entries through BAL_PPF_Log, hands them to PPF_LogAdapter along
 * with this fragment, and shows an empty-list text when there are none. Clearing, after a
 * confirmation dialog, deletes every entry through DAL_PPF_Log and asks PPF_MainActivity to
 * refresh the history. updateFragment reloads the list after a 500 ms delay and updates the
 * adapter and the empty text.
 */
package com.dorrito.VIEW.fragment;

import android.app.Activity;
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

import com.dorrito.BAL.BAL_PPF_Log;
import com.dorrito.DAL.DAL_PPF_Log;
import com.dorrito.MODEL.PPF_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.PPF_MainActivity;
import com.dorrito.VIEW.Adapter.PPF_LogAdapter;

import java.util.ArrayList;

public class PPF_History_Fragment extends BaseFragment {
    PPF_LogAdapter adapter;
    RecyclerView historyList;
    BAL_PPF_Log logBal;
    /**
     * List passed to the adapter; replaced by a fresh query on each updateFragment.
     */
    ArrayList<PPF_LogModel> logs = new ArrayList<>();

    TextView emptyText;

    /**
     * Hides the empty-list text when the list has entries and shows it when the list is empty.
     */
    public void Hidetextview() {
        if (adapter.getItemCount() != 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ppf_history_, container, false);
        historyList = view.findViewById(R.id.rv_PPF_history);
        // A new BAL_PPF_Log instance, not the getInstance one used by the calculator; it is kept
        // for later reloads.
        logBal = new BAL_PPF_Log();
        logs = logBal.SelectAllPPFLogBAL();
        // creating instance of the custom adapter
        adapter = new PPF_LogAdapter(
                getActivity(),
                logs,
                this
        );
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        // emptyText must be bound before Hidetextview runs, since that method reads it along with
        // the adapter.
        emptyText = (TextView) view.findViewById(R.id.Calc_textview);
        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog: {
                // An empty list gets a toast instead of the confirmation dialog.
                if (adapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogCallback alertDialogCallback = new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            // Entries are deleted only on the yes button, after which
                            // PPF_MainActivity is asked to refresh the history views.
                            DAL_PPF_Log dal = DAL_PPF_Log.getInstance();
                            dal.clearAllLogPPF();
                            PPF_MainActivity.getInstance().updateHistory();

                        }

                        @Override
                        public void onNoClickListener() {
                        }
                    };
                    showAlert(getString(R.string.confirm),
                            getString(R.string.AlertMessage),
                            getString(R.string.positiveButton),
                            getString(R.string.NegativeButton),
                            alertDialogCallback);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard each time this page becomes visible to the user.
        if (isVisibleToUser)
            dismissKeyboard();
    }


    /**
     * Reloads the list 500 ms later on the UI thread, skipping the reload if the fragment was
     * detached meanwhile. The try block surrounds only the scheduling; the reload itself runs
     * later, outside it.
     */
    public void updateFragment() {

        try {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Empties the old list before the field is pointed at a new query
                                // result.
                                if (logs != null)
                                    logs.clear();

                                logs = logBal.SelectAllPPFLogBAL();
                                adapter.updateListPPF(logs);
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
