/*
 * Loads and shows full-screen video ads through the ad SDK, tracking each load per DnAdNative.
 * loadFullScreenVideo initializes the SDK with the server-supplied app id, and only then does
 * loadAd request an ad. When an ad arrives or is cached, loadAd stores an AdCacheEntry in
 * AdCacheManager keyed by the native and marks the native in SdkConfig. showFullScreenVideo needs
 * that stored entry: it wires the SDK's playback events to the entry's listener and event reports,
 * then plays the ad. Closing the ad or a failed load removes the entry and, through clearCache,
 * the per-native state in cacheReady and SdkConfig.
 */
package com.obvadex.ad.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.ad.base.FullScreenVideoDispatcher;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.AppConfig;
import com.obvadex.ad.util.CsjSdkManager;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.HashMap;
import java.util.Map;

public class FullScreenVideoAdapter extends FullScreenVideoDispatcher {


    /**
     * Per-native flag that is set to true only once the SDK reports the video as cached. onError
     * reads it to choose whether a failure goes to the ad listener or to the cache callback, and
     * clearCache removes the key. It is shared by every load run through this adapter instance.
     */
    public Map<ObvaDexAdNative, Boolean> cacheReady = new HashMap<>();

    @Override
    public void loadFullScreenVideo(final Activity activity, ObvaDexAD obvaDexAD, NewAdInfo.DataBean dataBean, final String adPosition, final DnAdNative dnAdNative, ObvaDexAdNative.FullSreenVideoListener fullSreenVideoListener, final DnCacheCallBack dnCacheCallBack) {

        // An orientation of 0 is replaced by 1 below; any other value, such as 2, goes to the ad
        // slot unchanged.
        int orientation = obvaDexAD.getOrientation();

        //默认竖版
        if (orientation == 0) {
            orientation = 1;
        }

        final int adOrientation = orientation;
        // currentAppId is only logged; the SDK is initialized with appId from the server data.
        final String currentAppId = AppConfig.getAppId();
        final String appId = dataBean.getUnionInfo().getAppId();
        final String positionId = dataBean.getUnionInfo().getPositionId();

        AdLog.log(true, "获取当前穿山甲初始化的appID:" + currentAppId);
        AdLog.log(true, "获取服务器传递的appID:" + appId);
        // The two branches differ only in the boolean passed to CsjSdkManager.init: false when
        // download_tip is 0, true otherwise. Success and failure handling is identical in both.
        if (dataBean.getDownload_tip() == 0) {
            CsjSdkManager.init(activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initSuccesss() {
                    AdLog.log(true, "穿山甲初始化成功");
                    // loadAd is called only from the init success callbacks, so no ad request is
                    // made before initialization succeeds.
                    loadAd(activity, positionId, adOrientation, adPosition, obvaDexAD, dataBean, dnAdNative, fullSreenVideoListener, dnCacheCallBack);
                }

                @Override
                public void initFail(String msg) {
                    // No cache entry exists yet on init failure, so the failure is passed to the
                    // cache callback when present. It is reported with the same rade event used
                    // for load errors, but with code 10018.
                    AdLog.logError("穿山甲初始化失败：onError:" + msg);
                    if (dnCacheCallBack != null) {
                        dnCacheCallBack.fail(msg);
                    }
                    dispatchVideoEvent(activity, "rade", obvaDexAD, dataBean, "10018", msg + "", adPosition, dataBean.getExtra_info());
                    reportVideoBi("穿山甲", adPosition, obvaDexAD, "rade", msg);
                }
            });
        } else {
            CsjSdkManager.init(activity, appId, true, new DnCsjInitCallBack() {
                @Override
                public void initSuccesss() {
                    AdLog.log(true, "穿山甲初始化成功");
                    loadAd(activity, positionId, adOrientation, adPosition, obvaDexAD, dataBean, dnAdNative, fullSreenVideoListener, dnCacheCallBack);
                }

                @Override
                public void initFail(String msg) {
                    AdLog.logError("穿山甲初始化失败：onError:" + msg);
                    if (dnCacheCallBack != null) {
                        dnCacheCallBack.fail(msg);
                    }
                    dispatchVideoEvent(activity, "rade", obvaDexAD, dataBean, "10018", msg + "", adPosition, dataBean.getExtra_info());
                    reportVideoBi("穿山甲", adPosition, obvaDexAD, "rade", msg);
                }
            });
        }

    }


    /**
     * Each call builds a fresh AdCacheEntry holding the listener, data and position, which the SDK
     * callbacks below capture. It enters AdCacheManager only once an ad arrives, so a later call
     * on the same native can replace it.
     */
    private void loadAd(final Context context, String codeId, int orientation, String adPosition, ObvaDexAD obvaDexAD, NewAdInfo.DataBean dataBean, final DnAdNative dnAdNative, ObvaDexAdNative.FullSreenVideoListener fullSreenVideoListener, final DnCacheCallBack dnCacheCallBack) {
        final AdCacheManager.AdCacheEntry mAdCacheEntry = new AdCacheManager.AdCacheEntry();

        mAdCacheEntry.listener = fullSreenVideoListener;
        mAdCacheEntry.dataBean = dataBean;
        mAdCacheEntry.adPosition = adPosition;

        // codeId is the position id from the server data, and the express view size is read from
        // SdkConfig's reward-video size fields.
        CsjSdkManager.getInstance().createAdNative(context).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(SdkConfig.getInstance().rewardVideoExpressVideSizeV1, SdkConfig.getInstance().rewardVideoExpressVideSizeV2)
                .setOrientation(orientation)
                .build(), new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int i, String s) {
                AdLog.log(true, "头条全屏视频广告 onError: s:" + s + "  code值为：" + i);
                // Only the entry stored by this load is handled here. Events and the error are
                // reported with its dataBean and adPosition, and the entry is then removed. An
                // entry left by an earlier load on the same native stays in the cache.
                if (AdCacheManager.getInstance().getCache(dnAdNative) == mAdCacheEntry) {
                    AdCacheManager.AdCacheEntry mCache = AdCacheManager.getInstance().getCache(dnAdNative);
                    // Example: if onFullScreenVideoCached(ad) has already set the flag to true,
                    // the error goes to the entry's listener. If the flag is missing (only the
                    // load callback ran) or false, it goes to dnCacheCallBack instead.
                    if (cacheReady.size() > 0 && cacheReady.get(dnAdNative) != null) {
                        if (cacheReady.get(dnAdNative)) {
                            mCache.listener.onError(i, s);
                        } else if (dnCacheCallBack != null) {
                            dnCacheCallBack.fail(s);
                        }
                    } else if (dnCacheCallBack != null) {
                        dnCacheCallBack.fail(s);
                    }
                    dispatchVideoEvent(context, "rade", obvaDexAD, mCache.dataBean, "10001", s + "", mCache.adPosition, mCache.dataBean.getExtra_info());
                    reportVideoBi("穿山甲", adPosition, obvaDexAD, "rade", s);
                    AdCacheManager.getInstance().removeCache(dnAdNative);
                } else if (dnCacheCallBack != null) {
                    dnCacheCallBack.fail(s);
                }
                // Unless an earlier load's ad is still cached, it clears the flags for this native
                // and empties the entry created by this load, which was never stored if loading
                // failed first.
                if (!AdCacheManager.getInstance().hasCache(dnAdNative)) {
                    clearCache(dnAdNative, mAdCacheEntry);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(true, "头条全屏视频广告 ：onFullScreenVideoAdLoad ");
                // The cache callback's success fires here, before the entry is stored; the cached
                // callback below does not call it again.
                if (dnCacheCallBack != null) {
                    dnCacheCallBack.success();
                }
                // Marks the native as holding a ready ad in SdkConfig's shared maps.
                // showFullScreenVideo later drops the name, and clearCache drops both entries.
                SdkConfig.adNativeNames.put(dnAdNative, "TTFullScreen");
                SdkConfig.getInstance().adNativeFlags.put(dnAdNative, true);
                // Storing the entry is what makes hasCache true for showFullScreenVideo. Both this
                // callback and the cached one put the same entry object, so the second put only
                // refreshes its ad reference.
                mAdCacheEntry.ttAd = ttFullScreenVideoAd;
                mAdCacheEntry.adapter = FullScreenVideoAdapter.this;
                AdCacheManager.getInstance().putCache(dnAdNative, mAdCacheEntry);
                mAdCacheEntry.listener.onVideoLoad();
                dispatchVideoEvent(context, "rads", dnAdNative.obvaDexAD, mAdCacheEntry.dataBean, "", "", mAdCacheEntry.adPosition, mAdCacheEntry.dataBean.getExtra_info());
                reportVideoBi("穿山甲", adPosition, obvaDexAD, "rads", "");
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only logged; the overload that receives the ad object does the bookkeeping.
                AdLog.log(true, "头条全屏视频广告：onFullScreenVideoCached ");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.log(true, "头条全屏视频广告：onFullScreenVideoCached new");
                // Setting this flag routes any later onError for this native to the ad listener
                // rather than to the cache callback.
                cacheReady.put(dnAdNative, true);
                SdkConfig.adNativeNames.put(dnAdNative, "TTFullScreen");
                SdkConfig.getInstance().adNativeFlags.put(dnAdNative, true);
                mAdCacheEntry.ttAd = ttFullScreenVideoAd;
                mAdCacheEntry.adapter = FullScreenVideoAdapter.this;
                AdCacheManager.getInstance().putCache(dnAdNative, mAdCacheEntry);
                // Unlike onFullScreenVideoAdLoad, this callback dispatches no event and does not
                // call dnCacheCallBack.
                mAdCacheEntry.listener.onVideoCached();
            }
        });
    }

    /**
     * Plays the ad stored for the native. If nothing is stored, it only logs an error, and no
     * listener or callback is called.
     */
    @Override
    public void showFullScreenVideo(final Activity activity, final DnAdNative dnAdNative) {
        AdLog.log(true, "调用头条的show 方法");
        if (AdCacheManager.getInstance().hasCache(dnAdNative)) {
            // The name is removed before playback starts, while the flag in adNativeFlags stays
            // until clearCache runs on close.
            if (SdkConfig.adNativeNames != null) {
                SdkConfig.getInstance();
                if (SdkConfig.adNativeNames.size() > 0) {
                    SdkConfig.adNativeNames.remove(dnAdNative);
                }
            }
            final AdCacheManager.AdCacheEntry mAdCacheEntry = AdCacheManager.getInstance().getCache(dnAdNative);
            AdLog.log("TT 调用全屏视频预加载接口 onshow方法");
            final TTFullScreenVideoAd ttAd = mAdCacheEntry.ttAd;
            // The listener is attached before showFullScreenVideoAd so that playback events reach
            // it. Each callback forwards to the entry's listener, then dispatches an event with
            // the entry's data and position.
            ttAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    AdLog.log("头条全屏视频广告 onAdShow");
                    mAdCacheEntry.listener.onAdShow();
                    dispatchVideoEvent(activity, "exads", dnAdNative.obvaDexAD, mAdCacheEntry.dataBean, "", "", mAdCacheEntry.adPosition, mAdCacheEntry.dataBean.getExtra_info());
                    reportVideoBi("穿山甲", mAdCacheEntry.adPosition, dnAdNative.obvaDexAD, "exads", "");
                }

                @Override
                public void onAdVideoBarClick() {
                    AdLog.log("头条全屏视频广告 onAdClick");
                    mAdCacheEntry.listener.onAdClick();
                    dispatchVideoEvent(activity, "ckads", dnAdNative.obvaDexAD, mAdCacheEntry.dataBean, "", "", mAdCacheEntry.adPosition, mAdCacheEntry.dataBean.getExtra_info());
                    reportVideoBi("穿山甲", mAdCacheEntry.adPosition, dnAdNative.obvaDexAD, "ckads", "");
                }

                @Override
                public void onAdClose() {
                    AdLog.log("头条全屏视频广告 onAdClose");
                    // Close is the only playback event that ends the entry: it is removed from
                    // AdCacheManager and its ad reference is cleared, so a new load is needed
                    // before the next show.
                    mAdCacheEntry.listener.onAdClose();
                    dispatchVideoEvent(activity, "adclose", dnAdNative.obvaDexAD, mAdCacheEntry.dataBean, "", "", mAdCacheEntry.adPosition, mAdCacheEntry.dataBean.getExtra_info());
                    reportVideoBi("穿山甲", mAdCacheEntry.adPosition, dnAdNative.obvaDexAD, "adclose", "");
                    AdCacheManager.getInstance().removeCache(dnAdNative);
                    clearCache(dnAdNative, mAdCacheEntry);
                }

                @Override
                public void onVideoComplete() {
                    AdLog.log("头条全屏视频广告 onVideoComplete");
                    mAdCacheEntry.listener.onVideoComplete();
                    dispatchVideoEvent(activity, "exadvs", dnAdNative.obvaDexAD, mAdCacheEntry.dataBean, "", "", mAdCacheEntry.adPosition, mAdCacheEntry.dataBean.getExtra_info());
                    reportVideoBi("穿山甲", mAdCacheEntry.adPosition, dnAdNative.obvaDexAD, "exadvs", "");
                }

                @Override
                public void onSkippedVideo() {
                    // Skipping forwards to the listener and dispatches an event; unlike the other
                    // playback callbacks, it makes no reportVideoBi call.
                    AdLog.log("头条全屏视频广告 onSkippedVideo");
                    mAdCacheEntry.listener.onSkippedVideo();
                    dispatchVideoEvent(activity, "adskip", dnAdNative.obvaDexAD, mAdCacheEntry.dataBean, "", "", mAdCacheEntry.adPosition, mAdCacheEntry.dataBean.getExtra_info());
                }
            });
            ttAd.showFullScreenVideoAd(activity);
        } else {
            AdLog.logError("请先预加载全屏视频缓存后再调用show的方法");
        }

    }

    /**
     * Removes the per-native state this adapter writes: the cacheReady flag and both SdkConfig
     * entries. It also detaches the SDK ad and the adapter from the entry. It does not remove the
     * entry from AdCacheManager, which callers do separately when needed.
     */
    public void clearCache(DnAdNative dnAdNative, AdCacheManager.AdCacheEntry mAdCacheEntry) {
        cacheReady.remove(dnAdNative);
        SdkConfig.adNativeNames.remove(dnAdNative);
        SdkConfig.getInstance().adNativeFlags.remove(dnAdNative);
        if (mAdCacheEntry != null) {
            mAdCacheEntry.adapter = null;
            mAdCacheEntry.ttAd = null;
        }
    }

}
