/*
 * Shows the saved SWP calculations in a single-column list, loaded from BAL_SWP_Log, with a text
 * view that appears only when the list is empty. An options-menu item clears all entries after the
 * user confirms and then asks the main activity to refresh the history. updateFragment reloads the
 * list after a delay, hands it to the adapter and updates the empty-state text.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.BAL.BAL_SWP_Log;
import com.dorrito.DAL.DAL_SWP_Log;
import com.dorrito.MODEL.SWP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SWP_MainActivity;
import com.dorrito.VIEW.Adapter.SWP_LogAdapter;

import java.util.ArrayList;

public class SWP_History_Fragment extends BaseFragment {

    //region Members
    RecyclerView historyList;
    /**
     * The adapter receives this fragment as well as the list.
     */
    SWP_LogAdapter adapter;
    TextView emptyView;
    ArrayList<SWP_LogModel> logList = new ArrayList<>();
    //endregion

    public void Hidetextview(){

        // This hides the empty-state text when there are items and shows it otherwise.
        if (adapter.getItemCount()!=0)
        {
            emptyView.setVisibility(View.GONE);
        }
        else
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    //region Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // emptyView is looked up after the adapter is built, and Hidetextview must not run before
        // that lookup, because it reads both.
        View rootView = inflater.inflate(R.layout.fragment_swp_history_, container, false);


        historyList = rootView.findViewById(R.id.rv_SWP_history);
        logList = BAL_SWP_Log.getInstance().SelectAllSWPLogBAL();
        adapter = new SWP_LogAdapter(getActivity(), logList,this);

        historyList.setLayoutManager(new GridLayoutManager(getActivity(),1));
        historyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        dismissKeyboard();
        setHasOptionsMenu(true);


        emptyView = (TextView) rootView.findViewById(R.id.Calc_textview);

        Hidetextview();

        return rootView;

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
                // With nothing saved, a short toast is shown instead of the confirmation dialog.
                if (adapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {

                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage),
                            getString(R.string.positiveButton), getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                                @Override
                                public void onYesClickListener() {
                                    // Clears the stored log directly, then triggers a history
                                    // refresh so the list and empty-state text update.
                                    DAL_SWP_Log.getInstance().clearAllLogSWP();
                                    SWP_MainActivity.getInstance().updateHistory();
                                }

                                @Override
                                public void onNoClickListener() {
                                }
                            });

                }
                // The clear-log item is reported as handled whether or not anything was deleted.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        try {
            // After 500 ms it clears the old list, fetches a fresh one and gives it to the
            // adapter, on the UI thread and only while attached; exceptions thrown while
            // scheduling this are ignored.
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

                                logList = BAL_SWP_Log.getInstance().SelectAllSWPLogBAL();
                                adapter.updateListSWP(logList);
                                Hidetextview();

                            }
                        });

                }
            }, 500);

        } catch (Exception ex) {
        }
    }

}
