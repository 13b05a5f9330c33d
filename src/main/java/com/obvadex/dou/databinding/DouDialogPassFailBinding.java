/*
 * Abstract binding that exposes one view, the TextView tvNext, as a final field; the subclass
 * passes it in after finding it by id.
 */
package com.obvadex.dou.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DouDialogPassFailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNext;

    protected DouDialogPassFailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNext = tvNext;
    }
}
