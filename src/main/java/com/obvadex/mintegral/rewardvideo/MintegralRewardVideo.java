/*
 * Connects the Mintegral reward video SDK to the host's cache callback and reward video listener.
 * loadRewardVideo initializes the SDK and builds a handler whose listener passes each SDK event on
 * to the cached entry's listener and to report and reportPlatform. It then stores the entry in the
 * RewardVideoCache singleton, keyed by dnAdNative, and starts the load. showRewardVideo must
 * follow loadRewardVideo for the same dnAdNative, because it plays the handler stored in that
 * entry. Per-ad state is split between the cache, videoLoadedMap and SdkConfig.adNativeCodes;
 * close and failure callbacks remove the cache entry, and releaseAd clears the other two.
 */
package com.obvadex.mintegral.rewardvideo;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.mintegral.config.SdkConfig;
import com.obvadex.mintegral.util.AdLog;
import com.obvadex.mintegral.util.AdPositionRecorder;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The report and reportPlatform calls below are not declared here, so they come from AdReporter.
 * One instance can serve several ads at once, because every piece of per-ad state is keyed by the
 * DnAdNative passed in.
 */
public class MintegralRewardVideo extends AdReporter {
    /**
     * Holds true for an ad once its video has been cached. The failure callbacks read it to choose
     * whom to tell: the listener's onError if the ad was already cached, otherwise
     * dnCacheCallBack.fail. releaseAd removes the key, so a missing key and false lead to the same
     * branch.
     */
    public Map<ObvaDexAdNative, Boolean> videoLoadedMap = new HashMap<>();
    /**
     * Builds a cache entry, starts the Mintegral load and reports "radac". Later SDK callbacks
     * find their state through RewardVideoCache keyed by dnAdNative. If anything throws, it is only
     * printed and no callback is told.
     */
    public void loadRewardVideo(Activity activity, ObvaDexAD ad,
                                   NewAdInfo.DataBean data, String sourceId,
                                   DnAdNative dnAdNative,
                                   ObvaDexAdNative.RewardVideoAdCacheListener dnRewardVideoAdCacheListener,
                                   DnCacheCallBack dnCacheCallBack){
        AdLog.log(true,"appId:" + data.getUnionInfo().getAppId());
        AdLog.log(true,"positionId:" + data.getUnionInfo().getPositionId());
        try {
            // The handler field stays empty until the listener is registered; it is filled in just
            // before the entry goes into the cache.
            final RewardVideoCache.CacheEntry entry = new RewardVideoCache.CacheEntry();
            entry.bean = data;
            entry.listener = dnRewardVideoAdCacheListener;
            entry.unitId = sourceId;
            entry.reporter = this;

            MIntegralSDK mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            // init runs on every load with the app id and key from the union info. Its result is
            // only logged, and the load goes ahead without waiting for onInitSuccess.
            Map<String, String> configurationMap = mIntegralSDK.getMTGConfigurationMap(data.getUnionInfo().getAppId(), data.getUnionInfo().getAppKey());
            mIntegralSDK.init(configurationMap, activity, new SDKInitStatusListener() {
                @Override
                public void onInitSuccess() {
                    AdLog.log("MTG激励视频广告 init success");
                }

                @Override
                public void onInitFail() {
                    AdLog.log("MTG激励视频广告 init fail");
                }
            });

            // The handler is keyed by the position id from the union info, while the entry and
            // every report use sourceId as the unit id.
            MTGRewardVideoHandler mtgHandler = new MTGRewardVideoHandler(activity, "",data.getUnionInfo().getPositionId());
            mtgHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(String unitId, String nbid) {
                    AdLog.log("MTG激励视频广告 onLoadSuccess");
                }

                @Override
                public void onVideoLoadSuccess(String unitId,String nbid) {
                    AdLog.log("MTG激励视频广告 onVideoLoadSuccess: ");

                    //广告预加载成功回调结果
                    dnCacheCallBack.success();

                    // The ad is marked as loaded before any listener is told, so a later
                    // onShowFail or onVideoLoadFail reports to the listener's onError instead of
                    // failing the cache callback. The "MTG" tag in adNativeCodes stays until
                    // showRewardVideo or releaseAd removes it.
                    videoLoadedMap.put(dnAdNative, true);
                    SdkConfig.adNativeCodes.put(dnAdNative, "MTG");
                    // dnCacheCallBack.success has already run at this point. If the entry was
                    // removed earlier, the listener gets neither onADLoad nor onVideoCached, and
                    // nothing is reported.
                    if(RewardVideoCache.getInstance().contains(dnAdNative)){
                        RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);
                        entry.listener.onADLoad();
                        //广告本地缓存完成回调
                        entry.listener.onVideoCached();

                        report(activity, "rads", dnAdNative.obvaDexAD, entry.bean,
                                "", "", entry.unitId, entry.bean.getExtra_info());
                        reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "rads", "");
                    }
                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    AdLog.log("MTG激励视频广告 onVideoLoadFail errorMsg: " + errorMsg);
                    boolean isCallBack = false;
                    //广告预加载失败回调结果
                    if(RewardVideoCache.getInstance().contains(dnAdNative)){
                        RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);

                        // Example: a video that cached and then failed has true here, so the
                        // listener gets onError(10006) and dnCacheCallBack gets nothing. A video
                        // that never cached has no key, so dnCacheCallBack.fail runs instead. The
                        // report is sent with "10001" in both cases.
                        if (videoLoadedMap.size() > 0 && videoLoadedMap.get(dnAdNative) != null) {
                            boolean videoOk = videoLoadedMap.get(dnAdNative);
                            if (videoOk){
                                isCallBack = true;
                                entry.listener.onError(10006, "激励视频广告缓存失败！");
                            }
                        }
                        if (!isCallBack){
                            dnCacheCallBack.fail("激励视频广告缓存失败！");
                        }

                        report(activity, "rade", dnAdNative.obvaDexAD, entry.bean,
                                "10001", "激励视频广告缓存失败！", entry.unitId, entry.bean.getExtra_info());
                        reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "rade", errorMsg);

                        // After this removal, any later callbacks for this ad find no entry and
                        // only log.
                        RewardVideoCache.getInstance().remove(dnAdNative);
                        releaseAd(dnAdNative, entry);
                    } else {
                        if (!isCallBack){
                            dnCacheCallBack.fail("激励视频广告缓存失败！");
                        }

                        // There is no entry here, so sourceId stands in for entry.unitId.
                        reportPlatform("MTG", sourceId, dnAdNative.obvaDexAD, "rade", errorMsg);
                        // This entry is the one created at the start of loadRewardVideo and
                        // captured by the listener, so its handler and reporter are cleared even
                        // though it is no longer in the cache.
                        releaseAd(dnAdNative, entry);
                    }

                }

                @Override
                public void onShowFail(String errorMsg) {
                    AdLog.log("MTG激励视频广告 onShowFail: " + errorMsg);
                    if(RewardVideoCache.getInstance().contains(dnAdNative)){
                        RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);

                        //已缓存成功则回调 onError，否则回调缓存失败
                        boolean isCallBack = false;
                        // The same routing as a load failure, except that the SDK's own errorMsg
                        // goes to the listener, the cache callback and the reports.
                        if (videoLoadedMap.size() > 0 && videoLoadedMap.get(dnAdNative) != null) {
                            boolean videoOk = videoLoadedMap.get(dnAdNative);
                            if (videoOk){
                                isCallBack = true;
                                entry.listener.onError(10006, errorMsg);
                            }
                        }
                        if (!isCallBack){
                            dnCacheCallBack.fail(errorMsg);
                        }

                        report(activity, "rade", dnAdNative.obvaDexAD, entry.bean,
                                "10001", errorMsg, entry.unitId, entry.bean.getExtra_info());
                        reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "rade", errorMsg);

                        RewardVideoCache.getInstance().remove(dnAdNative);
                        releaseAd(dnAdNative, entry);
                    } else {
                        // With no cache entry there is no listener to tell, so the cache callback
                        // always receives the failure here.
                        dnCacheCallBack.fail(errorMsg);
                        reportPlatform("MTG", sourceId, dnAdNative.obvaDexAD, "rade", errorMsg);
                        releaseAd(dnAdNative, entry);
                    }

                }

                @Override
                public void onVideoAdClicked(String unitId,String nbid) {
                    AdLog.log("MTG激励视频广告 onVideoAdClicked : ");
                    if(RewardVideoCache.getInstance().contains(dnAdNative)){
                        RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);
                        entry.listener.onAdVideoBarClick();
                        report(activity, "ckads", dnAdNative.obvaDexAD, entry.bean,
                                "", "", entry.unitId, entry.bean.getExtra_info());
                        reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "ckads", "");
                    }
                }

                @Override
                public void onVideoComplete(String unitId,String nbid) {
                    AdLog.log("MTG激励视频广告 onVideoComplete : ");
                    if(RewardVideoCache.getInstance().contains(dnAdNative)){
                        RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);
                        entry.listener.onVideoComplete();
                        report(activity, "exadvs", dnAdNative.obvaDexAD, entry.bean,
                                "", "", entry.unitId, entry.bean.getExtra_info());
                        reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "exadvs", "");
                    }
                }

                @Override
                public void onEndcardShow(String unitId,String nbid) {
                    AdLog.log("MTG激励视频广告 onEndcardShow : ");
                }

                @Override
                public void onAdShow() {
                    AdLog.log("MTG激励视频广告 onAdShow");
                    if(RewardVideoCache.getInstance().contains(dnAdNative)){
                        RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);
                        entry.listener.onAdShow();
                        report(activity, "exads", dnAdNative.obvaDexAD, entry.bean,
                                "", "", entry.unitId, entry.bean.getExtra_info());
                        reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "exads", "");
                    }
                }

                @Override
                public void onAdClose(boolean isCompleteView,String nbid,float rewardInfo) {
                    // isCompleteView chooses between the reward path and a plain close. In both
                    // paths the listener gets onAdClose, the entry leaves the cache and releaseAd
                    // runs.
                    if (isCompleteView) {
                        AdLog.log("MTG激励视频广告 RewardVideo onRewardVerify");
                        AdLog.log("MTG激励视频广告 RewardVideo Close");
                        if(RewardVideoCache.getInstance().contains(dnAdNative)) {
                            RewardVideoCache.CacheEntry entry =
                                    RewardVideoCache.getInstance().get(dnAdNative);
                            // Before reporting, the reward path stores the unit id in SdkConfig's
                            // pendingInfo and records it against the ad's position id. The
                            // listener then gets onRewardVerify(true) before onAdClose, and
                            // reportPlatform runs after both.
                            SdkConfig.getInstance().pendingInfo = entry.unitId;
                            AdPositionRecorder.record(entry.unitId, ad.getPositionid());
                            report(activity, "adreward", dnAdNative.obvaDexAD, entry.bean,
                                    "", "", entry.unitId, entry.bean.getExtra_info());
                            //告诉用户奖励发放细节
                            entry.listener.onRewardVerify(true);
                            entry.listener.onAdClose();
                            reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "adreward", "");
                            // The entry is removed before releaseAd clears its handler and reporter.
                            RewardVideoCache.getInstance().remove(dnAdNative);
                            releaseAd(dnAdNative, entry);
                        }
                    }else {
                        AdLog.log("MTG激励视频广告 RewardVideo Close");
                        if(RewardVideoCache.getInstance().contains(dnAdNative)) {
                            RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);
                            // A view closed before completion gets onAdClose and an "adclose"
                            // report, with no reward verification.
                            entry.listener.onAdClose();
                            report(activity, "adclose", dnAdNative.obvaDexAD, entry.bean,
                                    "", "", entry.unitId, entry.bean.getExtra_info());
                            reportPlatform("MTG", entry.unitId, dnAdNative.obvaDexAD, "adclose", "");
                            RewardVideoCache.getInstance().remove(dnAdNative);
                            releaseAd(dnAdNative, entry);
                        }
                    }
                }
            });
            mtgHandler.playVideoMute(1);

            entry.handler = mtgHandler;
            // The entry goes into the cache before load() starts, so any callback produced by the
            // load can find it.
            RewardVideoCache.getInstance().put(dnAdNative, entry);

            //广告开始加载
            mtgHandler.load();

            // Unlike the other reports, this one passes ad rather than
            // dnAdNative.obvaDexAD.
            report(activity, "radac", ad, data, "", "", sourceId, data.getExtra_info());
            reportPlatform("MTG", sourceId, dnAdNative.obvaDexAD, "radac", "");

        } catch (Throwable e) {
            // If the throw happens after the put above, the entry stays in RewardVideoCache, and a
            // later showRewardVideo will find it.
            e.printStackTrace();
        }
    }

    /**
     * Plays the cached ad for dnAdNative. Without a prior loadRewardVideo it only logs a warning.
     */
    public void showRewardVideo(Activity activity, ObvaDexAD ad, DnAdNative dnAdNative){
        AdLog.log(true, "调用MTG激励视频广告的show 方法");
        if(RewardVideoCache.getInstance().contains(dnAdNative)){
            // Removing the "MTG" tag at show time means the ad is no longer marked as cached and
            // ready under this network.
            if (SdkConfig.adNativeCodes != null && SdkConfig.getInstance().adNativeCodes.size() > 0){
                SdkConfig.adNativeCodes.remove(dnAdNative);
            }
            RewardVideoCache.CacheEntry entry = RewardVideoCache.getInstance().get(dnAdNative);
            // Playback goes through the handler built in loadRewardVideo. Its listener then
            // delivers onAdShow, click, completion and close events to this entry.
            entry.handler.show("1", "");
        } else {
            AdLog.logWarning("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /**
     * Clears the per-ad bookkeeping. It does not touch RewardVideoCache, so callers remove the
     * cache entry themselves. A null entry is accepted. The entry keeps its listener and bean;
     * only the handler and reporter references are dropped.
     */
    public void releaseAd(DnAdNative dnAdNative, RewardVideoCache.CacheEntry entry) {
        videoLoadedMap.remove(dnAdNative);
        SdkConfig.adNativeCodes.remove(dnAdNative);
        if (entry != null){
            entry.handler = null;
            entry.reporter = null;
        }
    }
}
