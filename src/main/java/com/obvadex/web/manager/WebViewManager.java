package com.obvadex.web.manager;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obvadex.web.widget.X5WebView;

/**
 * Runs a page in a web view: JavaScript on, load progress on the progress bar, the loading view
 * hidden when the page has finished, the error view shown when it fails, and the listener told of
 * the finish and of the page's title.
 */
public final class WebViewManager {

    private WebViewManager(Builder builder) {
        X5WebView webView = builder.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                builder.loadingView.setVisibility(View.GONE);
                builder.listener.onFinishUrl();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                builder.errorView.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                builder.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                builder.listener.onTitleName(title);
            }
        });
        if (builder.autoLoadUrl) {
            webView.loadUrl(builder.url);
        }
    }

    public static final class Builder {
        /** The screen that holds the page. */
        public Activity activity;
        /** Whether build() loads the url; otherwise the caller loads it. */
        public boolean autoLoadUrl;
        public String url;
        public ProgressBar progressBar;
        public View loadingView;
        public WebViewListener listener;
        private X5WebView webView;
        private View errorView;

        public Builder setWebView(X5WebView webView, View errorView) {
            this.webView = webView;
            this.errorView = errorView;
            return this;
        }

        public WebViewManager build() {
            return new WebViewManager(this);
        }
    }
}
