package com.ralnelor.randomvideocallprank;

import android.app.Application;

import com.firebase.client.Firebase;

/**
 * Gives the Firebase client its context before any screen reads the banner value.
 */
public class PrankApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Firebase.setAndroidContext(this);
    }
}
