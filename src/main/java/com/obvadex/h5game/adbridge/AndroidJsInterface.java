package com.obvadex.h5game.adbridge;

import com.obvadex.web.widget.X5WebView;

/**
 * The object the page sees as window.android, made for the page's web view.
 */
public class AndroidJsInterface {

    private final X5WebView webView;

    public AndroidJsInterface(X5WebView webView) {
        this.webView = webView;
    }
}
