/*
 * Tells the user why a withdrawal failed, with the given text, a close icon and a button. show
 * stores the status, text and listener on a new instance and adds it, and initView then picks the
 * button label from the status.
 */
package com.obvadex.mine.view;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.databinding.CashDialogWithdrawNotifyBinding;
import com.obvadex.mine.R;

/**
 * Why a withdrawal did not go through. Its button closes it and calls sureListener; for 201
 * (coupons short) the button offers to win coupons.
 */
public class WithdrawNotifyDialog extends AbstractFragmentDialog<CashDialogWithdrawNotifyBinding> {

    private int status;
    private String word;
    private SureListener sureListener;

    public WithdrawNotifyDialog() {
        super(false, false);
    }

    public static void show(FragmentActivity activity, int status, String word, SureListener sureListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WithdrawNotifyDialog dialog = new WithdrawNotifyDialog();
        dialog.status = status;
        dialog.word = word;
        dialog.sureListener = sureListener;
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "withdrawNotify").commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cash_dialog_withdraw_notify;
    }

    @Override
    protected void initView() {
        dataBinding.tvDesc.setText(word);
        // Only status 201 gets the label 去赢提现券; any other status reads 我知道了, and the button acts
        // the same either way.
        dataBinding.tvBtn.setText(status == 201 ? "去赢提现券" : "我知道了");
        dataBinding.ivClose.setOnClickListener(v -> disMissDialog());
        // The button closes the dialog first and then calls the listener if one was given; the
        // close icon only closes it.
        dataBinding.tvBtn.setOnClickListener(v -> {
            disMissDialog();
            if (sureListener != null) {
                sureListener.onSure();
            }
        });
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
