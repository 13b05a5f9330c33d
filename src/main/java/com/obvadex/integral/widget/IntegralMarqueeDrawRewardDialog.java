/*
 * Shows the prize of a lucky draw, built and added by the static show method, with a button that
 * closes it.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogMarqueeDrawRewardBinding;

/**
 * The prize of a lucky draw: type 1 gold, type 2 withdraw coupons.
 */
public class IntegralMarqueeDrawRewardDialog extends AbstractFragmentDialog<IntegralDialogMarqueeDrawRewardBinding> {

    private int type;
    private int value;

    public static void show(FragmentActivity activity, int type, int value) {
        // A null or finishing activity gets no dialog; commitAllowingStateLoss lets the add go
        // through even after the activity's state is saved.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IntegralMarqueeDrawRewardDialog dialog = new IntegralMarqueeDrawRewardDialog();
        dialog.type = type;
        dialog.value = value;
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "marqueeRewardDialog")
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_marquee_draw_reward;
    }

    @Override
    protected void initView() {
        // Type 2 reads as withdraw coupons and any other type as gold; for example, type 2 with
        // value 3 gives 恭喜获得3张提现券.
        dataBinding.tvDesc.setText(String.format("恭喜获得%d%s", value, type == 2 ? "张提现券" : "金币"));
        dataBinding.tvBtn.setOnClickListener(v -> disMissDialog());
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
