/*
 * Requests and shows a GDT splash ad for one entry of a mediation ad list, and turns each SDK
 * callback into a listener notification plus a dispatchSplash and reportSplashExposure pair.
 * excute unpacks the caller's argument array and initializes the GDT manager with the entry's
 * union app id. It then builds a SplashAD whose anonymous listener reads the fields set here, and
 * calls fetchAndShowIn on the ObvaDexAD container. A load failure or any exception during setup is
 * passed to the transfer callback with the list and index, and is reported as "rade".
 */
package com.obvadex.ad.splash2;

import android.app.Activity;

import com.obvadex.ad.base.SplashListenerDispatcher;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 广点通开屏广告适配器
 */
public class GdtSplashAdapter extends SplashListenerDispatcher {

    /**
     * 广点通开屏广告
     */
    private SplashAD gdtSplashAd;

    /**
     * Countdown value last passed to onADTick, read only by the skip check in onADDismissed.
     * Before any tick the value 100 keeps a dismissal from counting as a skip, since it is not
     * above 1000.
     */
    private long remainingTime = 100;

    private List<NewAdInfo.DataBean> adInfoList;

    private ObvaDexAdNative.SplashListener splashListener;

    /**
     * The list entry at position. Its union info supplies the GDT app id and placement id, and its
     * extra info goes with every dispatchSplash.
     */
    private NewAdInfo.DataBean adData;

    private DnAdTransferCallBack callback;

    private Activity activity;
    private ObvaDexAD obvaDexAd;

    /**
     * Slots are 0 Activity, 1 ObvaDexAD, 2 ad list, 3 SplashListener, 4 Integer index, 5 transfer
     * callback and 6 appId. excute reads them in a different order from this layout.
     */
    private Object[] args;

    private String extraInfo;

    /**
     * 广告位置索引
     */
    private int position = 0;

    /**
     * Taken from slot 6 and used as the id in every report. It is not the union app id that
     * initializes GDT, which comes from adData.
     */
    private String appId;

    @Override
    public void excute(String event,final Object data) {
        AdLog.log("执行广点通开屏广告:" + System.currentTimeMillis());
        try {
            // Data that is not an array, a short array, a null index or a wrong type throws here,
            // and the catch reports it as 10012.
            args = (Object[]) data;
            //1.获取appId
            appId = (String) args[6];
            //2.获取广告的索引
            position = (Integer) args[4];
            //3.获取activity
            activity = (Activity) args[0];
            //4.获取doNewsAd
            obvaDexAd = (ObvaDexAD) args[1];
            //5.获取adInfoList
            adInfoList = (List<NewAdInfo.DataBean>) args[2];
            //6.获取splashListener
            splashListener = (ObvaDexAdNative.SplashListener) args[3];
            //7.获取回传监听
            callback = (DnAdTransferCallBack) args[5];

            // An index outside the list throws here and also ends in the catch.
            adData = adInfoList.get(position);
            extraInfo = adData.getExtra_info();
            String unionAppId = adData.getUnionInfo().getAppId();
            String unionId = adData.getUnionInfo().getPositionId();

            // GDT is initialized with the entry's union app id before the SplashAD is built, and
            // this runs on every excute call.
            GDTADManager.getInstance().initWith(activity, unionAppId);

            // The request timeout is taken from SdkConfig.gdtSplashRequestTimeOut.
            gdtSplashAd = new SplashAD(activity, unionId, new SplashADListener() {
                @Override
                public void onADClicked() {
                    AdLog.log("广点通开屏广告 onClicked");
                    notifyClicked(splashListener);
                    //上报
                    dispatchSplash(activity, "ckads", obvaDexAd, adData, "", "", appId, extraInfo);
                    //上报
                    reportSplashExposure("广点通", appId, obvaDexAd, "ckads", "");
                }

                @Override
                public void onADDismissed() {
                    AdLog.log("广点通开屏广告 onADDismissed");
                    // notifyDismissed runs on every dismissal, but the skip reports follow only
                    // when remainingTime > 1000. For example, a last tick of 3200 reports adskip,
                    // while a last tick of 800, or no tick at all (100), does not.
                    notifyDismissed(splashListener);
                    // 倒计时未结束即关闭时上报跳过
                    if (remainingTime > 1000) {
                        //上报
                        dispatchSplash(activity, "adskip", obvaDexAd, adData, "", "", appId, extraInfo);
                        //上报
                        reportSplashExposure("广点通", appId, obvaDexAd, "adskip", "");
                    }
                }

                @Override
                public void onADExposure() {
                    AdLog.log("广点通开屏广告 onADExposure");
                    notifyPresent(splashListener);
                    //上报
                    dispatchSplash(activity, "exads", obvaDexAd, adData, "", "", appId, extraInfo);
                    //上报
                    reportSplashExposure("广点通", appId, obvaDexAd, "exads", "");
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                    AdLog.log(true, "广点通开屏广告 onADLoaded: " + expireTimestamp);
                    //上报
                    dispatchSplash(activity, "rads", obvaDexAd, adData, "", "", appId, extraInfo);
                    //上报
                    reportSplashExposure("广点通", appId, obvaDexAd, "rads", "");
                }

                @Override
                public void onADPresent() {
                    AdLog.log("广点通开屏广告 onShow");
                    // The listener gets extra value "5" and then notifyShow. Exposure is reported
                    // separately, in onADExposure.
                    notifyExtra("5", splashListener);
                    notifyShow(splashListener);
                }

                @Override
                public void onADTick(long leftTime) {
                    AdLog.log("广点通开屏广告 onADTick: " + leftTime);
                    remainingTime = leftTime;
                }

                @Override
                public void onNoAD(AdError adError) {
                    //获取错误信息
                    String error = adError.getErrorMsg() + "";
                    AdLog.log("优量汇开屏广告 onNoAD: errMsg:" + error + "errcode" + adError.getErrorCode());
                    try {
                        if (callback != null) {
                            // A failing callback, or a throw from obvaDexAd.getPositionid(), is
                            // caught here so that the rade reports below still run.
                            callback.onErrorSplash(adInfoList, position, adError.getErrorCode(), error, appId, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchSplash(activity, "rade", obvaDexAd, adData, adError.getErrorCode() + "", error + "", appId, extraInfo);
                    //上报
                    reportSplashExposure("广点通", appId, obvaDexAd, "rade", error);
                }
            }, SdkConfig.getInstance().gdtSplashRequestTimeOut);

            // Fetching and showing happen in one call. radac is reported right after the request
            // starts, before any load result arrives.
            gdtSplashAd.fetchAndShowIn(obvaDexAd.getView());
            //上报
            dispatchSplash(activity, "radac", obvaDexAd, adData, "", "", appId, extraInfo);
            reportSplashExposure("广点通", appId, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String error = ExceptionUtil.getStackTrace(throwable);
            AdLog.logError("广点通开屏广告:" + error);
            // Here a failing callback, or a null obvaDexAd, cannot skip the reports below.
            try {
                if (callback != null) {
                    // Fields not yet assigned in this call, such as adInfoList or position, still
                    // hold their initial values or those left by an earlier excute.
                    callback.onErrorSplash(adInfoList, position, 10012, error, appId, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
            dispatchSplash(activity, "rade", obvaDexAd, adData, "10012", error, appId, extraInfo);
            //应用侧的广告异常
            dispatchSplash(activity, "adep", null, null, "10012", error, appId, extraInfo);
            //上报
            reportSplashExposure("广点通", appId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
