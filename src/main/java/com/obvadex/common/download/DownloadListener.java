package com.obvadex.common.download;

/**
 * Told how a download goes, on the main thread.
 */
public interface DownloadListener {

    void updateProgress(int progress);

    /**
     * filePath is the downloaded file, url the address it came from.
     */
    void downloadComplete(String filePath, String url);

    void downloadError(String errorMsg);
}
