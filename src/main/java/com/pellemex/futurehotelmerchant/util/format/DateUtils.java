/*
 * Converts between millisecond timestamps and date text with SimpleDateFormat in the China locale,
 * creating a new formatter on each call and using the device's default time zone.
 */
package com.pellemex.futurehotelmerchant.util.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）与日期文字的转换
 */
public class DateUtils {
    public static String format(long time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDate(long time, String pattern) throws ParseException {
        return format(time, pattern);
    }

    /**
     * 毫秒数文字转成 yyyy-MM-dd HH:mm
     */
    public static String formatTime(String time) {
        // time must be decimal millisecond text; Long.parseLong throws NumberFormatException for
        // anything else, null included.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }

    /**
     * yyyy-MM-dd 转成毫秒时间戳
     */
    public static Long toTimestamp(String date) throws ParseException {
        // The result is local midnight of that day; parse reads from the start of the string and
        // ignores any trailing text after the date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
    }
}
