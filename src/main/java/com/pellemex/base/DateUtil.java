/*
 * Static helpers for a connectivity check and for yyyy-MM-dd date text; every method builds its
 * own SimpleDateFormat, so no formatter is shared across calls or threads.
 */
package com.pellemex.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which is reported as not connected
        // rather than dereferenced.
        return info != null && info.isConnected();
    }

    public static String formatDate(long time) {
        // Millisecond timestamps are formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 两个 yyyy-MM-dd 日期之间相隔的天数
     */
    public static String daysBetween(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Both dates parse to local midnight, and the millisecond gap is divided by one day
            // and rounded rather than truncated. A 23-hour day across a clock change therefore
            // still counts as 1 instead of 0, and an end date before the start yields a negative
            // count such as "-2".
            long days = Math.round((format.parse(end).getTime() - format.parse(start).getTime()) / (24.0 * 60 * 60 * 1000));
            return String.valueOf(days);
        } catch (ParseException e) {
            // Unparsable input returns "0", the same text as two equal dates.
            return "0";
        }
    }
}
