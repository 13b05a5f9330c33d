/*
 * Preloads one reward-video ad through TtCacheLoader and reports failures to the mediation layer.
 * excute unpacks an eight-slot Object array into fields and selects the list entry at the index in
 * slot 4. It logs that entry's union app and position ids, then starts the load with a
 * DnCacheCallBack whose fail path forwards code 10001 to transferCallBack. A throw anywhere in
 * setup is forwarded with code 10015 and reported as "rade" and "adep". The callback reads the
 * fields when it fires, so another excute on the same instance changes what a pending failure
 * reports.
 */
package com.obvadex.ad.reward;

import android.app.Activity;

import com.obvadex.ad.base.AdAbstractTask;
import com.obvadex.mintegral.rewardvideo.TtCacheLoader;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.List;

public class TtRewardVideoCache extends AdAbstractTask {
    public ObvaDexAD obvaDexAd;
    private Activity activity;
    private List<NewAdInfo.DataBean> adList;
    private int adIndex = 0;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;
    private NewAdInfo.DataBean adInfo;
    private Object[] params;
    private String tag;
    private DnAdNative adNative;
    private String extraInfo;

    @Override
    public void excute(String flag, Object obj) {
        AdLog.log("执行穿山甲激励视频广告 preload :" + System.currentTimeMillis());
        try {
            // Slots: 0 Activity, 1 ObvaDexAD, 2 ad list, 3 cache listener, 4 Integer index, 5
            // transfer callback, 6 tag, 7 DnAdNative. A mistyped slot throws ClassCastException
            // and goes to the 10015 path.
            params = (Object[]) obj;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            adIndex = (Integer) params[4];
            // The entry is fetched before slots 3 and 5, so an index at or beyond the list size
            // throws while cacheListener and transferCallBack still hold earlier values.
            adInfo = adList.get(adIndex);
            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            tag = (String) params[6];
            adNative = (DnAdNative) params[7];
            extraInfo = adInfo.getExtra_info();
            // getUnionInfo is dereferenced before the loader is created, so if it returns null the
            // 10015 path runs and no load starts.
            AdLog.log(true, "TT appid:" + adInfo.getUnionInfo().getAppId());
            AdLog.log(true, "TT position:" + adInfo.getUnionInfo().getPositionId());
            final TtCacheLoader cacheLoader = new TtCacheLoader();
            cacheLoader.loadRewardVideo(activity, obvaDexAd, adInfo, tag, adNative, cacheListener, new DnCacheCallBack() {
                @Override
                public void success() {
                    AdLog.log(true, "穿山甲激励视频广告 缓存成功！");
                }

                @Override
                public void fail(String e) {
                    AdLog.log(true, "穿山甲激励视频广告 缓存失败:" + e);
                    try {
                        if (transferCallBack != null) {
                            // 10001 is reserved for failures reported by the loader through this
                            // callback.
                            transferCallBack.onErrorRewardVideoCache(adList, adIndex, 10001, e, tag, obvaDexAd.getPositionid(), cacheListener, adNative);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
            // Sent as soon as the load is started, so "radac" marks the attempt, not its outcome.
            reportEvent(activity, "radac", obvaDexAd, adInfo, "", "", tag, extraInfo);
            reportEvent("穿山甲", tag, obvaDexAd, "radac", "");
        } catch (Throwable t) {
            t.printStackTrace();
            String errorM = ExceptionUtil.getStackTrace(t);
            AdLog.error("TTRewardVideoCache:" + errorM);
            // A throw before params[5] leaves transferCallBack at its earlier value, null on the
            // first run. obvaDexAd may be null too, hence the guard.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideoCache(adList, adIndex, 10015, errorM, tag, obvaDexAd.getPositionid(), cacheListener, adNative);
                }
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
            // "rade" carries a fixed message, and only "adep" and the log get the stack trace.
            reportEvent(activity, "rade", obvaDexAd, adInfo, "10015", "获取广告发生了异常错误！", tag, extraInfo);
            reportEvent(activity, "adep", null, null, "10015", errorM, tag, extraInfo);
        }
    }
}
