/*
 * Holds a final, typed reference to the close ImageView of the sweet-hint dialog layout, set once
 * by the subclass constructor.
 */
package com.obvadex.dou.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DouDialogSweetHintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    protected DouDialogSweetHintBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
    }
}
