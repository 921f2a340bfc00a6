/*
 * Runs a menu screen in a fixed order. onCreate applies the theme and stores the activity in the
 * static field. It then inflates the layout, looks up the buttons into fields and attaches their
 * listeners. Each listener builds a fresh explicit Intent for its target activity and copies this
 * activity's own "color" extra into it without reading or checking it.
 */
package com.dorrito.VIEW.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorrito.R;

/**
 * Menu screen whose six buttons each open their own screen, passing on the "color" extra that
 * their Information tabs put into the text.
 */
public class PLI_MainActivity extends BaseActivity {

    /**
     * These stay null until bindViews runs, and every one of them is dereferenced in
     * setClickListeners.
     */
    Button wlaButton, eaButton, cwlaButton, jlaButton, aeaButton, cpButton;
    /**
     * Null until onCreate first runs; getInstance returns whichever instance ran onCreate most
     * recently.
     */
    static PLI_MainActivity instance;

    public static PLI_MainActivity getInstance() {
        return instance;
    }

    /**
     * Must run after bindViews; otherwise the button fields are still null and the first
     * setOnClickListener call throws NullPointerException.
     */
    void setClickListeners() {
        wlaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PLI_MainActivity.this, WLA_MainActivity.class);
                // If this activity was started without "color", getStringExtra returns null and
                // the target receives a null "color" extra.
                i.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(i);
            }
        });

        eaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PLI_MainActivity.this, EA_MainActivity.class);
                i.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(i);
            }
        });
        cwlaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PLI_MainActivity.this, CWLA_MainActivity.class);
                i.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(i);
            }
        });
        aeaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PLI_MainActivity.this, AEA_MainActivity.class);
                i.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(i);
            }
        });
        jlaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PLI_MainActivity.this, JLA_MainActivity.class);
                i.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(i);
            }
        });
        cpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PLI_MainActivity.this, CP_MainActivity.class);
                i.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(i);
            }
        });
    }

    /**
     * findViewById returns null for an id that is not in the current layout, so this must run
     * after setContentView has inflated activity_p_l_i__main.
     */
    void bindViews() {
        wlaButton = findViewById(R.id.btn_main_WLA);
        eaButton = findViewById(R.id.btn_main_EA);
        cwlaButton = findViewById(R.id.btn_main_CWLA);
        aeaButton = findViewById(R.id.btn_main_AEA);
        jlaButton = findViewById(R.id.btn_main_JLA);
        cpButton = findViewById(R.id.btn_main_CP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the inflated buttons use this theme.
        setTheme(R.style.AppTheme_Green_final);
        instance = this;
        setContentView(R.layout.activity_p_l_i__main);

        // Views are bound before listeners are attached because setClickListeners reads the button
        // fields.
        bindViews();

        setClickListeners();

        setTitle(getString(R.string.PLI));

        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_ELSS));
        // getSupportActionBar returns null when the theme provides no action bar, so the up-arrow
        // setup is skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
