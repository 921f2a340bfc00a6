/*
 * Displays the stored history of the percentage-amount calculator, whose rows are kept under log
 * type VALUEX, and hands a picked entry back to Activity_Percentage. onCreate queries
 * Db_Percentage, binds id, ValueX, ValueY and Percentage to the row views, and keeps the cursor in
 * logCursor. Tapping a row puts its id and the tag PerAmtBtnPressed into static fields of
 * Activity_Percentage and finishes. The clear action confirms first, deletes the VALUEX rows,
 * re-queries and rebinds, and onDestroy closes whatever cursor is current.
 */
package com.dorrito.VIEW.Percentage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;

import com.dorrito.DAL.Db_Percentage;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.Activity_Percentage;
import com.dorrito.VIEW.Activity.BaseActivity;
import com.dorrito.VIEW.Adapter.Adapter_ColorCursor;

public class Activity_LogPercentageAmount extends BaseActivity {
    ListView logListView;
    Db_Percentage db;
    TextView selectedIdView;
    /**
     * Key used for every query, count and delete, so only VALUEX rows are involved.
     */
    String logType="VALUEX";
    int selectedId = 0;
    /**
     * Current list cursor; it is swapped when the log is cleared and closed and nulled in
     * onDestroy.
     */
    Cursor logCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_percentage);
        db = new Db_Percentage();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Calculate History");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        logListView = (ListView) findViewById(R.id.lst_log_percentage);
        Cursor cursor = db.getAllLogData(logType);
        logCursor = cursor;
        // The arrays map column to view by index, putting _id into tv_log_per_id for the click
        // handler to read.
        String[] source = new String[]{"_id", "ValueX", "ValueY", "Percentage"};
        int[] destination = new int[]{R.id.tv_log_per_id, R.id.tv_per_value_x, R.id.tv_per_value_y, R.id.tv_per_percentage};

        Adapter_ColorCursor cursorAdapter = new Adapter_ColorCursor(getApplicationContext(), R.layout.activity_percentage_lst, cursor, source, destination, 0);
        logListView.setAdapter(cursorAdapter);

        logListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIdView = (TextView) view.findViewById(R.id.tv_log_per_id);
                // Reads the id from the row's text; parseInt throws on anything that is not a
                // whole number.
                selectedId = Integer.parseInt(selectedIdView.getText().toString().trim());
                Activity_Percentage.Log_PER_id = selectedId;
                // Tag naming this screen as the source of the selection; finish then returns to
                // the caller, which reads both static fields.
                Activity_Percentage.Log_PER_Screen_Name ="PerAmtBtnPressed";
                finish();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Finishes the screen, then the break lets the superclass handle the item as well.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_clearLog:
                // An empty VALUEX log produces a toast and skips the dialog.
                int logcount = db.getCountOfScreenHistory(logType);
                if(logcount==0)
                {
                    Toast.makeText(getApplicationContext(),"No History Found",Toast.LENGTH_SHORT).show();

                }
                else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(Activity_LogPercentageAmount.this, android.R.style.Theme_Holo_Light_Dialog));
                    alert.setIcon(android.R.drawable.ic_dialog_alert);
                    alert.setTitle("Confirm");
                    alert.setMessage("Are you sure want to clear all History?");
                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            db.clearAllLog(logType);
                            // Zero in the shared id means there is no selected history entry.
                            Activity_Percentage.Log_PER_id = 0;
                            String[] source = new String[]{"_id", "ValueX", "ValueY", "Percentage"};
                            int[] destination = new int[]{R.id.tv_log_per_id, R.id.tv_per_value_x, R.id.tv_per_value_y, R.id.tv_per_percentage};
                            // Binds the fresh cursor before closing the previous one so the list
                            // never holds a closed cursor.
                            Cursor oldCursor = logCursor;
                            logCursor = db.getAllLogData(logType);
                            logListView.setAdapter(new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_percentage_lst, logCursor, source, destination, 0));
                            if (oldCursor != null) {
                                oldCursor.close();
                            }
                            Toast.makeText(Activity_LogPercentageAmount.this, "Cleared Sucessfully", Toast.LENGTH_SHORT).show();

                        }
                    });
                    // No listener is attached, so No only dismisses the dialog.
                    alert.setNegativeButton("No", null);
                    alert.show();

                }
                // The clear item is always reported as handled.
                return true;


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (logCursor != null) {
            logCursor.close();
            // Nulling the field after closing means later code cannot reach the closed cursor
            // through it.
            logCursor = null;
        }
        super.onDestroy();
    }
}
