/*
 * Connects a GradeWithdrawBean to the page's views. Setting the bean sets a dirty bit and
 * schedules a rebind. executeBindings later copies gold title, gold, money (through the
 * mine_str_about_money format), step, ticket and unlock-times title into six TextViews.
 * mDirtyFlags is shared between threads under the instance lock: bit 0x1 means the bean changed,
 * and 0x2 means everything must be rebound. A static table gives the id-only views slots 7–14 of
 * the bindings array, which the private constructor casts and passes to the superclass.
 */
package com.obvadex.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.mine.BR;
import com.obvadex.mine.R;

public class CashGradeWithdrawBindingImpl extends CashGradeWithdrawBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the indexes cast in the private constructor; for example,
        // R.id.recycle_view is slot 12 and is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_withdraw_record, 8);
        sViewsWithIds.put(R.id.tv_current_withdraw_coupon_title, 9);
        sViewsWithIds.put(R.id.iv_coupon, 10);
        sViewsWithIds.put(R.id.tv_x, 11);
        sViewsWithIds.put(R.id.recycle_view, 12);
        sViewsWithIds.put(R.id.tv_rule, 13);
        sViewsWithIds.put(R.id.tv_feedback, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;
    /**
     * Starts at -1, with all bits set, so a binding is pending from construction; invalidateAll in
     * the constructor then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CashGradeWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: slot 0 is the root, slots 1–6 are the six bound
        // TextViews, and slots 7–14 are the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CashGradeWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the bean is the only one and is tracked as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCouponNum.setTag(null);
        this.tvTotalStepTitle.setTag(null);
        setRootTag(root);
        // The first executeBindings is scheduled before any bean is set, so the bound views are
        // filled with default values straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so the bean bit is dropped; this is harmless because
            // executeBindings treats either bit of 0x3 the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the withdrawBean variable is accepted; for any other id this returns false.
        if (BR.withdrawBean == variableId) {
            setWithdrawBean((com.obvadex.mine.bean.GradeWithdrawBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawBean(@Nullable com.obvadex.mine.bean.GradeWithdrawBean WithdrawBean) {
        // Registers the new bean under local field id 0, the id that onFieldChange dispatches on.
        updateRegistration(0, WithdrawBean);
        this.mWithdrawBean = WithdrawBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdrawBean);
        // The views change later, when the scheduled rebind runs executeBindings, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawBean((com.obvadex.mine.bean.GradeWithdrawBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawBean(com.obvadex.mine.bean.GradeWithdrawBean WithdrawBean, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (BR._all) mark the bean dirty; a notification for a
            // single field id returns false and causes no rebind.
            case BR._all:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfWithdrawBeanGold = null;
        int withdrawBeanGoldInt = 0;
        java.lang.String javaLangStringValueOfWithdrawBeanStep = null;
        int withdrawBeanStepInt = 0;
        java.lang.String withdrawBeanGoldTitle = null;
        java.lang.String mboundView3AndroidStringMineStrAboutMoneyWithdrawBeanMoney = null;
        java.lang.String withdrawBeanTicket = null;
        java.lang.String withdrawBeanUnlockTimesTitle = null;
        java.lang.String withdrawBeanMoney = null;
        com.obvadex.mine.bean.GradeWithdrawBean withdrawBean = mWithdrawBean;

        // Either bit rewrites every view. With a null bean the ints stay 0 and the strings stay
        // null, so the gold and step views show "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (withdrawBean != null) {
                    // read withdrawBean.gold
                    withdrawBeanGoldInt = withdrawBean.gold;
                    // read withdrawBean.unlockTimesTitle
                    withdrawBeanUnlockTimesTitle = withdrawBean.unlockTimesTitle;
                    // read withdrawBean.ticket
                    withdrawBeanTicket = withdrawBean.ticket;
                    // read withdrawBean.money
                    withdrawBeanMoney = withdrawBean.money;
                    // read withdrawBean.step
                    withdrawBeanStepInt = withdrawBean.step;
                    // read withdrawBean.goldTitle
                    withdrawBeanGoldTitle = withdrawBean.goldTitle;
                }


                // read String.valueOf(withdrawBean.gold)
                javaLangStringValueOfWithdrawBeanGold = java.lang.String.valueOf(withdrawBeanGoldInt);
                // read @string/mine_str_about_money
                mboundView3AndroidStringMineStrAboutMoneyWithdrawBeanMoney = mboundView3.getResources().getString(R.string.mine_str_about_money, withdrawBeanMoney);
                // read String.valueOf(withdrawBean.step)
                javaLangStringValueOfWithdrawBeanStep = java.lang.String.valueOf(withdrawBeanStepInt);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, withdrawBeanGoldTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringValueOfWithdrawBeanGold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringMineStrAboutMoneyWithdrawBeanMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, javaLangStringValueOfWithdrawBeanStep);
            // ticket and unlockTimesTitle are shown exactly as received, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponNum, withdrawBeanTicket);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalStepTitle, withdrawBeanUnlockTimesTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): withdrawBean
        flag 1 (0x2L): null
    flag mapping end*/
}
