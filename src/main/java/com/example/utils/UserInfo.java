package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's values, kept in SharedPreferences. clearAll() empties them; the remembered
 * login (number and password) is kept apart and survives it.
 */
public class UserInfo {
    private static final String FILE = "user_info";
    private static final String FILE_LOGIN = "user_login";
    /** Pay code: ScanActivity takes the last path part as the payee's username. */
    private static final String PAY_CODE_URL = "https://app.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPay/_action/quickPay/";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    private static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void clearAll(Context context) {
        sp(context).edit().clear().apply();
    }

    public static String getMmtoken(Context context) {
        return get(context, "mmtoken", "");
    }

    public static void setMmtoken(Context context, String value) {
        put(context, "mmtoken", value);
    }

    public static String getUserid(Context context) {
        return get(context, "userid", "");
    }

    public static void setUserid(Context context, String value) {
        put(context, "userid", value);
    }

    public static String getUsername(Context context) {
        return get(context, "username", "");
    }

    public static void setUsername(Context context, String value) {
        put(context, "username", value);
    }

    public static String getNickname(Context context) {
        return get(context, "nickname", "");
    }

    public static void setNickname(Context context, String value) {
        put(context, "nickname", value);
    }

    public static String getHeader(Context context) {
        return get(context, "header", "");
    }

    public static void setHeader(Context context, String value) {
        put(context, "header", value);
    }

    public static String getMobile(Context context) {
        return get(context, "mobile", "");
    }

    public static void setMobile(Context context, String value) {
        put(context, "mobile", value);
    }

    /** "1": mobile number hidden from friends. */
    public static String getHideMobile(Context context) {
        return get(context, "hide_mobile", "");
    }

    public static void setHideMobile(Context context, String value) {
        put(context, "hide_mobile", value);
    }

    /** "1": read messages aloud. */
    public static String getVoice(Context context) {
        return get(context, "voice", "");
    }

    public static void setVoice(Context context, String value) {
        put(context, "voice", value);
    }

    /** "1": show push messages as notifications. */
    public static String getPush(Context context) {
        return get(context, "push", "");
    }

    public static void setPush(Context context, String value) {
        put(context, "push", value);
    }

    public static String getWyyxtoken(Context context) {
        return get(context, "wyyxtoken", "");
    }

    public static void setWyyxtoken(Context context, String value) {
        put(context, "wyyxtoken", value);
    }

    public static String getUnReadMessage(Context context) {
        return get(context, "unread_message", "0");
    }

    public static void setUnReadMessage(Context context, String value) {
        put(context, "unread_message", value);
    }

    public static String getAllUser(Context context) {
        return get(context, "all_user", "");
    }

    public static void setAllUser(Context context, String value) {
        put(context, "all_user", value);
    }

    /** The username the pay code was made for. */
    public static void setQRCode(Context context, String username) {
        put(context, "qrcode", username);
    }

    /** Content of the pay QR code of a user. */
    public static String getQRCode(String username) {
        return PAY_CODE_URL + username;
    }

    /** Content of the share QR code of a user: ScanActivity reads the name between "tj_name=" and "&fxje". */
    public static String getShareQRCode(String username) {
        return PAY_CODE_URL.substring(0, PAY_CODE_URL.length() - 1) + "&tj_name=" + username + "&fxje";
    }

    public static String getAdCode(Context context) {
        return get(context, "adcode", "");
    }

    public static void setAdCode(Context context, String value) {
        put(context, "adcode", value);
    }

    public static String getCity(Context context) {
        return get(context, "city", "");
    }

    public static void setCity(Context context, String value) {
        put(context, "city", value);
    }

    /** "lng-lat", or "" when unknown. */
    public static String getLonLat(Context context) {
        return get(context, "lonlat", "");
    }

    public static void setLonLat(Context context, String value) {
        put(context, "lonlat", value);
    }

    /** "province-city-district", or "" when unknown. */
    public static String getAddress(Context context) {
        return get(context, "address", "");
    }

    public static void setAddress(Context context, String value) {
        put(context, "address", value);
    }

    /** Remembered login number ("" when not remembered). */
    public static String getNumber(Context context) {
        return context.getSharedPreferences(FILE_LOGIN, Context.MODE_PRIVATE).getString("number", "");
    }

    public static void setNumber(Context context, String value) {
        context.getSharedPreferences(FILE_LOGIN, Context.MODE_PRIVATE).edit().putString("number", value).apply();
    }

    public static String getPass(Context context) {
        return context.getSharedPreferences(FILE_LOGIN, Context.MODE_PRIVATE).getString("pass", "");
    }

    public static void setPass(Context context, String value) {
        context.getSharedPreferences(FILE_LOGIN, Context.MODE_PRIVATE).edit().putString("pass", value).apply();
    }
}
