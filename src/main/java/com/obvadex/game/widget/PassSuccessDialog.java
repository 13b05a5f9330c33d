/*
 * Shows the level-passed dialog. show stores the gold amount, coupon flag, level number and reward
 * variant, then adds the fragment, and initView turns them into the background, the rank hint, the
 * level label and the reward row. The Next button appears after three seconds and reports through
 * cancelListener before dismissing. The double-reward button plays a reward video and reports
 * through doubleButtonListener when the ad closes.
 */
package com.obvadex.game.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogPassSuccessBinding;
import com.obvadex.game.manager.RewardVideoManager;
import com.obvadex.utilslibrary.base.AppContext;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @des 通关弹窗
 */
public class PassSuccessDialog extends AbstractFragmentDialog<GameDialogPassSuccessBinding> {
    private boolean hasCoupon;
    private int goldCount;
    private CancelListener cancelListener;
    /**
     * Receives show's rewardWay argument; it selects the background variant.
     */
    private int passStage;
    /**
     * Receives show's currentStage argument and is shown as the level number.
     */
    private int level;

    DoubleButtonListener doubleButtonListener;

    /**
     * Returns null when the activity is finishing, so callers must null-check the result.
     */
    public static PassSuccessDialog show(FragmentActivity activity, int goldNum, boolean hasCoupon, int currentStage
            , int rewardWay, DoubleButtonListener doubleButtonListener, CancelListener cancelListener) {
        if (activity.isFinishing()) {
            return null;
        }
        PassSuccessDialog dialog = new PassSuccessDialog();
        dialog.goldCount = goldNum;
        dialog.hasCoupon = hasCoupon;
        // Note the crossover: rewardWay goes to passStage and currentStage goes to level.
        dialog.passStage = rewardWay;
        dialog.level = currentStage;
        dialog.cancelListener = cancelListener;

        dialog.doubleButtonListener = doubleButtonListener;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "passSuccess")
                .commitAllowingStateLoss();
        return dialog;
    }

    public PassSuccessDialog() {
        super(false, false);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_pass_success;
    }

    @Override
    public void initView() {
        // Values 2 and 3 swap the background image; any other value keeps the layout's default.
        if (passStage == 2) {
            dataBinding.ivSuccessBg.setImageResource(R.mipmap.game_bg_pass_success2);
        } else if (passStage == 3) {
            dataBinding.ivSuccessBg.setImageResource(R.mipmap.game_bg_pass_success3);
        }

        //超过全国75-96%的玩家
        String percent = 75 + new Random().nextInt(22) + "%";
        if (!TextUtils.isEmpty(percent)) {
            String original = String.format("你超越全国%s的玩家", percent);
            // Colour, size and bold spans cover exactly the percent text, located by its position
            // in the formatted sentence.
            int start = original.indexOf(percent);
            SpannableString blindHint = new SpannableString(original);
            blindHint.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7BA0")),
                    start,
                    start + percent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置百分号字体大小
            blindHint.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(AppContext.getContext(), 18f), false),
                    start,
                    start + percent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置粗体
            blindHint.setSpan(new StyleSpan(Typeface.BOLD),
                    start,
                    start + percent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            dataBinding.tvBlindHint.setText(blindHint);
        }
        // The level number is coloured and enlarged through HTML font and big tags.
        dataBinding.tvCurrentLevel.setText(Html.fromHtml("第 <font color= '#367E9A'><big>" + level + "</big></font> 关"));

        // INVISIBLE rather than GONE keeps the button's space so the layout does not shift when it
        // appears.
        dataBinding.tvNext.setVisibility(View.INVISIBLE);
        dataBinding.tvNext.setOnClickListener(this::onNextClick);

        dataBinding.tvGold.setText(String.format("×%s", goldCount));
        // GONE removes the coupon icon's space when there is no coupon.
        dataBinding.ivCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);


        dataBinding.flDoubleGet.setOnClickListener(this::onDoubleGetClick);

        // The 3000 ms delay keeps the player on the reward screen before Next can be pressed.
        dataBinding.tvNext.postDelayed(this::showNextButton, 3000);

        //双倍领取点击后播放激励视频
        RxView.clicks(dataBinding.flDoubleGet)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(this::onDoubleGetRx);
    }

    private void onNextClick(View v) {
        if (this.cancelListener != null) {
            cancelListener.onCancel();
        }
        disMissDialog();
    }

    private void onDoubleGetClick(View v) {
        // sureListener is inherited from the base dialog; this click handler only notifies it.
        if (sureListener != null) {
            sureListener.onSure();
        }
    }

    private void showNextButton() {
        dataBinding.tvNext.setVisibility(View.VISIBLE);
    }

    /**
     * The preceding Rx subscription throttles clicks to one per 2000 ms, so rapid taps start only
     * one video.
     */
    private void onDoubleGetRx(Unit click) throws Throwable {
        RewardVideoManager.showRewardVideo(getActivity(),
                new AdVideoListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        // Reports a double claim only after the ad closes; errors leave
                        // doubleButtonListener uncalled.
                        if (doubleButtonListener != null) {
                            doubleButtonListener.onclick(true);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });

    }

    /**
     * The isDouble argument is true in every call made from this class.
     */
    public interface DoubleButtonListener {
        void onclick(boolean isDouble);
    }
}
