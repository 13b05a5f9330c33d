package com.obvadex.utilslibrary.base;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. BaseApplication sets it
 * first thing in onCreate.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
