package com.dorrito.VIEW.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrito.R;

public class Activity_Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The 3 second wait runs off the main thread so the splash layout can still draw. finish()
        // removes the splash so Back does not return to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Thread will sleep for 3 seconds
                    Thread.sleep(3000);
                    // After 3 seconds redirect to another intent
                    Intent intent = new Intent(Activity_Splash.this, Dashboard_MainActivity.class);
                    startActivity(intent);
                    //Remove activity
                    finish();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, the dashboard is never started and the splash
                    // stays open.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
