/*
 * Keeps one process-wide map from each DnAdNative request to its cached full-screen ad state (data
 * bean, extra, loading task, listener and loaded KsFullScreenVideoAd), so one caller can store an
 * entry and a later one can check, fetch and remove it.
 */
package com.obvadex.ad.fullscreen;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.start.DnAdNative;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.HashMap;

/**
 * 全屏广告本地缓存
 */
public class FullScreenAdCache {
    /**
     * Keyed by the DnAdNative instance, so its equals and hashCode decide lookups; a second put
     * for the same key replaces the earlier entry.
     */
    private HashMap<DnAdNative, CacheEntry> cache = new HashMap<DnAdNative, CacheEntry>();

    public static class CacheEntry {
        public NewAdInfo.DataBean dataBean;
        public String extra;
        public FullScreenCacheTask task;
        public ObvaDexAdNative.FullSreenVideoListener listener;
        public KsFullScreenVideoAd ksAd;
    }

    private FullScreenAdCache() {
    }

    static class SingletonHolder {
        /**
         * Built once, when getInstance first touches this holder class.
         */
        static final FullScreenAdCache INSTANCE = new FullScreenAdCache();

        private SingletonHolder() {
        }
    }

    public static FullScreenAdCache getInstance() {
        return FullScreenAdCache.SingletonHolder.INSTANCE;
    }

    public void putCache(DnAdNative adNative, CacheEntry entry) {
        cache.put(adNative, entry);
    }

    public boolean hasCache(DnAdNative adNative) {
        return cache.containsKey(adNative);
    }

    public CacheEntry getCache(DnAdNative adNative) {
        // Returns null both when no entry exists and when null was stored; hasCache tells these
        // apart.
        return cache.get(adNative);
    }

    public void removeCache(DnAdNative dnAdNative) {
        cache.remove(dnAdNative);
    }
}
