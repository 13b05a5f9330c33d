/*
 * Parent of the generated binding for the withdraw success layout. It holds four id'd TextViews:
 * close, left and right buttons, and the description.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CashDialogWithdrawSucessNotifyBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivClose;

    @NonNull
    public final TextView tvBtnLeft;

    @NonNull
    public final TextView tvBtnRight;

    @NonNull
    public final TextView tvDesc;

    /**
     * Arguments match field order; the Impl fills them from bindings[1] to bindings[4].
     */
    protected CashDialogWithdrawSucessNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClose, TextView tvBtnLeft, TextView tvBtnRight, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvDesc = tvDesc;
    }
}
