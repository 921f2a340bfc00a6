/*
 * Lists saved NSC calculations in a RecyclerView, shows a message when the list is empty, and
 * offers a menu action that clears the whole log after confirmation. initViews loads every log
 * entry through BAL_NSC_Log into the adapter. Hidetextview then sets the empty message from the
 * adapter's count, so it must run after initViews. updateFragment reloads the list after a short
 * delay on the UI thread. Clearing the log asks NSC_MainActivity's shared instance to update
 * history.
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

import com.dorrito.BAL.BAL_NSC_Log;
import com.dorrito.DAL.DAL_NSC_Log;
import com.dorrito.MODEL.NSC_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.NSC_MainActivity;
import com.dorrito.VIEW.Adapter.NSC_LogAdapter;

import java.util.ArrayList;

public class NSC_History_Fragment extends BaseFragment {
    RecyclerView recyclerView;
    NSC_LogAdapter logAdapter;
    BAL_NSC_Log logBal;
    ArrayList<NSC_LogModel> logList = new ArrayList<>();
    TextView emptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nsc_history_, container, false);
        initViews(view);
        Hidetextview();
        return view;
    }

    /**
     * This hides the empty-list message when there are entries and shows it when there are none.
     */
    public void Hidetextview() {
        if (logAdapter.getItemCount() != 0) {
            emptyTextView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_NSC_history);
        logBal = new BAL_NSC_Log();
        // Loads the full log once here; later reloads happen in updateFragment.
        logList = logBal.SelectAllNSCLogBAL();
        logAdapter = new NSC_LogAdapter(getActivity(), logList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Registers this fragment for options-menu callbacks so that onCreateOptionsMenu and
        // onOptionsItemSelected are called.
        setHasOptionsMenu(true);
        emptyTextView = view.findViewById(R.id.Calc_textview);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
//noinspection SimplifiableIfStatement
        if (id == R.id.action_clearLog) {
            // With no entries, a toast is shown instead of the confirmation dialog.
            if (logAdapter.getItemCount() == 0) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
            } else {
                showAlert(getString(R.string.confirm),
                        getString(R.string.AlertMessage),
                        getString(R.string.positiveButton),
                        getString(R.string.NegativeButton),
                        new AlertDialogCallback() {
                            @Override
                            public void onYesClickListener() {
                                // Deletes through the DAL instance directly, then leaves the list
                                // refresh to the main activity instead of updating the adapter
                                // here.
                                DAL_NSC_Log.getInstance().clearAllLogNSC();
                                NSC_MainActivity.getInstance().updateHistory();
                            }

                            @Override
                            public void onNoClickListener() {

                            }
                        });
            }
            // The clear action counts as handled in both branches; any other item goes to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard whenever this page becomes visible to the user.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        try {
            final Handler handler = new Handler();
            // The reload runs 500 ms later and is skipped if the fragment has no activity by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The old list is emptied before the reference is replaced with a
                                // freshly loaded one, which is then passed to the adapter.
                                if (logList != null) logList.clear();
                                logList = logBal.SelectAllNSCLogBAL();
                                logAdapter.updateListKVP(logList);
                                // Recomputes the empty message from the adapter after its list
                                // changes.
                                Hidetextview();
                            }
                        });
                }
            }, 500);
        } catch (Exception e) {
        }
    }


}
