/*
 * Concrete binding for the coupon center page: it locates the root LinearLayout and seven child
 * views through mapBindings, stores the couponBean and vm variables, and turns the bean's ticket
 * count into tvCouponNum's text. Setting couponBean raises dirty flag 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock and writes the text only when
 * flag 0x1 or the full-invalidate flag 0x2 is set.
 */
package com.obvadex.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvadex.coupon.BR;
import com.obvadex.coupon.R;

/**
 * Binds the coupon center's page: slot 1 shows the coupons held.
 */
public class CouponFragmentBindingImpl extends CouponFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 7 are found by id; slot 0 is the root and slot 1 is found by its binding tag,
        // so neither is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_get_gift_coupon, 3);
        sViewsWithIds.put(R.id.tv_look_video_get_coupon, 4);
        sViewsWithIds.put(R.id.cl_integral, 5);
        sViewsWithIds.put(R.id.rl_app_logo, 6);
        sViewsWithIds.put(R.id.ll_task, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CouponFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, tvCouponNum and the six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CouponFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.obvadex.coupon.widget.TaskListView) bindings[7]
                , (com.obvadex.coupon.widget.AppLogoView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags are cleared once mapBindings has used them to find these views.
        this.tvCouponNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate flag and lies inside the 0x3 mask, so the first pass
            // writes the text even before any bean is set, showing 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.couponBean == variableId) {
            setCouponBean((com.obvadex.coupon.bean.CouponCenterBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.obvadex.coupon.viewmodel.CouponViewModel) variable);
        }
        else {
            // Any other id, such as one from a different layout, is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponBean(@Nullable com.obvadex.coupon.bean.CouponCenterBean CouponBean) {
        this.mCouponBean = CouponBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.couponBean);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.obvadex.coupon.viewmodel.CouponViewModel Vm) {
        // No expression reads vm, so storing it needs no dirty flag or rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setCouponBean that arrives during
            // this pass raises a fresh flag and gets its own rebind.
            mDirtyFlags = 0;
        }
        int couponBeanTicket = 0;
        java.lang.String stringValueOfCouponBeanTicket = null;
        com.obvadex.coupon.bean.CouponCenterBean couponBean = mCouponBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves the count at 0, so the view shows "0"; a bean with ticket 12
                // shows "12".
                if (couponBean != null) {
                    // read couponBean.ticket
                    couponBeanTicket = couponBean.ticket;
                }
                // read String.valueOf(couponBean.ticket)
                stringValueOfCouponBeanTicket = java.lang.String.valueOf(couponBeanTicket);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponNum, stringValueOfCouponBeanTicket);
        }
    }
    /* flag mapping
        flag 0 (0x1L): couponBean
        flag 1 (0x2L): null
    flag mapping end*/
}
