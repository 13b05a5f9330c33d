/*
 * Loads a splash ad through the IFLY SDK and passes its lifecycle on to the mediation layer.
 * excute copies the argument array into instance fields, initialises the SDK, builds an
 * IFLYSplashAd with an anonymous listener, sets its parameters and calls loadAd. The listener
 * callbacks read those same fields. Each event is forwarded to the SplashListener through the
 * inherited notify methods and tracked with dispatchSplash and reportSplashExposure under an event
 * code. Failures reported by the SDK, and exceptions thrown during setup, go to the transfer
 * callback together with the ad list and index.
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
import com.shu.priory.IFLYAdSDK;
import com.shu.priory.IFLYSplashAd;
import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;

import java.util.List;

/**
 * 科大讯飞开屏广告加载和展示
 */
public class IflySplashAdapter extends SplashListenerDispatcher {
    private Activity activity;
    /**
     * Raw argument array from the latest excute call; the fields below are copied out of it and
     * kept for the listener callbacks, which run later.
     */
    private Object[] args;
    /**
     * Assigned before loadAd is called, so onAdLoaded can call showAd on it.
     */
    private IFLYSplashAd splashAd;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private DnAdTransferCallBack callback;
    private List<NewAdInfo.DataBean> adList;
    /**
     * Position of this adapter's entry in adList; passed back with the list on every error.
     */
    private int adIndex;
    private ObvaDexAdNative.SplashListener listener;
    private String extraInfo;
    private String sourceTag;

    @Override
    public void excute(final String sdkTag, Object adObj) {
        AdLog.d("执行科大讯飞开屏广告:" + System.currentTimeMillis());
        try {
            // adObj must be an Object[] of at least seven items: 0 Activity, 1 ObvaDexAD, 2 ad
            // list, 3 SplashListener, 4 index into the list, 5 transfer callback, 6 source tag. A
            // wrong type or a short array throws and ends in the catch below.
            args = (Object[]) adObj;
            // Fields are assigned one by one, so a failure partway leaves the later ones null, or
            // holding values from an earlier call on this instance, when the catch reads them.
            sourceTag = (String) args[6];
            // The cast unboxes an Integer; a null element throws NullPointerException and ends in
            // the catch.
            adIndex = (int) args[4];
            activity = (Activity) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            adList = (List<NewAdInfo.DataBean>) args[2];
            listener = (ObvaDexAdNative.SplashListener) args[3];
            callback = (DnAdTransferCallBack) args[5];
            // An index outside the list throws IndexOutOfBoundsException before any SDK call is
            // made.
            adInfo = adList.get(adIndex);
            extraInfo = adInfo.getExtra_info();
            String adsId = adInfo.getUnionInfo().getPositionId();
            //初始化
            IFLYAdSDK.init(activity);
            //开屏广告
            splashAd = new IFLYSplashAd(activity, adsId, new IFLYSplashListener() {
                @Override
                public void onAdLoaded() {
                    AdLog.d("科大讯飞开屏广告 onAdLoaded onAdShow ");
                    // The ad is shown in the ObvaDexAD container as soon as loading finishes. Show
                    // and "rads" are reported here, and exposure is reported separately in
                    // onAdExposure.
                    splashAd.showAd(obvaDexAd.getView());
                    notifyExtra("7", listener);
                    notifyShow(listener);
                    dispatchSplash(activity, "rads", obvaDexAd, adInfo, "", "", sourceTag,extraInfo);
                    reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdFailed(AdError adError) {
                    // These defaults apply when the SDK passes no error object, so tracking still
                    // receives code "0" and an empty message.
                    int code = 0;
                    String msg = "";
                    if (adError != null) {
                        code = adError.getErrorCode();
                        msg = adError.getErrorDescription();
                    }
                    AdLog.d("科大讯飞开屏广告 adError: " + msg);
                    // The callback runs in its own try, so an exception from it, or a null
                    // obvaDexAd, still lets the rade tracking below run.
                    try {
                        if (callback != null) {
                            callback.onErrorSplash(adList, adIndex, code, msg, sourceTag, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchSplash(activity, "rade", obvaDexAd, adInfo, code + "", msg + "", sourceTag,extraInfo);
                    reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "rade", msg);
                }

                @Override
                public void onAdSkip() {
                    AdLog.d("科大讯飞开屏广告 跳过按钮 onAdSkip");
                    notifyDismissed(listener);
                    dispatchSplash(activity, "adskip", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                    reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "adskip", "");
                }

                @Override
                public void onAdClick() {
                    AdLog.d("科大讯飞开屏广告 onAdClick");
                    notifyClicked(listener);
                    dispatchSplash(activity, "ckads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                    reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdTimeOver() {
                    AdLog.d("科大讯飞开屏广告 倒计时结束 onAdTimeOver");
                    // The countdown ending closes the splash the same way a skip does, but no
                    // adskip tracking is sent.
                    notifyDismissed(listener);
                }

                @Override
                public void onAdExposure() {
                    AdLog.d("科大讯飞开屏广告 onAdExposure");
                    notifyPresent(listener);
                    dispatchSplash(activity, "exads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                    reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "exads", "");
                }

                // Download confirm and cancel are only logged.
                @Override
                public void onConfirm() {
                    AdLog.d("科大讯飞开屏广告 开始下载");
                }

                @Override
                public void onCancel() {
                    AdLog.d("科大讯飞开屏广告 取消下载");
                }
            });
            // The oaid comes from the shared SdkConfig singleton. All parameters are set after
            // construction and before loadAd.
            splashAd.setParameter("oaid", SdkConfig.getInstance().oaid);
            //设置倒计时
            splashAd.setParameter("count_down", 5);
            //设置debug模式
            splashAd.setParameter("debug_mode", true);
            splashAd.setParameter("download_alert", true);
            //发起广告请求
            splashAd.loadAd();
            // radac is tracked as soon as loadAd returns, whatever the later outcome of the
            // request.
            dispatchSplash(activity, "radac", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
            reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String error = ExceptionUtil.getStackTraceString(e);
            AdLog.e("广点通开屏广告:" + error);
            try {
                if (callback != null) {
                    // 10012 is the code used for every exception thrown during setup, and the full
                    // stack trace is passed as the message.
                    callback.onErrorSplash(adList, adIndex, 10012, error, sourceTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            dispatchSplash(activity, "rade", obvaDexAd, adInfo, "10012", error, sourceTag, extraInfo);
            // A second dispatch with adep and no ad or ad info records the exception itself, in
            // addition to the rade event above.
            dispatchSplash(activity, "adep", null, null, "10012", error, sourceTag, extraInfo);
            reportSplashExposure("科大讯飞", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
