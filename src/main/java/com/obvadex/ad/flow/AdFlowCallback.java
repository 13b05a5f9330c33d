/*
 * Routes ad-load requests to per-channel loader classes and walks an ordered channel list when a
 * load fails. excute unpacks a payload array and stores its context, request config, channel data
 * and listener in fields. It picks the ad kind from the listener's runtime type, and on most paths
 * dispatches the loader matching the ad_from code of the first data entry through
 * ObvaDexDispatcher, passing this object as the failure callback. A failing loader calls the
 * matching onError method with its index, which either dispatches the loader for the next entry
 * or, past the last one, posts the failure to the app listener via AdManager's mainHandler.
 * Multi-item native and express-template requests instead split the count over up to two channels
 * and sum successes and failures until they reach the requested total. excute must run first,
 * since every callback reads fields it sets.
 */
package com.obvadex.ad.flow;

import android.app.Activity;
import android.content.Context;

import com.obvadex.admediation.bean.DnSplashImplAd;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.ad.splash2.MtgSplashAdTask;
import com.obvadex.ad.splash2.OptTtSplashLoader;
import com.obvadex.ad.splash2.SigmobSplashLoader;
import com.obvadex.ad.splash2.OptGdtSplashLoader;
import com.obvadex.ad.splash2.TtSplashLoader;
import com.obvadex.ad.splash2.ZkSplashLoader;
import com.obvadex.ad.splash2.BdSplashLoader;
import com.obvadex.ad.splash2.GdtSplashAdapter;
import com.obvadex.ad.splash2.IflySplashAdapter;
import com.obvadex.ad.splash2.JdSplashAdapter;
import com.obvadex.ad.splash2.KsSplashAdapter;
import com.obvadex.ad.reward.GdtRewardVideoLoader;
import com.obvadex.ad.reward.SigmobRewardVideoLoader;
import com.obvadex.ad.reward.MtgRewardVideoLoader;
import com.obvadex.ad.reward.KuaishouRewardVideoAd;
import com.obvadex.ad.reward.OptGdtRewardVideoLoader;
import com.obvadex.ad.reward.OptTtRewardVideoLoader;
import com.obvadex.ad.reward.ZkRewardVideoLoader;
import com.obvadex.ad.reward.TtRewardVideoLoader;
import com.obvadex.ad.reward.ZkRewardVideoCacheLoader;
import com.obvadex.ad.reward.TtRewardVideoCache;
import com.obvadex.ad.reward.GdtRewardVideoCacheLoader;
import com.obvadex.ad.reward.KsRewardVideoCache;
import com.obvadex.ad.reward.OptGdtRewardVideoCache;
import com.obvadex.ad.reward.OptTtRewardVideoCache;
import com.obvadex.ad.reward.SigMobRewardVideoCache;
import com.obvadex.ad.reward.MtgRewardVideoCacheLoader;
import com.obvadex.nativeads.feed.ZkFeedAdLoader;
import com.obvadex.nativeads.feed.GdtNativeAdLoader;
import com.obvadex.nativeads.feed.JdFeedLoader;
import com.obvadex.nativeads.feed.KsFeedLoader;
import com.obvadex.ad.interstitial.ZkInterstitialLoader;
import com.obvadex.ad.interstitial.TtInterstitialLoader;
import com.obvadex.ad.interstitial.TtNewInterstitialLoader;
import com.obvadex.ad.interstitial.GdtInterstitialLoader;
import com.obvadex.ad.interstitial.JdInterstitialLoader;
import com.obvadex.ad.interstitial.OptGdtInterstitialLoader;
import com.obvadex.ad.interstitial.OptTtInterstitialLoader;
import com.obvadex.csjbanner.ZkBannerLoader;
import com.obvadex.csjbanner.BdBannerLoader;
import com.obvadex.csjbanner.CsjBannerAd;
import com.obvadex.csjbanner.GdtBannerLoader;
import com.obvadex.csjbanner.JdBannerLoader;
import com.obvadex.ad.template2.ZkTemplateLoader;
import com.obvadex.ad.template2.CsjInfoTemplateLoader;
import com.obvadex.ad.template2.GdtTemplateLoader;
import com.obvadex.ad.template2.JdTemplateAd;
import com.obvadex.ad.template2.KsTemplateAd;
import com.obvadex.ad.template.ZkInfoTemplateLoader;
import com.obvadex.ad.template.CsjTemplateAdLoader;
import com.obvadex.ad.template.KsFeedAdLoader;
import com.obvadex.ad.drawfeed.TtDrawFeedLoader;
import com.obvadex.ad.drawfeed.KsDrawFeedLoader;
import com.obvadex.ad.fullscreen.TtFullScreenLoader;
import com.obvadex.ad.fullscreen.FullScreenVideoLoader;
import com.obvadex.ad.base.AdTask;
import com.obvadex.ad.log.AdLog;
import com.obvadex.ad.manager.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据广告渠道分发各类广告的加载任务，失败时依次尝试列表中的下一个渠道
 */
public class AdFlowCallback extends AdTask implements DnAdTransferCallBack {

    /**
     * Set from the payload in excute. context, obvaDexAd and adInfo are reused by the onError
     * methods to rebuild each fallback dispatch.
     */
    private Context context = null;
    /**
     * Request config from post[1]. Its getCount() gives the requested item count on the native and
     * express-template paths, and the object is forwarded as slot 1 of every loader payload and to
     * DnSplashImplAd.
     */
    private ObvaDexAD obvaDexAd = null;
    /**
     * Server answer from post[2]. getData() is the ordered channel list, and most onError methods
     * read the next entry's ad_from code from it by index.
     */
    private NewAdInfo adInfo = null;
    /**
     * Position id from post[4]. Every payload built in excute carries it at slot 6, and it is also
     * passed to DnSplashImplAd.
     */
    private String posId;
    /**
     * The whole payload, kept so later code can read slots that are not copied into fields:
     * post[3] for the native listener and the banner fallback, and post[5] for the DnAdNative of
     * the cached reward and full-screen paths.
     */
    private  Object[] args;

    /**
     * 上屏回调
     */
    private ObvaDexAdNative.SplashListener splashListener;
    /**
     * Set on the native path. onFeedScuccess and onFeedError hand it the collected list or the
     * failure, and onErrorInformation sends it the final single-item failure.
     */
    private ObvaDexAdNative.ObvaDexNativesListener nativesListener;
    /**
     * Set on the draw-feed path. onErrorDrawFeed works from the listener passed to it, so this
     * field is read only by excute's catch block.
     */
    private ObvaDexAdNative.DrawFeedAdListener drawFeedListener;
    /**
     * Set when post[3] is a SplashADListener. That path always goes to DnSplashImplAd, so this
     * class reads the field only in excute's catch block.
     */
    private ObvaDexAdNative.SplashADListener splashAdListener;
    /**
     * Receives the final banner failure. Fallback payloads carry args[3], which is this same
     * object because args is the payload array.
     */
    private ObvaDexAdNative.ObvaDexBannerADListener bannerListener;
    /**
     * Receives the final reward failure from onErrorRewardVideo, with the last loader's own error
     * code.
     */
    private ObvaDexAdNative.RewardVideoAdListener rewardVideoListener;
    /**
     * Template listener. It sits at slot 5 of template payloads, and onErrorTemplate tells it of
     * code 1 and of the final failure.
     */
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;
    /**
     * Receives the aggregated express-template list, or the failure, from the two
     * onTemplateExpress callbacks.
     */
    private ObvaDexAdNative.ObvaDexExpressTemplateListener expressTemplateListener;
    /**
     * Read only inside excute. onErrorRewardVideoCache receives its listener as an argument
     * instead.
     */
    private ObvaDexAdNative.RewardVideoAdCacheListener rewardVideoCacheListener;
    /**
     * Read only inside excute. onErrorFullScreen receives its listener as an argument instead.
     */
    private ObvaDexAdNative.FullSreenVideoListener fullScreenListener;

    /**
     * Collects the items from onFeedScuccess across the one or two native loaders of a request.
     * The list is handed whole to nativesListener once successCount plus errorCount equals
     * requestCount.
     */
    private List<ObvaDexAdNativeData> nativeDataList = new ArrayList<>();
    /**
     * Collects the express ads from onTemplateExpressScuccess until the express counts reach
     * expressRequestCount.
     */
    private List<ObvaDexNativeExpressAd> expressAdList = new ArrayList<>();
    /**
     * Target total for the native aggregate. It is obvaDexAd.getCount(), lowered to 1 when a
     * multi-item request meets a one-entry list whose first code is 0.
     */
    private int requestCount;
    /**
     * Incremented once per item in onFeedScuccess. Together with errorCount, it must reach
     * requestCount exactly for a result to be sent.
     */
    private int successCount;
    /**
     * Grows by onFeedError's count argument, so a single call can account for several missing
     * items. For example, it grows by 2 when the second channel of a 3-item request has no loader.
     */
    private int errorCount;
    /**
     * Set on the interstitial path. onErrorInterstitial sends it the final failure message.
     */
    private ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener;
    /**
     * Target total for the express aggregate, taken from obvaDexAd.getCount() in excute.
     */
    private int expressRequestCount;
    /**
     * Incremented once per ad in onTemplateExpressScuccess.
     */
    private int expressSuccessCount;
    /**
     * Grows by the count argument of onTemplateExpressError.
     */
    private int expressErrorCount;

    /**
     * Reads the payload as post[0] Context, post[1] ObvaDexAD, post[2] NewAdInfo, post[3] listener,
     * post[4] position id, and post[5] a DnAdNative for the cached reward and full screen paths.
     * The runtime type of post[3] alone selects the ad kind. The first matching instanceof branch
     * wins, so a listener that implements several of these interfaces is handled as the earliest
     * one. Each sequential chain starts at index 0 of the data list and passes this object along,
     * so failures come back through the onError methods below, which walk the same list.
     */
    @Override
    public void excute(String action, Object o) {
        super.excute(action, o);
        try {
            // If o is not an Object[], the cast throws into the catch block before any listener
            // field is set. On a fresh object, no listener is then told.
            Object[] post = (Object[]) o;
            args = post;
            // An array with fewer than five slots throws on one of these reads, before the
            // listener in post[3] is stored.
            this.context = (Context) post[0];
            this.obvaDexAd = (ObvaDexAD) post[1];
            this.adInfo = (NewAdInfo) post[2];
            this.posId = (String) post[4];
            // Splash path. The parallel value of the first entry chooses between a one-at-a-time
            // chain (parallel 1) and grouped loading through DnSplashImplAd (any other value).
            if (post[3] instanceof ObvaDexAdNative.SplashListener) {
                splashListener = (ObvaDexAdNative.SplashListener) post[3];
                // This is read before any size check. An empty data list throws here, and the
                // catch block then calls splashListener.onNoAD, since the listener was stored one
                // line above.
                int parallel = adInfo.getData().get(0).getParallel();
                List<NewAdInfo.DataBean> listData = adInfo.getData();
                if (parallel == 1) {
                    // Sequential payload: context, config, the full data list, the app listener,
                    // start index 0, this object as the failure callback, and the position id.
                    // onErrorSplash rebuilds this layout with index next + 1 to continue the
                    // chain.
                    Object[] excuteData = {context, obvaDexAd, adInfo.getData(), splashListener, 0, this, posId};
                    switch (adInfo.getData().get(0).getAd_from()) {
                        case 0:
                            ObvaDexDispatcher.dispatcher(ZkSplashLoader.class, excuteData);
                            break;
                        case 1:
                            ObvaDexDispatcher.dispatcher(BdSplashLoader.class, excuteData);
                            break;
                        case 3:  //穿山甲
                            ObvaDexDispatcher.dispatcher(TtSplashLoader.class, excuteData);
                            break;
                        case 5:  //广点通
                            ObvaDexDispatcher.dispatcher(GdtSplashAdapter.class, excuteData);
                            break;
                        case 7:
                            ObvaDexDispatcher.dispatcher(IflySplashAdapter.class, excuteData);
                            break;
                        case 11:
                            ObvaDexDispatcher.dispatcher(OptGdtSplashLoader.class, excuteData);
                            break;
                        case 12:
                            ObvaDexDispatcher.dispatcher(OptTtSplashLoader.class, excuteData);
                            break;
                        case 15:
                            ObvaDexDispatcher.dispatcher(JdSplashAdapter.class, excuteData);
                            break;
                        case 16:
                            ObvaDexDispatcher.dispatcher(KsSplashAdapter.class, excuteData);
                            break;
                        case 18:
                            ObvaDexDispatcher.dispatcher(SigmobSplashLoader.class, excuteData);
                            break;
                        case 19:
                            ObvaDexDispatcher.dispatcher(MtgSplashAdTask.class, excuteData);
                            break;
                    }
                } else {
                    //根据并发数和渠道 创建加载列表
                    int adsize = listData.size();
                    // Parallel 0 is treated as 1, which avoids dividing by zero below. In this
                    // branch, that sends each entry to DnSplashImplAd as a group of its own.
                    if (parallel == 0) {
                        parallel = 1;
                    }
                    // Worked example: 5 entries with parallel 2 give splitGroup 2 and modGroup 1,
                    // so partList becomes [[0,1],[2,3],[4]] in list order.
                    int splitGroup = adsize / parallel;
                    int modGroup = adsize % parallel;
                    List<List<NewAdInfo.DataBean>> partList = new ArrayList<>();
                    for (int i = 0; i < splitGroup; i++) {
                        List<NewAdInfo.DataBean> list = new ArrayList();
                        for (int j = 0; j < parallel; j++) {
                            // The index i * parallel + j walks full groups in order. With parallel
                            // 2, group i = 1 takes indices 2 and 3.
                            NewAdInfo.DataBean dataBean = listData.get(i * parallel + j);
                            list.add(dataBean);
                        }
                        partList.add(list);
                    }
                    // The leftover entries after the full groups form one shorter last group
                    // starting at parallel * splitGroup. With 5 entries and parallel 2, that is
                    // index 4 alone.
                    if (modGroup != 0) {
                        List<NewAdInfo.DataBean> list = new ArrayList();
                        for (int g = 0; g < modGroup; g++) {
                            NewAdInfo.DataBean dataBean = listData.get(parallel * splitGroup + g);
                            list.add(dataBean);
                        }
                        partList.add(list);
                    }
                    // The context must be an Activity, or the cast throws into the catch block.
                    // This branch passes "1" as the last argument, where the SplashADListener
                    // branch passes "2".
                    new DnSplashImplAd().loadSplash((Activity) context, partList, obvaDexAd, splashListener, posId, parallel, "1");
                }
            } else if (post[3] instanceof ObvaDexAdNative.SplashADListener) {
                splashAdListener = (ObvaDexAdNative.SplashADListener) post[3];
                List<NewAdInfo.DataBean> listData = adInfo.getData();
                int adsize = listData.size();

                //根据并发数和渠道 创建加载列表
                int parallel = adInfo.getData().get(0).getParallel();
                if (parallel == 0) {
                    parallel = 1;
                }
                // This is the same grouping as the SplashListener branch. For example, 4 entries
                // with parallel 3 give splitGroup 1 and modGroup 1, so partList is [[0,1,2],[3]].
                int splitGroup = adsize / parallel;
                int modGroup = adsize % parallel;

                List<List<NewAdInfo.DataBean>> partList = new ArrayList<>();
                for (int i = 0; i < splitGroup; i++) {
                    List<NewAdInfo.DataBean> list = new ArrayList();
                    for (int j = 0; j < parallel; j++) {
                        NewAdInfo.DataBean dataBean = listData.get(i * parallel + j);
                        list.add(dataBean);
                    }
                    partList.add(list);
                }
                if (modGroup != 0) {
                    List<NewAdInfo.DataBean> list = new ArrayList();
                    for (int g = 0; g < modGroup; g++) {
                        NewAdInfo.DataBean dataBean = listData.get(parallel * splitGroup + g);
                        list.add(dataBean);
                    }
                    partList.add(list);
                }
                new DnSplashImplAd().loadSplash((Activity) context, partList, obvaDexAd, splashAdListener, posId, parallel, "2");
            } else if (post[3] instanceof ObvaDexAdNative.ObvaDexNativesListener) {
                // The requested item count becomes the target that onFeedScuccess and onFeedError
                // compare their summed counts against.
                requestCount = obvaDexAd.getCount();
                // args is the same array as post, so this is the listener the instanceof test just
                // matched.
                this.nativesListener = (ObvaDexAdNative.ObvaDexNativesListener) args[3];
                AdLog.info("自渲染信息流广告 请求数量:" + requestCount);
                //多条物料拉取
                if (requestCount > 1) {
                    int size = adInfo.getData().size();
                    if (size > 0) {
                        switch (adInfo.getData().get(0).getAd_from()) {
                            case 0:
                                // With only one entry, a single item is requested from it, so
                                // requestCount drops to 1 for the aggregate callbacks to compare
                                // against.
                                if (size == 1) {
                                    AdLog.debug(true, "执行自渲染信息流广告 ZK listSize 为 1");
                                    requestCount = 1;
                                    // Payload slots 7 and 8 hold the number of items to fetch and
                                    // a value that is 2 on every multi-item dispatch and 1 on
                                    // single-item ones. Here one item is asked from entry 0.
                                    ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, 1, 2});
                                    break;
                                }
                                AdLog.debug(true, "执行自渲染信息流广告 ZK listSize 大于1");
                                // With two or more entries, entry 0 is asked for one item and
                                // entry 1 for the rest. For example, requestCount 3 sends 1 to
                                // ZkFeedAdLoader and 2 to the second loader, and the aggregate
                                // waits for all 3 results.
                                ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, 1, 2});
                                // Both conditions already hold in this branch: requestCount > 1
                                // comes from the outer test, and size > 1 because a one-entry list
                                // broke out above.
                                if (requestCount > 1 && size > 1) {
                                    AdLog.debug(true, "执行自渲染信息流广告 ZK:");
                                    int next = adInfo.getData().get(1).getAd_from();
                                    //开启下一个渠道进行拉取物料
                                    Object[] excuteData = {context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 1, nativesListener, posId, requestCount - 1, 2};
                                    switch (next) {
                                        case 5:
                                            AdLog.debug(true, "执行自渲染信息流广告 GDT:");
                                            ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, excuteData);
                                            break;
                                        case 15:
                                            AdLog.debug(true, "执行自渲染信息流广告 JD:");
                                            ObvaDexDispatcher.dispatcher(JdFeedLoader.class, excuteData);
                                            break;
                                        case 16:  //快手
                                            AdLog.debug(true, "执行自渲染信息流广告 KS:");
                                            ObvaDexDispatcher.dispatcher(KsFeedLoader.class, excuteData);
                                            break;
                                        default:
                                            // No feed loader for this channel, so the rest
                                            // count as failed.
                                            onFeedError(requestCount - 1, "暂时没有获取到合适的广告，请稍后再试!");
                                            break;
                                    }
                                }
                                break;
                            case 5:
                                AdLog.debug(true, "执行自渲染信息流广告 GDT:");
                                // Codes 5, 15 and 16 put the whole count on one loader at index 0.
                                // For example, 3 items are asked from GdtNativeAdLoader, and the
                                // aggregate callbacks wait for 3 results.
                                ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, requestCount, 2});
                                break;
                            case 15:
                                AdLog.debug(true, "执行自渲染信息流广告 JD:");
                                ObvaDexDispatcher.dispatcher(JdFeedLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, requestCount, 2});
                                break;
                            case 16:
                                AdLog.debug(true, "执行自渲染信息流广告 KS:");
                                ObvaDexDispatcher.dispatcher(KsFeedLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, requestCount, 2});
                                break;
                        }
                    } else {
                        // A multi-item request with an empty list fails at once, without any
                        // loader being dispatched.
                        if (nativesListener != null) {
                            nativesListener.OnFailed("SDK 服务器返回的数据列表数据为空!");
                        }
                    }
                } else {//单条拉取
                    // Single item: one loader is asked for 1 item with mode 1. onErrorInformation
                    // uses the same count and mode when it moves to the next entry.
                    if (adInfo.getData().size() > 0) {
                        switch (adInfo.getData().get(0).getAd_from()) {
                            case 0:
                                AdLog.debug(true, "执行自渲染信息流广告 直客:");
                                ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, 1, 1});
                                break;
                            case 5:
                                AdLog.debug(true, "执行自渲染信息流广告 广点通:");
                                ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, 1, 1});
                                break;
                            case 15:
                                AdLog.debug(true, "执行自渲染信息流广告 京东:");
                                ObvaDexDispatcher.dispatcher(JdFeedLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, 1, 1});
                                break;
                            case 16:
                                AdLog.debug(true, "执行自渲染信息流广告 快手:");
                                ObvaDexDispatcher.dispatcher(KsFeedLoader.class, new Object[]{context, obvaDexAd, adInfo.getData(), AdFlowCallback.this, 0, nativesListener, posId, 1, 1});
                                break;
                        }
                    } else {
                        if (nativesListener != null) {
                            nativesListener.OnFailed("SDK 服务器返回的数据列表数据为空!");
                        }
                    }
                }
            } else if (post[3] instanceof ObvaDexAdNative.ObvadexInterstitialADListener) {
                interstitialListener = (ObvaDexAdNative.ObvadexInterstitialADListener) post[3];
                // Interstitial, banner and reward payloads put the app listener at slot 3 and this
                // object at slot 5.
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), interstitialListener, 0, this, posId};
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkInterstitialLoader.class, excuteData);
                        break;
                    case 3:
                        // renderVersion stays 0 when any Throwable escapes the read, so such
                        // entries use TtInterstitialLoader. A non-zero value selects
                        // TtNewInterstitialLoader.
                        int renderVersion = 0;
                        try {
                            renderVersion = adInfo.getData().get(0).getUnionInfo().getRenderVersion();
                        } catch (Throwable e) {
                        }
                        if (renderVersion == 0) {  //老插屏
                            AdLog.debug(true, "穿山甲旧插屏广告");
                            ObvaDexDispatcher.dispatcher(TtInterstitialLoader.class, excuteData);
                        } else {// 新插屏
                            AdLog.debug(true, "穿山甲新插屏广告");
                            ObvaDexDispatcher.dispatcher(TtNewInterstitialLoader.class, excuteData);
                        }
                        break;
                    case 5:
                        ObvaDexDispatcher.dispatcher(GdtInterstitialLoader.class, excuteData);
                        break;
                    case 15:
                        ObvaDexDispatcher.dispatcher(JdInterstitialLoader.class, excuteData);
                        break;
                    case 11:
                        ObvaDexDispatcher.dispatcher(OptGdtInterstitialLoader.class, excuteData);
                        break;
                    case 12:
                        ObvaDexDispatcher.dispatcher(OptTtInterstitialLoader.class, excuteData);
                        break;
                }
            } else if (post[3] instanceof ObvaDexAdNative.ObvaDexBannerADListener) {
                bannerListener = (ObvaDexAdNative.ObvaDexBannerADListener) post[3];
                // onErrorBanner rebuilds this payload with args[3] at slot 3 and index next + 1.
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), bannerListener, 0, this, posId};
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkBannerLoader.class, excuteData);
                        break;
                    case 1:  //百度
                        ObvaDexDispatcher.dispatcher(BdBannerLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        ObvaDexDispatcher.dispatcher(CsjBannerAd.class, excuteData);
                        break;
                    case 5:  //广点通
                        ObvaDexDispatcher.dispatcher(GdtBannerLoader.class, excuteData);
                        break;
                    case 15:  //京东
                        ObvaDexDispatcher.dispatcher(JdBannerLoader.class, excuteData);
                        break;
                }
            } else if (post[3] instanceof ObvaDexAdNative.ObvaDexTemplateListener) {
                templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) post[3];

                // Template payloads reverse slots 3 and 5: this object comes first, then the
                // listener. onErrorTemplate keeps the same order.
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), this, 0, templateListener, posId};
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkTemplateLoader.class, excuteData);
                        break;
                    // Code 1 has no template loader. The failure is posted via mainHandler, and no
                    // later entry is tried.
                    case 1:  //百度
                        AdLog.info("示例SDK暂时没有百度联盟的信息流模板广告！");
                        AdManager.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                templateListener.onAdError("示例SDK暂时没有此联盟渠道！");
                            }
                        });
                        break;
                    case 3:  //穿山甲
                        ObvaDexDispatcher.dispatcher(CsjInfoTemplateLoader.class, excuteData);
                        break;
                    case 5:
                        ObvaDexDispatcher.dispatcher(GdtTemplateLoader.class, excuteData);
                        break;
                    case 15:
                        ObvaDexDispatcher.dispatcher(JdTemplateAd.class, excuteData);
                        break;
                    case 16: //快手
                        ObvaDexDispatcher.dispatcher(KsTemplateAd.class, excuteData);
                        break;
                }
            } else if (post[3] instanceof ObvaDexAdNative.ObvaDexExpressTemplateListener) {
                expressTemplateListener = (ObvaDexAdNative.ObvaDexExpressTemplateListener) post[3];
                // This is the target for onTemplateExpressScuccess and onTemplateExpressError. It
                // is set before the size check and stays set even when the list is empty.
                expressRequestCount = obvaDexAd.getCount();
                int size = adInfo.getData().size();
                // An empty list is reported directly, as on the native path.
                if (size > 0) {
                    switch (adInfo.getData().get(0).getAd_from()) {
                        case 0:
                            if (size == 1) {
                                // Express payloads carry a single DataBean at slot 2 instead of
                                // the list, and the item count at slot 7. A one-entry list with
                                // code 0 asks ZkInfoTemplateLoader for the whole count.
                                ObvaDexDispatcher.dispatcher(ZkInfoTemplateLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdFlowCallback.this, 0, expressTemplateListener, posId, expressRequestCount});
                            }else {
                                // With more entries, entry 0 is asked for one ad and entry 1 for
                                // the rest. For example, 4 requested gives 1 and 3, and the
                                // aggregate waits for 4 results.
                                ObvaDexDispatcher.dispatcher(ZkInfoTemplateLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdFlowCallback.this, 0, expressTemplateListener, posId, 1});
                                //开启下一个SDK 加载模板模板
                                if (expressRequestCount > 1 && size > 1) {
                                    int ad_from = adInfo.getData().get(1).getAd_from();
                                    Object[] secondExcuteData = {context, obvaDexAd, adInfo.getData().get(1), AdFlowCallback.this, 0, expressTemplateListener, posId, expressRequestCount - 1};
                                    // Only codes 3 and 16 have a second express loader for entry
                                    // 1.
                                    switch (ad_from) {
                                        case 3:
                                            ObvaDexDispatcher.dispatcher(CsjTemplateAdLoader.class, secondExcuteData);
                                            break;
                                        case 16:
                                            ObvaDexDispatcher.dispatcher(KsFeedAdLoader.class, secondExcuteData);
                                            break;
                                    }
                                }
                            }
                            break;
                        case 3:  //穿山甲
                            ObvaDexDispatcher.dispatcher(CsjTemplateAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdFlowCallback.this, 0, expressTemplateListener, posId, expressRequestCount});
                            break;
                        case 5:  //广点通
                            // Code 5 is refused outright with an error to the listener, and no
                            // other entry is tried.
                            AdLog.info("优量汇不支持信息流模板广告一次请求多个广告!");
                            if (expressTemplateListener != null) {
                                expressTemplateListener.onAdError("优量汇不支持信息流模板广告一次请求多个广告!");
                            }
                            break;
                        case 16:
                            ObvaDexDispatcher.dispatcher(KsFeedAdLoader.class, new Object[]{context, obvaDexAd, adInfo.getData().get(0), AdFlowCallback.this, 0, expressTemplateListener, posId, expressRequestCount});
                            break;
                    }
                } else {
                    if (expressTemplateListener != null) {
                        expressTemplateListener.onAdError("SDK 服务器返回的数据列表数据为空!");
                    }
                }
            } else if (post[3] instanceof ObvaDexAdNative.RewardVideoAdListener) {
                rewardVideoListener = (ObvaDexAdNative.RewardVideoAdListener) post[3];
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), rewardVideoListener, 0, this, posId};
                // Eight codes are handled here, and onErrorRewardVideo uses the same mapping for
                // fallbacks.
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkRewardVideoLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        ObvaDexDispatcher.dispatcher(TtRewardVideoLoader.class, excuteData);
                        break;
                    case 5:  //广点通
                        ObvaDexDispatcher.dispatcher(GdtRewardVideoLoader.class, excuteData);
                        break;
                    case 16://激励视频
                        ObvaDexDispatcher.dispatcher(KuaishouRewardVideoAd.class, excuteData);
                        break;
                    case 11:  //优量汇
                        ObvaDexDispatcher.dispatcher(OptGdtRewardVideoLoader.class, excuteData);
                        break;
                    case 12:  //穿山甲
                        ObvaDexDispatcher.dispatcher(OptTtRewardVideoLoader.class, excuteData);
                        break;
                    case 18:  //sigmob
                        ObvaDexDispatcher.dispatcher(SigmobRewardVideoLoader.class, excuteData);
                        break;
                    case 19:
                        ObvaDexDispatcher.dispatcher(MtgRewardVideoLoader.class, excuteData);
                        break;
                }
            } else if (post[3] instanceof ObvaDexAdNative.RewardVideoAdCacheListener) { //视频缓存
                rewardVideoCacheListener = (ObvaDexAdNative.RewardVideoAdCacheListener) post[3];
                // The cached path adds post[5], cast to DnAdNative, as slot 7. If post[5] is
                // another type, the cast throws and the catch block reports 10003 to
                // rewardVideoCacheListener, which is already set.
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), rewardVideoCacheListener, 0, this, posId, (DnAdNative) args[5]};
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkRewardVideoCacheLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        ObvaDexDispatcher.dispatcher(TtRewardVideoCache.class, excuteData);
                        break;
                    case 5:  //广点通
                        ObvaDexDispatcher.dispatcher(GdtRewardVideoCacheLoader.class, excuteData);
                        break;
                    case 16://激励视频
                        ObvaDexDispatcher.dispatcher(KsRewardVideoCache.class, excuteData);
                        break;
                    case 11:  //优量汇 广点通
                        ObvaDexDispatcher.dispatcher(OptGdtRewardVideoCache.class, excuteData);
                        break;
                    case 12://穿山甲
                        ObvaDexDispatcher.dispatcher(OptTtRewardVideoCache.class, excuteData);
                        break;
                    case 18: //SigMob
                        ObvaDexDispatcher.dispatcher(SigMobRewardVideoCache.class, excuteData);
                        break;
                    case 19:
                        ObvaDexDispatcher.dispatcher(MtgRewardVideoCacheLoader.class, excuteData);
                        break;
                }
            } else if (post[3] instanceof ObvaDexAdNative.DrawFeedAdListener) {
                this.drawFeedListener = (ObvaDexAdNative.DrawFeedAdListener) post[3];
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), drawFeedListener, 0, this, posId};
                // Only codes 3 and 16 have draw-feed loaders, both here and in onErrorDrawFeed.
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 3:  //穿山甲
                        ObvaDexDispatcher.dispatcher(TtDrawFeedLoader.class, excuteData);
                        break;
                    case 16:
                        ObvaDexDispatcher.dispatcher(KsDrawFeedLoader.class, excuteData);
                        break;
                }
            } else if (post[3] instanceof ObvaDexAdNative.FullSreenVideoListener) {
                this.fullScreenListener = (ObvaDexAdNative.FullSreenVideoListener) post[3];
                // args[5] goes into slot 7 without a cast here, unlike the cached reward path.
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), fullScreenListener, 0, this, posId, args[5]};
                switch (adInfo.getData().get(0).getAd_from()) {
                    case 3: //穿山甲
                        ObvaDexDispatcher.dispatcher(TtFullScreenLoader.class, excuteData);
                        break;
                    case 16:
                        ObvaDexDispatcher.dispatcher(FullScreenVideoLoader.class, excuteData);
                        break;
                }
            }
        } catch (Throwable e) {
            // Any throw in the dispatch above ends here, such as get(0) on an empty data list or a
            // context that is not an Activity. It is printed and the listener already taken from
            // the payload, if any, gets a failure.
            e.printStackTrace();
            // The failure is posted via mainHandler. The listeners are checked in this fixed order
            // and only the first non-null one is told, with code 10003 for the types whose error
            // callback takes a code.
            AdManager.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String msg = "暂时没有获取到合适的广告，请稍后再试!";
                    if (splashListener != null) {
                        splashListener.onNoAD(msg);
                    } else if (splashAdListener != null) {
                        splashAdListener.onNoAD(msg);
                    } else if (nativesListener != null) {
                        nativesListener.OnFailed(msg);
                    } else if (interstitialListener != null) {
                        interstitialListener.onAdError(msg);
                    } else if (bannerListener != null) {
                        bannerListener.onAdError(msg);
                    } else if (templateListener != null) {
                        templateListener.onAdError(msg);
                    } else if (expressTemplateListener != null) {
                        expressTemplateListener.onAdError(msg);
                    } else if (rewardVideoListener != null) {
                        rewardVideoListener.onError(10003, msg);
                    } else if (rewardVideoCacheListener != null) {
                        rewardVideoCacheListener.onError(10003, msg);
                    } else if (drawFeedListener != null) {
                        drawFeedListener.onError(10003, msg);
                    } else if (fullScreenListener != null) {
                        fullScreenListener.onError(10003, msg);
                    }
                }
            });
        }
    }

    /**
     * Called when a sequential splash loader at index next fails. If an entry follows, the loader
     * for entry next + 1 is dispatched with this object again, so the chain advances one entry per
     * failure. For example, with 3 entries, failures at 0 and 1 try entries 1 and 2, and a failure
     * at 2 sends the last errorMsg to splashListener.onNoAD.
     */
    @Override
    public void onErrorSplash(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId) {
        AdLog.debug(true, "onErrorSplash errmsg:" + errorMsg + " position: " + next);
        try {
            // A list of one entry gives the bound 0, so any failure goes straight to the final
            // branch.
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, splashListener, next + 1, this, cpmLevel};
                // The next entry's code selects the loader with the same mapping that excute uses.
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        AdLog.debug(true, "excute: onErrorSplash ZK Splash");
                        ObvaDexDispatcher.dispatcher(ZkSplashLoader.class, excuteData);
                        break;
                    case 1:  //百度
                        AdLog.debug(true, "excute: onErrorSplash BD Splash");
                        ObvaDexDispatcher.dispatcher(BdSplashLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        AdLog.debug(true, "excute: onErrorSplash TT Splash");
                        ObvaDexDispatcher.dispatcher(TtSplashLoader.class, excuteData);
                        break;
                    case 5:  //广点通
                        AdLog.debug(true, "excute: onErrorSplash GDT Splash");
                        ObvaDexDispatcher.dispatcher(GdtSplashAdapter.class, excuteData);
                        break;
                    case 7:
                        AdLog.debug(true, "excute: onErrorSplash KDXF Splash");
                        ObvaDexDispatcher.dispatcher(IflySplashAdapter.class, excuteData);
                        break;
                    case 11:
                        AdLog.debug(true, "excute: onErrorSplash OPT 广点通Splash");
                        ObvaDexDispatcher.dispatcher(OptGdtSplashLoader.class, excuteData);
                        break;
                    case 12:
                        AdLog.debug(true, "excute:onErrorSplash  OPT 头条Splash");
                        ObvaDexDispatcher.dispatcher(OptTtSplashLoader.class, excuteData);
                        break;
                    case 15:
                        AdLog.debug(true, "excute: onErrorSplash JD Splash");
                        ObvaDexDispatcher.dispatcher(JdSplashAdapter.class, excuteData);
                        break;
                    case 16:
                        AdLog.debug(true, "excute: onErrorSplash KS Splash");
                        ObvaDexDispatcher.dispatcher(KsSplashAdapter.class, excuteData);
                        break;
                    case 18:
                        AdLog.debug(true, "excute: onErrorSplash sigmob Splash");
                        ObvaDexDispatcher.dispatcher(SigmobSplashLoader.class, excuteData);
                        break;
                    case 19:
                        AdLog.debug(true, "excute: onErrorSplash mtg Splash");
                        ObvaDexDispatcher.dispatcher(MtgSplashAdTask.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                // Posting through mainHandler runs the listener on that handler's thread rather
                // than on the caller's thread.
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (splashListener != null) {
                            splashListener.onNoAD(errorMsg);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // A throw while building the next dispatch is only printed, so the chain stops without
            // telling the listener.
            e.printStackTrace();
        }
    }

    /**
     * Same next-entry walk as onErrorSplash, for interstitials. Code 3 again splits on the
     * renderVersion of the entry being tried.
     */
    @Override
    public void onErrorInterstitial(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId) {
        AdLog.debug(true, "onErrorInterstitial errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, interstitialListener, next + 1, this, cpmLevel};
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        ObvaDexDispatcher.dispatcher(ZkInterstitialLoader.class, excuteData);
                        AdLog.debug(true, "excute onErrorInterstitial ZK");
                        break;
                    case 3: //穿山甲
                        AdLog.debug(true, "excute onErrorInterstitial TT");
                        // The fallback path reads renderVersion of the next entry as excute does.
                        int renderVersion = 0;
                        try {
                            renderVersion = adInfo.getData().get(next + 1).getUnionInfo().getRenderVersion();
                        } catch (Throwable e) {
                        }
                        if (renderVersion == 0) {  //老插屏
                            ObvaDexDispatcher.dispatcher(TtInterstitialLoader.class, excuteData);
                        } else {// 新插屏
                            ObvaDexDispatcher.dispatcher(TtNewInterstitialLoader.class, excuteData);
                        }
                        break;
                    case 5:
                        AdLog.debug(true, "excute onErrorInterstitial GDT");
                        ObvaDexDispatcher.dispatcher(GdtInterstitialLoader.class, excuteData);
                        break;
                    case 15:
                        AdLog.debug(true, "excute onErrorInterstitial JD：");
                        ObvaDexDispatcher.dispatcher(JdInterstitialLoader.class, excuteData);
                        break;
                    case 11://优量汇
                        AdLog.debug(true, "excute onErrorInterstitial Opt GDT：");
                        ObvaDexDispatcher.dispatcher(OptGdtInterstitialLoader.class, excuteData);
                        break;
                    case 12: //穿山甲
                        AdLog.debug(true, "excute onErrorInterstitial Opt TT：");
                        ObvaDexDispatcher.dispatcher(OptTtInterstitialLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The final failure passes along the errorMsg of the last loader that
                        // failed.
                        interstitialListener.onAdError(errorMsg);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Template walk, using the this-then-listener slot order from excute. This callback has no
     * error code, and the final failure forwards errorMsg to templateListener.
     */
    @Override
    public void onErrorTemplate(List<NewAdInfo.DataBean> datas, int next, String errorMsg, String cpmLevel, String cpmId) {
        AdLog.debug(true, "onErrorTemplate errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, this, next + 1, templateListener, cpmLevel};
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        AdLog.debug(true, "excute:onErrorTemplate ZK Template");
                        ObvaDexDispatcher.dispatcher(ZkTemplateLoader.class, excuteData);
                        break;
                    // Code 1 ends the chain here with a fixed message, even when later entries
                    // exist.
                    case 1: //百度
                        AdLog.debug(true, "示例SDK暂时没有百度联盟的信息流模板广告！");
                        AdManager.getInstance().mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                templateListener.onAdError("示例SDK暂时没有此联盟渠道！");
                            }
                        });
                        break;
                    case 3:  //穿山甲
                        AdLog.debug(true, "excute:onErrorTemplate TT Template");
                        ObvaDexDispatcher.dispatcher(CsjInfoTemplateLoader.class, excuteData);
                        break;
                    case 5:  //广点通
                        AdLog.debug(true, "excute:onErrorTemplate GDT Template");
                        ObvaDexDispatcher.dispatcher(GdtTemplateLoader.class, excuteData);
                        break;
                    case 15:
                        AdLog.debug(true, "excute:onErrorTemplate JD Template");
                        ObvaDexDispatcher.dispatcher(JdTemplateAd.class, excuteData);
                        break;
                    case 16:
                        AdLog.debug(true, "excute:onErrorTemplate KS Template");
                        ObvaDexDispatcher.dispatcher(KsTemplateAd.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (templateListener != null) {
                            templateListener.onAdError(errorMsg);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-item native fallback. It reads the next code from datas itself, handles codes 0, 5,
     * 15 and 16, and asks each next loader for one item with mode 1. The cpmId argument fills slot
     * 6, where excute put posId.
     */
    @Override
    public void onErrorInformation(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmId) {
        AdLog.debug(true, "onErrorInformation errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, this, next + 1, nativesListener, cpmId, 1, 1};
                int ad_from = datas.get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        AdLog.debug(true, "excute onErrorInformation ZK");
                        ObvaDexDispatcher.dispatcher(ZkFeedAdLoader.class, excuteData);
                        break;
                    case 5:
                        AdLog.debug(true, "excute onErrorInformation GDT");
                        ObvaDexDispatcher.dispatcher(GdtNativeAdLoader.class, excuteData);
                        break;
                    case 15:  //京东
                        AdLog.debug(true, "excute onErrorInformation JD");
                        ObvaDexDispatcher.dispatcher(JdFeedLoader.class, excuteData);
                        break;
                    case 16:
                        AdLog.debug(true, "excute onErrorInformation KS");
                        ObvaDexDispatcher.dispatcher(KsFeedLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The final failure sends a fixed message instead of errorMsg.
                        nativesListener.OnFailed("暂时没有获取到合适的广告，请稍后再试!");
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Banner walk. The listener slot reuses args[3], the same object held in bannerListener, which
     * receives the final errorMsg.
     */
    @Override
    public void onErrorBanner(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId) {
        AdLog.debug(true, "onErrorBanner errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, args[3], next + 1, this, cpmLevel};
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        AdLog.debug(true, "excute: onErrorBanner ZKbanner");
                        ObvaDexDispatcher.dispatcher(ZkBannerLoader.class, excuteData);
                        break;
                    case 1:  //百度
                        AdLog.debug(true, "excute: onErrorBanner BDbanner");
                        ObvaDexDispatcher.dispatcher(BdBannerLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        AdLog.debug(true, "excute: onErrorBanner TTbanner");
                        ObvaDexDispatcher.dispatcher(CsjBannerAd.class, excuteData);
                        break;
                    case 5:  //广点通
                        AdLog.debug(true, "excute: onErrorBanner GDTbanner");
                        ObvaDexDispatcher.dispatcher(GdtBannerLoader.class, excuteData);
                        break;
                    case 15:
                        AdLog.debug(true, "excute: onErrorBanner JDbanner");
                        ObvaDexDispatcher.dispatcher(JdBannerLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerListener != null) {
                            bannerListener.onAdError(errorMsg);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reward walk over the same eight codes as excute. The final failure forwards both errorCode
     * and errorMsg from the last loader.
     */
    @Override
    public void onErrorRewardVideo(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId) {
        AdLog.debug(true, "onErrorRewardVideo errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, rewardVideoListener, next + 1, this, cpmLevel};
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        AdLog.debug(true, "ZK onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(ZkRewardVideoLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        AdLog.debug(true, "TT onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(TtRewardVideoLoader.class, excuteData);
                        break;
                    case 5:  //广点通
                        AdLog.debug(true, "GDT onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(GdtRewardVideoLoader.class, excuteData);
                        break;
                    case 16:  //快手
                        AdLog.debug(true, "KS onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(KuaishouRewardVideoAd.class, excuteData);
                        break;
                    case 11:  //优量汇 广点通
                        AdLog.debug(true, "OPT 广点通onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(OptGdtRewardVideoLoader.class, excuteData);
                        break;
                    case 12:  //优量汇 穿山甲
                        AdLog.debug(true, "OPT 头条onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(OptTtRewardVideoLoader.class, excuteData);
                        break;
                    case 18:
                        AdLog.debug(true, "Sigmob onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(SigmobRewardVideoLoader.class, excuteData);
                        break;
                    case 19:
                        AdLog.debug(true, "MTG onErrorRewardVideo:");
                        ObvaDexDispatcher.dispatcher(MtgRewardVideoLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onError(errorCode, errorMsg);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached reward walk. The listener and the DnAdNative come from the arguments, not from
     * fields, and are passed on in slots 3 and 7. The final failure gives cacheListener the last
     * errorCode and errorMsg.
     */
    @Override
    public void onErrorRewardVideoCache(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId, ObvaDexAdNative.RewardVideoAdCacheListener cacheListener, DnAdNative dnAdNative) {
        AdLog.debug(true, "onErrorRewardVideoCache errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, datas, cacheListener, next + 1, this, cpmLevel, dnAdNative};
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 0:
                        AdLog.debug(true, "ZK Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(ZkRewardVideoCacheLoader.class, excuteData);
                        break;
                    case 3:  //穿山甲
                        AdLog.debug(true, "TT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(TtRewardVideoCache.class, excuteData);
                        break;
                    case 5:  //广点通
                        AdLog.debug(true, "GDT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(GdtRewardVideoCacheLoader.class, excuteData);
                        break;
                    case 16://激励视频 快手
                        AdLog.debug(true, "KS Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(KsRewardVideoCache.class, excuteData);
                        break;
                    case 11://优量汇 广点通
                        AdLog.debug(true, "OPT GDT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(OptGdtRewardVideoCache.class, excuteData);
                        break;
                    case 12: //优量汇 穿山甲
                        AdLog.debug(true, "OPT TT Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(OptTtRewardVideoCache.class, excuteData);
                        break;
                    case 18: //sigmob
                        AdLog.debug(true, "SigMob Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(SigMobRewardVideoCache.class, excuteData);
                        break;
                    case 19: //MTG
                        AdLog.debug(true, "MTG Cache onErrorRewardVideoCache:");
                        ObvaDexDispatcher.dispatcher(MtgRewardVideoCacheLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cacheListener != null) {
                            cacheListener.onError(errorCode, errorMsg);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Draw-feed walk over codes 3 and 16. Slot 2 carries adInfo.getData(), and the listener comes
     * from the argument. The final failure sends code 10003 with a fixed message and drops
     * errorCode and errorMsg.
     */
    @Override
    public void onErrorDrawFeed(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId, ObvaDexAdNative.DrawFeedAdListener adListener) {
        AdLog.debug(true, "onErrorDrawFeed errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), adListener, next + 1, this, cpmLevel};
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                switch (ad_from) {
                    case 3:  //穿山甲
                        AdLog.debug(true, "onErrorDrawFeed TT DrawFeed:");
                        ObvaDexDispatcher.dispatcher(TtDrawFeedLoader.class, excuteData);
                        break;
                    case 16: //快手
                        AdLog.debug(true, "onErrorDrawFeed KS DrawFeed:");
                        ObvaDexDispatcher.dispatcher(KsDrawFeedLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adListener != null) {
                            adListener.onError(10003, "暂时没有获取到合适的广告，请稍后再试!");
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen walk over codes 3 and 16. The argument listener and dnAdNative are carried
     * forward in slots 3 and 7. As with draw feed, the final failure reports 10003 with a fixed
     * message.
     */
    @Override
    public void onErrorFullScreen(List<NewAdInfo.DataBean> datas, int next, int errorCode, String errorMsg, String cpmLevel, String cpmId, ObvaDexAdNative.FullSreenVideoListener adListener, DnAdNative dnAdNative) {
        AdLog.debug(true, "onErrorFullScreen errmsg:" + errorMsg + " position: " + next);
        try {
            if (next < datas.size() - 1) {
                int ad_from = adInfo.getData().get(next + 1).getAd_from();
                Object[] excuteData = {context, obvaDexAd, adInfo.getData(), adListener, next + 1, this, cpmLevel, dnAdNative};
                switch (ad_from) {
                    case 3:  //穿山甲
                        AdLog.debug(true, "onErrorFullScreen TT DrawFeed:");
                        ObvaDexDispatcher.dispatcher(TtFullScreenLoader.class, excuteData);
                        break;
                    case 16: //快手
                        AdLog.debug(true, "onErrorFullScreen KS DrawFeed:");
                        ObvaDexDispatcher.dispatcher(FullScreenVideoLoader.class, excuteData);
                        break;
                }
            } else {  //错误下屏
                AdManager.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adListener != null) {
                            adListener.onError(10003, "暂时没有获取到合适的广告，请稍后再试!");
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 累计信息流多条请求时失败的条数，全部返回后回调结果
     *
     * @param count 失败的条数
     * @param errorMsg 错误信息
     */
    @Override
    public void onFeedError(int count, String errorMsg) {
        AdLog.error("信息流自渲染请求多条数据时候，没有返回规定的条数1: errMsg:" + errorMsg);
        try {
            // Worked example: with requestCount 3 and one item already collected, onFeedError(2)
            // makes 1 + 2 = 3, so Success receives the one-item list. With no items collected,
            // OnFailed receives errorMsg instead.
            errorCount += count;
            // The test is for equality, so a sum that skips past requestCount never triggers a
            // callback.
            if (requestCount == (successCount + errorCount)) {
                // A partial result still counts as success when at least one item has arrived.
                if (nativeDataList.size() != 0) {
                    AdLog.debug(true, "onError: count success");
                    // This is called directly, not posted to mainHandler, so the listener runs on
                    // whichever thread invoked this method.
                    nativesListener.Success(nativeDataList);
                } else {
                    nativesListener.OnFailed(errorMsg);
                }
            } else {
                AdLog.debug(true, "onScuccess:  count is not  waitting...");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one item and fires Success once the total reaches requestCount. For example, a 2-item
     * request split 1 and 1 fires on the second result, whichever loader sends it.
     */
    @Override
    public void onFeedScuccess(ObvaDexAdNativeData nativeData) {
        try {
            successCount++;
            // The item is added before the count test, so the list passed to Success already
            // includes it.
            nativeDataList.add(nativeData);
            if (requestCount == (successCount + errorCount)) {
                nativesListener.Success(nativeDataList);
                AdLog.debug(true, "onScuccess: count success");
            } else {
                AdLog.debug(true, "onScuccess:  count is not  waitting...");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Express counterpart of onFeedError. count is added to expressErrorCount, and at the target
     * the collected list, or a fixed failure message, goes to expressTemplateListener; the s
     * argument is not passed on.
     */
    @Override
    public void onTemplateExpressError(int count, String s) {
        try {
            expressErrorCount += count;
            // Example: with expressRequestCount 4, one success followed by an error count of 3
            // reaches 4 and delivers the one ad.
            if (expressRequestCount == (expressSuccessCount + expressErrorCount)) {
                if (expressAdList.size() != 0) {
                    AdLog.debug(true, "onError: count success");
                    expressTemplateListener.onADLoaded(expressAdList);
                } else {
                    expressTemplateListener.onAdError("暂时没有获取到合适的广告，请稍后再试!");
                }
            } else {
                AdLog.debug(true, "onTemplateExpressError:  count is not  waitting...");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one ad per call. The list is delivered only when successes plus errors equal
     * expressRequestCount exactly, and the call goes straight to the listener without mainHandler.
     */
    @Override
    public void onTemplateExpressScuccess(ObvaDexNativeExpressAd expressAd) {
        try {
            expressSuccessCount++;
            expressAdList.add(expressAd);
            if (expressRequestCount == (expressSuccessCount + expressErrorCount)) {
                expressTemplateListener.onADLoaded(expressAdList);
                AdLog.debug(true, "onTemplateExpressScuccess: count success");
            } else {
                AdLog.debug(true, "onTemplateExpressScuccess:  count is not  waitting...");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
