/*
 * Requests one feed template ad from the Kuaishou SDK for the indexed entry of a mediation ad
 * list, shows it through the host template listener and reports each lifecycle step. excute copies
 * its Object[] argument into fields, initialises the shared AdSdkHelper only if its flag is not
 * set, then asks the load manager for a single ad for the numeric position id. The FeedAdListener
 * and the per-ad interaction listener read those fields later, so calling excute again on the same
 * instance changes what pending callbacks report. Load errors, empty results and setup throws each
 * reach the transfer callback and a "rade" dispatch.
 */
package com.obvadex.ad.template2;

import android.app.Activity;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.base.TemplateAdEvents;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.AdSdkHelper;
import com.obvadex.ad.util.ExceptionUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * description  执行快手信息流模板广告
 */
public class KsTemplateAd extends TemplateAdEvents {

    /**
     * Reads seven inputs from the Object[] in obj, in slot order: activity, ObvaDexAD, ad list,
     * transfer callback, index, template listener and template id. A wrong type, a short array or
     * an index outside the list throws, and the outer catch handles it.
     */
    @Override
    public void excute(String tag, Object obj) {
        try {
            AdLog.debug("执行快手信息流模板广告" + System.currentTimeMillis());
            params = (Object[]) obj;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adDataList = (List<NewAdInfo.DataBean>) params[2];
            transferCallback = (DnAdTransferCallBack) params[3];
            adIndex = (int) params[4];
            listener = (ObvaDexAdNative.ObvaDexTemplateListener) params[5];
            templateId = (String) params[6];
            // An index outside the list throws here. The catch then runs with currentAdData still
            // null.
            currentAdData = adDataList.get(adIndex);
            positionId = currentAdData.getUnionInfo().getPositionId();
            extraInfo = currentAdData.getExtra_info();

            // Init runs only while the helper's flag is unset. A later entry with a different app
            // id does not reach init while the flag stays set.
            if (!AdSdkHelper.getInstance().initialized) {
                AdSdkHelper.getInstance().init(activity, currentAdData.getUnionInfo().getAppId());
            }

            // The position id must be decimal digits. Long.parseLong throws on null, empty or
            // non-numeric text such as "abc", and the outer catch reports that as 10013. adNum(1)
            // asks for a single ad.
            KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                    .adNum(1).build();

            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AdLog.debug("快手信息流模板广告  加载失败:" + msg);
                    // Only the callback is guarded here, so the dispatch and report below still
                    // run if onErrorTemplate throws.
                    try {
                        if (transferCallback != null) {
                            transferCallback.onErrorTemplate(adDataList, adIndex, msg, templateId, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchTemplateAd(activity, "rade", obvaDexAd, currentAdData, code + "", msg + "", templateId, extraInfo);
                    reportTemplateBi("快手", templateId, obvaDexAd, "rade", msg);
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    // Only the first ad is used. An empty list goes to the else branch and is
                    // reported with code 10003.
                    if (list.size() > 0) {
                        feedAd = list.get(0);
                        // 静音播放，移动网络下不自动播放
                        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder().videoSoundEnable(false).dataFlowAutoStart(false).build();
                        feedAd.setVideoPlayConfig(config);
                        // The interaction handlers are registered before the view is built and
                        // handed to the host.
                        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onDislikeClicked() {
                                // A dislike click is treated as the ad closing.
                                AdLog.debug("快手信息流模板广告 onADClosed");
                                notifyTemplateClose(listener);
                                dispatchTemplateAd(activity, "adclose", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                                reportTemplateBi("快手", templateId, obvaDexAd, "adclose", "");
                            }

                            @Override
                            public void onAdClicked() {
                                AdLog.debug("快手信息流模板广告onAdClicked");
                                notifyTemplateClicked(listener);
                                dispatchTemplateAd(activity, "ckads", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                                reportTemplateBi("快手", templateId, obvaDexAd, "ckads", "");
                            }

                            @Override
                            public void onAdShow() {
                                AdLog.debug("快手信息流模板广告onADExposure");
                                notifyTemplateExposure(listener);
                                dispatchTemplateAd(activity, "exads", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                                reportTemplateBi("快手", templateId, obvaDexAd, "exads", "");
                            }
                        });
                        List<View> adViewList = new ArrayList<>();
                        // The view is built with the activity captured in excute.
                        adViewList.add(feedAd.getFeedView(activity));
                        if (listener != null) {
                            listener.onADLoaded(adViewList);
                        }
                        // "rads" is dispatched and reported even when no host listener was
                        // supplied.
                        dispatchTemplateAd(activity, "rads", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                        reportTemplateBi("快手", templateId, obvaDexAd, "rads", "");
                    } else {
                        AdLog.debug("快手信息流模板广告 加载失败: 返回的数据列表为null");
                        try {
                            if (transferCallback != null) {
                                transferCallback.onErrorTemplate(adDataList, adIndex, "KS 返回的收据为null", templateId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        dispatchTemplateAd(activity, "rade", obvaDexAd, currentAdData, "10003", "KS 返回的收据为null", templateId, extraInfo);
                        reportTemplateBi("快手", templateId, obvaDexAd, "rade", "KS 返回的收据为null");
                    }
                }
            });
            // "radac" marks the request as sent. It is reported once loadConfigFeedAd returns,
            // with the result coming through the listener above.
            dispatchTemplateAd(activity, "radac", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
            reportTemplateBi("快手", templateId, obvaDexAd, "radac", "");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String msg = ExceptionUtil.getMessage(throwable);
            try {
                if (transferCallback != null) {
                    // obvaDexAd is null if the failure came before it was assigned. getPositionid
                    // then throws, and this inner catch keeps the dispatches below running.
                    transferCallback.onErrorTemplate(adDataList, adIndex, msg, templateId, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
            dispatchTemplateAd(activity, "rade", obvaDexAd, currentAdData, "10013", "获取广告发生了异常错误！", templateId, extraInfo);
            // This second dispatch has no ad objects but carries the real exception message, while
            // the one above uses the generic text.
            dispatchTemplateAd(activity, "adep", null, null, "10013", msg, templateId, extraInfo);
            reportTemplateBi("快手", templateId, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }

    /**
     * These fields are set by excute and later read by the load and interaction callbacks.
     */
    private Object[] params;
    private String templateId;
    private String positionId;
    private Activity activity;
    private List<NewAdInfo.DataBean> adDataList;
    private int adIndex = 0;
    private DnAdTransferCallBack transferCallback;
    private NewAdInfo.DataBean currentAdData;
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.ObvaDexTemplateListener listener;
    private KsFeedAd feedAd;
    private String extraInfo;
}
