package com.example.utils.bluetooth;

/**
 * The receipt printer chosen in SearchBluetoothActivity, kept for this run of the app.
 */
public class AppInfo {
    /** Bluetooth address (e.g. "00:11:22:33:44:55") of the printer; empty until one is chosen. */
    public static String btAddress = "";
}
