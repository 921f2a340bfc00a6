/*
 * Shows the stored SIP calculation log in a RecyclerView and swaps in an empty-list hint when the
 * log has no rows. initViews builds the list and adapter once from BAL_SIP_Log, and updateFragment
 * later reloads from the same source; both end in Hidetextview, so the hint follows the adapter's
 * count. The clear action in the options menu asks for confirmation, clears storage through
 * DAL_SIP_Log and leaves the refresh to SIP_MainActivity.updateHistory. logItems and logAdapter
 * are the state these paths share.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SIP_Log;
import com.dorrito.DAL.DAL_SIP_Log;
import com.dorrito.MODEL.SIP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SIP_MainActivity;
import com.dorrito.VIEW.Adapter.SIP_LogAdapter;

import java.util.ArrayList;

public class SIP_History_Fragment extends BaseFragment {
    RecyclerView historyRecycler;
    SIP_LogAdapter logAdapter;
    TextView tvEmptyHint;
    ArrayList<SIP_LogModel> logItems = new ArrayList<>();

    /**
     * Hides the empty-list hint when the adapter has rows and shows it again when the list is
     * empty.
     */
    public void Hidetextview() {
        // Needs initViews to have set both logAdapter and tvEmptyHint first; the hint is judged by
        // the adapter's count, not by logItems.
        if (logAdapter.getItemCount() != 0) {
            tvEmptyHint.setVisibility(View.GONE);
        } else {
            tvEmptyHint.setVisibility(View.VISIBLE);
        }
    }

    void initViews(View view) {
        historyRecycler = view.findViewById(R.id.rv_SIP_history);
        // The history list is loaded once here; updateFragment replaces it later.
        logItems = BAL_SIP_Log.getInstance().SelectAllSIPLogBAL();
        logAdapter = new SIP_LogAdapter(getActivity(), logItems, this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecycler.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, so the clear action would not appear.
        setHasOptionsMenu(true);
        // The hint view is looked up before Hidetextview runs on the next line, which reads this
        // field.
        tvEmptyHint = view.findViewById(R.id.Calc_textview);
        Hidetextview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View currentView = inflater.inflate(R.layout.fragment_sip_history_, container, false);
        initViews(currentView);
        return currentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The action_clearLog item handled below comes from this menu resource.
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // An empty history shows a toast instead of the confirmation dialog.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            // Only storage is cleared here; logItems and the adapter are left as
                            // they are, and updating the screen is left to the main activity's
                            // updateHistory call.
                            DAL_SIP_Log.getInstance().clearAllLogSIP();
                            SIP_MainActivity.getInstance().updateHistory();
                        }

                        @Override
                        public void onNoClickListener() {
                        }
                    });
                }
                // Returning true marks the clear item as handled in both branches, whether the
                // toast or the dialog was shown.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard whenever this tab becomes visible.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    /**
     * Reloads the list from storage 500 ms later on the UI thread. It does nothing if the fragment
     * is no longer attached.
     */
    public void updateFragment() {
        try {
            // new Handler() binds to the looper of the thread calling updateFragment; if that
            // thread has no looper the constructor throws and the catch below ends the call with
            // no reload.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null activity means the fragment was detached during the delay, so the
                    // reload is skipped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logItems != null) {
                                    // The old list object is emptied before the field is pointed
                                    // at a fresh list from storage.
                                    logItems.clear();
                                }
                                logItems = BAL_SIP_Log.getInstance().SelectAllSIPLogBAL();
                                // The adapter gets the new list first and Hidetextview then
                                // rechecks its count, so reloading after a clear shows the hint
                                // again.
                                logAdapter.updateListSIP(logItems);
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
