/*
 * Formats epoch milliseconds as yyyy-MM-dd in the default time zone, and compares days by
 * comparing those strings.
 */
package com.obvadex.utilslibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the ranking server names its issues: yyyy-MM-dd, in the device's time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Both times are formatted in the device's current zone, so one pair of instants can count as
     * the same day in one zone and as different days in another.
     */
    public static boolean isSameDay(long time1, long time2) {
        return format(time1).equals(format(time2));
    }

    public static String getToday() {
        return format(System.currentTimeMillis());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on 1 March this gives the last day
        // of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTimeInMillis());
    }

    private static String format(long time) {
        // A new SimpleDateFormat is built per call because the class is not thread-safe; Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);
    }
}
