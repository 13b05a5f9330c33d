package com.obvadex.base.storage;

import com.tencent.mmkv.MMKV;

/**
 * Gives the default MMKV store; BaseInitializer opens it at start.
 */
public final class MmkvHelper {

    private static final MmkvHelper INSTANCE = new MmkvHelper();

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }
}
