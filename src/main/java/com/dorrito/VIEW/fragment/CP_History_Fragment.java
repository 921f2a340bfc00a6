/*
 * Lists the stored calculator entries in a RecyclerView with an empty-state message, and lets the
 * user clear them all from the options menu. onCreateView loads every entry through BAL_CP_Log and
 * hands the list, along with the fragment itself, to CP_LogAdapter. updateFragment later reloads
 * the list after a half-second delay and passes it to the same adapter. Clearing goes through a
 * confirmation dialog, deletes through DAL_CP_Log, then asks CP_MainActivity to refresh history.
 * Hidetextview runs after each load so the message matches the item count.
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

import com.dorrito.BAL.BAL_CP_Log;
import com.dorrito.DAL.DAL_CP_Log;
import com.dorrito.MODEL.CP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CP_MainActivity;
import com.dorrito.VIEW.Adapter.CP_LogAdapter;

import java.util.ArrayList;

public class CP_History_Fragment extends BaseFragment {
    BAL_CP_Log logBAL;
    RecyclerView historyRecyclerView;
    CP_LogAdapter logAdapter;
    TextView emptyText;
    ArrayList<CP_LogModel> logList = new ArrayList<>();

    /**
     * Hides the empty message when there are items and shows it when the list is empty.
     */
    public void Hidetextview() {
        if (logAdapter.getItemCount() != 0)
            emptyText.setVisibility(TextView.GONE);
        else
            emptyText.setVisibility(TextView.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c_p__history_, container, false);

        emptyText = view.findViewById(R.id.Calc_textview);


        historyRecyclerView = view.findViewById(R.id.rv_CP_history);

        logBAL = new BAL_CP_Log();
        logList = logBAL.SelectAllCPLogBAL();


        logAdapter = new CP_LogAdapter(getActivity(), logList, this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Without setHasOptionsMenu(true) the framework would not call onCreateOptionsMenu, and
        // the clear action would not appear.
        setHasOptionsMenu(true);
        Hidetextview();
        return view;
    }

    /**
     * Clear-all on an empty list only shows a toast. Otherwise, deletion waits for the Yes button
     * of a confirmation dialog. The clear item returns true so the event counts as handled, while
     * any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.action_clearLog:
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory),
                            Toast.LENGTH_SHORT).show();
                } else {

                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {
                        }

                        @Override
                        public void onYesClickListener() {
                            DAL_CP_Log.getInstance().clearAllLogCP();
                            // After the delete, the main activity is asked to refresh its history
                            // so the emptied list is shown.
                            CP_MainActivity.getInstance().updateHistory();
                        }
                    });
                }
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }
    /**
     * Reloads the list half a second after the call, on the UI thread, and then updates the empty
     * message. The null-activity check drops the reload if the fragment was detached during the
     * delay.
     */
    public void updateFragment() {
        try {
            // Reload the history list after a short delay
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logList != null) {
                                    logList.clear();
                                }
                                logList = logBAL.SelectAllCPLogBAL();
                                logAdapter.updateListCP(logList);
                                Hidetextview();
                            }
                        });
                }
            }, 500);
        } catch (Exception e) {
        }
    }
}
