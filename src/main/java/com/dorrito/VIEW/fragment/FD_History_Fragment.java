/*
 * History screen for saved fixed-deposit calculations: loads every stored entry into a
 * RecyclerView through FD_LogAdapter and shows a placeholder label when the list is empty. An
 * options-menu action deletes all entries after confirmation and asks the main activity to refresh
 * history. updateFragment reloads the list from the store after a short delay and hands it to the
 * adapter, then updates the placeholder.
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

import com.dorrito.BAL.BAL_FD_Log;
import com.dorrito.DAL.DAL_FD_Log;
import com.dorrito.MODEL.FD_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.FD_MainActivity;
import com.dorrito.VIEW.Adapter.FD_LogAdapter;

import java.util.ArrayList;

public class FD_History_Fragment extends BaseFragment {

    FD_LogAdapter adapter;
    ArrayList<FD_LogModel> logArrList = new ArrayList<>();
    RecyclerView recyclerView;
    BAL_FD_Log balLog;
    TextView emptyTextView;


    /**
     * Hides the empty-list label when the adapter has rows and shows it when there are none.
     */
    public void Hidetextview() {
        if (adapter.getItemCount() != 0) {
            emptyTextView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads all entries once through a new BAL_FD_Log, which updateFragment reuses, and passes
     * this fragment to the adapter. Hidetextview runs only after the empty label is looked up,
     * since it touches emptyTextView.
     */
    void initViews(View view) {

        recyclerView = view.findViewById(R.id.rv_FD_history);

        balLog = new BAL_FD_Log();
        logArrList = balLog.SelectAllFDLogBAL();

        adapter = new FD_LogAdapter(getActivity(), logArrList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Lets the fragment add the menu that holds the clear-log action.
        setHasOptionsMenu(true);

        emptyTextView = view.findViewById(R.id.Calc_textview);
        Hidetextview();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fd_history_, container, false);

        initViews(v);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // With no rows a toast is shown instead of the confirmation dialog.
                if ((adapter.getItemCount() == 0)) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {

                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            // Entries are deleted through the data layer directly, then the
                            // activity refresh updates the visible list.
                            DAL_FD_Log.getInstance().clearAllLogFD();
                            FD_MainActivity.getInstance().updateHistory();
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

    /**
     * Hides the keyboard when this page becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    /**
     * After 500 ms, and only while attached, replaces logArrList with a fresh query on the UI
     * thread, gives it to the adapter and updates the empty label. Any exception thrown while
     * scheduling is caught and dropped.
     */
    public void updateFragment() {
        try {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logArrList != null)
                                    logArrList.clear();

                                logArrList = balLog.SelectAllFDLogBAL();
                                adapter.updateListFD(logArrList);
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
