/*
 * Starts a cached preload of one reward-video ad through RewardVideoCacheManager and sends
 * failures back to the mediation layer. excute copies an eight-slot Object array into fields and
 * takes the list entry at the given index. It then passes a DnCacheCallBack whose fail path
 * forwards code 10001 to transferCallBack. A throw during setup is forwarded with code 10015 and
 * reported as "rade" and "adep" events. The callback reads the fields when it fires, so a second
 * excute on the same instance changes what a pending failure reports.
 */
package com.obvadex.ad.reward;

import android.app.Activity;

import com.obvadex.ad.base.AdAbstractTask;
import com.obvadex.mintegral.rewardvideo.RewardVideoCacheManager;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;

import java.util.List;

public class KsRewardVideoCache extends AdAbstractTask {

    public ObvaDexAD obvaDexAd;
    private Activity activity;
    private List<NewAdInfo.DataBean> adList;
    private int adIndex = 0;
    private ObvaDexAdNative.RewardVideoAdCacheListener cacheListener;
    private DnAdTransferCallBack transferCallBack;
    private NewAdInfo.DataBean adInfo;
    private Object[] params;
    private String tag;
    private DnAdNative adNative;
    private String extraInfo;

    @Override
    public void excute(String flag, Object obj) {
        AdLog.log("执行快手激励视频广告 preload  :" + System.currentTimeMillis());
        try {
            // Expected slots are 0 Activity, 1 ObvaDexAD, 2 ad list, 3 cache listener, 4 Integer
            // index, 5 transfer callback, 6 tag and 7 DnAdNative. A mistyped slot throws
            // ClassCastException into the 10015 path below.
            params = (Object[]) obj;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adList = (List<NewAdInfo.DataBean>) params[2];
            adIndex = (Integer) params[4];
            cacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) params[3];
            transferCallBack = (DnAdTransferCallBack) params[5];
            tag = (String) params[6];
            adNative = (DnAdNative) params[7];
            // With params[4] = 2 this is the third entry. An index at or past the list end throws
            // before any load starts.
            adInfo = adList.get(adIndex);
            extraInfo = adInfo.getExtra_info();
            RewardVideoCacheManager cacheManager = new RewardVideoCacheManager();//缓存管理
            cacheManager.loadRewardVideo(activity, obvaDexAd, adInfo, tag, adNative, cacheListener, new DnCacheCallBack() {
                @Override
                public void success() {
                    AdLog.log(true, "KS Video 缓存成功！");
                }

                @Override
                public void fail(String e) {
                    AdLog.log("KS Video 缓存失败:" + e);
                    try {
                        if (transferCallBack != null) {
                            // 10001 marks a failure reported by the loader, as opposed to 10015
                            // for a throw during setup.
                            transferCallBack.onErrorRewardVideoCache(adList, adIndex, 10001, e, tag, obvaDexAd.getPositionid(), cacheListener, adNative);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
            // Both "radac" events are sent as soon as the load is started, before its outcome is
            // known, so they record only the attempt.
            reportEvent(activity, "radac", obvaDexAd, adInfo, "", "", tag, extraInfo);
            reportEvent("快手", tag, obvaDexAd, "radac", "");
        } catch (Throwable t) {
            t.printStackTrace();
            String errorM = ExceptionUtil.getStackTrace(t);
            AdLog.error("KSRewardVideoCache:" + errorM);
            // If the throw came before params[5] was read, transferCallBack keeps its earlier
            // value, or null on the first run. obvaDexAd may also be null here.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onErrorRewardVideoCache(adList, adIndex, 10015, errorM, tag, obvaDexAd.getPositionid(), cacheListener, adNative);
                }
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
            // In this class "rade" carries the full stack trace as its message.
            reportEvent(activity, "rade", obvaDexAd, adInfo, "10015", errorM, tag, extraInfo);
            reportEvent(activity, "adep", null, null, "10015", errorM, tag, extraInfo);
        }
    }
}
