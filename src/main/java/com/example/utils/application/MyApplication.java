package com.example.utils.application;

import android.app.Application;

import com.example.utils.DemoCache;
import com.example.utils.crash.AppCrashHandler;

/**
 * The app's Application (android:name in the manifest): gives DemoCache the application context and
 * installs the crash handler that writes the crash log (utils.crash).
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
        AppCrashHandler.install(this);
    }
}
