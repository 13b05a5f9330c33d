package com.obvadex.common.bean;

/**
 * The app's global config; the defaults apply until the server's config arrives.
 */
public class AppGlobalConfigBean {
    /**
     * Seconds between two fetches of the config.
     */
    public int refreshInterval = 600;
}
