/*
 * Static helpers that format millisecond times as date or date-time text in the default time zone,
 * parse date text back to milliseconds, and give Unix second timestamps a number of days in the
 * past.
 */
package com.lanvilio.lbanknew.Modules.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字，以及 k 线请求使用的时间点（秒级时间戳字符串）
 */
public class DateFormatter {

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** formatDate 的逆：yyyy-MM-dd 当天零点的毫秒时间戳 */
    public static long parseDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text).getTime();
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** days 天之前的秒级时间戳 */
    public static String timeBeforeDays(double days) {
        // For example, days 1.5 subtracts 129600 seconds from the current second count. The cast
        // drops any fractional second, and negative days give a future time.
        return String.valueOf(System.currentTimeMillis() / 1000 - (long) (days * 24 * 3600));
    }

    public static String formatTimestamp(double days) {
        return timeBeforeDays(days);
    }

    public static String format(double days) {
        return timeBeforeDays(days);
    }
}
