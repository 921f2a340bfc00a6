/*
 * Lists saved KVP log entries in a vertical RecyclerView, with a text view shown only while the
 * list is empty. The entries are loaded through BAL_KVP_Log in onCreateView and reloaded by
 * updateFragment after a 500 ms delay. The clear menu item confirms through a dialog, then deletes
 * all rows through DAL_KVP_Log and calls KVP_MainActivity's updateHistory. The keyboard is hidden
 * whenever the fragment becomes visible to the user.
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

import com.dorrito.BAL.BAL_KVP_Log;
import com.dorrito.DAL.DAL_KVP_Log;
import com.dorrito.MODEL.KVP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.KVP_MainActivity;
import com.dorrito.VIEW.Adapter.KVP_LogAdapter;

import java.util.ArrayList;

public class KVP_History_Fragment extends BaseFragment {

    public KVP_History_Fragment() {
        // Required empty public constructor
    }

    public RecyclerView rvhistory;
    TextView emptyTextView;
    public int i;
    KVP_LogAdapter adapter;
    BAL_KVP_Log logBal;
    /**
     * Non-null from construction; onCreateView and updateFragment replace it with freshly loaded
     * lists.
     */
    ArrayList<KVP_LogModel> logs = new ArrayList<>();


    /**
     * Hides the empty-state text when the adapter has rows and shows it when there are none.
     */
    public void Hidetextview ()
    {
        // Needs adapter and emptyTextView assigned, which onCreateView does before its own call
        // here.
        if(adapter.getItemCount() != 0) {
            emptyTextView.setVisibility(View.GONE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater menuInflater = inflater;
        menuInflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kvp_history_, container, false);

        rvhistory = view.findViewById(R.id.rv_KVP_history);

        logBal = new BAL_KVP_Log();
        logs = logBal.SelectAllKVPLogBAL();
        adapter = new KVP_LogAdapter(getActivity(), logs, this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        rvhistory.setLayoutManager(manager);
        rvhistory.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Required for this fragment's menu callbacks to be invoked.
        setHasOptionsMenu(true);

        // emptyTextView is found before Hidetextview runs, which reads it.
        emptyTextView = view.findViewById(R.id.KVP_textview);
        Hidetextview();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:

                // An empty list gets a short toast and no confirmation dialog.
                if (adapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                        @Override
                        public void onNoClickListener() {

                        }

                        @Override
                        public void onYesClickListener() {
                            // Deletes every KVP row; the visible list is refreshed only through
                            // updateHistory.
                            DAL_KVP_Log dalJlaLog = DAL_KVP_Log.getInstance();
                            dalJlaLog.clearAllLogKVP();
                            KVP_MainActivity.getInstance().updateHistory();
                        }
                    });
                }
                // True means the clear item is consumed; other items go to the superclass.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        try {
    /*Delay in 0.5 sec for Processing*/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Guards against the fragment being detached within the 500 ms delay.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Empties the previous list, then loads a new one and passes it to
                                // the adapter.
                                if(logs!=null){
                                    logs.clear();
                                }
                                logs = logBal.SelectAllKVPLogBAL();
                                adapter.updateListKVP(logs);
                                // Updates the empty-state text to match the reloaded row count.
                                Hidetextview();
                            }
                        });
                    }
                }
            }, 500);
        } catch (Exception exception){}
    }

}
