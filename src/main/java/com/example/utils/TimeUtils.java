package com.example.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers. Server times are Unix timestamps in seconds, as text (e.g. "1500000000").
 */
public class TimeUtils {
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /** Compact form for order and flow numbers, e.g. "20170714103000". */
    public static final String YMDHms = "yyyyMMddHHmmss";
    public static final String YEAR_MONTH_RI = "yyyy-MM-dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Seconds text to a Date; null when it is not a number. */
    private static Date fromSeconds(String seconds) {
        if (seconds == null) {
            return null;
        }
        try {
            return new Date((long) (Double.parseDouble(seconds.trim()) * 1000));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The current time in the given pattern. */
    public static String getDate(String pattern) {
        return format(pattern, new Date());
    }

    /** Current Unix time in seconds, as text. */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Seconds to "dd-MM HH:mm" (day first), e.g. "14-07 10:30"; unparsable text is returned as is. */
    public static String getTimeToDayhmd(String seconds) {
        Date d = fromSeconds(seconds);
        return d == null ? (seconds == null ? "" : seconds) : format("dd-MM HH:mm", d);
    }

    /** Seconds to "yyyy-MM-dd HH:mm". */
    public static String getStrTime(String seconds) {
        Date d = fromSeconds(seconds);
        return d == null ? (seconds == null ? "" : seconds) : format("yyyy-MM-dd HH:mm", d);
    }

    /** Seconds to "yyyy-MM-dd 上午 hh:mm" or "yyyy-MM-dd 下午 hh:mm". */
    public static String getTimeToSWXW(String seconds) {
        Date d = fromSeconds(seconds);
        if (d == null) {
            return seconds == null ? "" : seconds;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        String half = c.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
        return format("yyyy-MM-dd", d) + " " + half + " " + format("hh:mm", d);
    }

    /** A picked date such as "2017-07-14 10:30" to "2017-07-14". */
    public static String getYmd(String time) {
        Date d = parse(time, YEAR_MONTH_RI);
        return d == null ? "" : format(YEAR_MONTH_RI, d);
    }

    /** A picked date such as "2017-07-14 10:30" to [year, month, day]: ["2017", "07", "14"]. */
    public static List<String> getDateList(String time) {
        List<String> list = new ArrayList<>();
        String ymd = getYmd(time);
        if (ymd.length() == 0) {
            list.add("");
            list.add("");
            list.add("");
            return list;
        }
        for (String part : ymd.split("-")) {
            list.add(part);
        }
        return list;
    }

    /**
     * True when start is later than end (both in pattern); false when either is missing or can't
     * be read.
     */
    public static boolean getTimeDifference(String start, String end, String pattern) {
        Date s = parse(start, pattern);
        Date e = parse(end, pattern);
        return s != null && e != null && s.after(e);
    }

    private static Date parse(String text, String pattern) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
