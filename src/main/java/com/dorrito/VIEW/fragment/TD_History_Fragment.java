/*
 * Shows the saved TD calculation history as a vertical list and lets the user delete all of it
 * from the options menu. onCreateView runs initViews, which reads every row through BAL_TD_Log
 * into the shared logs field and binds it to a TD_LogAdapter, then calls Hidetextview to set the
 * empty-state text. Clearing asks for confirmation, deletes through DAL_TD_Log and asks
 * TD_MainActivity to refresh history. updateFragment is the refresh path: it rereads the rows
 * after a 500 ms delay and hands them to the adapter.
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

import com.dorrito.BAL.BAL_TD_Log;
import com.dorrito.DAL.DAL_TD_Log;
import com.dorrito.MODEL.TD_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.TD_MainActivity;
import com.dorrito.VIEW.Adapter.TD_LogAdapter;

import java.util.ArrayList;

public class TD_History_Fragment extends BaseFragment
{
    RecyclerView recyclerView;
    TD_LogAdapter logAdapter;
    BAL_TD_Log logBal;
    TextView emptyView;
    /**
     * Rows most recently read from the BAL. initViews replaces this list, and so does each reload
     * in updateFragment.
     */
    ArrayList<TD_LogModel> logs = new ArrayList<>();


    /**
     * Hides the empty-state text once the adapter holds at least one entry. With an empty adapter
     * it is shown. initViews must have run first, since this reads logAdapter
     * and emptyView.
     */
    public void Hidetextview()
    {
        //history has items

        if (logAdapter.getItemCount() != 0)
        {
            emptyView.setVisibility(View.GONE);

        }
        else
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the BAL, reads all TD rows and wraps them in an adapter that also receives this
     * fragment, then attaches it with a linear layout manager. emptyView is looked up last, so
     * Hidetextview can only run after this method has returned.
     */
    void initViews(View root)
    {
        recyclerView = root.findViewById(R.id.rv_TD_history);
        logBal = new BAL_TD_Log();
        logs = logBal.SelectAllTDLogBAL();

        logAdapter = new TD_LogAdapter(getActivity(), logs, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();

        // Without this call Android does not invoke this fragment's onCreateOptionsMenu or
        // onOptionsItemSelected, so the clear action would never reach it.
        setHasOptionsMenu(true);

        emptyView = root.findViewById(R.id.Calc_TD_textview);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adds the items from menu_splash to the host's options menu before the superclass runs.
        inflater.inflate(R.menu.menu_splash, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_td_history_, container, false);
        initViews(layout);

        Hidetextview();

        return layout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_clearLog:

                // With nothing listed, only a Nohistory toast is shown. The confirmation dialog
                // appears only when there are rows to delete.
                if (logAdapter.getItemCount() == 0)
                {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory), Toast.LENGTH_SHORT).show();
                } else
                {
                    showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback()
                    {
                        @Override
                        public void onYesClickListener()
                        {
                            // Deletes every TD row through the DAL singleton and then asks the
                            // main activity to refresh history. This callback does not touch the
                            // adapter itself.
                            DAL_TD_Log.getInstance().clearAllLogTD();
                            TD_MainActivity.getInstance().updateHistory();

                        }

                        @Override
                        public void onNoClickListener()
                        {
                            //Do nothing

                        }
                    });
                }

                // Returns true for the clear item whether or not the dialog was shown. Any other
                // item falls through to the superclass.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Dismisses the soft keyboard each time this page is reported as visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            dismissKeyboard();
        }
    }

    /**
     * The reload runs 500 ms after the call, so rows that a caller has just written or deleted
     * appear only after that delay. If the fragment has no activity when the delay ends, nothing
     * is reloaded.
     */
    public void updateFragment()
    {
        try
        {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (getActivity() != null)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Empties the old list before the field is pointed at a freshly
                                // read one.
                                if (null != logs)
                                {
                                    logs.clear();
                                }
                                logs = logBal.SelectAllTDLogBAL();
                                // Hidetextview reads the adapter's item count, so it must come
                                // after the adapter has received the new list.
                                logAdapter.updateListKVP(logs);

                                //Hide textview when history has items
                                Hidetextview();
                            }
                        });
                    }
                }
            }, 500);
        } catch (Exception e)
        {

        }
    }
}
