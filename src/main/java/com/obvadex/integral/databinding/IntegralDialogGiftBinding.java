/*
 * Parent of the generated binding for the gift dialog. It holds six id'd views of mixed types:
 * close text, background image, two LinearLayouts and two TextViews for hints and the coupon
 * total.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntegralDialogGiftBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivClose;

    @NonNull
    public final ImageView ivGifBg;

    @NonNull
    public final LinearLayout llCompleteHint;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView tvAllowHint;

    @NonNull
    public final TextView tvTotalCouponNum;

    /**
     * Arguments follow field order. The Impl passes bindings[1] to bindings[6], casting each to
     * the type its parameter needs.
     */
    protected IntegralDialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClose, ImageView ivGifBg, LinearLayout llCompleteHint, LinearLayout llData, TextView tvAllowHint, TextView tvTotalCouponNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivGifBg = ivGifBg;
        this.llCompleteHint = llCompleteHint;
        this.llData = llData;
        this.tvAllowHint = tvAllowHint;
        this.tvTotalCouponNum = tvTotalCouponNum;
    }
}
