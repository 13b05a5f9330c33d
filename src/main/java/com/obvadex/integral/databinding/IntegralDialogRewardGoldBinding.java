/*
 * Parent of the generated binding for the gold reward dialog. It holds the button and gold amount
 * TextViews.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntegralDialogRewardGoldBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvGold;

    /**
     * tvBtn comes from bindings[1] and tvGold from bindings[2].
     */
    protected IntegralDialogRewardGoldBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBtn, TextView tvGold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtn = tvBtn;
        this.tvGold = tvGold;
    }
}
