package com.obvadex.base.init;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * Starts what the base module's helpers need: the MMKV store behind MmkvHelper.
 */
public final class BaseInitializer {

    private static final BaseInitializer INSTANCE = new BaseInitializer();

    private BaseInitializer() {
    }

    public static BaseInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        MMKV.initialize(application);
    }
}
