/*
 * Fills its single version label from the app-name string and the build's version name; no other
 * state is read.
 */
package com.dorrito.VIEW.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorrito.BuildConfig;
import com.dorrito.R;

/**
 * The dashboard menu's "developer" screen: the app's name and version.
 */
public class DevloperNew extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById below, which returns null until the layout is set.
        setContentView(R.layout.activity_devloper_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_developer_version)).setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
    }
}
