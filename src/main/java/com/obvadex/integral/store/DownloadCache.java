/*
 * Holds two process-wide concurrent maps for the wall's downloads, reached through the single
 * instance that Holder creates on first use. isDownloading and removeDownloading read and change
 * only the map of URLs in progress; callers use the finished-files map directly.
 */
package com.obvadex.integral.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wall's downloads: URLs being downloaded, and finished files (path to source URL).
 */
public final class DownloadCache {

    public final Map<String, Integer> downloading = new ConcurrentHashMap<>();
    public final Map<String, String> completedFiles = new ConcurrentHashMap<>();

    private DownloadCache() {
    }

    public boolean isDownloading(String url) {
        return downloading.containsKey(url);
    }

    public void removeDownloading(String url) {
        downloading.remove(url);
    }

    public static final class Holder {
        private static final DownloadCache INSTANCE = new DownloadCache();

        public static DownloadCache getInstance() {
            return INSTANCE;
        }
    }
}
