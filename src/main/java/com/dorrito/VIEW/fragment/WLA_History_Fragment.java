/*
 * Shows the saved whole life assurance calculation log in a list and lets the user clear it from
 * the options menu. onCreateView loads every log row through its own BAL_WLA_Log, gives the list
 * to WLA_LogAdapter together with this fragment, then shows or hides the empty-list message.
 * updateFragment fetches the rows again half a second later on the UI thread and hands them to the
 * adapter. The clear action deletes all rows and then asks the WLA_MainActivity instance to update
 * its history.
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

import com.dorrito.BAL.BAL_WLA_Log;
import com.dorrito.DAL.DAL_WLA_Log;
import com.dorrito.MODEL.WLA_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.WLA_MainActivity;
import com.dorrito.VIEW.Adapter.WLA_LogAdapter;

import java.util.ArrayList;

// create class WLA_History_Fragment
public class WLA_History_Fragment extends BaseFragment {
    // list of log entries
    ArrayList<WLA_LogModel> log_list = new ArrayList<>();
    // Create Variables
    RecyclerView rv_WLA_history;
    TextView Calc_textview;
    WLA_LogAdapter adapter;
    /**
     * Created in onCreateView and reused by updateFragment, so a reload relies on the view having
     * been created first.
     */
    BAL_WLA_Log bal_log_wla;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This menu only appears because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_w_l_a__history_, container, false);
        // bind the layout
        Calc_textview = (TextView) rootview.findViewById(R.id.Calc_textview);
        rv_WLA_history = (RecyclerView) rootview.findViewById(R.id.rv_WLA_history);

        //create object of BAL_WLA_Log class
        bal_log_wla = new BAL_WLA_Log();
        //Call this method to fetch all rows from table
        log_list = bal_log_wla.SelectAllWLALogBAL();

        // call the Adapter Class
        adapter = new WLA_LogAdapter(getActivity(), log_list,this);
        rv_WLA_history.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_WLA_history.setAdapter(adapter);
        // The adapter already holds log_list from its constructor.
        adapter.notifyDataSetChanged();
        // Without this flag neither onCreateOptionsMenu nor onOptionsItemSelected is called for
        // this fragment.
        setHasOptionsMenu(true);
        // Hides the empty message when entries exist and shows it when the list is empty.
        Hidetextview();

        return rootview;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_clearLog:
                // With no entries a short toast is shown instead of the confirmation dialog, so
                // the user is never asked to clear an empty log.
                if (adapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else {

                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            // Deletes the rows through the DAL singleton directly; the adapter's
                            // list is not changed here and is left for the history refresh on the
                            // next line.
                            DAL_WLA_Log.getInstance().clearAllLogWLA();
                            // refresh the history list
                            WLA_MainActivity.getInstance().updateHistory();
                        }
                        @Override
                        public void onNoClickListener() {

                        }
                    });
                }
                // Returning true marks the clear action as handled, so it is not passed on to
                // super.
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Closes the soft keyboard each time this page becomes visible to the user.
            dismissKeyboard();
        }
    }

    public void updateFragment(){
        try {
            //After 0.5 seconds reload the log list
            new Handler().postDelayed(new Runnable() {
                // Runs about 500 ms after updateFragment is called, not immediately.
                public void run() {
                    // The fragment may be detached when the delayed task runs; getActivity() then
                    // returns null and the reload is skipped.
                    if (getActivity() != null) {
                        //run on UI Thread
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //check value of Log array
                                if(log_list != null){
                                    //array clear when update list
                                    log_list.clear();
                                }
                                //get data of Log
                                log_list = bal_log_wla.SelectAllWLALogBAL();
                                // Replaces the adapter's data with the freshly fetched rows so the
                                // list redraws with the current log.
                                adapter.updateListWLA(log_list);
                                // Called after the adapter update because the message depends on
                                // the adapter's item count.
                                Hidetextview();
                            }

                        });
                    }
                }
            }, 500);
        }catch (Exception E) {

        }
    }

    /**
     * For example, a count of 3 hides the message and a count of 0 shows it.
     */
    public void Hidetextview(){
        // check array size of Log
        if(adapter.getItemCount() != 0){
            // hide text message
            Calc_textview.setVisibility(View.GONE);

        } else {
            Calc_textview.setVisibility(View.VISIBLE);
        }
    }
}
