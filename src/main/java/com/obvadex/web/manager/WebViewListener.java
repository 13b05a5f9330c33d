package com.obvadex.web.manager;

/**
 * Hears from a page that a WebViewManager runs.
 */
public interface WebViewListener {

    /** The page has finished loading. */
    void onFinishUrl();

    /** The page has told its title. */
    void onTitleName(String title);
}
