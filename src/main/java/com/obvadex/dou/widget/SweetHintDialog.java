/*
 * Shows a hint dialog with only a close button. showDialog adds a new instance tagged sweetHint
 * with commitAllowingStateLoss and skips a null or finishing activity. initView makes the close
 * icon dismiss the dialog. It takes no data and no callbacks.
 */
package com.obvadex.dou.widget;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dou.R;
import com.obvadex.dou.databinding.DouDialogSweetHintBinding;

public class SweetHintDialog extends AbstractFragmentDialog<DouDialogSweetHintBinding> {


    public static void showDialog(FragmentActivity activity) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        SweetHintDialog dialog = new SweetHintDialog();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "sweetHint");
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dou_dialog_sweet_hint;
    }

    @Override
    protected void initView() {
        dataBinding.ivClose.setOnClickListener(view -> disMissDialog());
    }

    /** view是否可以用DataBinding */
    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
