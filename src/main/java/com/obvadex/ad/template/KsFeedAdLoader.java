/*
 * Requests feed template ads from the Kuaishou SDK and reports the results to the caller's
 * transfer callback, as dispatched events and as BI records. excute unpacks the shared parameter
 * array, initializes the SDK once through KsSdkManager's initialized flag, then builds a KsScene
 * from the numeric position id and adCount and calls loadConfigFeedAd. Each returned KsFeedAd is
 * wrapped in KsExpressAdWrapper and delivered one by one, and slots short of adCount are reported
 * as single errors. The "radac" start event is sent right after the request, inside the same try,
 * so a throw before that point skips it and reports through the catch block.
 */
package com.obvadex.ad.template;

import android.app.Activity;

import com.obvadex.ad.base.TemplateAdEvents;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.ad.util.KsSdkManager;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手的模板广告加载渲染器
 */
public class KsFeedAdLoader extends TemplateAdEvents {

    /**
     * Example: adCount 4 and three ads returned gives 1, which becomes one
     * onTemplateExpressError(1, ...) after the successes.
     */
    private int remainCount;  //请求的广告数量 - 实际返回的广告数量
    private String positionId;
    private int adCount;
    private Activity activity;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private int adMode = 0;
    private String sourceTag;
    private Object[] params;
    private String extraInfo;

    /**
     * 快手的模板广告加载
     */
    @Override
    public void excute(String adType, Object o) {
        try {
            AdLog.log("执行快手信息流模板广告:" + System.currentTimeMillis());
            params = (Object[]) o;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adInfo = (NewAdInfo.DataBean) params[2];
            transferCallBack = (DnAdTransferCallBack) params[3];
            // params[5] is skipped here; this loader takes no template listener.
            adMode = (int) params[4];
            // The shared Object[] layout is Activity, ObvaDexAD, DataBean, callback and Integer
            // mode, then a String tag at 6 and an Integer count at 7. A short array, a wrong type
            // or a null integer throws into the catch block.
            sourceTag = (String) params[6];
            adCount = (int) params[7];
            /** 获取快手广告位id */
            positionId = adInfo.getUnionInfo().getPositionId();

            extraInfo = adInfo.getExtra_info();
            /** 快手SDK初始化 - 只初始化一次 */
            if (!KsSdkManager.getInstance().initialized) {
                // The flag is checked before each request, so later calls reuse the first init and
                // its app id, even if a later config carries a different one.
                KsSdkManager.getInstance().init(activity, adInfo.getUnionInfo().getAppId());
            }
            // Long.parseLong throws NumberFormatException for a non-numeric position id, which
            // goes to the catch block and reports all adCount slots as failed.
            KsScene scene = new KsScene
                    .Builder(Long.parseLong(positionId))
                    .adNum(adCount)
                    .build();

            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // The SDK's error code becomes the dispatched event's code string, and the
                    // callback receives the whole adCount as failed.
                    AdLog.log("快手信息流模板广告 onNoAD: " + positionId + "Code:" + code + "   errMsg:" + msg);
                    if (transferCallBack != null) {
                        transferCallBack.onTemplateExpressError(adCount, msg);
                    }
                    /** 广播广告 NativeAd请求错误 */
                    dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, code + "", msg + "", sourceTag, extraInfo);
                    /** reportTemplateBi */
                    reportTemplateBi("快手", sourceTag, obvaDexAd, "rade", msg);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    if (list.size() > 0) {
                        // Wrapping finishes for the whole list before the first success callback
                        // is made.
                        remainCount = adCount - list.size();
                        List<ObvaDexNativeExpressAd> expressAdList = new ArrayList<>();
                        for (KsFeedAd ksFeedAd : list) {
                            expressAdList.add(new KsExpressAdWrapper(activity, ksFeedAd, obvaDexAd, adInfo, sourceTag));
                        }
                        for (ObvaDexNativeExpressAd expressAd : expressAdList) {
                            transferCallBack.onTemplateExpressScuccess(expressAd);
                        }
                        /** 广播广告 NativeAd请求成功 */
                        dispatchTemplateAd(activity, "rads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                        /** reportTemplateBi */
                        reportTemplateBi("快手", sourceTag, obvaDexAd, "rads", "");
                        if (remainCount > 0) {
                            for (int i = 0; i < remainCount; i++) {
                                transferCallBack.onTemplateExpressError(1, "KS NO AD");
                            }
                        }
                    }
                }
            });

            /** 广播广告 NativeAd开始请求 */
            dispatchTemplateAd(activity, "radac", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
            /** reportTemplateBi */
            reportTemplateBi("快手", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable t) {
            // Fields that were not assigned before the throw keep their earlier values, so on a
            // fresh instance adCount may still be 0 in the callback below.
            t.printStackTrace();
            String exceptionMsg = ExceptionUtil.getStackTrace(t);
            AdLog.logException("快手信息流模板广告 抛出异常:" + exceptionMsg);
            // This separate try keeps an exception from the callback from skipping the two
            // dispatches and the BI report.
            try {
                if (transferCallBack != null) {
                    transferCallBack.onTemplateExpressError(adCount, "信息流模板广告发生了未知错误");
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            dispatchTemplateAd(activity, "rade", obvaDexAd, adInfo, "10013", "信息流模板广告发生了未知错误", sourceTag, extraInfo);

            // The second event carries the full stack trace with a null ad and config, apart from
            // the per-request "rade" event.
            dispatchTemplateAd(activity, "adep", null, null, "10013", exceptionMsg, sourceTag, extraInfo);

            //BI
            reportTemplateBi("快手", sourceTag, obvaDexAd, "rade", "信息流模板广告发生了未知错误");
        }
    }
}
