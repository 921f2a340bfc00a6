/*
 * Lists saved calculations in a RecyclerView filled from BAL_SCSS_Log, with an empty-state message
 * when there are none. A menu action deletes every entry through DAL_SCSS_Log after a confirmation
 * dialog and then calls SCSS_MainActivity.updateHistory. The public updateFragment refetches the
 * list 500 ms later on the UI thread, passes it to the adapter and refreshes the empty message.
 * logList is replaced on each reload.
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

import com.dorrito.BAL.BAL_SCSS_Log;
import com.dorrito.DAL.DAL_SCSS_Log;
import com.dorrito.MODEL.SCSS_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SCSS_MainActivity;
import com.dorrito.VIEW.Adapter.SCSS_LogAdapter;

import java.util.ArrayList;

public class SCSS_History_Fragment extends BaseFragment {
    SCSS_LogAdapter logAdapter;
    RecyclerView recyclerView;
    BAL_SCSS_Log logBal;
    ArrayList<SCSS_LogModel> logList = new ArrayList<>();

    TextView emptyMessageView;

    /**
     * The adapter is given this fragment as well as the list. Hidetextview needs logAdapter and
     * emptyMessageView bound, so it runs last. setHasOptionsMenu makes onCreateOptionsMenu add the
     * clear action.
     */
    void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_SCSS_history);
        logBal = new BAL_SCSS_Log();
        logList = logBal.SelectAllSCSSLogBAL();
        logAdapter = new SCSS_LogAdapter(getActivity(), logList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        emptyMessageView = view.findViewById(R.id.Calc_textview);
        Hidetextview();
    }

    /**
     * Shows the empty-list message only when the adapter has no rows.
     */
    public void Hidetextview() {


        if (logAdapter.getItemCount() != 0) {
            emptyMessageView.setVisibility(View.GONE);
        } else {
            emptyMessageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scss_history_, container, false);
        initViews(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clearLog) {
            // With no rows only a toast appears. Otherwise a yes/no dialog from BaseFragment
            // guards the wipe, and No does nothing. The item is reported as handled in both cases.
            if (logAdapter.getItemCount() == 0) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
            } else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                    @Override
                    public void onYesClickListener() {
                        DAL_SCSS_Log.getInstance().clearAllLogSCSS();
                        SCSS_MainActivity.getInstance().updateHistory();
                    }
                    @Override
                    public void onNoClickListener() {
                    }
                });
            }
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }}

    /**
     * The old list is emptied before a fresh one is fetched and handed to updateListSCSS. The
     * getActivity check skips the reload if the fragment is detached during the delay. The try
     * block only covers scheduling: an exception inside run() is thrown later, outside it.
     */
    public void updateFragment(){
        try{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logList != null) {
                                    logList.clear();
                                }
                                logList = logBal.SelectAllSCSSLogBAL();
                                logAdapter.updateListSCSS(logList);
                                Hidetextview();
                            }
                        });
                    }
                }
            }, 500);

        }
        catch(Exception e){
        }

        }
    }
