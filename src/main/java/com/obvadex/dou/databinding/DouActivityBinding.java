/*
 * Declares the typed view handles and the three bindable variables of the dou_activity layout,
 * plus the static ways to obtain a binding. The inflate overloads create the view tree and its
 * binding in one step, while bind attaches a binding to a tree that is already inflated; all of
 * them pass the dou_activity layout id to the data-binding runtime. DouActivityBindingImpl
 * supplies the views in constructor order and implements the three setters, which store into the
 * protected m fields that the getters return.
 */
package com.obvadex.dou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.StrokeTextView;
import com.obvadex.dou.DouPainterActivity;
import com.obvadex.dou.R;
import com.obvadex.dou.bean.UserAccountBean;
import com.obvadex.dou.viewmodel.DouPainterViewModel;
import com.obvadex.dou.widget.SourceLoadView;
import com.obvadex.dou.widget.StartGameView;

public abstract class DouActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flGifCouponCenter;
    @NonNull
    public final FrameLayout flGifRedPacket;
    @NonNull
    public final FrameLayout flGifWithdraw;
    @NonNull
    public final FrameLayout flUnity3d;
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final ImageView ivCloud1;
    @NonNull
    public final ImageView ivCloud2;
    @NonNull
    public final ImageView ivCloud3;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivGetCoupon;
    @NonNull
    public final ImageView ivGifDrawRedPacket;
    @NonNull
    public final ImageView ivGifGetCouponCenter;
    @NonNull
    public final ImageView ivGifWithdraw;
    @NonNull
    public final ImageView ivLightDrawRedPacket;
    @NonNull
    public final ImageView ivLightGetCouponCenter;
    @NonNull
    public final ImageView ivLightWithdraw;
    @NonNull
    public final ImageView ivRedPacket;
    @NonNull
    public final ImageView ivWithdraw;
    @NonNull
    public final SourceLoadView loadView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final StrokeTextView stPlay;
    @NonNull
    public final StrokeTextView stSet;
    @NonNull
    public final StartGameView startGameView;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvMoney;
    /**
     * These variable fields are written by the subclass setters and stay null until a setter or
     * setVariable supplies a value.
     */
    @Bindable
    protected DouPainterActivity.DouPainterClickProxy mClickProxy;
    @Bindable
    protected UserAccountBean mUserAccount;
    @Bindable
    protected DouPainterViewModel mVm;

    /**
     * Views arrive as positional arguments, so the subclass must pass them in exactly this order.
     * If two adjacent ImageView parameters were swapped, the code would still compile but each
     * handle would point at the other view. _localFieldCount tells the runtime how many observable
     * variables may be registered for change tracking.
     */
    protected DouActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flGifCouponCenter, FrameLayout flGifRedPacket, FrameLayout flGifWithdraw,
                                 FrameLayout flUnity3d, ImageView ivBottom, ImageView ivCloud1, ImageView ivCloud2, ImageView ivCloud3,
                                 ImageView ivCoupon, ImageView ivGetCoupon, ImageView ivGifDrawRedPacket, ImageView ivGifGetCouponCenter,
                                 ImageView ivGifWithdraw, ImageView ivLightDrawRedPacket, ImageView ivLightGetCouponCenter, ImageView ivLightWithdraw,
                                 ImageView ivRedPacket, ImageView ivWithdraw, SourceLoadView loadView, RecyclerView recycleView, StrokeTextView stPlay, StrokeTextView stSet, StartGameView startGameView,
                                 TextView tvCoupon, TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flGifCouponCenter = flGifCouponCenter;
        this.flGifRedPacket = flGifRedPacket;
        this.flGifWithdraw = flGifWithdraw;
        this.flUnity3d = flUnity3d;
        this.ivBottom = ivBottom;
        this.ivCloud1 = ivCloud1;
        this.ivCloud2 = ivCloud2;
        this.ivCloud3 = ivCloud3;
        this.ivCoupon = ivCoupon;
        this.ivGetCoupon = ivGetCoupon;
        this.ivGifDrawRedPacket = ivGifDrawRedPacket;
        this.ivGifGetCouponCenter = ivGifGetCouponCenter;
        this.ivGifWithdraw = ivGifWithdraw;
        this.ivLightDrawRedPacket = ivLightDrawRedPacket;
        this.ivLightGetCouponCenter = ivLightGetCouponCenter;
        this.ivLightWithdraw = ivLightWithdraw;
        this.ivRedPacket = ivRedPacket;
        this.ivWithdraw = ivWithdraw;
        this.loadView = loadView;
        this.recycleView = recycleView;
        this.stPlay = stPlay;
        this.stSet = stSet;
        this.startGameView = startGameView;
        this.tvCoupon = tvCoupon;
        this.tvMoney = tvMoney;
    }

    /**
     * The setters are abstract because marking dirty bits and scheduling a rebind are done in the
     * generated subclass.
     */
    public abstract void setClickProxy(@Nullable DouPainterActivity.DouPainterClickProxy clickProxy);

    public abstract void setUserAccount(@Nullable UserAccountBean userAccount);

    public abstract void setVm(@Nullable DouPainterViewModel vm);

    /**
     * Returns the last value set, or null if nothing or null was set.
     */
    @Nullable
    public DouPainterViewModel getVm() {
        return mVm;
    }

    @Nullable
    public DouPainterActivity.DouPainterClickProxy getClickProxy() {
        return mClickProxy;
    }

    @Nullable
    public UserAccountBean getUserAccount() {
        return mUserAccount;
    }

    /**
     * Inflates through the default data-binding component. root supplies layout parameters and,
     * when attachToRoot is true, also receives the new tree.
     */
    @NonNull
    public static DouActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes an explicit component, which is handed to the binding as its
     * DataBindingComponent; the layout id fixes which view tree is built.
     */
    @NonNull
    @Deprecated
    public static DouActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DouActivityBinding>inflateInternal(inflater, R.layout.dou_activity, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the tree is returned detached and no parent layout parameters
     * are applied.
     */
    @NonNull
    public static DouActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DouActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DouActivityBinding>inflateInternal(inflater, R.layout.dou_activity, null, false, component);
    }

    /**
     * For a view already inflated from dou_activity, returns its binding through the default
     * component instead of inflating again.
     */
    public static DouActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DouActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (DouActivityBinding) bind(component, view, R.layout.dou_activity);
    }
}
