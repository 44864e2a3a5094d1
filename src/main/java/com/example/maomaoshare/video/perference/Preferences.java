package com.example.maomaoshare.video.perference;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.utils.DemoCache;

/**
 * Stored settings of the video part. Uses the application context kept by DemoCache; without
 * one the value is kept in memory only.
 */
public class Preferences {
    private static final String FILE = "video_preferences";
    private static final String KEY_VOD_TOKEN = "vod_token";
    private static String vodToken;

    public static void saveVodToken(String token) {
        vodToken = token;
        SharedPreferences sp = preferences();
        if (sp != null) {
            sp.edit().putString(KEY_VOD_TOKEN, token).apply();
        }
    }

    public static String getVodToken() {
        SharedPreferences sp = preferences();
        return sp != null ? sp.getString(KEY_VOD_TOKEN, vodToken) : vodToken;
    }

    private static SharedPreferences preferences() {
        Context context = DemoCache.getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
