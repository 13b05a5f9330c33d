/*
 * Shows a withdrawal success notice with the amount styled larger and colored inside its text.
 * Close and the left button only dismiss; the right button routes to the main activity's welfare
 * item through ARouteHelper and then finishes the activity hosting the dialog.
 */
package com.obvadex.integral.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.CashDialogWithdrawSucessNotifyBinding;
import com.obvadex.utilslibrary.base.AppContext;

public class WithdrawSuccessNotifyDialog extends AbstractFragmentDialog<CashDialogWithdrawSucessNotifyBinding> {

    private String amount;

    public WithdrawSuccessNotifyDialog() {
        super(false, false);
    }

    /**
     * The activity must not be null, since isFinishing is called on it directly; the amount is set
     * before the fragment is added so initView can read it.
     */
    public static void show(FragmentActivity activity, String amount) {
        if (activity.isFinishing()) return;
        WithdrawSuccessNotifyDialog dialog = new WithdrawSuccessNotifyDialog();
        dialog.amount = amount;
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "withdrawNotifyDialog").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_dialog_withdraw_sucess_notify;
    }

    @Override
    public void initView() {

        dataBinding.ivClose.setOnClickListener(this::onCloseClick);
        dataBinding.tvBtnLeft.setOnClickListener(this::onCancelClick);
        dataBinding.tvBtnRight.setOnClickListener(this::onConfirmClick);

        // With no amount the description keeps its layout text. For 12.5 the text is 恭喜获得12.5元,
        // the amount starts at index 4, and characters 4 to 8 get the color and size.
        if (!TextUtils.isEmpty(amount)) {
            String text = String.format("恭喜获得%s元", amount);
            int index = text.indexOf(amount);
            if (index == -1) return;

            SpannableString styledText = new SpannableString(text);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5639")), index, index + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The false flag means the size is in pixels, so 36 dp is converted first.
            styledText.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(AppContext.getContext(), 36), false), index, index + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            dataBinding.tvDesc.setText(styledText);
        }
    }

    private void onCloseClick(View view) {
        disMissDialog();
    }

    private void onCancelClick(View view) {
        disMissDialog();
    }

    private void onConfirmClick(View view) {

        // The host is taken before routing, so the activity finished afterwards is the one that
        // showed this dialog.
        Activity topActivity = getActivity();
        ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onWelfareItemView");

        if (topActivity != null) topActivity.finish();

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
