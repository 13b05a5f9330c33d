package com.obvadex.common.helper;

import android.app.Activity;

import com.obvadex.common.adapter.ScreenAutoAdapter;

/**
 * The set-up a screen runs before it lays out its content.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Fits the screen to the 375 dp wide designs.
     */
    public static void setup(Activity activity) {
        ScreenAutoAdapter.match(activity, 375);
    }
}
