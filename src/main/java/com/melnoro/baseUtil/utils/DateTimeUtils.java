package com.melnoro.baseUtil.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具
 */
public class DateTimeUtils {

    public static Date getNowDate() {
        return new Date();
    }

    public static String getDateTimeToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getNowDateStr(String pattern) {
        return getDateTimeToString(getNowDate(), pattern);
    }
}
