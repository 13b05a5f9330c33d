/*
 * Binds the congratulation dialog layout, which has no variables or expressions, so the binding
 * only locates its views. The constructor maps the root and six ID-bearing views into seven slots
 * and passes the six to the base class. executeBindings then just clears the pending flag that
 * invalidateAll set.
 */
package com.obvadex.dou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dou.R;

public class DouDialogCongratulationObtainBindingImpl extends DouDialogCongratulationObtainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 6 match the constructor's casts; for example, fl_bg in slot 1 becomes the
        // first FrameLayout argument, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bg, 1);
        sViewsWithIds.put(R.id.iv_success_bg, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_reward, 4);
        sViewsWithIds.put(R.id.fl_double_get, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public DouDialogCongratulationObtainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private DouDialogCongratulationObtainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable variables can be registered, so onFieldChange never receives a field.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables; it keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view updates, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
