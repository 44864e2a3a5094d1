// Stand-in for the NetEase NIM uikit library (not served by any registry): duration formatting.
package com.netease.nim.uikit.common.util.sys;

public class TimeUtil {
    /** A duration in milliseconds rounded to whole seconds, still in milliseconds: 15432 gives 15000; below 0 gives 0. */
    public static long formatTimeToTime(long time) {
        return time <= 0 ? 0 : (time + 500) / 1000 * 1000;
    }
}
