/*
 * Abstract binding for the coupon center page: the seven views the page code reaches directly,
 * plus the couponBean and vm layout variables. A subclass finds the views, hands them to the
 * constructor and implements the two setters, which decide how each variable reaches the views.
 */
package com.obvadex.coupon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.viewmodel.CouponViewModel;
import com.obvadex.coupon.widget.AppLogoView;
import com.obvadex.coupon.widget.TaskListView;

public abstract class CouponFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clIntegral;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TaskListView llTask;

    @NonNull
    public final AppLogoView rlAppLogo;

    @NonNull
    public final TextView tvCouponNum;

    @NonNull
    public final TextView tvGetGiftCoupon;

    @NonNull
    public final TextView tvLookVideoGetCoupon;

    /**
     * The last page data set; it drives the coupon count text.
     */
    @Bindable
    protected CouponCenterBean mCouponBean;

    /**
     * The last view model set; the subclass stores it but no bound expression reads it.
     */
    @Bindable
    protected CouponViewModel mVm;

    protected CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clIntegral, ImageView ivBack, TaskListView llTask, AppLogoView rlAppLogo,
            TextView tvCouponNum, TextView tvGetGiftCoupon, TextView tvLookVideoGetCoupon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clIntegral = clIntegral;
        this.ivBack = ivBack;
        this.llTask = llTask;
        this.rlAppLogo = rlAppLogo;
        this.tvCouponNum = tvCouponNum;
        this.tvGetGiftCoupon = tvGetGiftCoupon;
        this.tvLookVideoGetCoupon = tvLookVideoGetCoupon;
    }

    /**
     * Setting this schedules a rebind that refreshes tvCouponNum.
     */
    public abstract void setCouponBean(@Nullable CouponCenterBean couponBean);

    /**
     * Stores the view model without scheduling a rebind.
     */
    public abstract void setVm(@Nullable CouponViewModel vm);
}
