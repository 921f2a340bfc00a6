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

import com.dorrito.BAL.BAL_FDIP_Log;
import com.dorrito.DAL.DAL_FDIP_Log;
import com.dorrito.MODEL.FDIP_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.FDIP_MainActivity;
import com.dorrito.VIEW.Adapter.FDIP_LogAdapter;

import java.util.ArrayList;

/**
 * This Class Used for creating a Fragment of FDIP History
 * Shows logs in recyclerview view with individual FDIP log details
 */
public class FDIP_History_Fragment extends BaseFragment{
    //Objects
    ArrayList<FDIP_LogModel> logs = new ArrayList<>();
    RecyclerView historyView;
    BAL_FDIP_Log logManager;
    FDIP_LogAdapter adapter;
    TextView emptyView;

    /**
     * This Method checks for logs and hides the Textview which conveys to the user that there is
     * nothing in the logs, if logs are present
     */
    public void Hidetextview() {
        // This method sets the empty text to GONE when logs exist and shows it otherwise.
        if(adapter.getItemCount() != 0){
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method used for calling all the required Initial methods
     * Hooks with design
     * Setup adapter
     * @param view Parent view of the Fragment Object
     */
    void setupViews(View view) {
        historyView = view.findViewById(R.id.rv_FDIP_history);
        logManager = new BAL_FDIP_Log();
        // The list loaded from the database replaces the initial empty list.
        logs = logManager.SelectAllFDIPLogBAL();
        adapter = new FDIP_LogAdapter(getActivity(), logs, this);
        historyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Without this call, onCreateOptionsMenu is never invoked and the clear-log action does
        // not appear.
        setHasOptionsMenu(true);
        // Hidetextview is called only after this method returns, because it needs both the adapter
        // and emptyView.
        emptyView = view.findViewById(R.id.Calc_textview_FDIP);

    }

    /**
     * This method is required to override for inflating action menu which used for various controls
     * @param menu actionMenu Object
     * @param inflater MenuInflater Object
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * This is one of the parent class's method called while creating Fragment's UI view
     * @param inflater Fragment Inflater Object
     * @param container Parent View Of this Fragment
     * @param savedInstanceState Data Of Previous Instance
     * @return View which need to render on Screen
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fdip_history_, container, false);
        setupViews(view);
        Hidetextview();
        return view;
    }

    /**
     * Click Listener method of Action menu item listeners
     * For clearing logs if present otherwise show user that there is no log present by Toast
     * @param item clicked menu item
     * @return clickEvent consume or forwarded to parent Class
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_clearLog:
                // With no logs, a toast is shown instead of the confirmation dialog.
                if (adapter.getItemCount() == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                }else {
                    //Show Alert Box to delete all log
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new BaseFragment.AlertDialogCallback() {
                        @Override
                        public void onYesClickListener() {
                            // Logs are cleared only after the user confirms, then the activity is
                            // asked to refresh its history.
                            DAL_FDIP_Log.getInstance().clearAllLogFDIP();
                            FDIP_MainActivity.getInstance().updateHistory();
                        }

                        @Override
                        public void onNoClickListener() {

                        }
                    });
                }
                // Returning true consumes the click so it is not passed on to the parent.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Helper method of Fragment Class for knowing that Current Fragment is visible or not
     * @param isVisibleToUser True = visible False = Not Visible
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The keyboard is dismissed whenever this tab becomes visible.
        if(isVisibleToUser)
            dismissKeyboard();
    }

    /**
     * This method used for update Fragment manually after adding logs to DB
     * After that refresh whole screen with latest data
     */
    public void updateFragment() {
        // The catch covers only scheduling the task. Exceptions thrown inside run() 500 ms later
        // are not caught here.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The refresh is skipped if the fragment is no longer attached when the delay
                    // ends.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The old list is cleared, then replaced by a fresh query that is
                                // handed to the adapter.
                                if (logs != null) {
                                    logs.clear();
                                }
                                logs = logManager.SelectAllFDIPLogBAL();
                                adapter.updateListKVP(logs);
                                Hidetextview();
                            }
                        });
                    }
                }
            }, 500);
        } catch (Exception ignored) {
        }
    }
}
