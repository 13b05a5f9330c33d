/*
 * Builds the fragment binding. mapBindings fills a seven-slot array whose slots 1 to 6 become the
 * parent's views, while slot 0 is kept as the root FrameLayout. Setting the view model, directly
 * or through setVariable, raises flag 0x1, notifies property listeners and schedules
 * executeBindings. Since no expression reads the model, executeBindings only clears the flags.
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

public class DouFragmentBindingImpl extends DouFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers used by mapBindings; 1 to 6 follow the reserved root slot 0, giving the
        // size 7 below.
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.st_play, 2);
        sViewsWithIds.put(R.id.fl_unity_3d, 3);
        sViewsWithIds.put(R.id.iv_cloud2, 4);
        sViewsWithIds.put(R.id.iv_cloud1, 5);
        sViewsWithIds.put(R.id.iv_cloud3, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: 0x1 vm, 0x2 invalidate all
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public DouFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root plus the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private DouFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.obvadex.common.views.StrokeTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones start, so a first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the vm id is accepted. The cast fails with ClassCastException if another type is
        // passed, and any other id returns false, leaving the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.obvadex.dou.viewmodel.DouPainterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvadex.dou.viewmodel.DouPainterViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Adds the vm bit to any bits already pending, so an earlier full invalidation is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears both the vm bit and the invalidate bit; no view reads the model.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
