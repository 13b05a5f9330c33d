/*
 * Shows the gold amount just won, for example amount 50 as +50金币, with a button that closes it.
 * The static show method creates the dialog, stores the amount and adds it.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogRewardGoldBinding;

/**
 * The gold just won.
 */
public class IntegralRewardGoldDialog extends AbstractFragmentDialog<IntegralDialogRewardGoldBinding> {

    private int amount;

    /**
     * Does nothing for a null or finishing activity; otherwise it adds the dialog under the tag
     * goldRewardDialog, allowing state loss so a call after the state is saved does not throw.
     */
    public static void show(FragmentActivity activity, int amount) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IntegralRewardGoldDialog dialog = new IntegralRewardGoldDialog();
        dialog.amount = amount;
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "goldRewardDialog")
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_reward_gold;
    }

    @Override
    protected void initView() {
        dataBinding.tvGold.setText(String.format("+%d金币", amount));
        dataBinding.tvBtn.setOnClickListener(v -> disMissDialog());
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
