/*
 * Loads a splash ad ahead of time through the ByteDance open ad SDK and shows it later in the
 * host's container. loadSplash stores the request data and initializes the SDK through
 * CsjSdkManager; on success requestSplashAd issues the load, and on failure the init error is
 * reported instead. Each outcome goes to the SplashLoadCallback and is also sent through
 * dispatchSplash and reportSplashExposure: "radac" when the request is issued, "rads" when an ad
 * arrives, "rade" on any error. showSplash only acts after a successful load has set splashAd. It
 * attaches the view and forwards click, show and dismiss events to whichever listener loadSplash
 * selected.
 */
package com.obvadex.ad.splash2;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.ad.base.SplashAdDispatcher;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.splash.AdLoader;
import com.obvadex.ad.splash.SplashLoadCallback;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.CsjSdkManager;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * * @Description: 预加载策略
 */
public class PreloadSplashAd extends SplashAdDispatcher implements AdLoader {

    private TTAdNative adNative;
    private TTSplashAd splashAd;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener splashAdListener;
    private Activity activity;
    private NewAdInfo.DataBean adData;
    private String appId;
    private String positionId;
    private String adSource;
    public int splashType;
    /**
     * Holds the type passed to loadSplash: "1" means splashListener is the active listener, and
     * any other value means splashAdListener is. Every event branch in showSplash tests this
     * value.
     */
    private String listenerType;
    private String extraInfo;


    /**
     * Only drops the SDK references; the listeners, activity and obvaDexAd stay set. Because
     * splashAd becomes null, a later showSplash call does nothing.
     */
    @Override
    public void destroy() {
        if (adNative != null) {
            adNative = null;
        }
        if (splashAd != null) {
            splashAd = null;
        }
    }

    @Override
    public void loadSplash(final Activity activity, NewAdInfo.DataBean adData, ObvaDexAD obvaDexAd,
                           Object splashListener, String adSource, String type,
                           SplashLoadCallback callback) {
        // The type must be non-null, because equals is called on it here and again in showSplash.
        // The passed listener must match the type, or the cast below throws ClassCastException.
        listenerType = type;
        if (type.equals("1")) {
            this.splashListener = (ObvaDexAdNative.SplashListener) splashListener;
        } else {
            this.splashAdListener = (ObvaDexAdNative.SplashADListener) splashListener;
        }

        this.adData = adData;
        this.activity = activity;
        this.obvaDexAd = obvaDexAd;
        this.adSource = adSource;
        extraInfo = adData.getExtra_info();
        // adData.getUnionInfo() must be non-null. Its position id becomes the code id of the
        // AdSlot built in requestSplashAd.
        appId = adData.getUnionInfo().getAppId();
        positionId = adData.getUnionInfo().getPositionId();
        AdLog.log(true, "穿山甲开屏广告 Preload loadSplash:" + System.currentTimeMillis());
        // Both branches make the same init call with the same failure handling. They differ only
        // in whether the success log includes a timestamp.
        if (adData.getDownload_tip() == 0) {
            CsjSdkManager.init(this.activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initSuccesss() {
                    AdLog.log(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                    requestSplashAd(callback);
                }

                @Override
                public void initFail(String error) {
                    AdLog.error("穿山甲初始化失败：onError:" + error);
                    // An init failure reports to the caller and the trackers with code "10018", so
                    // the ad is never requested.
                    callback.loadFail(error);
                    dispatchSplash(PreloadSplashAd.this.activity, "rade", PreloadSplashAd.this.obvaDexAd, PreloadSplashAd.this.adData,
                            "10018", "" + error, PreloadSplashAd.this.adSource, extraInfo);
                    reportSplashExposure("穿山甲", PreloadSplashAd.this.adSource, PreloadSplashAd.this.obvaDexAd, "rade", error);

                }
            });
        } else {
            CsjSdkManager.init(this.activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initSuccesss() {
                    AdLog.log(true, "穿山甲初始化成功");
                    requestSplashAd(callback);
                }

                @Override
                public void initFail(String error) {
                    AdLog.error("穿山甲初始化失败：onError:" + error);
                    callback.loadFail(error);
                    dispatchSplash(PreloadSplashAd.this.activity, "rade", PreloadSplashAd.this.obvaDexAd, PreloadSplashAd.this.adData,
                            "10018", "" + error, PreloadSplashAd.this.adSource, extraInfo);
                    reportSplashExposure("穿山甲", PreloadSplashAd.this.adSource, PreloadSplashAd.this.obvaDexAd, "rade", error);
                }
            });
        }

    }

    /**
     * Runs only after the SDK has initialized successfully. The AdNative is created from the
     * stored activity.
     */
    private void requestSplashAd(SplashLoadCallback callback) {
        adNative = CsjSdkManager.getInstance().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.error("穿山甲开屏广告 Preload Splash onError: code:" + code + " msg:" + message);
                // Failures in the callback or reporting are caught and printed, so they do not
                // escape into the SDK's callback thread.
                try {
                    callback.loadFail(message);
                    dispatchSplash(PreloadSplashAd.this.activity, "rade", PreloadSplashAd.this.obvaDexAd, PreloadSplashAd.this.adData,
                            "" + code, "" + message, PreloadSplashAd.this.adSource, extraInfo);
                    reportSplashExposure("穿山甲", adSource, obvaDexAd, "rade", "错误信息：" + message);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                AdLog.log(true, "穿山甲开屏广告 Preload Splash onSplashAdLoad: ");
                // The loaded ad is kept until showSplash; it is not displayed here.
                splashAd = ttSplashAd;
                // The caller learns of success before the "rads" event is dispatched and reported.
                callback.onSuccess(3);
                dispatchSplash(PreloadSplashAd.this.activity, "rads", PreloadSplashAd.this.obvaDexAd,
                        PreloadSplashAd.this.adData, "", "", PreloadSplashAd.this.adSource, extraInfo);
                reportSplashExposure("穿山甲", adSource, obvaDexAd, "rads", "");
            }

            @Override
            public void onTimeout() {
                AdLog.log("穿山甲开屏广告 Preload Splash onTimeout: 广告请求超时");
                try {
                    // A timeout is treated like an error: loadFail is called and "rade" is
                    // reported with code "10004".
                    callback.loadFail("广告请求超时!");
                    dispatchSplash(PreloadSplashAd.this.activity, "rade", PreloadSplashAd.this.obvaDexAd, PreloadSplashAd.this.adData,
                            "10004", "广告请求超时!", PreloadSplashAd.this.adSource, extraInfo);
                    reportSplashExposure("穿山甲", adSource, obvaDexAd, "rade", "错误信息：广告请求超时!");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        }, SdkConfig.getInstance().ttSplashRequestTimeOut);
        // Records that a request was issued. Whether this is reported before the result depends on
        // when the SDK invokes the listener above.
        dispatchSplash(activity, "radac", obvaDexAd, adData, "", "", adSource, extraInfo);
        reportSplashExposure("穿山甲", adSource, obvaDexAd, "radac", "");
    }

    @Override
    public void showSplash() {
        AdLog.log("穿山甲开屏广告  preload showSplash");
        // Calling showSplash before onSplashAdLoad, or after destroy, leaves the container
        // untouched.
        if (splashAd != null) {
            // Clearing the container first ensures the splash view is its only child, even if
            // showSplash is called again.
            obvaDexAd.getView().removeAllViews();
            obvaDexAd.getView().addView(splashAd.getSplashView());

            // When the host supplies its own skip view, the SDK's countdown is disabled so two
            // skip controls are not shown.
            if (obvaDexAd.getSkipView() != null) {
                splashAd.setNotAllowSdkCountdown();
            }

            splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdLog.log("穿山甲开屏广告 preload onAdClicked: " + type);
                    // Each interaction is dispatched, forwarded to the active listener, and then
                    // reported, using event codes such as "ckads" for a click.
                    dispatchSplash(PreloadSplashAd.this.activity, "ckads", obvaDexAd,
                            adData, "", "", adSource, extraInfo);
                    if (listenerType.equals("1")) {
                        notifyClicked(splashListener);
                    } else {
                        notifyClicked(splashAdListener);
                    }
                    reportSplashExposure("穿山甲", adSource, obvaDexAd, "ckads", "");
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdLog.log("穿山甲开屏广告  preload onPresent");
                    dispatchSplash(PreloadSplashAd.this.activity, "exads", obvaDexAd, adData,
                            "", "", adSource, extraInfo);
                    if (listenerType.equals("1")) {
                        notifyPresent(splashListener);
                    } else {
                        notifyPresent(splashAdListener);
                    }
                    reportSplashExposure("穿山甲", adSource, obvaDexAd, "exads", "");
                }

                // A user skip notifies dismissal first, then dispatches and reports "adskip".
                @Override
                public void onAdSkip() {
                    AdLog.log("穿山甲开屏广告  preload onAdClosed");
                    if (listenerType.equals("1")) {
                        notifyDismissed(splashListener);
                    } else {
                        notifyDismissed(splashAdListener);
                    }
                    dispatchSplash(PreloadSplashAd.this.activity, "adskip", obvaDexAd, adData, "",
                            "", adSource, extraInfo);
                    reportSplashExposure("穿山甲", adSource, obvaDexAd, "adskip", "");
                }

                // When the display time runs out, the listener is dismissed as for a skip. Here
                // only reportSplashExposure is called, with "adclose", and no dispatchSplash event
                // is sent.
                @Override
                public void onAdTimeOver() {
                    AdLog.log("穿山甲开屏广告 preload onAdTimeOver: ");
                    if (listenerType.equals("1")) {
                        notifyDismissed(splashListener);
                    } else {
                        notifyDismissed(splashAdListener);
                    }
                    reportSplashExposure("穿山甲", adSource, obvaDexAd, "adclose", "");
                }
            });
            // Download progress for app-install ads is only logged; none of these callbacks
            // reaches the host listeners or the trackers.
            splashAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    AdLog.log(true, "穿山甲开屏广告 preload 绑定下载监听回调 ");
                }

                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {
                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {
                    AdLog.log(true, "穿山甲开屏广告 preload 下载暂停回调 fileName: " + s + " appName:" + s1);
                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    AdLog.log(true, "穿山甲开屏广告 preload 下载失败回调 fileName: " + s + " appName:" + s1);
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    AdLog.log(true, "穿山甲开屏广告 preload 下载完成回调 fileName: " + s + " appName:" + s1);
                }

                @Override
                public void onInstalled(String s, String s1) {
                    AdLog.log(true, "穿山甲开屏广告 preload 安装完成回调 fileName: " + s + " appName:" + s1);
                }
            });
            // Before the show notification, the active listener, if non-null, receives
            // extendExtra("3"). notifyShow is called even when that listener is null.
            if (listenerType.equals("1")) {
                if (splashListener != null) {
                    splashListener.extendExtra("3");
                }
                notifyShow(splashListener);
            } else {
                if (splashAdListener != null) {
                    splashAdListener.extendExtra("3");
                }
                notifyShow(splashAdListener);
            }
            AdLog.log("穿山甲开屏广告 preload onShow:");
        }
    }


}
