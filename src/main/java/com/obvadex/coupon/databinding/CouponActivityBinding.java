/*
 * Abstract base for coupon_activity's binding; it declares no view fields or variables and only
 * forwards its arguments upward.
 */
package com.obvadex.coupon.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CouponActivityBinding extends ViewDataBinding {

    protected CouponActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
