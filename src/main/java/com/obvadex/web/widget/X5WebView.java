/*
 * Subclasses the platform WebView with the constructor used from code and the one used by layout
 * inflation.
 */
package com.obvadex.web.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: the platform WebView.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
