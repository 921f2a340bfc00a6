/*
 * Menu screen that inflates its layout, binds six buttons and gives each a listener that starts
 * its calculator activity. bindViews must run before setupClickListeners, since the listeners are
 * set on the bound fields. It also sets a theme, title, banner ad and up navigation, and publishes
 * itself through the static instance.
 */
package com.dorrito.VIEW.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dorrito.R;

/**
 * Menu screen where each button opens one calculator. Each is passed on this screen's "color"
 * extra (no "ID"), which its Information tab uses.
 */
public class RPLI_MainActivity extends BaseActivity {

    /**
     * Holds the most recently created menu screen, assigned in onCreate; getInstance() returns it,
     * or null before any is created.
     */
    static RPLI_MainActivity instance;

    /**
     * Button fields, one per calculator, filled by bindViews.
     */
    Button btnRwla;
    Button btnRea;
    Button btnRcwla;
    Button btnRaea;
    Button btnGp;
    Button btnRcp;

    public static RPLI_MainActivity getInstance() {
        return instance;
    }

    void setupClickListeners() {

        // getIntent() is read when the button is clicked. The colour forwarded is this screen's
        // own extra, or null if it was started without one.
        btnRwla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RPLI_MainActivity.this, RWLA_MainActivity.class);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
            }
        });

        btnRea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RPLI_MainActivity.this, REA_MainActivity.class);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
            }
        });

        btnRcwla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RPLI_MainActivity.this, RCWLA_MainActivity.class);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
            }
        });

        btnRaea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RPLI_MainActivity.this, RAEA_MainActivity.class);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
            }
        });

        btnGp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RPLI_MainActivity.this, GP_MainActivity.class);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
            }
        });

        btnRcp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RPLI_MainActivity.this, RCP_MainActivity.class);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
            }
        });

    }

    void bindViews() {

        // Each id must exist in activity_r_p_l_i__main. Otherwise findViewById returns null and
        // setting the listener later throws.
        btnRwla = (Button) findViewById(R.id.btn_main_RWLA);
        btnRea = (Button) findViewById(R.id.btn_main_REA);
        btnRcwla = (Button) findViewById(R.id.btn_main_RCWLA);
        btnRaea = (Button) findViewById(R.id.btn_main_RAEA);
        btnGp = (Button) findViewById(R.id.btn_main_GP);
        btnRcp = (Button) findViewById(R.id.btn_main_RCP);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the buttons inflate with it.
        setTheme(R.style.AppTheme_Yellow_final);
        instance = this;
        setContentView(R.layout.activity_r_p_l_i__main);
        // Binding comes first because setupClickListeners would hit null fields otherwise.
        bindViews();
        setupClickListeners();
        setTitle(getString(R.string.RPLI));
        loadAdaptiveBannerAd(getString(R.string.aFinancialCalc_ELSS));
        // The action bar may be absent depending on the theme, so up navigation is enabled only
        // when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
