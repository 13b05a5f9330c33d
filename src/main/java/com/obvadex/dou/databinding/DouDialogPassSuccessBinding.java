/*
 * Holds final, typed references to five views of the pass-success dialog layout, so callers reach
 * them without searching the view tree. The subclass constructor fills each field once from the
 * views it has already found. The layout declares no binding variables, so nothing else is stored
 * here.
 */
package com.obvadex.dou.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DouDialogPassSuccessBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flDoubleGet;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final TextView tvBlindHint;
    @NonNull
    public final TextView tvDoubleDesc;
    @NonNull
    public final TextView tvNext;

    protected DouDialogPassSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDoubleGet, ImageView ivCoupon, TextView tvBlindHint, TextView tvDoubleDesc, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDoubleGet = flDoubleGet;
        this.ivCoupon = ivCoupon;
        this.tvBlindHint = tvBlindHint;
        this.tvDoubleDesc = tvDoubleDesc;
        this.tvNext = tvNext;
    }
}
