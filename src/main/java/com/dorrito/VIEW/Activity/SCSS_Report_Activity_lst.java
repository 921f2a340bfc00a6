/*
 * A bare screen that only inflates activity_scss_report_; it extends AppCompatActivity directly
 * rather than BaseActivity.
 */
package com.dorrito.VIEW.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrito.R;

public class SCSS_Report_Activity_lst extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scss_report_);
    }
}
