/*
 * Exposes the running Application through a static getter, set in onCreate and null before then.
 */
package com.dorrito;

import android.app.Application;

public class AppController extends Application {
    static AppController instance;

    public static AppController getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }

}
