/*
 * Shows a gift dialog listing the apps in the shared store's appList, each row with an icon, a
 * name, an action button and a coupon count, and sums those counts into a total. A one-shot GIF
 * plays first, and the list and hints appear only when it ends, while the close button appears
 * after 3 seconds. Tapping a row opens the installed app, installs an already downloaded package
 * or starts a download, and registers an install listener for that package. When the user comes
 * back with pendingReward set, onResume opens the coupon reward dialog, whose dismissal closes
 * this dialog and calls the cancel listener.
 */
package com.obvadex.integral.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.util.image.ImageLoader;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.common.views.StrokeTextView;
import com.obvadex.integral.R;
import com.obvadex.integral.api.IntegralApi;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.databinding.IntegralDialogGiftBinding;
import com.obvadex.integral.listener.InstallListener;
import com.obvadex.integral.store.DownloadInstaller;
import com.obvadex.integral.store.InstallRegistry;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.integral.util.InstallUtils;
import com.obvadex.integral.utils.IntegralLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 下载大礼包领取对话框
 */
public class IntegralGetGiftDialog extends AbstractFragmentDialog<IntegralDialogGiftBinding> {

    /**
     * Running total of coupons over the rows, added to in addGiftItems and shown in
     * tvTotalCouponNum.
     */
    private int couponCount;
    /**
     * Replaced in initView by the store's list, which drives both the rows and the coupon total.
     */
    private List<IntegralBean.DataBean> dataList = new ArrayList<>();
    /**
     * Shared by all instances: the time of the last show attempt, used to drop calls less than 5
     * seconds apart.
     */
    private static long lastShowTime;
    private CancelListener cancelListener;
    /**
     * The reward dialog last opened from onResume; a new one is made only when this is null or
     * hidden.
     */
    private IntegralCouponRewardDialog rewardDialog;

    public IntegralGetGiftDialog() {
        super(false, false);
    }

    public static void show(FragmentActivity activity, CancelListener cancelListener) {

        // A second call within 5000 ms returns without showing. The time is stored before the
        // activity check, so a call with a null or finishing activity also starts a new 5-second
        // window.
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            return;
        }
        lastShowTime = System.currentTimeMillis();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        IntegralGetGiftDialog giftDialog = new IntegralGetGiftDialog();
        giftDialog.cancelListener = cancelListener;
        // Added as a fragment with commitAllowingStateLoss, so the commit still goes through after
        // the activity has saved its state.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(giftDialog, "integralDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_gift;
    }

    @Override
    public void initView() {

        // A null list closes the dialog at once; an empty list still shows, with no rows and a
        // total of ×0.
        dataList = IntegralStore.Holder.getInstance().appList;

        if (dataList == null) {
            disMissDialog();
            return;
        }

        dataBinding.ivClose.setOnClickListener(this::onCloseClick);
        dataBinding.ivClose.setVisibility(View.GONE);
        dataBinding.llData.setVisibility(View.GONE);

        dataBinding.tvAllowHint.setVisibility(View.GONE);
        dataBinding.llCompleteHint.setVisibility(View.GONE);
        dataBinding.tvAllowHint.setText(String.format("请务必允许\"%s\"安装应用", getString(R.string.app_name)));

        // The close button stays hidden for 3 seconds after the view is set up.
        dataBinding.ivClose.postDelayed(this::showCloseButton, 3 * 1000);

        try {

            // GIF chosen by row count: one row or none uses the first, exactly 2 the second, 3 or
            // more the third.
            int gifResId = R.drawable.integral_gif_one;
            if (dataList.size() == 2) gifResId = R.drawable.integral_gif_two;
            if (dataList.size() >= 3) gifResId = R.drawable.integral_gif_three;

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the list fills the width between 65 dp
            // and 70 dp margins and is centered vertically.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.leftMargin = DensityUtils.dp2px(65);
            params.rightMargin = DensityUtils.dp2px(70);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            dataBinding.llData.setPadding(0, 0, 0, DensityUtils.dp2px(10));
            dataBinding.llData.setLayoutParams(params);


            GifDrawable gifDrawable = new GifDrawable(getResources(), gifResId);
            // One loop, so the animation listener fires once at its end and showContent reveals
            // the list and hints. If the GIF cannot be read, no listener is attached and those
            // views stay hidden, leaving only the close button.
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(this::showContent);
            dataBinding.ivGifBg.setImageDrawable(gifDrawable);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Rows are built now while hidden, so they are ready when the GIF ends.
        dataBinding.llData.removeAllViews();
        addGiftItems();
    }

    private void onCloseClick(View view) {
        disMissDialog();
    }

    private void showCloseButton() {
        dataBinding.ivClose.setVisibility(View.VISIBLE);
    }

    private void showContent(int loopNumber) {
        dataBinding.llData.setVisibility(View.VISIBLE);
        dataBinding.tvAllowHint.setVisibility(View.VISIBLE);
        dataBinding.llCompleteHint.setVisibility(View.VISIBLE);
    }

    private void addGiftItems() {
        for (int i = 0; i < dataList.size(); i++) {
            IntegralBean.DataBean dataBean = dataList.get(i);
            // Each row is inflated without a parent, so its layout parameters are set by hand;
            // rows after the first get a 10 dp top gap.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.integral_dialog_gift_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);

            if (i > 0) params.topMargin = DensityUtils.dp2px(10);

            rootView.setLayoutParams(params);

            ImageView ivAppLogo = rootView.findViewById(R.id.iv_app_logo);
            if (!TextUtils.isEmpty(dataBean.appIcon)) {
                ImageLoader.load(getContext(), dataBean.appIcon, ivAppLogo);
            }

            TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
            tvAppName.setText(dataBean.name);

            StrokeTextView tvBtn = rootView.findViewById(R.id.tv_btn);
            // The button reads 立即体验 when status is above 4 or the package is already installed,
            // otherwise 安装并体验.
            tvBtn.setText(dataBean.status > 4 ? "立即体验" : "安装并体验");
            if (InstallUtils.isInstalled(dataBean.pkg)) {
                tvBtn.setText("立即体验");
            }

            tvBtn.setOnClickListener(v -> onItemClick(dataBean, v));

            TextView tvCouponNum = rootView.findViewById(R.id.tv_coupon_num);
            // Status 5 rows are worth 1 coupon, all others 3: for statuses 5, 2 and 3 the rows
            // show ×1, ×3, ×3 and the total ×7.
            if (dataBean.status == 5) {
                tvCouponNum.setText(String.format("×%d", 1));
                couponCount += 1;
            } else {
                tvCouponNum.setText(String.format("×%d", 3));
                couponCount += 3;
            }

            dataBinding.llData.addView(rootView);
        }

        dataBinding.tvTotalCouponNum.setText(String.format("×%d", couponCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        // Runs on every return, such as from the opened or installed app; a reward is offered only
        // after a click set selectedBean and a later step set pendingReward.
        if (pendingReward && selectedBean != null) {
            if (rewardDialog == null || rewardDialog.isHidden()) {
                IntegralCouponRewardDialog dialog = new IntegralCouponRewardDialog();
                dialog.selectedBean = selectedBean;
                dialog.dismissCallback = this::onRewardDismissed;
                rewardDialog = dialog;
                dialog.show(activity.getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Dismissing the reward dialog closes this dialog too, then notifies the caller.
     */
    private void onRewardDismissed() {
        disMissDialog();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set by the installed-app path and the install listener, and read in onResume together with
     * selectedBean.
     */
    boolean pendingReward = false;
    IntegralBean.DataBean selectedBean;

    /**
     * Three paths, checked in order: an installed package is opened, a finished download is
     * installed, otherwise the APK is downloaded and installed by DownloadInstaller.
     */
    private void onItemClick(IntegralBean.DataBean bean, View view) {

        selectedBean = bean;

        InstallRegistry installRegistry = InstallRegistry.Holder.getInstance();
        String pkg = bean.pkg;
        InstallListener installListener = new InstallListener() {

            /**
             * 安装完成
             */
            @Override
            public void onInstalled() {
                IntegralLogger.log("integralLog", "  AppMonitor installComplete ");

                pendingReward = true;
                // Raises a status of 4 or less to 4 and keeps a higher one, while the upload
                // always sends 4.
                if (bean.status <= 4) bean.status = 4;
                IntegralApi.uploadAppInfo(
                        bean.pkg, bean.name,
                        bean.downloadUrl, bean.deepLink,
                        bean.appIcon, 4, bean.type,
                        bean.text, bean.desc
                );

                selectedBean = bean;
            }

            /**
             * 体验完成,可以发放奖励
             */
            @Override
            public void onRewardReady() {
                selectedBean = bean;
                pendingReward = true;
                // Experience finished: status 5 is stored, so the row would count 1 coupon if
                // rebuilt, and activation is reported.
                bean.status = 5;

                IntegralApi.uploadAppInfo(
                        bean.pkg, bean.name,
                        bean.downloadUrl, bean.deepLink,
                        bean.appIcon, bean.status, bean.type,
                        bean.text, bean.desc
                );

                IntegralStore.reportActivate(bean);
            }
        };
        // 每个包名只登记一次安装监听
        if (!installRegistry.listeners.containsKey(pkg)) {
            // A later click on the same package keeps the first listener, which stays bound to the
            // bean and dialog instance that created it.
            installRegistry.listeners.put(pkg, installListener);
        }

        /* 如果安装，才走这里 */
        if (InstallUtils.isInstalled(bean.pkg)) {
            // A deep link wins; the status-5 upload is sent only when the app is launched by
            // package name.
            if (!TextUtils.isEmpty(bean.deepLink)) {
                InstallUtils.openDeepLink(bean.deepLink);
            } else {
                if (!TextUtils.isEmpty(bean.pkg)) {
                    InstallUtils.openApp(bean.pkg);

                    IntegralApi.uploadAppInfo(
                            bean.pkg, bean.name,
                            bean.downloadUrl, bean.deepLink,
                            bean.appIcon, 5, bean.type,
                            bean.text, bean.desc
                    );

                }
            }

            // Both launch paths mark the reward pending and report activation, so onResume offers
            // the reward on return.
            pendingReward = true;
            IntegralStore.reportActivate(bean);

            return;
        }

        /* 如果下载完成，走这里；点击安装 */
        if (DownloadHelper.isDownloadComplete(bean.downloadUrl)) {
            if (DownloadHelper.isDownloadComplete(bean.downloadUrl)) {
                // The saved file for this URL goes to the installer; pendingReward is not set here
                // and is left to the listener's callbacks.
                String downloadCompletePath = DownloadHelper.getDownloadCompletePath(bean.downloadUrl);
                DownloadHelper.installApp(getContext(), downloadCompletePath);
            }
            return;
        }

        /* 下载apk并安装 */
        ToastUtil.show(getContext(), "下载中...");
        // As on the previous path, any reward waits for the registered listener.
        DownloadInstaller downloadInstaller = new DownloadInstaller();
        downloadInstaller.downloadAndInstall(bean);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

}
