package com.obvadex.utilslibrary.utils;

import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 75 gives "01:15"; an hour or more gives "1:02:03".
     */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
