package com.example.utils.application;

import android.app.Application;

import com.example.utils.DemoCache;

/**
 * The app's Application (android:name in the manifest): gives DemoCache the application context.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
    }
}
