/*
 * Abstract binding that exposes six views of one layout as final fields: three FrameLayouts, two
 * ImageViews and the TextView tvReward. It declares no variables or setters, so code reaches the
 * views only through these fields.
 */
package com.obvadex.dou.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DouDialogCongratulationObtainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBg;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flDoubleGet;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSuccessBg;
    @NonNull
    public final TextView tvReward;

    /**
     * Each argument goes into the field of the same name; the fields are final, so the views stay
     * fixed for the binding's life.
     */
    protected DouDialogCongratulationObtainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBg, FrameLayout flContainer, FrameLayout flDoubleGet, ImageView ivClose, ImageView ivSuccessBg, TextView tvReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.flContainer = flContainer;
        this.flDoubleGet = flDoubleGet;
        this.ivClose = ivClose;
        this.ivSuccessBg = ivSuccessBg;
        this.tvReward = tvReward;
    }
}
