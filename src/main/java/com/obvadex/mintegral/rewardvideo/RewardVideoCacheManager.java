/*
 * Loads a reward video through KsAdSDK, keeps the loaded ad in an AdCacheEntry registered with
 * AdCacheManager, plays it on request and releases it afterwards. loadRewardVideo prepares the
 * entry and hands every load result to a RewardVideoLoadListener. That listener fills and caches
 * the entry, and a later showRewardVideo with the same dan plays it. cacheStatus is shared with
 * both listener classes, which read it to decide where errors go.
 */
package com.obvadex.mintegral.rewardvideo;

import android.app.Activity;
import android.content.res.Configuration;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.mintegral.rewardvideo.AdCacheManager.AdCacheEntry;
import com.obvadex.mintegral.util.AdLog;
import com.obvadex.mintegral.util.AdSdkHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.Map;

/***
 * rewardVideo
 */
public class RewardVideoCacheManager extends AdReporter {

    /**
     * Set to true for dan only after a successful load, and cleared by releaseCache; absent or
     * false means load-time errors go to the DnCacheCallBack.
     */
    public Map<ObvaDexAdNative, Boolean> cacheStatus = new HashMap<>();

    public void loadRewardVideo(final Activity activity, ObvaDexAD ad, NewAdInfo.DataBean bean, final String sourceId,
                                final DnAdNative dan, ObvaDexAdNative.RewardVideoAdCacheListener listener, final DnCacheCallBack callback) {
        //准备缓存实体
        final AdCacheEntry entry = new AdCacheEntry();
        entry.bean = bean;
        entry.listener = listener;
        entry.sourceId = sourceId;

        // The SDK is initialised once, with the app id from the bean's union info, before any load
        // is requested.
        if (!AdSdkHelper.getInstance().initialized) {
            AdSdkHelper.getInstance().init(activity, bean.getUnionInfo().getAppId());
        }
        // The position id must be a numeric string; Long.parseLong throws NumberFormatException
        // otherwise and no load is started.
        KsScene scene = new KsScene.Builder(Long.parseLong(bean.getUnionInfo().getPositionId()))
                .build();

        // Loading is asynchronous, so the listener carries every argument and the entry that its
        // callbacks fill in and report against.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this, dan, callback, activity, ad, bean, sourceId, entry));
    }

    /**
     * 展示激励视频广告
     */
    public void showRewardVideo(Activity activity, ObvaDexAD newsAD, DnAdNative dan) {
        AdLog.log(true, "调用快手激励视频广告的show 方法");
        if (AdCacheManager.getInstance().isCached(dan)) {
            // Drops the adNativeCodes mark that a successful load set, so the cached ad is treated
            // as taken before it plays.
            if (SdkConfig.adNativeCodes != null && SdkConfig.getInstance().adNativeCodes.size() > 0) {
                SdkConfig.adNativeCodes.remove(dan);
            }
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(dan);
            // Left null unless the ad's orientation equals ORIENTATION_LANDSCAPE, and then passed
            // to the SDK as it is.
            KsVideoPlayConfig videoPlayConfig = null;
            if (newsAD.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .build();
            }

            entry.rewardAd.showRewardVideoAd(activity, videoPlayConfig);
        } else {
            // Nothing is cached for dan, so no ad plays and no listener or callback is called.
            AdLog.warn("请先预加载激励视频缓存后再调用show的方法");
        }
    }

    /**
     * Does not remove dan from AdCacheManager; the cached-entry callers do that first, and entry
     * may be null.
     */
    public void releaseCache(DnAdNative dan, AdCacheEntry entry) {
        cacheStatus.remove(dan);
        SdkConfig.adNativeCodes.remove(dan);
        if (entry != null) {
            entry.rewardAd = null;
            entry.cacheManager = null;
        }
    }
}
