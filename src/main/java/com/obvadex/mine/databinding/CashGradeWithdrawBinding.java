/*
 * Declares the data binding of the graded withdraw screen. It holds each view of that layout by
 * its id, together with the GradeWithdrawBean bound to it. The data binding library generates the
 * concrete subclass, which passes the views to the constructor and implements setWithdrawBean.
 */
package com.obvadex.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.mine.bean.GradeWithdrawBean;

public abstract class CashGradeWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView tvCouponNum;

    @NonNull
    public final TextView tvCurrentWithdrawCouponTitle;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTotalStepTitle;

    @NonNull
    public final TextView tvWithdrawRecord;

    @NonNull
    public final TextView tvX;

    @Bindable
    protected GradeWithdrawBean mWithdrawBean;

    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged; each view arrives already
     * looked up in the inflated root and is kept in a final field.
     */
    protected CashGradeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            ImageView ivCoupon, RecyclerView recycleView, TextView tvCouponNum, TextView tvCurrentWithdrawCouponTitle,
            TextView tvFeedback, TextView tvRule, TextView tvTotalStepTitle, TextView tvWithdrawRecord, TextView tvX) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCoupon = ivCoupon;
        this.recycleView = recycleView;
        this.tvCouponNum = tvCouponNum;
        this.tvCurrentWithdrawCouponTitle = tvCurrentWithdrawCouponTitle;
        this.tvFeedback = tvFeedback;
        this.tvRule = tvRule;
        this.tvTotalStepTitle = tvTotalStepTitle;
        this.tvWithdrawRecord = tvWithdrawRecord;
        this.tvX = tvX;
    }

    public abstract void setWithdrawBean(@Nullable GradeWithdrawBean withdrawBean);
}
