/*
 * Shows how many withdraw coupons trying a wall app has earned, and runs a callback once the
 * dialog closes.
 */
package com.obvadex.integral.widget;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.databinding.IntegralDialogCouponRewardBinding;

/**
 * The coupons won by trying a wall app: as many as its row promised (×1 once rewarded before,
 * otherwise ×3). dismissCallback runs when it closes.
 */
public class IntegralCouponRewardDialog extends AbstractFragmentDialog<IntegralDialogCouponRewardBinding> {

    /**
     * Both fields are set directly by callers in this package before the dialog is shown; initView
     * reads selectedBean without a null check.
     */
    IntegralBean.DataBean selectedBean;
    Runnable dismissCallback;

    public IntegralCouponRewardDialog() {
        super(false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_coupon_reward;
    }

    @Override
    protected void initView() {
        dataBinding.tvDesc.setText(String.format("体验「%s」获得提现券", selectedBean.name));
        // A row with status 5 shows ×1, and every other status shows ×3.
        dataBinding.tvCouponNum.setText(String.format("×%d", selectedBean.status == 5 ? 1 : 3));
        dataBinding.tvBtn.setOnClickListener(v -> disMissDialog());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on each dismissal, whether from the button or otherwise; a null callback is
        // skipped.
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}
