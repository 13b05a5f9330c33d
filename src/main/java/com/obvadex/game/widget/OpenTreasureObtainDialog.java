/*
 * Shows a dialog reporting a treasure-chest reward. The amount and icon come from values set by
 * the static show method before the fragment is added. initView fills the text and icon, and loads
 * a feed ad sized to the screen width into the container. Both buttons only dismiss.
 */
package com.obvadex.game.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogCongratulationObtainBinding;
import com.obvadex.utilslibrary.utils.ScreenUtils;

/**
 * @des 开宝箱恭喜获得金币弹窗
 */
public class OpenTreasureObtainDialog extends AbstractFragmentDialog<GameDialogCongratulationObtainBinding> {
    /**
     * Set only by show; a dialog created any other way shows 0.
     */
    private int goldAmount;
    /**
     * Value 2 selects the withdraw-coupon icon; any other value uses the gold icon.
     */
    private int rewardType;

    public static void show(FragmentActivity activity, int type, int goldNum) {
        // Adding a fragment to a finishing activity is skipped silently.
        if (activity.isFinishing()) {
            return;
        }
        OpenTreasureObtainDialog dialog = new OpenTreasureObtainDialog();
        dialog.goldAmount = goldNum;
        dialog.rewardType = type;
        // The state-loss commit lets show be called after onSaveInstanceState without throwing, at
        // the risk of the dialog being lost.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "congratulationObtain")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_congratulation_obtain;
    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        dataBinding.ivClose.setOnClickListener(this::onCloseClick);

        // The reward number appears without a unit; the left-hand icon conveys whether it is gold
        // or a coupon.
        dataBinding.tvReward.setText(String.valueOf(goldAmount));
        int imgRes = R.mipmap.game_icon_gold;
        if(rewardType == 2){
            imgRes = R.mipmap.game_icon_withdraw_coupon;
        }
        Drawable drawable = getResources().getDrawable(imgRes);
        //要在控件中显示图片一定要设置图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables respects the bounds set above; without them the icon would have
        // zero size.
        dataBinding.tvReward.setCompoundDrawables(drawable, null, null, null);
        dataBinding.flDoubleGet.setOnClickListener(this::onDoubleGetClick);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            RequestInfo requestInfo = new RequestInfo("YOUR_FEED_AD_ID");
            // The ad SDK takes width in dp, so screen pixels are converted; height 0 is passed
            // with it.
            float adWidth = DensityUtils.px2dp(activity, ScreenUtils.getScreenWidth(activity));
            requestInfo.width = adWidth;
            requestInfo.height = 0;
            requestInfo.container = dataBinding.flContainer;
            AdLoadManager.getInstance().loadNewsFeedTemplate(getActivity(), requestInfo, null);
        }
    }

    private void onCloseClick(View v) {

        disMissDialog();
    }


    /**
     * Dismisses without playing a video or granting anything extra.
     */
    private void onDoubleGetClick(View v) {
        disMissDialog();

    }
}
