package com.obvadex.h5game.adbridge;

import com.obvadex.web.widget.X5WebView;

/**
 * The object the page sees as window.android, made for the page's web view.
 */
public class AndroidJsInterface {

    public AndroidJsInterface(X5WebView webView) {
    }
}
