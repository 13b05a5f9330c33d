package com.obvadex.utilslibrary.utils;

import android.util.Log;

/**
 * Debug switch and log helper. isDebug is false in this build; set it before ARouter starts to get
 * ARouter's debug mode and the debug log.
 */
public final class DebugUtils {

    public static boolean isDebug = false;

    private DebugUtils() {
    }

    public static void log(String message) {
        if (isDebug) {
            Log.d("obvadex", message);
        }
    }
}
