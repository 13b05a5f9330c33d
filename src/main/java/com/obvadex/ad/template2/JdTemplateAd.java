/*
 * Loads one feed template ad from the JD ad SDK for the entry at a given index of a mediation ad
 * list, then passes the SDK's lifecycle events to the host listener and to reporting. excute
 * copies its Object[] argument into fields, initialises the SDK, sizes the placement from the
 * requested express width and starts an asynchronous load. The anonymous JadListener reads those
 * same fields later, so calling excute again on the same instance changes what pending callbacks
 * report. Each step is sent through dispatchTemplateAd and reportTemplateBi with a short event
 * code. Load failures also go to the transfer callback.
 */
package com.obvadex.ad.template2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.base.TemplateAdEvents;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.feed.FeedAd;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.ArrayList;
import java.util.List;

/**
 * description  执行京东信息流模板广告
 */
public class JdTemplateAd extends TemplateAdEvents {

    @Override
    public void excute(String type, Object obj) {
        try {
            AdLog.debug("执行京东信息流模板广告:" + System.currentTimeMillis());
            // Slot layout is 0 activity, 1 ObvaDexAD, 2 ad list, 3 transfer callback, 4 index, 5
            // template listener, 6 template id. A failed cast or a short array throws, and the
            // outer catch handles it.
            params = (Object[]) obj;
            templateId = (String) params[6];
            adIndex = (int) params[4];
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            adDataList = (List<NewAdInfo.DataBean>) params[2];
            // An index outside the list throws here. Fields already assigned stay set, so the
            // catch block can still use them.
            currentAdData = adDataList.get(adIndex);
            transferCallback = (DnAdTransferCallBack) params[3];
            listener = (ObvaDexAdNative.ObvaDexTemplateListener) params[5];
            positionId = currentAdData.getUnionInfo().getPositionId();
            appId = currentAdData.getUnionInfo().getAppId();
            extraInfo = currentAdData.getExtra_info();
            //初始化
            JadYunSdk.init(activity.getApplication(), new JadYunSdkConfig.Builder()
                    .setAppId(appId) // 应用id
                    .setEnableLog(true) // 是否打开Log
                    .build());
            // The SDK is initialised on every call, with logging enabled. A custom OAID is
            // supplied only when SdkConfig holds a non-empty one; otherwise no controller is set
            // here.
            if (!TextUtils.isEmpty(SdkConfig.getInstance().oaid)) {
                // The controller reads the OAID from SdkConfig each time the SDK asks for it, not
                // once when it is registered.
                JadYunSdk.setCustomController(new JadCustomController() {
                    @Override
                    public String getOaid() {
                        return SdkConfig.getInstance().oaid;
                    }
                });
            }

            float expressViewWidth = obvaDexAd.getExpressViewWidth();
            int expressWidth = (int) expressViewWidth;
            // Height comes from the truncated width divided by scaleFactorHigh, and the result is
            // truncated again. For example, a width of 360.7 becomes 360, and with a factor of 1.5
            // the height is 240.
            int expressHigh = (int) (expressWidth / SdkConfig.getInstance().scaleFactorHigh);
            AdLog.info(true, "width:" + expressWidth + "height:" + expressHigh);
            JadPlacementParams jadPlacementParams = new JadPlacementParams.Builder()
                    .setPlacementId(positionId) // 广告位ID
                    .setSize(expressWidth, expressHigh)
                    .setSupportDeepLink(true)
                    .setCloseHide(false)
                    .build();
            // The listener's callbacks arrive only after loadAd below is called. They use the
            // fields captured above.
            jdFeedAd = new FeedAd(activity, jadPlacementParams, new JadListener() {

                @Override
                public void onAdLoadFailed(int error, String message) {
                    AdLog.debug("京东信息流模板广告 加载失败：" + message);
                    // This try covers the callback and both reports, so if onErrorTemplate throws,
                    // the "rade" dispatch and report for this failure are skipped.
                    try {
                        if (transferCallback != null) {
                            transferCallback.onErrorTemplate(adDataList, adIndex, message, templateId, obvaDexAd.getPositionid());
                        }
                        dispatchTemplateAd(activity, "rade", obvaDexAd, currentAdData, error + "", message + "", templateId, extraInfo);
                        reportTemplateBi("京东", templateId, obvaDexAd, "rade", message);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onAdLoadSuccess() {
                    // Nothing is delivered to the host here. The view exists only once rendering
                    // succeeds.
                    AdLog.info(true, "京东信息流模板广告 onAdLoadSuccess");
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    AdLog.info(true, "京东信息流模板广告 onAdRenderSuccess");
                    // The single rendered view is wrapped in a list because onADLoaded takes a
                    // list.
                    List<View> adViewList = new ArrayList<>();
                    adViewList.add(view);
                    if (listener != null) {
                        listener.onADLoaded(adViewList);
                    }
                    dispatchTemplateAd(activity, "rads", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                    reportTemplateBi("京东", templateId, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdRenderFailed(int error, String message) {
                    AdLog.info(true, "京东信息流模板广告 onAdRenderFailed：" + message);
                    // A render failure goes to the host via notifyTemplateError and is not passed
                    // to the transfer callback, unlike a load failure.
                    notifyTemplateError(message, listener);
                    dispatchTemplateAd(activity, "rade", obvaDexAd, currentAdData, error + "", message + "", templateId, extraInfo);
                    reportTemplateBi("京东", templateId, obvaDexAd, "rade", message);
                }

                @Override
                public void onAdExposure() {
                    AdLog.debug("京东信息流模板广告 onAdExposure");
                    // For exposure the event is dispatched before the host is notified. Close and
                    // click notify the host first.
                    dispatchTemplateAd(activity, "exads", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                    notifyTemplateExposure(listener);
                    reportTemplateBi("京东", templateId, obvaDexAd, "exads", "");
                }

                @Override
                public void onAdDismissed() {
                    AdLog.debug("京东信息流模板广告 onAdDismissed");
                    // The host hears of the dismissal before it is dispatched and reported as
                    // "adclose".
                    notifyTemplateClose(listener);
                    dispatchTemplateAd(activity, "adclose", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                    reportTemplateBi("京东", templateId, obvaDexAd, "adclose", "");
                }


                @Override
                public void onAdClicked() {
                    AdLog.debug("京东信息流模板广告 onAdClicked");
                    notifyTemplateClicked(listener);
                    dispatchTemplateAd(activity, "ckads", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
                    reportTemplateBi("京东", templateId, obvaDexAd, "ckads", "");
                }
            });
            jdFeedAd.loadAd();
            // "radac" records that the request was issued. The actual outcome arrives later
            // through the listener.
            dispatchTemplateAd(activity, "radac", obvaDexAd, currentAdData, "", "", templateId, extraInfo);
            reportTemplateBi("京东", templateId, obvaDexAd, "radac", "");

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String msg = ExceptionUtil.getMessage(throwable);
            AdLog.error("京东信息流模板广告 抛出异常:" + msg);
            try {
                if (transferCallback != null) {
                    // obvaDexAd is still null if the failure came before it was assigned.
                    // getPositionid then throws, and this inner catch absorbs that so the
                    // dispatches below still run.
                    transferCallback.onErrorTemplate(adDataList, adIndex, msg, templateId, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
            // The first dispatch carries the ad data and a fixed code 10013 with a generic
            // message. The second carries no ad objects but holds the real exception text.
            // currentAdData may be null if the list lookup itself failed.
            dispatchTemplateAd(activity, "rade", obvaDexAd, currentAdData, "10013", "获取广告发生了异常错误！", templateId, extraInfo);
            dispatchTemplateAd(activity, "adep", null, null, "10013", msg, templateId, extraInfo);
            reportTemplateBi("京东", templateId, obvaDexAd, "rade", "获取广告发生了异常错误！");

        }
    }

    /**
     * All fields are written by excute and read by the SDK callbacks afterwards.
     */
    private Object[] params;
    private String positionId;
    private String templateId;
    private String appId;
    private Activity activity;
    private List<NewAdInfo.DataBean> adDataList;
    private int adIndex = 0;
    private DnAdTransferCallBack transferCallback;
    private NewAdInfo.DataBean currentAdData;
    private ObvaDexAD obvaDexAd;

    private ObvaDexAdNative.ObvaDexTemplateListener listener;
    private FeedAd jdFeedAd;
    private String extraInfo;
}
