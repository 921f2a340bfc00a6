/*
 * Lists saved gratuity calculations in a RecyclerView and shows an empty-state label when there
 * are none. The list is queried once while the view is created, and updateFragment queries it
 * again 500 ms after being called. A menu action asks for confirmation and then deletes every
 * entry. Hidetextview runs after each load so the label matches the adapter's item count.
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

import com.dorrito.BAL.BAL_Gratuity_Log;
import com.dorrito.DAL.DAL_Gratuity_Log;
import com.dorrito.MODEL.Gratuity_LogModel;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.Gratuity_MainActivity;
import com.dorrito.VIEW.Adapter.Gratuity_LogAdapter;

import java.util.ArrayList;

public class Gratuity_History_Fragment extends BaseFragment {

    Gratuity_LogAdapter logAdapter;
    ArrayList<Gratuity_LogModel> logList = new ArrayList<>();
    RecyclerView historyRecyclerView;
    BAL_Gratuity_Log gratuityLogBal;
    TextView emptyText;

    /**
     * Hides the empty-state text when entries exist and shows it when the history is empty.
     */
    public void Hidetextview() {


        if (logAdapter.getItemCount() != 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

    }

    void bindViews(View view) {
        historyRecyclerView = (RecyclerView) view.findViewById(R.id.rv_Gratuity_history);
        gratuityLogBal = new BAL_Gratuity_Log();
        logList = gratuityLogBal.SelectAllGratuityLogBAL();
        // The adapter receives this fragment along with the list.
        logAdapter = new Gratuity_LogAdapter(getActivity(), logList,this);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecyclerView.setAdapter(logAdapter);
        logAdapter.notifyDataSetChanged();
        // Without this call the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);

        // Must be bound before Hidetextview, which reads it.
        emptyText=(TextView)view.findViewById(R.id.Calc_textview);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gratuity_history_, container, false);
        bindViews(view);
        return view;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // An empty list only shows a toast; otherwise deletion waits for the dialog's positive
        // answer, then refreshes history through the main activity. The item counts as handled
        // either way.
        if(id == R.id.action_clearLog){
            if(logAdapter.getItemCount()==0){
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Nohistory) ,Toast.LENGTH_SHORT).show();

            }
            else {
                showAlert(getString(R.string.confirm), getString(R.string.AlertMessage), getString(R.string.positiveButton), getString(R.string.NegativeButton), new AlertDialogCallback() {
                    @Override
                    public void onNoClickListener() {

                    }

                    @Override
                    public void onYesClickListener() {
                        DAL_Gratuity_Log.getInstance().clearAllLogGratuity();
                        Gratuity_MainActivity.getInstance().updateHistory();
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
        // Dismisses the keyboard whenever this page becomes the visible one.
        if(isVisibleToUser){
            dismissKeyboard();
        }
    }

    /**
     * Reloads the list 500 ms later on the UI thread, skipping the reload when the fragment is no
     * longer attached.
     */
    public void updateFragment(){
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity()!= null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (logList != null) {
                                    logList.clear();
                                }
                                // The old entries are cleared, a fresh query replaces the list,
                                // and the adapter then receives the new list.
                                logList = gratuityLogBal.SelectAllGratuityLogBAL();
                                logAdapter.updateListGratuity(logList);
                                Hidetextview();

                            }
                        });

                    }
                }
            },500);
        }catch (Exception e){

        }

    }
}
