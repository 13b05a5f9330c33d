/*
 * Parent of the generated binding for the withdraw notice layout. It holds the layout's three id'd
 * TextViews, the close control among them, each set once in the constructor.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CashDialogWithdrawNotifyBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivClose;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    /**
     * Arguments match field order; the Impl supplies bindings[1] to bindings[3].
     */
    protected CashDialogWithdrawNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClose, TextView tvBtn, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
    }
}
