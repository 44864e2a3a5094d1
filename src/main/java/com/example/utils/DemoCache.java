package com.example.utils;

import android.content.Context;

/**
 * App-wide values: the application context (set by MyApplication) and the video (vod) token.
 */
public class DemoCache {
    private static Context context;
    private static String vodtoken;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setVodtoken(String vodtoken) {
        DemoCache.vodtoken = vodtoken;
    }

    /**
     * The token set here, or else the NetEase token that the user info stored (UserInfo.setWyyxtoken).
     */
    public static String getVodtoken() {
        if ((vodtoken == null || vodtoken.length() == 0) && context != null) {
            return UserInfo.getWyyxtoken(context);
        }
        return vodtoken;
    }
}
