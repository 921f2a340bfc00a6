package com.dorrito.VIEW.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrito.R;

public class Activity_Splash extends AppCompatActivity {

    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The 3 second wait runs off the main thread so the splash layout can still draw. finish()
        // removes the splash so Back does not return to it.
        splashThread = new Thread(new Runnable() {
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
                    // The thread is interrupted when the splash is destroyed, so the dashboard is
                    // not started from it.
                    e.printStackTrace();
                }
            }
        });
        splashThread.start();
    }

    @Override
    protected void onDestroy() {
        if (splashThread != null) {
            splashThread.interrupt();
        }
        super.onDestroy();
    }
}
