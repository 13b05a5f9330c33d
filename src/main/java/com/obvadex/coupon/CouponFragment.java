/*
 * Drives the coupon center screen: each resume and each dialog close request the center data again
 * from the view model and render it into the bound layout. Rendering shows or hides the integral
 * panel, fills the task list and sets up the watch-video button, which may start a one-second
 * countdown kept in countdownSeconds and driven by countdownHandler. Tapping the button plays a
 * reward video through AdLoadManager; a verified reward asks the view model for a coupon and then
 * reloads the center data. The countdown stops on pause and restarts with the render that follows
 * the next resume.
 */
package com.obvadex.coupon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.base.DataBindingVars;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.bean.CouponGetBean;
import com.obvadex.coupon.databinding.CouponFragmentBinding;
import com.obvadex.coupon.viewmodel.CouponViewModel;
import com.obvadex.coupon.widget.GiftCouponPopup;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.utilslibrary.utils.TimeUtils;

/**
 * 赚钱的Fragment
 *
 */

public class CouponFragment extends MvvmLazyLiveDataFragment<CouponFragmentBinding, CouponViewModel> {
    /**
     * Video section from the last render; it is null until data arrives, and the click handler
     * treats null like the daily limit.
     */
    private CouponCenterBean.DataVideo videoData;

    @Override
    public final int getLayoutId() {
        return R.layout.coupon_fragment;
    }

    @Override
    public final void initView() {
        super.initView();

        mDataBinding.tvGetGiftCoupon.setOnClickListener(this::showCouponDialog);
        mDataBinding.tvLookVideoGetCoupon.setOnClickListener(this::onWatchVideoClick);
        mDataBinding.ivBack.setOnClickListener(this::onBackClick);

        mViewModel.dialogCloseLiveData.observe(this, this::onDialogClose);

        mViewModel.goIntegralDialog(mDataBinding.clIntegral);
    }

    /**
     * 弹出优惠券
     *
     * @param view view
     */
    private void showCouponDialog(View view) {
        GiftCouponPopup popup = new GiftCouponPopup(getContext());
        popup.popupWindow.showAtLocation(mDataBinding.tvGetGiftCoupon, Gravity.CENTER, 0, 0);

    }

    /**
     * 看视频
     *
     * @param view view
     */
    private void onWatchVideoClick(View view) {
        // Status 2 marks the daily limit, the same state that renderCouponCenter shows as a gray,
        // disabled button.
        if (videoData == null || videoData.status == 2) {
            ToastUtil.show(getContext(), "今日奖券领取已达上限，请明日再来");
        } else {
            AdLoadManager.getInstance().loadRewardVideo(CouponFragment.this.getActivity(),true, true, new RequestInfo("68441"), new AdVideoListener() {

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(CouponFragment.this.getContext(), "视频加载失败");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify) {
                    // Only a verified reward claims the coupon; show, close or an unverified
                    // finish leave the screen as it is.
                    if (!rewardVerify) {
                        return;
                    }
                    // 领取奖励
                    mViewModel.getCouponReward().observe(CouponFragment.this, CouponFragment.this::onCouponReceived);
                }
            });
        }
    }

    /**
     * 收到奖励
     *
     * @param bean CouponGetBean
     */
    private void onCouponReceived(CouponGetBean bean) {
        // The reload runs even when bean is null, so the button state is refreshed after a failed
        // claim too.
        if (bean != null) {
            ToastUtil.show(getContext(), "获得一个提现券");
        }

        //重新获取数据
        loadCouponCenterData();
    }

    /**
     * 返回
     *
     * @param view 返回控件
     */
    private void onBackClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * 弹窗关闭
     *
     * @param type Integer
     */
    private void onDialogClose(Integer type) {
        //刷新数据
        loadCouponCenterData();
    }

    @Override
    public final DataBindingVars getBindingVariable() {
        return new DataBindingVars().addBindingParam(BR.vm, mViewModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the tick leaves countdownSeconds unchanged; the reload in onResume replaces it
        // with the server's value.
        if (countdownHandler != null && countdownHandler.hasMessages(4)) {
            countdownHandler.removeMessages(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadCouponCenterData();
    }

    /**
     * 加载
     */
    private void loadCouponCenterData() {
        // Each call observes the LiveData returned by the view model and sends every value to
        // renderCouponCenter.
        mViewModel.getCouponCenterData().observe(this, this::renderCouponCenter);
    }

    /**
     * Seconds left on the video button countdown, shared by renderCouponCenter and
     * countdownHandler.
     */
    private int countdownSeconds = 0;
    /**
     * Ticks once per second with message what 4. The count drops before the check; rendering adds
     * one and ticks at once, so with second=3 the button shows 3, 2, then 1, and at 0 "领取".
     */
    Handler countdownHandler =  new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            --countdownSeconds;
            if (countdownSeconds > 0) {
                // The next tick is posted before the views are updated, so the chain continues
                // even while the binding is null.
                countdownHandler.sendEmptyMessageDelayed(4, 1000);

                if (mDataBinding != null) {
                    mDataBinding.tvLookVideoGetCoupon.setEnabled(false);
                    mDataBinding.tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_gray);
                    mDataBinding.tvLookVideoGetCoupon.setText(TimeUtils.formatSeconds(countdownSeconds));
                }

            } else {
                // At 0 no further tick is posted, which ends the chain.
                if (mDataBinding != null) {
                    mDataBinding.tvLookVideoGetCoupon.setText("领取");
                    mDataBinding.tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_green);
                    mDataBinding.tvLookVideoGetCoupon.setEnabled(true);
                }
            }
        }
    };

    /**
     * 渲染
     *
     * @param bean CouponCenterBean
     */
    private void renderCouponCenter(CouponCenterBean bean) {
        // Returns before any field is set, so a null bean keeps the previous videoData and button
        // state.
        if (mDataBinding == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        mDataBinding.setCouponBean(bean);

        if (bean.app != null) {
            mDataBinding.rlAppLogo.setData(bean.app.appLogos);

            // The panel stays visible only when the app has logos and IntegralStore reports a
            // coupon; each later check can only hide it.
            mDataBinding.clIntegral.setVisibility(View.VISIBLE);

            if (bean.app.appLogos == null || bean.app.appLogos.size() == 0) {
                mDataBinding.clIntegral.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.clIntegral.setVisibility(View.GONE);
        }

        if (!IntegralStore.Holder.getInstance().hasCoupon) {
            mDataBinding.clIntegral.setVisibility(View.GONE);
        }

        if (bean.task != null) {
            mDataBinding.llTask.setDataList(bean.task.list);
        }

        // Stored even when null, so a later tap shows the limit toast.
        videoData = bean.video;

        if (bean.video != null) {
            if (bean.video.status == 2) {
                mDataBinding.tvLookVideoGetCoupon.setEnabled(false);
                mDataBinding.tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_gray);
            } else {
                mDataBinding.tvLookVideoGetCoupon.setEnabled(true);
                // A second value of 0 means no wait, and the button turns green at once.
                countdownSeconds = bean.video.second;

                if (countdownSeconds != 0 && countdownHandler != null) {
                    // A pending tick is removed so that a fresh render does not run two countdowns
                    // together.
                    if (countdownHandler.hasMessages(4)) {
                        countdownHandler.removeMessages(4);
                    }
                    countdownSeconds++;
                    countdownHandler.sendEmptyMessage(4);
                } else {
                    mDataBinding.tvLookVideoGetCoupon.setText("领取");
                    mDataBinding.tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_green);
                }
            }
        }
    }
}
