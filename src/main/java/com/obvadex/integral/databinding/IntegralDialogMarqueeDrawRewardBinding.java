/*
 * Parent of the generated binding for the draw reward dialog. It holds its button and description
 * TextViews.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntegralDialogMarqueeDrawRewardBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    /**
     * tvBtn takes bindings[1] and tvDesc takes bindings[2].
     */
    protected IntegralDialogMarqueeDrawRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBtn, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
    }
}
