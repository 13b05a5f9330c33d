/*
 * Shows a dialog built from one layout. onCreateDialog drops the title and applies the
 * outside-touch rule given to the constructor. onCreateView inflates getLayoutId() through
 * DataBindingUtil when isUseDataBinding() is true and plainly otherwise, and onViewCreated then
 * calls initView(). onStart makes the window transparent, full width and content height, and
 * disMissDialog() closes the dialog only while it is attached.
 */
package com.obvadex.base.fragmentdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog made of one layout, data-bound when isUseDataBinding() says so. The layout draws its
 * own background; initView() runs once the views exist.
 */
public abstract class AbstractFragmentDialog<B extends ViewDataBinding> extends DialogFragment {

    public interface CancelListener {
        void onCancel();
    }

    public interface SureListener {
        void onSure();
    }

    /**
     * Stays null when isUseDataBinding() returns false, so a subclass that does not bind must not
     * use it.
     */
    protected B dataBinding;
    /** Told when the user confirms; a subclass sets it. */
    protected SureListener sureListener;
    /**
     * Fixed at construction and applied to each dialog that onCreateDialog makes.
     */
    private final boolean canceledOnTouchOutside;

    public AbstractFragmentDialog() {
        // By default the dialog closes on back and on a touch outside it.
        this(true, true);
    }

    public AbstractFragmentDialog(boolean cancelable, boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        setCancelable(cancelable);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract boolean isUseDataBinding();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because a window feature must be set before content is added, which
        // DialogFragment does later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return dataBinding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background and corners show.
            // MATCH_PARENT width with WRAP_CONTENT height spans the screen width at the layout's
            // height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void disMissDialog() {
        // isAdded() skips a dialog that was never shown or is already removed.
        // dismissAllowingStateLoss does not throw when called after the state is saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
