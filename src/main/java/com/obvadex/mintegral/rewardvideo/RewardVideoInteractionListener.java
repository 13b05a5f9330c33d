/*
 * Forwards the playback events of a loaded reward video to the caller's listener kept in the
 * cached AdCacheEntry, and reports each event through the manager's report and reportSdk. All
 * shared state, meaning dan, the callback, the activity and the manager, is read through the
 * RewardVideoLoadListener that attached this object. Each handler looks the entry up in
 * AdCacheManager, and most of them do nothing once dan has left the cache. onPageDismiss and the
 * cached branch of onVideoPlayError remove and release the entry, so events that arrive after that
 * are ignored.
 */
package com.obvadex.mintegral.rewardvideo;

import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.mintegral.rewardvideo.AdCacheManager.AdCacheEntry;
import com.obvadex.mintegral.util.AdLog;
import com.obvadex.mintegral.util.AdPositionRecorder;
import com.kwad.sdk.api.KsRewardVideoAd;

class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    RewardVideoLoadListener loadListener;

    RewardVideoInteractionListener(RewardVideoLoadListener adListener) {
        this.loadListener = adListener;
    }

    @Override
    public void onAdClicked() {
        AdLog.log("快手激励视频广告 onAdClicked");
        if (AdCacheManager.getInstance().isCached(loadListener.dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(loadListener.dan);
            entry.listener.onAdVideoBarClick();
            // The click is reported under tag ckads with empty code and message, along with the
            // entry's source id and extra info.
            loadListener.cacheManager.report(loadListener.activity, "ckads", loadListener.dan.obvaDexAD, entry.bean, "", "", entry.sourceId, entry.bean.getExtra_info());
            loadListener.cacheManager.reportSdk("快手", entry.sourceId, loadListener.dan.obvaDexAD, "ckads", "");
        }
    }

    @Override
    public void onPageDismiss() {
        AdLog.log("快手激励视频广告 onAdClose");
        if (AdCacheManager.getInstance().isCached(loadListener.dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(loadListener.dan);
            entry.listener.onAdClose();
            loadListener.cacheManager.report(loadListener.activity, "adclose", loadListener.dan.obvaDexAD, entry.bean, "", "", entry.sourceId, entry.bean.getExtra_info());
            loadListener.cacheManager.reportSdk("快手", entry.sourceId, loadListener.dan.obvaDexAD, "adclose", "");
            // The entry was already fetched into a local, so the listener and report calls above
            // run before releaseCache clears its ad reference.
            AdCacheManager.getInstance().remove(loadListener.dan);
            loadListener.cacheManager.releaseCache(loadListener.dan, entry);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLog.log("快手激励视频广告 onAdError：" + extra);
        //缓存中有数据
        if (AdCacheManager.getInstance().isCached(loadListener.dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(loadListener.dan);
            // A true status, set only by a successful load, sends the error to the ad listener;
            // false or absent sends it to callback.fail. For example, if a loaded ad fails during
            // playback with extra 3, the status is true and the result is
            // entry.listener.onError(code, "3").
            if (loadListener.cacheManager.cacheStatus.size() > 0 && loadListener.cacheManager.cacheStatus.get(loadListener.dan) != null) {
                if (!loadListener.cacheManager.cacheStatus.get(loadListener.dan)) {
                    // Only extra, turned into a string, is passed on as the failure message; code
                    // is dropped on this path.
                    loadListener.callback.fail(extra + "");
                } else {
                    entry.listener.onError(code, extra + "");
                }
            } else {
                loadListener.callback.fail(extra + "");
            }
            // Error reports always carry code 10001 and use extra as the message.
            loadListener.cacheManager.report(loadListener.activity, "rade", loadListener.dan.obvaDexAD, entry.bean, "10001", extra + "", entry.sourceId,
                    entry.bean.getExtra_info());
            loadListener.cacheManager.reportSdk("快手", entry.sourceId, loadListener.dan.obvaDexAD, "rade", "");
            //缓存已经使用,移除缓存
            AdCacheManager.getInstance().remove(loadListener.dan);
            loadListener.cacheManager.releaseCache(loadListener.dan, entry);
        } else {//缓存中无数据
            // No cached entry exists, so only the callback is failed, only reportSdk runs, and the
            // entry prepared at load time is released.
            loadListener.callback.fail(extra + "");
            loadListener.cacheManager.reportSdk("快手", loadListener.sourceId, loadListener.dan.obvaDexAD, "rade", "");
            loadListener.cacheManager.releaseCache(loadListener.dan, loadListener.entry);
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdLog.log("快手激励视频广告 onAdShow");
        if (AdCacheManager.getInstance().isCached(loadListener.dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(loadListener.dan);
            entry.listener.onAdShow();
            loadListener.cacheManager.report(loadListener.activity, "exads", loadListener.dan.obvaDexAD, entry.bean, "", "", entry.sourceId, entry.bean.getExtra_info());
            loadListener.cacheManager.reportSdk("快手", entry.sourceId, loadListener.dan.obvaDexAD, "exads", "");
        }
    }

    @Override
    public void onVideoPlayEnd() {
        AdLog.log("快手激励视频广告 onVideoComplete");
        if (AdCacheManager.getInstance().isCached(loadListener.dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(loadListener.dan);
            entry.listener.onVideoComplete();
            loadListener.cacheManager.report(loadListener.activity, "exadvs", loadListener.dan.obvaDexAD, entry.bean, "", "", entry.sourceId, entry.bean.getExtra_info());
            loadListener.cacheManager.reportSdk("快手", entry.sourceId, loadListener.dan.obvaDexAD, "exadvs", "");
        }
    }

    @Override
    public void onRewardVerify() {
        AdLog.log("快手激励视频广告 onRewardVerify");
        if (AdCacheManager.getInstance().isCached(loadListener.dan)) {
            AdCacheEntry entry = AdCacheManager.getInstance().getEntry(loadListener.dan);
            //记录本次奖励对应的广告来源和广告位
            AdPositionRecorder.record(SdkConfig.getInstance().pendingInfo = entry.sourceId, loadListener.newsAd.getPositionid());
            loadListener.cacheManager.report(loadListener.activity, "adreward", loadListener.dan.obvaDexAD, entry.bean, "", "", entry.sourceId, entry.bean.getExtra_info());
            // The reward is reported first and then always passed to the listener as verified
            // (true).
            entry.listener.onRewardVerify(true);
            loadListener.cacheManager.reportSdk("快手", entry.sourceId, loadListener.dan.obvaDexAD, "adreward", "");
        }
    }
}
