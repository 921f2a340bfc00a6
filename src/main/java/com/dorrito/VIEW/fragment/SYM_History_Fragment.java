/*
 * Lists saved calculator history entries in a RecyclerView and keeps an empty-list message in step
 * with it. onCreateView loads every stored log through BAL_SYM_Log, hands the list and this
 * fragment to SYM_LogAdapter, and sets the message's visibility. The options menu can clear the
 * whole log after a confirmation dialog. updateFragment reloads the list from storage 500 ms after
 * it is called.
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

import com.dorrito.BAL.BAL_SYM_Log;
import com.dorrito.DAL.DAL_SYM_Log;
import com.dorrito.MODEL.SYM_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.SYM_MainActivity;
import com.dorrito.VIEW.Adapter.SYM_LogAdapter;

import java.util.ArrayList;

public class SYM_History_Fragment extends BaseFragment {
    /**
     * Holds the list currently given to the adapter; each update replaces it with a fresh query
     * result.
     */
    ArrayList<SYM_LogModel> SYMhistory = new ArrayList<>();
    RecyclerView rvhistory;
    SYM_LogAdapter adp;
    TextView Calc_textview_SYM;
    /**
     * Requires adp to be set. Hides the empty-list message when the list has items and shows it
     * again once the list empties.
     */
    public void Hidetextview(){
        if (adp.getItemCount() != 0) {
            Calc_textview_SYM.setVisibility(View.GONE);
        } else {
            Calc_textview_SYM.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sym_history_, container, false);
        rvhistory=view.findViewById(R.id.rv_SYM_history);
        SYMhistory = BAL_SYM_Log.getInstance().selectAllSYMLog();
        // The adapter receives this fragment as well as the list.
        adp = new SYM_LogAdapter(getActivity(), SYMhistory, this);
        rvhistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvhistory.setAdapter(adp);
        adp.notifyDataSetChanged();
        setHasOptionsMenu(true);
        Calc_textview_SYM=view.findViewById(R.id.Calc_textview_SYM);
        // Runs only after Calc_textview_SYM is found, since Hidetextview needs both it and adp.
        Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // An empty list shows a short toast and no dialog.
                if (adp.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            // Only the yes button deletes: every stored entry is cleared through
                            // DAL_SYM_Log, and the activity is then asked to refresh its history.
                            DAL_SYM_Log.getInstance().clearAllLogSYM();
                            SYM_MainActivity.getInstance().updateHistory();
                        }

                        @Override
                        public void onNoClickListener() {
                        }
                    });
                }
                // The clear item is reported as handled in both the empty and the non-empty case.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard each time this page becomes visible to the user.
        if (isVisibleToUser) {
            dismissKeyboard();
        }
    }

    public void updateFragment() {
        try {
            // The reload is posted 500 ms later and runs on the UI thread only while the fragment
            // is attached. The try block covers the scheduling, not the delayed work.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (SYMhistory != null) {
                                    SYMhistory.clear();
                                }
                                // The adapter is given the newly queried list, and the empty
                                // message is then recomputed from its item count.
                                SYMhistory = BAL_SYM_Log.getInstance().selectAllSYMLog();
                                adp.updateListSYM(SYMhistory);
                                Hidetextview();
                            }
                        });
                    }

                }
            }, 500);
        }catch (Exception e){}

    }
}
