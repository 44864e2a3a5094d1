package com.example.utils;

import android.util.Log;

/**
 * Debug log of the app (tag "maomaoshare").
 */
public class LogUtil {
    public static final String TAG = "maomaoshare";
    public static boolean DEBUG = true;

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
