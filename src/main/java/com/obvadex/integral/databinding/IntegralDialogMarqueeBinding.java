/*
 * Parent of the generated binding for the marquee draw dialog. It holds the close text and the
 * MarqueeDrawView that the Impl finds by id.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obvadex.integral.widget.MarqueeDrawView;

public abstract class IntegralDialogMarqueeBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivClose;

    @NonNull
    public final MarqueeDrawView marqueeDrawView;

    /**
     * ivClose comes from bindings[1] and marqueeDrawView from bindings[2].
     */
    protected IntegralDialogMarqueeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClose, MarqueeDrawView marqueeDrawView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.marqueeDrawView = marqueeDrawView;
    }
}
