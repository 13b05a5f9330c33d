/*
 * Requests native express template ads from the CSJ (Pangle) SDK and reports every outcome to the
 * caller's transfer callback, as a dispatched event and as a BI record. excute unpacks the
 * caller's parameter array into fields and initializes the SDK through CsjSdkManager. Only
 * initSuccesss goes on to loadNativeAd, which builds an AdSlot and sends the request. Each
 * returned TTNativeExpressAd is wrapped in CsjExpressAdWrapper and passed to transferCallBack one
 * at a time, and any shortfall against adCount is reported as single-slot errors. The fields hold
 * one request's state for the asynchronous callbacks, so calling excute again on the same instance
 * overwrites them.
 */
package com.obvadex.ad.template;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.base.TemplateAdEvents;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.CsjSdkManager;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.ad.util.SdkUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲的模板广告加载渲染器
 */
public class CsjTemplateAdLoader extends TemplateAdEvents {

    /** 模板广告加载结果回调 */
    private DnAdTransferCallBack transferCallBack;
    /** 传递过来的参数数组 */
    private Object[] params;
    /**
     * Request object whose express view width and height size the AdSlot; it is also attached to
     * every dispatch and BI report.
     */
    private ObvaDexAD obvaDexAd;
    private Activity activity;
    /**
     * Config entry that supplies the union position id and app id, download_tip and extra info; a
     * null union info throws inside excute's try.
     */
    private NewAdInfo.DataBean adInfo;
    private int adMode = 0;
    /** 模板广告监听器 */
    private ObvaDexAdNative.ObvaDexExpressTemplateListener templateListener;
    /**
     * Caller-supplied tag that is passed unchanged to every dispatch, BI report and
     * CsjExpressAdWrapper.
     */
    private String sourceTag;
    /** 穿山甲的广告请求数量 */
    private int adCount;
    /** 穿山甲NativeAd加载器 */
    private TTAdNative csjAdNative;
    /** 当前App正在使用的穿山甲appID */
    private String currentAppId;
    /** 穿山甲平台的应用id */
    private String pangleAppId;
    /** 穿山甲模板广告位id */
    private String positionId;
    /** 穿山甲需要的NativeAd参数 */
    private AdSlot adSlot;
    /** 请求的广告数量 - 实际返回的广告数量 */
    private int remainCount;
    /**
     * Extra info taken from adInfo and attached to every dispatched template event, including
     * those from the catch block.
     */
    private String extraInfo;

    /**
     * 穿山甲的模板广告加载
     */
    @Override
    public void excute(String adType, Object o) {
        // The try covers unpacking and the init call. Exceptions thrown inside the init callbacks
        // or loadNativeAd land here only if CsjSdkManager runs those callbacks synchronously.
        try {
            AdLog.log("执行穿山甲信息流模板广告:" + System.currentTimeMillis());
            // The caller passes an Object[] with at least eight slots in this order: Activity,
            // ObvaDexAD, DataBean, callback, Integer mode, template listener, String tag, Integer
            // ad count. A short array, a wrong type or a null in slot 4 or 7 throws and ends in
            // the catch block below.
            params = (Object[]) o;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adInfo = (NewAdInfo.DataBean) params[2];
            transferCallBack = (DnAdTransferCallBack) params[3];
            adMode = (int) params[4];
            templateListener = (ObvaDexAdNative.ObvaDexExpressTemplateListener) params[5];
            sourceTag = (String) params[6];
            adCount = (int) params[7];
            /** 获取广告额外信息 */
            extraInfo = adInfo.getExtra_info();
            // Init uses the app id from this ad's config; currentAppId below is only logged and
            // does not affect which id is passed to init.
            positionId = adInfo.getUnionInfo().getPositionId();
            pangleAppId = adInfo.getUnionInfo().getAppId();
            AdLog.log(true, "TT appid:" + pangleAppId);
            AdLog.log(true, "TT position:" + positionId);

            currentAppId = SdkUtil.getCsjAppId();
            AdLog.log(true, "当前App正在使用穿山甲的的appID:" + currentAppId);
            // download_tip 为 0 时以 false 初始化穿山甲，否则以 true 初始化
            if (adInfo.getDownload_tip() == 0) {
                // On init failure the whole adCount is reported to the callback in one error, and
                // the event carries code 10018 instead of an SDK code.
                CsjSdkManager.init(activity, pangleAppId, false,
                        new DnCsjInitCallBack() {
                            @Override
                            public void initFail(String msg) {
                                AdLog.logError("穿山甲初始化失败：onError:" + msg);
                                if (transferCallBack != null) {
                                    transferCallBack.onTemplateExpressError(adCount, msg);
                                }
                                /** 穿山甲初始化失败 */
                                dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, "10018", msg + "", sourceTag, extraInfo);
                                //BI
                                reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
                            }

                            @Override
                            public void initSuccesss() {
                                AdLog.log(true, "穿山甲初始化成功");
                                /** 加载NativeAd信息流模板广告 */
                                loadNativeAd();
                            }
                        });
            } else {
                // Same callbacks as the branch above; only the boolean passed to init differs.
                CsjSdkManager.init(activity, pangleAppId, true,
                        new DnCsjInitCallBack() {
                            @Override
                            public void initFail(String msg) {
                                AdLog.logError("穿山甲初始化失败：onError:" + msg);
                                if (transferCallBack != null) {
                                    transferCallBack.onTemplateExpressError(adCount, msg);
                                }
                                /** 穿山甲初始化失败 */
                                dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, "10018", msg + "", sourceTag, extraInfo);
                                //BI
                                reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
                            }

                            @Override
                            public void initSuccesss() {
                                AdLog.log(true, "穿山甲初始化成功");
                                /** 加载NativeAd信息流模板广告 */
                                loadNativeAd();
                            }
                        });
            }
        } catch (Throwable t) {
            // Fields that were not assigned before the throw keep their earlier value. For
            // example, a null in params[4] fails on unboxing after transferCallBack is set, so the
            // callback below still reports adCount, which is 0 on a fresh instance.
            t.printStackTrace();
            String exceptionMsg = ExceptionUtil.getStackTrace(t);
            AdLog.logException("穿山甲信息流模板广告 抛出异常:" + exceptionMsg);
            // The callback has its own try so that an exception thrown by it cannot skip the
            // dispatches and the BI report that follow.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onTemplateExpressError(adCount, "信息流模板广告发生了未知错误");
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, "10013", "信息流模板广告发生了未知错误", sourceTag, extraInfo);

            // This second event carries the full stack trace and passes null for the ad and the
            // config, separate from the per-request event above.
            dispatchTemplateAd(activity, "adep", null, null, "10013", exceptionMsg, sourceTag, extraInfo);

            //BI
            reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", "信息流模板广告发生了未知错误");
        }
    }

    /**
     * 加载NativeAd信息流模板广告
     */
    private void loadNativeAd() {
        // Creating the loader here, rather than in excute, means it happens only after the SDK
        // reports a successful init.
        csjAdNative = CsjSdkManager.getAdManager().createAdNative(activity);
        // Width and height come from the ObvaDexAD request, and adCount is passed unchanged as the
        // number of ads asked of the SDK.
        adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(
                        obvaDexAd.getExpressViewWidth(),
                        obvaDexAd.getExpressViewHeight())
                .setSupportDeepLink(SdkConfig.getInstance().supportDeepLink)
                .build();
        // The listener fires later. The "radac" dispatch and BI report after this call are issued
        // as soon as the request is sent, whatever the result.
        csjAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The SDK's numeric error code is forwarded as the dispatched event's code string.
                AdLog.logError("穿山甲信息流模板广告 error：" + msg);
                if (transferCallBack != null) {
                    transferCallBack.onTemplateExpressError(adCount, msg);
                }
                /** 广播广告 NativeAd请求错误 */
                dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, code + "", msg + "", sourceTag, extraInfo);
                /** reportTemplateBi */
                reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                AdLog.log(true, "穿山甲信息流模板广告 list:" + list.size());
                // An empty list reports all adCount slots failed in one call.
                if (list.size() > 0) {
                    // Example: adCount 3 and two ads returned gives remainCount 1, which becomes
                    // two success callbacks and then one onTemplateExpressError(1, ...). If more
                    // ads arrive than were asked for, the value goes negative and no extra errors
                    // are sent.
                    remainCount = adCount - list.size();
                    // All wrappers are built before any success callback, so a throwing wrapper
                    // constructor prevents all of the success callbacks.
                    List<ObvaDexNativeExpressAd> expressAdList = new ArrayList<>();
                    for (TTNativeExpressAd ttNativeExpressAd : list) {
                        expressAdList.add(new CsjExpressAdWrapper(activity, ttNativeExpressAd, obvaDexAd, adInfo, sourceTag));
                    }
                    for (ObvaDexNativeExpressAd expressAd : expressAdList) {
                        if (transferCallBack != null) {
                            transferCallBack.onTemplateExpressScuccess(expressAd);
                        }
                    }
                    /** 广播广告 NativeAd请求成功 */
                    dispatchTemplateAd(activity, "rads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                    /** reportTemplateBi */
                    reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rads", "");
                    if (remainCount > 0) {
                        for (int i = 0; i < remainCount; i++) {
                            if (transferCallBack != null) {
                                transferCallBack.onTemplateExpressError(1, "KS NO AD");
                            }
                        }
                    }
                } else {
                    // An empty list reports every requested slot as failed in one call, with an
                    // empty code on the dispatched event.
                    if (transferCallBack != null) {
                        transferCallBack.onTemplateExpressError(adCount, "KS NO AD");
                    }
                    /** 广播广告 NativeAd请求错误 */
                    dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, "", "KS NO AD", sourceTag, extraInfo);
                    /** reportTemplateBi */
                    reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", "KS NO AD");
                }
            }
        });
        /** 广播广告 NativeAd开始请求 */
        dispatchTemplateAd(activity, "radac", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
        /** reportTemplateBi */
        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "radac", "");
    }
}
