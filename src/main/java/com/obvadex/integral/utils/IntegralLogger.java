/*
 * Writes the wall's messages to the Android log at debug level under the caller's tag.
 */
package com.obvadex.integral.utils;

import android.util.Log;

/**
 * The wall's debug log.
 */
public final class IntegralLogger {

    private IntegralLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
