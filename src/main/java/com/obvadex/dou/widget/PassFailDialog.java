/*
 * Shows the pass-failed dialog. showDialog adds a new instance tagged passFaile with
 * commitAllowingStateLoss and skips a null or finishing activity. initView makes the next button
 * dismiss the dialog. It takes no callback, so closing it reports nothing to the caller.
 */
package com.obvadex.dou.widget;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dou.R;
import com.obvadex.dou.databinding.DouDialogPassFailBinding;

public class PassFailDialog extends AbstractFragmentDialog<DouDialogPassFailBinding> {


    public static void showDialog(FragmentActivity activity) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        PassFailDialog dialog = new PassFailDialog();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "passFaile");
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dou_dialog_pass_fail;
    }

    @Override
    protected void initView() {
        dataBinding.tvNext.setOnClickListener(view -> disMissDialog());
    }

    /** view是否可以用DataBinding */
    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
