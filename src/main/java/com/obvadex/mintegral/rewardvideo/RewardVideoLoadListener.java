/*
 * Receives the KsAdSDK load result for a single loadRewardVideo call. On success it fills the
 * prepared AdCacheEntry and caches it in AdCacheManager under dan. It then attaches a
 * RewardVideoInteractionListener that reads this object's fields, marks dan as loaded, notifies
 * the callback and the entry listener, and reports. On failure it calls callback.fail and reports.
 * An error that arrives while dan is still cached is routed through cacheStatus, in the same way
 * as playback errors.
 */
package com.obvadex.mintegral.rewardvideo;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.mintegral.rewardvideo.AdCacheManager.AdCacheEntry;
import com.obvadex.mintegral.util.AdLog;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    DnCacheCallBack callback;
    Activity activity;
    ObvaDexAD newsAd;
    NewAdInfo.DataBean bean;
    String sourceId;
    /**
     * Prepared by loadRewardVideo with the bean, listener and source id; it becomes the cached
     * entry only on a successful load.
     */
    AdCacheEntry entry;
    DnAdNative dan;
    RewardVideoCacheManager cacheManager;

    RewardVideoLoadListener(RewardVideoCacheManager cacheManager, DnAdNative dan, DnCacheCallBack callback, Activity activity, ObvaDexAD ad, NewAdInfo.DataBean bean, String sourceId, AdCacheEntry entry) {
        this.cacheManager = cacheManager;
        this.dan = dan;
        this.callback = callback;
        this.activity = activity;
        this.newsAd = ad;
        this.bean = bean;
        this.sourceId = sourceId;
        this.entry = entry;
    }

    @Override
    public void onError(int code, String msg) {
        AdLog.log("快手激励视频广告 onAdError：" + msg);
        //缓存中有数据
        if (AdCacheManager.getInstance().isCached(dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(dan);
            // A true status, meaning an earlier successful load, sends the error to the ad
            // listener; otherwise the load callback fails. The cached entry is then removed and
            // released either way.
            if (cacheManager.cacheStatus.size() > 0 && cacheManager.cacheStatus.get(dan) != null) {
                if (!cacheManager.cacheStatus.get(dan)) {
                    callback.fail(msg);
                } else {
                    entry.listener.onError(code, msg);
                }
            } else {
                callback.fail(msg);
            }
            cacheManager.report(activity, "rade", dan.obvaDexAD, entry.bean, "10001", msg + "", entry.sourceId, entry.bean.getExtra_info());
            cacheManager.reportSdk("快手", entry.sourceId, dan.obvaDexAD, "rade", msg);
            //缓存已经使用,移除缓存
            AdCacheManager.getInstance().remove(dan);
            cacheManager.releaseCache(dan, entry);
        } else {//缓存中无数据
            // With nothing cached, the values captured at load time (newsAd, bean, sourceId,
            // entry) are the only ones available for reporting and release.
            callback.fail(msg);
            cacheManager.report(activity, "rade", newsAd, bean, "10001", msg + "", sourceId, bean.getExtra_info());
            cacheManager.reportSdk("快手", sourceId, dan.obvaDexAD, "rade", msg);
            cacheManager.releaseCache(dan, entry);
        }
    }

    @Override
    public void onRequestResult(int requestResult) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        AdLog.log("快手激励视频广告 Cache onRewardVideoAdLoad！");
        // Only the first ad is used, and it must be non-null with isAdEnable() true; an empty list
        // or a disabled first ad falls through to the failure path.
        if (list != null && list.size() > 0) {
            KsRewardVideoAd rewardAd = list.get(0);
            if (rewardAd != null && rewardAd.isAdEnable()) {
                AdCacheEntry cacheEntry = entry;
                cacheEntry.rewardAd = rewardAd;
                cacheEntry.cacheManager = cacheManager;
                // The entry is cached before anything is signalled, so isCached(dan) already holds
                // when the callback or the interaction listener runs.
                AdCacheManager.getInstance().put(dan, cacheEntry);
                // The interaction listener is attached before success is signalled, so a show
                // started there still has its events handled.
                cacheEntry.rewardAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
                callback.success();
                // Marks dan with "KS"; showRewardVideo and releaseCache remove this mark again.
                SdkConfig.adNativeCodes.put(dan, "KS");
                // From here on, errors for dan go to entry.listener.onError instead of
                // callback.fail.
                cacheManager.cacheStatus.put(dan, true);
                cacheEntry.listener.onADLoad();
                cacheEntry.listener.onVideoCached();
                cacheManager.report(activity, "rads", dan.obvaDexAD, cacheEntry.bean, "", "", cacheEntry.sourceId, cacheEntry.bean.getExtra_info());
                cacheManager.reportSdk("快手", cacheEntry.sourceId, dan.obvaDexAD, "rads", "");
                // Returning skips the failure reports below.
                return;
            }
        }
        // Failure here never touches AdCacheManager or cacheStatus, because nothing was cached.
        callback.fail("激励视频广告缓存失败！");
        cacheManager.report(activity, "rade", newsAd, bean, "10001", "list 为null", sourceId, bean.getExtra_info());
        cacheManager.reportSdk("快手", sourceId, dan.obvaDexAD, "rade", "");
    }
}
