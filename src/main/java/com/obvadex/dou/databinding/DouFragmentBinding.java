/*
 * Gives a fragment typed access to six views of its layout and a bindable view-model slot. The
 * views are final and filled once by the subclass constructor. The view model arrives later
 * through setVm, which the subclass implements to store it and request a rebind.
 */
package com.obvadex.dou.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.StrokeTextView;
import com.obvadex.dou.viewmodel.DouPainterViewModel;

public abstract class DouFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flUnity3d;
    @NonNull
    public final ImageView ivCloud1;
    @NonNull
    public final ImageView ivCloud2;
    @NonNull
    public final ImageView ivCloud3;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final StrokeTextView stPlay;
    /**
     * Written by setVm and protected so the subclass can read it while binding; null until a model
     * is set.
     */
    @Bindable
    protected DouPainterViewModel mVm;

    protected DouFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flUnity3d, ImageView ivCloud1, ImageView ivCloud2, ImageView ivCloud3, RecyclerView recycleView, StrokeTextView stPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flUnity3d = flUnity3d;
        this.ivCloud1 = ivCloud1;
        this.ivCloud2 = ivCloud2;
        this.ivCloud3 = ivCloud3;
        this.recycleView = recycleView;
        this.stPlay = stPlay;
    }

    /**
     * Implementations are expected to store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setVm(@Nullable DouPainterViewModel vm);
}
