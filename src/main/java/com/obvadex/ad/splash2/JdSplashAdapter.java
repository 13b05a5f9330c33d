/*
 * Requests a JD splash ad for one entry of a mediation ad list and shows it in the ObvaDexAD
 * container once it is rendered. Each SDK callback maps to listener notifications and paired
 * dispatchSplash and reportSplashExposure calls. excute unpacks the argument array and initializes
 * JadYunSdk with the entry's union app id. It then installs an oaid controller when one is set,
 * sizes the placement from the container's current width and height, and calls loadAd. Showing
 * waits for onAdRenderSuccess, which clears the container and calls showAd. Load failures go to
 * the transfer callback, render failures go to the listener as no-ad, and exceptions during setup
 * are reported with code 10012.
 */
package com.obvadex.ad.splash2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.ad.base.SplashListenerDispatcher;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.SplashAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.List;

/**
 * 京东开屏广告适配器
 */
public class JdSplashAdapter extends SplashListenerDispatcher {

    /**
     * 开屏广告
     */
    private SplashAd splashAd;
    /**
     * 开屏配置
     */
    private JadPlacementParams placementParams;

    /**
     * The list entry at position. Its union info gives the JD app id and placement id, and its
     * extra info goes with every dispatchSplash.
     */
    private NewAdInfo.DataBean adData;

    private Activity activity;

    private ObvaDexAD obvaDexAd;

    private List<NewAdInfo.DataBean> adInfoList;

    private ObvaDexAdNative.SplashListener splashListener;

    /**
     * 广告位置索引
     */
    private int position = 0;

    private Object[] args;

    /**
     * Read from slot 6 and used as the id in every report. It is separate from the union placement
     * id that goes into placementParams.
     */
    private String unitId;

    private String extraInfo;

    private DnAdTransferCallBack callback;

    @Override
    public void excute(String event,final Object data) {
        AdLog.log("执行京东开屏广告:" + System.currentTimeMillis());
        try {
            // The slots are 0 activity, 1 ObvaDexAD, 2 ad list, 3 listener, 4 index, 5 callback and
            // 6 unitId. A wrong type, a null index or a short array throws, and the catch below
            // reports it as 10012.
            args = (Object[]) data;
            //1.获取activity
            activity = (Activity) args[0];
            //2.获取doNewsAd
            obvaDexAd = (ObvaDexAD) args[1];
            //3.获取adInfoList
            adInfoList = (List<NewAdInfo.DataBean>) args[2];
            //4.获取splashListener
            splashListener = (ObvaDexAdNative.SplashListener) args[3];
            //5.获取广告的索引
            position = (Integer) args[4];
            //6.获取回传监听
            callback = (DnAdTransferCallBack) args[5];
            //7.获取unitId
            unitId = (String) args[6];

            // An index outside the list throws here and ends in the catch with code 10012.
            adData = adInfoList.get(position);
            extraInfo = adData.getExtra_info();
            String unionAppId = adData.getUnionInfo().getAppId();
            String unionId = adData.getUnionInfo().getPositionId();
            AdLog.log(true,"appId:" + unionAppId + "coidId:" + unionId);

            // Initialization runs on every excute call, with logging enabled and the entry's union
            // app id. A null activity throws at getApplication() and lands in the catch.
            JadYunSdk.init(activity.getApplication(), new JadYunSdkConfig.Builder()
                    .setAppId(unionAppId).setEnableLog(true).build());

            // The controller is installed only when an oaid exists. getOaid() reads SdkConfig
            // each time it is called, so later changes to oaid are picked up.
            if (!TextUtils.isEmpty(SdkConfig.getInstance().oaid)) {
                AdLog.log("京东开屏广告 oaid" + SdkConfig.getInstance().oaid);
                JadYunSdk.setCustomController(new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return SdkConfig.getInstance().oaid;
                    }

                });
            }

            // The size is the container's current pixel size converted by
            // MainThreadChecker.convertSize, and a container not yet laid out gives width and
            // height 0 before conversion. A null obvaDexAd or a null view throws here into the
            // catch.
            int width = MainThreadChecker.convertSize(activity, obvaDexAd.getView().getWidth());
            int height = MainThreadChecker.convertSize(activity, obvaDexAd.getView().getHeight());
            AdLog.log(true,"width:" + width + "height:" + height);
            // 构造开屏参数，并调用请求广告
            placementParams = new JadPlacementParams.Builder()
                    .setPlacementId(unionId) // 广告位id
                    .setSize(width, height) // 广告位宽高
                    .setSupportDeepLink(false)// 设置是否支持deeplink
                    .setSkipTime(5)// 设置开屏可跳过时间(s)
                    .setTolerateTime(3.5f)// 设置开屏超时容忍时间(s)
                    .build();

            // The listener reaches splashAd through the field, which is assigned before loadAd is
            // called, so onAdRenderSuccess can show it.
            splashAd = new SplashAd(activity, placementParams, new JadListener() {
                @Override
                public void onAdClicked() {
                    AdLog.log("京东开屏广告 onAdClicked");
                    notifyClicked(splashListener);
                    dispatchSplash(activity, "ckads", obvaDexAd, adData, "", "", unitId, extraInfo);
                    //上报
                    reportSplashExposure("京东", unitId, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdDismissed() {
                    AdLog.log("京东开屏广告 onAdDismissed:");
                    // Dismissal only notifies the listener and sends no report and no skip event.
                    notifyDismissed(splashListener);
                }

                @Override
                public void onAdExposure() {
                    AdLog.log("京东开屏广告 onAdExposure:");
                    // The exposure dispatch runs before notifyPresent, so the report is sent even
                    // if the listener then throws.
                    dispatchSplash(activity, "exads", obvaDexAd, adData, "", "", unitId, extraInfo);
                    notifyPresent(splashListener);
                    //上报
                    reportSplashExposure("京东", unitId, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    AdLog.log(true, "京东开屏广告 onAdLoadFailed:" + message);
                    try {
                        if (callback != null) {
                            // The transfer callback gets the SDK code and message. The listener
                            // gets no notifyNoAd here, unlike in onAdRenderFailed.
                            callback.onErrorSplash(adInfoList, position, code, message, unitId, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchSplash(activity, "rade", obvaDexAd, adData, code + "", message + "", unitId, extraInfo);
                    //上报
                    reportSplashExposure("京东", unitId, obvaDexAd, "rade", message);
                }

                @Override
                public void onAdLoadSuccess() {
                    AdLog.log(true, "京东开屏广告 onAdLoadSuccess");
                    dispatchSplash(activity, "rads", obvaDexAd, adData, "", "", unitId, extraInfo);
                    //上报
                    reportSplashExposure("京东", unitId, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdRenderFailed(int code, String message) {
                    AdLog.log("京东开屏广告 渲染失败:" + message);
                    // A render failure tells the listener directly through notifyNoAd and does not
                    // call the transfer callback.
                    notifyNoAd(splashListener, message);
                    dispatchSplash(activity, "rade", obvaDexAd, adData, code + "", message + "", unitId, extraInfo);
                    //上报
                    reportSplashExposure("京东", unitId, obvaDexAd, "rade", message);
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    // 回调广告视图
                    AdLog.log("京东开屏广告 onAdShow");
                    AdLog.log("京东开屏广告 onAdShow 时间：" + System.currentTimeMillis());
                    // The container is cleared before showAd places the ad in it. When getView()
                    // is null, showAd is skipped, but notifyExtra and notifyShow still run.
                    if(obvaDexAd.getView() != null) {
                        obvaDexAd.getView().removeAllViews();
                        splashAd.showAd(obvaDexAd.getView());
                    }
                    // The listener gets extra value "15" before notifyShow.
                    notifyExtra("15", splashListener);
                    notifyShow(splashListener);
                }

            });
            // 请求开屏广告
            splashAd.loadAd();
            //上报
            dispatchSplash(activity, "radac", obvaDexAd, adData, "", "", unitId, extraInfo);
            // radac is reported once loadAd returns, without waiting for the load result.
            reportSplashExposure("京东", unitId, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String error = ExceptionUtil.getStackTrace(throwable);
            AdLog.logError("京东开屏广告 异常:" + error);
            // This is a separate try so that a failing callback, or a null obvaDexAd, cannot stop
            // the reports that follow.
            try {
                if (callback != null) {
                    // Fields not yet assigned in this call still hold their initial values or
                    // those left by an earlier excute.
                    callback.onErrorSplash(adInfoList, position, 10012, error, unitId, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
            dispatchSplash(activity, "rade", obvaDexAd, adData, "10012", error, unitId, extraInfo);
            //应用侧的广告异常
            dispatchSplash(activity, "adep", null, null, "10012", error, unitId, extraInfo);
            //上报
            reportSplashExposure("京东", unitId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
