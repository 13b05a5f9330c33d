/*
 * Implements the dou_activity binding by recording which variables changed as bits in mDirtyFlags
 * and redoing only the affected view updates. A setter stores its value, sets its bit and requests
 * a rebind. The runtime later calls executeBindings, which takes and clears the bits under the
 * lock and pushes click listeners and texts to the views. userAccount is also observed, so a
 * whole-object change notification from it sets its bit again without a setter call.
 */
package com.obvadex.dou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dou.BR;
import com.obvadex.dou.R;

public class DouActivityBindingImpl extends DouActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID without a binding expression to its slot in the bindings array. For
        // example, recycle_view goes to slot 10, which the constructor hands to the recycleView
        // parameter. Slots 0 to 9 hold the views that carry layout expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 10);
        sViewsWithIds.put(R.id.iv_bottom, 11);
        sViewsWithIds.put(R.id.st_play, 12);
        sViewsWithIds.put(R.id.iv_red_packet, 13);
        sViewsWithIds.put(R.id.iv_coupon, 14);
        sViewsWithIds.put(R.id.iv_light_draw_red_packet, 15);
        sViewsWithIds.put(R.id.iv_gif_draw_red_packet, 16);
        sViewsWithIds.put(R.id.iv_light_get_coupon_center, 17);
        sViewsWithIds.put(R.id.iv_gif_get_coupon_center, 18);
        sViewsWithIds.put(R.id.iv_light_withdraw, 19);
        sViewsWithIds.put(R.id.iv_gif_withdraw, 20);
        sViewsWithIds.put(R.id.start_game_view, 21);
        sViewsWithIds.put(R.id.fl_unity_3d, 22);
        sViewsWithIds.put(R.id.iv_cloud2, 23);
        sViewsWithIds.put(R.id.iv_cloud1, 24);
        sViewsWithIds.put(R.id.iv_cloud3, 25);
        sViewsWithIds.put(R.id.load_view, 26);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private OnClickListenerImpl mClickProxyViewOnClickAndroidViewViewOnClickListener;
    // dirty flags: 0x1 userAccount, 0x2 vm, 0x4 clickProxy, 0x8 invalidate all
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public DouActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total slot count: the root, nine expression views and the seventeen IDs listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private DouActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable variables that can be registered; userAccount uses it at
        // local field 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (com.obvadex.dou.widget.SourceLoadView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.obvadex.common.views.StrokeTextView) bindings[12]
                , (com.obvadex.common.views.StrokeTextView) bindings[2]
                , (com.obvadex.dou.widget.StartGameView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // The tags used to locate these expression views during mapping are cleared now that each
        // view is held in a field.
        this.flGifCouponCenter.setTag(null);
        this.flGifRedPacket.setTag(null);
        this.flGifWithdraw.setTag(null);
        this.ivGetCoupon.setTag(null);
        this.ivWithdraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stSet.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single 0x8 bit. Every group test in
        // executeBindings includes that bit, so the first pass sets all texts and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout
     * lacks. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obvadex.dou.viewmodel.DouPainterViewModel) variable);
        } else if (BR.userAccount == variableId) {
            setUserAccount((com.obvadex.dou.bean.UserAccountBean) variable);
        } else if (BR.clickProxy == variableId) {
            setClickProxy((com.obvadex.dou.DouPainterActivity.DouPainterClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvadex.dou.viewmodel.DouPainterViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setUserAccount(@Nullable com.obvadex.dou.bean.UserAccountBean UserAccount) {
        // Registering at local field 0 moves observation from any previous account to this one, so
        // onFieldChange receives its notifications.
        updateRegistration(0, UserAccount);
        this.mUserAccount = UserAccount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userAccount);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable com.obvadex.dou.DouPainterActivity.DouPainterClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Only local field 0, the registered account, is handled; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserAccount((com.obvadex.dou.bean.UserAccountBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserAccount(com.obvadex.dou.bean.UserAccountBean UserAccount, int fieldId) {
        // Only a whole-object notification (BR._all) marks the account dirty. A change reported
        // for one named field returns false, so that change does not refresh the texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next rebind instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obvadex.dou.viewmodel.DouPainterViewModel vm = mVm;
        com.obvadex.dou.bean.UserAccountBean userAccount = mUserAccount;
        com.obvadex.dou.DouPainterActivity.DouPainterClickProxy clickProxy = mClickProxy;
        // 0xa is vm (0x2) or invalidate all (0x8). All six views share the same vm.viewClick
        // listener, or all get null when there is no vm.
        if ((dirtyFlags & 0xaL) != 0) {
            android.view.View.OnClickListener vmViewClick = (vm != null) ? vm.viewClick : null;

            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.flGifCouponCenter, vmViewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.flGifRedPacket, vmViewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.flGifWithdraw, vmViewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.ivGetCoupon, vmViewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.ivWithdraw, vmViewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.stSet, vmViewClick);
        }
        // 0xc is clickProxy (0x4) or invalidate all. mboundView1 gets a single reused
        // OnClickListenerImpl pointed at the current proxy, or no listener when the proxy is null.
        if ((dirtyFlags & 0xcL) != 0) {
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.mboundView1, (((clickProxy) != null) ? (((mClickProxyViewOnClickAndroidViewViewOnClickListener == null) ? (mClickProxyViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyViewOnClickAndroidViewViewOnClickListener).setValue(clickProxy)) : (null)));
        }
        // 0x9 is userAccount (0x1) or invalidate all. With no account, the coupon and money texts
        // are 0 plus their unit suffix. A ticket count of 3 gives "3张".
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, ((userAccount != null) ? userAccount.ticket : 0) + "张");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, ((userAccount != null) ? userAccount.money : "0") + "元");
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        /**
         * Proxy that clicks are forwarded to; each rebind replaces it instead of allocating a new
         * listener.
         */
        private com.obvadex.dou.DouPainterActivity.DouPainterClickProxy value;

        /**
         * Returning null for a null proxy lets the caller clear the view's listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl setValue(com.obvadex.dou.DouPainterActivity.DouPainterClickProxy value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view unchanged.
            this.value.viewOnClick(arg0);
        }
    }

}
