/*
 * Shows the level-passed dialog. showDialog copies the gold, ticket flag, multiple text and two
 * listeners onto a new instance, then adds it with commitAllowingStateLoss. initView uses those
 * fields to fill a "claim N times reward" label, a random "you beat X% of players" line and the
 * coupon icon. The next button calls the cancel callback and then dismisses the dialog. Taps on
 * the double-get button go through RxView, which calls the sure callback and then loadVideo.
 */
package com.obvadex.dou.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.dou.R;
import com.obvadex.dou.databinding.DouDialogPassSuccessBinding;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class PassSuccessDialog extends AbstractFragmentDialog<DouDialogPassSuccessBinding> {
    private CancelListener cancelListener;
    private DoubleButtonListener buttonListener;

    private int gold;
    private String multiple;
    private boolean hasTicket;

    public static void showDialog(FragmentActivity activity, int gold, boolean hasTicket, String multiple, DoubleButtonListener buttonListener, CancelListener cancelListener) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        PassSuccessDialog dialog = new PassSuccessDialog();
        dialog.setGold(gold);
        dialog.setHasTicket(hasTicket);
        dialog.setMultiple(multiple);
        dialog.setCancelListener(cancelListener).setButtonListener(buttonListener);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "passSuccess");
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dou_dialog_pass_success;
    }

    @Override
    protected void initView() {
        // multiple is inserted as plain text, so a null value shows as the word null.
        dataBinding.tvDoubleDesc.setText(String.format("领取%s倍奖励", multiple));
        // nextInt(22) yields 0 to 21, so blindVal runs from 75 to 96; a draw of 10 makes the line
        // read 85%.
        int blindVal = new Random().nextInt(22) + 75;
        setBlindDesc(blindVal + "%");
        dataBinding.tvNext.setOnClickListener(view -> {
            if (null != cancelListener) {
                // The cancel callback runs before dismissal, and the dialog dismisses even when no
                // callback is set.
                cancelListener.onCancel();
            }
            disMissDialog();
        });
        // GONE rather than INVISIBLE, so the coupon takes no space when there is no ticket.
        dataBinding.ivCoupon.setVisibility(hasTicket ? View.VISIBLE : View.GONE);

        //防止快速点击
        RxView.clicks(dataBinding.flDoubleGet)
                .throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(unit -> {
            // throttleFirst passes the first tap, then drops further taps for 2000 ms. RxView
            // holds the view's only click listener, so the sure callback is called here.
            if (null != sureListener) {
                sureListener.onSure();
            }
            loadVideo();
        });
    }

    /**
     * 设置盲盒描述
     */
    private void setBlindDesc(String percentStr) {
        // A null or empty string leaves the hint view's current text unchanged.
        if (TextUtils.isEmpty(percentStr)) {
            return;
        }
        String descStr = String.format("你超越全国%s的玩家", percentStr);
        // start is where the percent text lands inside the sentence, so all three spans cover
        // exactly it; for 85% that is three characters.
        int start = descStr.indexOf(percentStr);

        SpannableString spannableString = new SpannableString(descStr);
        //高亮
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FB5901")), start, start + percentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加大
        spannableString.setSpan(
                new AbsoluteSizeSpan(DensityUtils.sp2px(18), false), start, start + percentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //加粗
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD), start, start + percentStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.tvBlindHint.setText(spannableString);
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    /** view是否可以用DataBinding */
    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    private void loadVideo() {
    }


    /**
     * Returns this so that showDialog can chain it with setButtonListener.
     */
    public PassSuccessDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public PassSuccessDialog setButtonListener(DoubleButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public interface DoubleButtonListener {
        void onclick(boolean isVideo);
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }
}
