/*
 * Abstract binding that exposes a ProgressBar and a FrameLayout as final fields, set once from the
 * views the subclass finds; it declares no variables, so there are no setters.
 */
package com.obvadex.dou.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DouDialogLuckyTreasureBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flDoubleGet;
    @NonNull
    public final ProgressBar progressBar;

    protected DouDialogLuckyTreasureBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDoubleGet, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDoubleGet = flDoubleGet;
        this.progressBar = progressBar;
    }
}
