/*
 * Parent of the generated binding for the withdraw record screen. It exposes the list and the
 * title bar that the Impl finds by id.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obvadex.common.views.BaseTitleBar;

public abstract class CashWithdrawRecordActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * recycleView comes first and takes bindings[1]; titleBar then takes bindings[2].
     */
    protected CashWithdrawRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, BaseTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }
}
