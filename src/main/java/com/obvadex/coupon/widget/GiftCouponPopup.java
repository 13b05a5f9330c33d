/*
 * Wraps a PopupWindow around the coupon_popup_gift layout; callers show it through the public
 * field, and the tv_know view dismisses it.
 */
package com.obvadex.coupon.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obvadex.coupon.R;

/**
 * Tells how to get withdraw coupons; its button closes it.
 */
public class GiftCouponPopup {

    public final PopupWindow popupWindow;

    public GiftCouponPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_popup_gift, null);
        // The window is sized to its content, and the last argument makes it focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.tv_know).setOnClickListener(v -> popupWindow.dismiss());
    }
}
