package com.obvadex.common.init;

import android.app.Application;

import com.obvadex.common.AppGlobalConfigManager;

/**
 * Start-up of the common module: initialize() loads the global config that is cached or built in,
 * initApplication(app) starts fetching the current one from the server.
 */
public final class CommonInitializer {

    public static final CommonInitializer INSTANCE = new CommonInitializer();

    private CommonInitializer() {
    }

    public void initialize() {
        AppGlobalConfigManager.getInstance().getConfig();
    }

    public static void initApplication(Application application) {
        AppGlobalConfigManager.fetchConfig();
    }
}
