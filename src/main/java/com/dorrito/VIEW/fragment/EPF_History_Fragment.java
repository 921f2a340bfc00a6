/*
 * Lists saved EPF calculations in a RecyclerView through EPF_LogAdapter and shows a placeholder
 * text while the list is empty. initViews loads all entries from BAL_EPF_Log when the view is
 * created, and updateFragment reloads them after a 500 ms delay and hands the new list to the
 * adapter. The options menu clears the whole history after a confirmation dialog.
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

import com.dorrito.BAL.BAL_EPF_Log;
import com.dorrito.DAL.DAL_EPF_Log;
import com.dorrito.MODEL.EPF_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.EPF_MainActivity;
import com.dorrito.VIEW.Adapter.EPF_LogAdapter;

import java.util.ArrayList;

public class EPF_History_Fragment extends BaseFragment {
    EPF_LogAdapter adapter;
    ArrayList<EPF_LogModel> logs = new ArrayList<>();
    RecyclerView recyclerView;
    BAL_EPF_Log logbal;
    TextView Calulation_textview_EPF;
    /**
     * Hides the empty-list text when rows exist and shows it again when the list is empty.
     */
    public void Hidetextview(){
        if(adapter.getItemCount()!=0){
            Calulation_textview_EPF.setVisibility(View.GONE);
        } else {
            Calulation_textview_EPF.setVisibility(View.VISIBLE);
        }
    }
    void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_EPF_history);

        // A separate BAL_EPF_Log is constructed here and kept in logbal for updateFragment to
        // reuse.
        logbal = new BAL_EPF_Log();
        logs = logbal.SelectAllEPFLogBAL();
        adapter = new EPF_LogAdapter(getActivity(), logs, EPF_History_Fragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setHasOptionsMenu(true);
        // The placeholder is looked up before Hidetextview runs, since that method reads it.
        Calulation_textview_EPF=view.findViewById(R.id.Calc_textview);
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
        View view=inflater.inflate(R.layout.fragment_epf_history_, container, false);
        initViews(view);
        return view;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_clearLog:
                // With no rows only a toast is shown; in both cases the clear item is reported as
                // handled.
                if(adapter.getItemCount()==0){
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                }else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {
                        }

                        @Override
                        public void onYesClickListener() {
                            // Deletes every entry through DAL_EPF_Log directly, then asks
                            // EPF_MainActivity to refresh the history.
                            DAL_EPF_Log log = DAL_EPF_Log.getInstance();
                            log.clearAllLogEPF();
                            EPF_MainActivity.getInstance().updateHistory();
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
        // Hides any keyboard left open by another page when this page becomes visible.
        if(isVisibleToUser){
            dismissKeyboard();
        }
    }
    /**
     * The reload is delayed 500 ms and skipped if the fragment is no longer attached; exceptions
     * thrown while scheduling are ignored.
     */
    public void updateFragment() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The old list is emptied before the fresh query replaces it, and
                                // Hidetextview then rechecks the adapter count.
                                if (logs != null) {
                                    logs.clear();
                                }
                                logs = logbal.SelectAllEPFLogBAL();
                                adapter.updateListEPF(logs);
                                Hidetextview();
                            }
                        });
                }
            }, 500L);
        } catch (Exception e) {
        }
    }
}
