package com.obvadex.web.base;

import android.app.Application;
import android.webkit.WebView;

import com.obvadex.utilslibrary.utils.DebugUtils;

/**
 * Process-wide web view setup: page debugging follows the app's debug switch.
 */
public final class WebConfig {

    private WebConfig() {
    }

    public static void init(Application application) {
        WebView.setWebContentsDebuggingEnabled(DebugUtils.isDebug);
    }
}
