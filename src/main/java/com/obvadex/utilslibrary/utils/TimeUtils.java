package com.obvadex.utilslibrary.utils;

import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 75 gives "01:15".
     */
    public static String formatSeconds(int seconds) {
        // Minutes are not capped at 59, so 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
