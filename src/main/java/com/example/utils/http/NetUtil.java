/*
 * Reports whether the active network is connected, giving false for a null context, a missing
 * ConnectivityManager or no active network.
 */
package com.example.utils.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state (needs ACCESS_NETWORK_STATE).
 */
public class NetUtil {

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Requires isConnected, so a network that is only present or still connecting gives false.
        return info != null && info.isConnected();
    }
}
