/*
 * Shows one interstitial ad for the entry picked from the ad data list passed into excute, using
 * one of two paths. A non-empty appKey shows an InterstitialDialog; otherwise the ad SDK is
 * initialized and loadFullScreenAd requests a full-screen video ad and shows it once it is cached.
 * On either path each lifecycle callback notifies the listener, dispatches an event string through
 * dispatchInterstitialAd and reports it through reportInterstitialBi. Failures also go to
 * transferCallback.onErrorInterstitial with the list and index. The fields are written by excute
 * and read later by the anonymous callbacks, so loadFullScreenAd depends on excute having run
 * first.
 */
package com.obvadex.ad.interstitial;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.ad.base.InterstitialAdEvents;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.dialog.InterstitialDialog;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.AppConfig;
import com.obvadex.ad.util.CsjSdkManager;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.ad.util.ResourceUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.admediation.interfaces.DnInterDialogCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-request state in fields rather than locals because the dialog, init and load callbacks
 * run later and read them; calling excute again on the same instance overwrites what pending
 * callbacks will see.
 */
public class CsjInterstitialAd extends InterstitialAdEvents {
    private NewAdInfo.DataBean adData;
    private List<NewAdInfo.DataBean> adDataList = new ArrayList<>();
    private ObvaDexAD obvaDexAd;
    /**
     * Taken from the ad entry and handed to the dialog; the SDK branch reads the same value again
     * from adData to choose the initSdk flag.
     */
    private int downloadTip;

    /**
     * These default to empty strings, so a failure before they are assigned leaves empty values
     * (or the previous request's values) rather than null.
     */
    private String adPositionId = "";
    private String unionPositionId = "";
    private String appKey = "";
    private String appId = "";

    /**
     * Only read for logging.
     */
    private String csjAppId;
    private Object[] args;

    private Activity activity;
    private String adSource, extraInfo;
    private DnAdTransferCallBack transferCallback;
    private int dataIndex;


    private AdSlot adSlot;
    private TTAdNative adNative;
    /**
     * Both sizes are read from the ObvaDexAD; a value of zero means unset and is replaced in
     * loadFullScreenAd before the AdSlot is built.
     */
    private float expressWidth;
    private float expressHeight;
    /**
     * Set when the load callback delivers the ad and read in the cached callback, which shows it
     * and then clears the field.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    private ObvaDexAdNative.ObvadexInterstitialADListener listener;

    @Override
    public void excute(String action, Object obj) {
        try {
            AdLog.log("执行穿山新甲插屏广告:" + System.currentTimeMillis());
            // The args order is fixed: activity, ObvaDexAD, the ad data list, listener, index,
            // transfer callback, ad source. A wrong type or a short array throws and ends in the
            // catch block with code 10011.
            args = (Object[]) obj;
            activity = (Activity) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            adDataList = (List<NewAdInfo.DataBean>) args[2];
            listener = (ObvaDexAdNative.ObvadexInterstitialADListener) args[3];
            dataIndex = (int) args[4];
            transferCallback = (DnAdTransferCallBack) args[5];
            adSource = (String) args[6];
            // An index outside the list throws here, which ends in the catch block; adData then
            // keeps its earlier value, or null on a first call, and that is what the catch block
            // dispatches.
            adData = adDataList.get(dataIndex);
            extraInfo = adData.getExtra_info();
            appId = adData.getUnionInfo().getAppId();
            adPositionId = obvaDexAd.getPositionid();
            unionPositionId = adData.getUnionInfo().getPositionId();
            appKey = adData.getUnionInfo().getAppKey();
            downloadTip = adData.getDownload_tip();
            AdLog.log(true, "TT appid:" + appId);
            AdLog.log(true, "TT position:" + unionPositionId);
            AdLog.log(true, "TT appKey:" + appKey);
            // TextUtils.isEmpty treats null like "", so both a missing and an empty appKey take
            // the SDK path.
            if (!TextUtils.isEmpty(appKey)) {
                // The dialog layout is looked up by resource name at runtime rather than through a
                // generated R constant.
                int layoutRes = ResourceUtil.getLayoutId("obvadex_ad_dialog", activity);
                new InterstitialDialog(activity, layoutRes, appId, unionPositionId, downloadTip,
                        new DnInterDialogCallBack() {

                    @Override
                    public void onADError(int error, String msg) {
                        AdLog.log(true, "穿山甲插屏广告 onADError: " + msg);
                        if (transferCallback != null) {
                            transferCallback.onErrorInterstitial(adDataList, dataIndex, error, msg,
                                    adSource, obvaDexAd.getPositionid());
                        }
                        dispatchInterstitialAd(activity, "rade", obvaDexAd, adData, "",
                                "", adSource, extraInfo);
                        reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void onShow() {
                        AdLog.log("穿山甲插屏广告 onAdShow");
                        // Only the listener is told here; the dispatched success event comes from
                        // onSuccess instead.
                        notifyInterstitialShow(listener);
                    }

                    @Override
                    public void onSuccess() {
                        AdLog.log(true, "穿山甲插屏广告 onSuccess: ");
                        dispatchInterstitialAd(activity, "rads", obvaDexAd, adData, "",
                                "", adSource, extraInfo);
                        reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rads", "");
                    }

                    @Override
                    public void onADExposure() {
                        AdLog.log("穿山甲插屏广告 onADExposure");
                        notifyInterstitialExposure(listener);
                        dispatchInterstitialAd(activity, "exads", obvaDexAd, adData, "",
                                "", adSource, extraInfo);
                        reportInterstitialBi("穿山甲", adSource, obvaDexAd, "exads", "");
                    }

                    @Override
                    public void onADClicked() {
                        AdLog.log("穿山甲插屏广告 onAdClicked");
                        notifyInterstitialClicked(listener);

                        dispatchInterstitialAd(activity, "ckads", obvaDexAd, adData, "",
                                "", adSource, extraInfo);
                        reportInterstitialBi("穿山甲", adSource, obvaDexAd, "ckads", "");
                    }

                    @Override
                    public void onADClosed() {
                        AdLog.log("穿山甲插屏广告 onADClosed");
                        notifyInterstitialClosed(listener);

                        dispatchInterstitialAd(activity, "adclose", obvaDexAd, adData, "",
                                "", adSource, extraInfo);
                        reportInterstitialBi("穿山甲", adSource, obvaDexAd, "adclose", "");
                    }
                }).show();
                // Dispatched as soon as show() returns, whatever the dialog later reports.
                dispatchInterstitialAd(activity, "radac", obvaDexAd, adData, "",
                        "", adSource, extraInfo);
                reportInterstitialBi("穿山甲", adSource, obvaDexAd, "radac", "");

            } else {
                // Only logged; initSdk below is given the appId from the ad entry, not this value.
                csjAppId = AppConfig.getCsjAppId();
                AdLog.log(true, "当前App正在使用穿山甲的的appID:" + csjAppId);
                // The two branches differ only in the boolean passed to initSdk: false when the
                // download tip is 0, true for any other value.
                if (adData.getDownload_tip() == 0) {
                    CsjSdkManager.initSdk(activity, appId, false, new DnCsjInitCallBack() {
                        @Override
                        public void initSuccesss() {
                            AdLog.log(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                            // The load runs only after a successful init, because loadFullScreenAd
                            // asks CsjSdkManager for the ad manager.
                            loadFullScreenAd();
                        }

                        @Override
                        public void initFail(String msg) {
                            AdLog.logError("穿山甲初始化失败：onError:" + msg);
                            if (transferCallback != null) {
                                transferCallback.onErrorInterstitial(adDataList, dataIndex, 10018,
                                        msg, adSource, obvaDexAd.getPositionid());
                            }
                            // The fixed code 10018 goes to transferCallback as an int and to
                            // dispatchInterstitialAd as a string, together with the init message.
                            dispatchInterstitialAd(activity, "rade", obvaDexAd, adData, "10018",
                                    "" + msg, adSource, extraInfo);
                            reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rade", msg);

                        }
                    });
                } else {
                    CsjSdkManager.initSdk(activity, appId, true, new DnCsjInitCallBack() {
                        @Override
                        public void initSuccesss() {
                            AdLog.log(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                            loadFullScreenAd();
                        }

                        @Override
                        public void initFail(String msg) {
                            AdLog.logError("穿山甲初始化失败：onError:" + msg);
                            if (transferCallback != null) {
                                transferCallback.onErrorInterstitial(adDataList, dataIndex, 10018,
                                        msg, adSource, obvaDexAd.getPositionid());
                            }
                            dispatchInterstitialAd(activity, "rade", obvaDexAd, adData, "10018",
                                    "" + msg, adSource, extraInfo);
                            reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rade", msg);

                        }
                    });
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so Errors as well as exceptions from bad args, casts or the SDK
            // calls above end up here.
            e.printStackTrace();
            String stackTrace = ExceptionUtil.stackTraceOf(e);
            AdLog.logWarning("穿山甲新插屏 error:" + stackTrace);
            // The inner try keeps a throwing transferCallback from skipping the dispatch and
            // report steps that follow.
            try {
                if (transferCallback != null) {
                    transferCallback.onErrorInterstitial(adDataList, dataIndex, 10011,
                            stackTrace, adSource, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Two events go out: one tied to the ad with a fixed message, and one with null ad
            // objects carrying the full stack trace.
            dispatchInterstitialAd(activity, "rade", obvaDexAd, adData, "10011",
                    "获取广告发生了异常错误！", adSource, extraInfo);
            dispatchInterstitialAd(activity, "adep", null, null, "10011",
                    stackTrace, adSource, extraInfo);
            reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }

    }

    /**
     * 加载全屏广告
     */
    private void loadFullScreenAd() {

        // A new native loader is created per request, bound to the activity from excute.
        adNative = CsjSdkManager.getAdManager().createAdNative(activity);
        expressWidth = obvaDexAd.getExpressViewWidth();
        expressHeight = obvaDexAd.getExpressViewHeight();
        // Width fallback, example: if convertPxToDp returns 360 and dnAdWidth is 9, the width is
        // 360 * 9 * 0.1 = 324, so dnAdWidth works in tenths and 10 gives the full converted width.
        if (expressWidth == 0) {
            // Android 11 (API 30) added WindowMetrics; older releases fall back to display
            // metrics, whose widthPixels is used as is, with no inset subtraction.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                // Uses the system bar insets even while the bars are hidden, so the width does not
                // change with bar visibility; for example, bounds of 1080 px with 0 left and 0
                // right insets give 1080 px.
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int insetsWidth = insets.right + insets.left;
                Rect bounds = windowMetrics.getBounds();
                int width = bounds.width() - insetsWidth;
                expressWidth = (float) (MainThreadChecker.convertPxToDp(activity, width)
                        * SdkConfig.getInstance().dnAdWidth * 0.1);
            } else {
                DisplayMetrics metric = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                int screenWidth = metric.widthPixels;
                expressWidth = (float) (MainThreadChecker.convertPxToDp(activity, screenWidth)
                        * SdkConfig.getInstance().dnAdWidth * 0.1);
            }
        }
        // Only the zero case is replaced; any nonzero height from the ObvaDexAD is passed through
        // unchanged.
        if (expressHeight == 0) {
            expressHeight = 500;
        }
        // One ad is requested for the union position ID of the current entry, with the express
        // size worked out above.
        adSlot = new AdSlot.Builder()
                .setCodeId(adData.getUnionInfo().getPositionId())
                .setSupportDeepLink(SdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLog.log(true, "穿山甲新插屏广告请求失败: i:" + i + " s" + s);
                if (transferCallback != null) {
                    transferCallback.onErrorInterstitial(adDataList, dataIndex, i,
                            s, adSource, obvaDexAd.getPositionid());
                }

                dispatchInterstitialAd(activity, "rade", obvaDexAd, adData, "",
                        "", adSource, extraInfo);
                reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rade", s);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AdLog.log(true, "穿山甲新插屏广告  缓存成功！ new");
                fullScreenVideoAd.showFullScreenVideoAd(activity,
                        TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                // The field is cleared once the show call has been made.
                fullScreenVideoAd = null;
                notifyInterstitialShow(listener);

                dispatchInterstitialAd(activity, "rads", obvaDexAd, adData, "",
                        "", adSource, extraInfo);
                reportInterstitialBi("穿山甲", adSource, obvaDexAd, "rads", "");

            }


            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                int fullVideoAdType = ttFullScreenVideoAd.getFullVideoAdType();
                switch (fullVideoAdType) {
                    case 0:
                        AdLog.log("穿山甲普通全屏视频 type:" + fullVideoAdType);
                        break;
                    case 1:
                        AdLog.log("穿山甲Playable全屏视频 type:" + fullVideoAdType);
                        break;
                    case 2:
                        AdLog.log("穿山甲纯Playable type:" + fullVideoAdType);
                        break;
                }
                // Must be stored before the cached callback runs, because that callback shows the
                // field and not its parameter.
                fullScreenVideoAd = ttFullScreenVideoAd;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {


                            @Override
                            public void onAdShow() {
                                AdLog.log("穿山甲新插屏广告onAdShow:" + System.currentTimeMillis());
                                notifyInterstitialExposure(listener);
                                dispatchInterstitialAd(activity, "exads", obvaDexAd, adData, "",
                                        "", adSource, extraInfo);
                                reportInterstitialBi("穿山甲", adSource, obvaDexAd, "exads", "");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                AdLog.log("穿山甲新插屏广告  onAdClicked");
                                notifyInterstitialClicked(listener);
                                dispatchInterstitialAd(activity, "ckads", obvaDexAd, adData, "",
                                        "", adSource, extraInfo);
                                reportInterstitialBi("穿山甲", adSource, obvaDexAd, "ckads", "");
                            }

                            @Override
                            public void onAdClose() {
                                AdLog.log("穿山甲新插屏广告 onAdClosed");
                                notifyInterstitialClosed(listener);
                                dispatchInterstitialAd(activity, "adclose", obvaDexAd, adData, "",
                                        "", adSource, extraInfo);
                                reportInterstitialBi("穿山甲", adSource, obvaDexAd, "adclose", "");
                            }

                            @Override
                            public void onVideoComplete() {
                                AdLog.log("穿山甲新插屏广告 onVideoComplete");

                            }

                            @Override
                            public void onSkippedVideo() {
                                AdLog.log("穿山甲新插屏广告 onSkippedVideo");

                            }
                        });
                // Download progress is tracked for logging only: idle, active and paused are
                // no-ops, and nothing is dispatched or reported.
                fullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        AdLog.log(true, "穿山甲新插屏广告 onDownloadFailed:" + fileName + "_" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdLog.log(true, "穿山甲新插屏广告 onDownloadFinished:" + fileName + "_" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdLog.log(true, "穿山甲新插屏广告 onInstalled:" + fileName + "_" + appName);
                    }
                });

            }

            @Override
            public void onFullScreenVideoCached() {
                AdLog.log(true, "穿山甲新插屏广告  缓存成功！");
            }
        });
        // Dispatched once the load request has been issued, before any listener result comes back.
        dispatchInterstitialAd(activity, "radac", obvaDexAd, adData, "",
                "", adSource, extraInfo);
        reportInterstitialBi("穿山甲", adSource, obvaDexAd, "radac", "");
    }

}
