/*
 * Static helpers that generated bindings call to set a click listener or to load an image URL into
 * a view.
 */
package com.obvadex.common.adapter;

import android.view.View;
import android.widget.ImageView;

import com.obvadex.base.util.image.ImageLoader;

/**
 * The binding adapters that the layouts' bindings call.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void loadImage(ImageView imageView, String url) {
        // The load runs asynchronously, and an empty URL leaves the view unchanged.
        ImageLoader.load(imageView.getContext(), url, imageView);
    }
}
