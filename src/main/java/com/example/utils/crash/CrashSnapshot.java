package com.example.utils.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Text of one crash log: the first line is "count:N" (CrashSaver reads it back to count repeats),
 * then the time, app and device details, and the stack trace.
 */
class CrashSnapshot {

    public static String snapshot(Context context, boolean force, String time, String stack, int count) {
        StringBuilder sb = new StringBuilder();
        sb.append("count:").append(count).append('\n');
        sb.append("time:").append(time).append('\n');
        sb.append("force:").append(force).append('\n');
        if (context != null) {
            sb.append("package:").append(context.getPackageName()).append('\n');
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                sb.append("version:").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
            } catch (Exception e) {
                sb.append("version:unknown\n");
            }
        }
        sb.append("device:").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("android:").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append('\n').append(stack == null ? "" : stack).append('\n');
        return sb.toString();
    }
}
