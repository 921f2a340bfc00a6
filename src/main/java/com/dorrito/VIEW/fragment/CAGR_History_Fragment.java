/*
 * Lists saved CAGR entries in a single-column RecyclerView, shows a message when there are none,
 * and offers a menu action that clears the whole log after confirmation. The list comes from
 * BAL_CAGR_Log. updateFragment reloads it 500 ms after being called. Clearing goes through
 * DAL_CAGR_Log and then asks CAGR_MainActivity to update the history.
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

import com.dorrito.BAL.BAL_CAGR_Log;
import com.dorrito.DAL.DAL_CAGR_Log;
import com.dorrito.MODEL.CAGR_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CAGR_MainActivity;
import com.dorrito.VIEW.Adapter.CAGR_LogAdapter;

import java.util.ArrayList;

public class CAGR_History_Fragment extends BaseFragment {

    //UI references for RecyclerView
    RecyclerView historyRecyclerView;
    CAGR_LogAdapter logAdapter;                         //creating Object for Adapter

    TextView emptyTextView;

    /**
     * Holds the rows given to the adapter; it is replaced on each reload.
     */
    ArrayList<CAGR_LogModel> logList=new ArrayList<>();     //creating ArrayList



    /**
     * Hides the empty-list message when the adapter has items, and shows it when the list is
     * empty.
     */
    public void Hidetextview() {   //Method for hiding TextView when History is available

        if (logAdapter.getItemCount() != 0) {
            emptyTextView.setVisibility(View.GONE);

        } else {
            emptyTextView.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu_splash entries, which include the clear-log action handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_splash, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_cagr_history_, container, false);

                //Initialising RecyclerView

            historyRecyclerView =(RecyclerView) view.findViewById(R.id.rv_CAGR_history);



        // Init database
            logList = BAL_CAGR_Log.getInstance().SelectAllCAGRLogBAL();
            // The adapter receives this fragment along with the context and the list.
            logAdapter=new CAGR_LogAdapter(getActivity(),logList,this);
            historyRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            historyRecyclerView.setAdapter(logAdapter);
            logAdapter.notifyDataSetChanged();
            //Hide keyboard
            dismissKeyboard();

            //Adding MenuOptions
            setHasOptionsMenu(true);

            //Initialising TextView List is Empty
            emptyTextView=(TextView) view.findViewById(R.id.textview);

            // Must run after emptyTextView is looked up, because Hidetextview uses it.
            Hidetextview();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_clearLog:
                // With nothing to clear, only a toast is shown. Otherwise the deletion waits for
                // the Yes button of the confirmation dialog, and No does nothing.
                if (logAdapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage),
                            getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            DAL_CAGR_Log.getInstance().clearAllLogCAGR();
                            CAGR_MainActivity.getInstance().updateHistory();
                        }

                        @Override
                        public void onNoClickListener() {

                        }
                    });
                }
                // Consumes the clear-log item; other items go to the superclass.
                return true;


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hides the keyboard each time this page becomes the visible one.
        if(isVisibleToUser){
            dismissKeyboard();

        }
    }

    /**
     * Reloads the log 500 ms after the call. If the fragment is still attached, it swaps the
     * adapter's list and updates the empty message on the UI thread. Exceptions while posting are
     * swallowed.
     */
    public void updateFragment() {
        try {

            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(logList!=null){
                                    // Empties the old list object before the new list from
                                    // BAL_CAGR_Log takes its place.
                                    logList.clear();
                                }
                                logList = BAL_CAGR_Log.getInstance().SelectAllCAGRLogBAL();
                                logAdapter.updateListCAGR(logList);
                                Hidetextview();
                            }
                        });
                    }

                }
            },500);

        } catch (Exception e) {
        }
    }
}
