package com.obvadex.utilslibrary.analysis;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Event reporting. No analytics service is in this program, so each event is written to the log.
 */
public final class AnalysisUtils {

    private AnalysisUtils() {
    }

    public static void onEvent(Context context, String event, String... params) {
        Log.i("AnalysisUtils", event + " " + Arrays.toString(params));
    }
}
