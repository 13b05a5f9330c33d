/*
 * Loads one reward video through KsAdSDK for the ad entry picked from a mediation list, shows it
 * as soon as it loads, and turns SDK callbacks into listener notifications and reporting events.
 * excute unpacks the caller's argument array into fields, initializes the SDK if needed, starts
 * the asynchronous load and reports a request event. The load and interaction callbacks run later
 * and read those fields. The loadSuccess flag, set by interaction callbacks, decides where errors
 * go: before it is set they are handed back to transferCallback with the ad list and index,
 * afterwards to the reward listener. Any throw during setup is reported as error 10014.
 */
package com.obvadex.ad.reward;

import android.app.Activity;

import com.obvadex.ad.base.AdAbstractTask;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.AdPositionRecorder;
import com.obvadex.ad.util.AdSdkHelper;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * 快手激励视频广告的加载与展示。
 */
public class KuaishouRewardVideoAd extends AdAbstractTask {

    /**
     * Set from ObvaDexAD.getOrientation(). 0 is read as 1, and only 2 switches playback to
     * landscape.
     */
    private int orientation = 1;
    /**
     * 是否已收到广告展示相关的回调
     */
    private boolean loadSuccess = false;
    //广告id
    private String positionId;
    private Activity activity;
    /**
     * Receives show, click, close, complete and reward notifications, and errors once loadSuccess
     * is set.
     */
    private ObvaDexAdNative.RewardVideoAdListener rewardListener;

    private Object[] argsArray;
    /*广告数据列表*/
    private List<NewAdInfo.DataBean> adDataList;
    /**
     * Position of currentAdData inside adDataList, passed back unchanged to transferCallback on
     * every failure.
     */
    private int adIndex = 0;
    private NewAdInfo.DataBean currentAdData;
    private String requestId;
    /**
     * May be null; every call site checks for null and swallows anything the call throws.
     */
    private DnAdTransferCallBack transferCallback;
    private String extraInfo;
    public ObvaDexAD obvaDexAd;
    /**
     * First ad from the last load result; stays null if the load fails or returns nothing.
     */
    private KsRewardVideoAd rewardVideoAd;



    public KuaishouRewardVideoAd() {

    }

    /**
     * 执行这个实例
     */
    @Override
    public void excute(String adCode, Object data) {

        // Sets up and starts the load, then returns at once, and showing happens later in the load
        // callback. All setup sits in one try, so a failure at any step ends in the catch below.
        AdLog.log("执行快手激励视频广告 :" + System.currentTimeMillis());
        try {
            // Expected layout of data: [0] Activity, [1] ObvaDexAD, [2] ad list, [3] reward
            // listener, [4] index, [5] transfer callback, [6] request id. A wrong type, a short
            // array or an index outside the list throws, and the catch below reports it as error
            // 10014.
            argsArray = (Object[]) data;
            activity = (Activity) argsArray[0];
            obvaDexAd = (ObvaDexAD) argsArray[1];
            adDataList = (List<NewAdInfo.DataBean>) argsArray[2];
            adIndex = (int) argsArray[4];
            // The chosen entry supplies the position id, app id and extra info used below.
            currentAdData = adDataList.get(adIndex);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) argsArray[3];
            transferCallback = (DnAdTransferCallBack) argsArray[5];
            requestId = (String) argsArray[6];
            positionId = currentAdData.getUnionInfo().getPositionId();
            extraInfo = currentAdData.getExtra_info();
            orientation = obvaDexAd.getOrientation();
            if (orientation == 0) orientation = 1;

            // The app id comes from the current entry, so whichever entry runs while initialized
            // is false decides the app id the shared helper starts with; later runs skip this.
            if (!AdSdkHelper.getInstance().initialized) {
                AdSdkHelper.getInstance().initSdk(activity, currentAdData.getUnionInfo().getAppId());
            }

            // positionId must parse as a decimal long; a value such as "abc" makes parseLong throw
            // NumberFormatException, which lands in the catch as 10014.
            KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                    .build();


            // This listener runs after excute has returned, so the radac report below goes out
            // right after the request is issued, before any result arrives.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(final int code, final String message) {
                    AdLog.log("快手激励视频广告 onAdError：" + message);
                    // onError never sets loadSuccess, so for a fresh task the error goes to
                    // transferCallback; rewardListener only gets it if an interaction callback ran
                    // earlier on this instance.
                    if (loadSuccess) {
                        AdLog.log(true, "快手激励视频广告 isLoadSuccess is true");
                        notifyError(code, message, rewardListener);
                    } else {
                        // Guarded so that a throw from transferCallback still lets both reports
                        // below run.
                        try {
                            if (transferCallback != null) {
                                AdLog.log(true, "快手激励视频广告 isLoadSuccess is false");
                                transferCallback.onErrorRewardVideo(adDataList, adIndex, code, message, requestId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                    // Every failure path ends with the same pair: reportEvent with the code and
                    // message, and reportAd, both tagged rade.
                    reportEvent(activity, "rade", obvaDexAd, currentAdData, "" + code, message, requestId, extraInfo);
                    reportAd("快手", requestId, obvaDexAd, "rade", message);
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                    // Only the first ad of the list is used; any others are ignored.
                    if (adList != null && adList.size() > 0) {
                        rewardVideoAd = adList.get(0);
                        // A null ad or one that is not enabled is not shown; it is reported with
                        // code 10001, the same as an empty result.
                        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable()) {
                            if (loadSuccess) {
                                notifyError(10001, "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", rewardListener);
                            } else {
                                try {
                                    if (transferCallback != null) {
                                        transferCallback.onErrorRewardVideo(adDataList, adIndex, 10001, "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", requestId, obvaDexAd.getPositionid());
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                            reportEvent(activity, "rade", obvaDexAd, currentAdData, "10001", "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", requestId, extraInfo);
                            reportAd("快手", requestId, obvaDexAd, "rade", "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新");
                        } else {
                            // Attached before the ad is shown, so callbacks from this playback
                            // reach it.
                            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    AdLog.log("快手激励视频广告 onAdClicked");
                                    // Each interaction callback except onVideoPlayError sets
                                    // loadSuccess before notifying, so any later error goes to
                                    // rewardListener instead of transferCallback.
                                    loadSuccess = true;
                                    notifyClicked(rewardListener);
                                    reportEvent(activity, "ckads", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
                                    reportAd("快手", requestId, obvaDexAd, "ckads", "");
                                }

                                @Override
                                public void onPageDismiss() {
                                    AdLog.log("快手激励视频广告 onAdClose");
                                    loadSuccess = true;
                                    notifyClose(rewardListener);
                                    reportEvent(activity, "adclose", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
                                    reportAd("快手", requestId, obvaDexAd, "adclose", "");
                                }

                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    // Only extra is logged and used as the message text, while
                                    // code is passed on as the error code.
                                    AdLog.log("快手激励视频广告 onAdError：" + extra);
                                    if (loadSuccess) {
                                        AdLog.log(true, "KS Video isLoadSuccess is true");
                                        notifyError(code, extra + "", rewardListener);
                                    } else {
                                        try {
                                            if (transferCallback != null) {
                                                AdLog.log(true, "KS Video isLoadSuccess is false");
                                                transferCallback.onErrorRewardVideo(adDataList, adIndex, code, extra + "", requestId, obvaDexAd.getPositionid());
                                            }
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                    reportEvent(activity, "rade", obvaDexAd, currentAdData, "" + code, "" + extra, requestId, extraInfo);
                                    reportAd("快手", requestId, obvaDexAd, "rade", "" + extra);
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    AdLog.log("快手激励视频广告 onVideoComplete");
                                    loadSuccess = true;
                                    notifyComplete(rewardListener);
                                    reportEvent(activity, "exadvs", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
                                    reportAd("快手", requestId, obvaDexAd, "exadvs", "");
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    AdLog.log("快手激励视频广告 onAdShow");
                                    loadSuccess = true;
                                    notifyShow(rewardListener);
                                    reportEvent(activity, "exads", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
                                    reportAd("快手", requestId, obvaDexAd, "exads", "");
                                }

                                @Override
                                public void onRewardVerify() {
                                    AdLog.log("快手激励视频广告 onRewardVerify");
                                    loadSuccess = true;
                                    // pendingInfo and the recorded position both use requestId and
                                    // are set before notifyReward runs.
                                    SdkConfig.getInstance().pendingInfo = requestId;
                                    AdPositionRecorder.recordPosition(requestId, obvaDexAd.getPositionid());
                                    notifyReward(true, rewardListener);
                                    reportEvent(activity, "adreward", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
                                    reportAd("快手", requestId, obvaDexAd, "adreward", "");
                                }
                            });
                            // Stays null unless orientation is 2, so portrait and any other value
                            // pass a null config.
                            KsVideoPlayConfig videoPlayConfig = null;
                            // 横屏时以横屏方式展示
                            if (orientation == 2){
                                videoPlayConfig = new KsVideoPlayConfig.Builder()
                                        .showLandscape(true)
                                        .build();
                            }
                            // Shown right away on the activity from the arguments; the rads report
                            // goes out once this call returns, while the start of playback has its
                            // own exads event.
                            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
                            reportEvent(activity, "rads", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
                            reportAd("快手", requestId, obvaDexAd, "rads", "");
                        }
                    } else {
                        // Reached when the SDK returns a null or empty list.
                        if (loadSuccess) {
                            notifyError(10001, "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新", rewardListener);
                        } else {
                            try {
                                if (transferCallback != null) {
                                    transferCallback.onErrorRewardVideo(adDataList, adIndex, 10001, "暂无可用激励视频广告，请等待缓存加载或者重新刷新", requestId, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        reportEvent(activity, "rade", obvaDexAd, currentAdData, "10001", "暂无可用激励视频广告，请等待缓存加载或者重新刷新", requestId, extraInfo);
                        reportAd("快手", requestId, obvaDexAd, "rade", "暂时不可观看激励视频广告，请等待缓存加载完成或者重新刷新");
                    }
                }
            });
            // Sent only when setup and the load request did not throw; a throw skips it and goes
            // to the catch.
            reportEvent(activity, "radac", obvaDexAd, currentAdData, "", "", requestId, extraInfo);
            reportAd("快手", requestId, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            // The full stack trace becomes the message for transferCallback and the adep event,
            // while the rade event and reportAd get a fixed text.
            String errorMsg = ExceptionUtil.getStackTraceString(e);
            AdLog.logError("快手激励视频广告 抛出异常:" + errorMsg);
            try {
                if (transferCallback != null) {
                    transferCallback.onErrorRewardVideo(adDataList, adIndex, 10014, errorMsg, requestId, obvaDexAd.getPositionid());
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            reportEvent(activity, "rade", obvaDexAd, currentAdData, "10014", "获取广告发生了异常错误！", requestId, extraInfo);
            // adep is sent without the ad or entry, carrying only the code, the stack trace, the
            // request id and the extra info.
            reportEvent(activity, "adep", null, null, "10014", errorMsg, requestId, extraInfo);
            reportAd("快手", requestId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

}
