/*
 * Loads one CSJ native express ad for the DataBean chosen by adIndex and relays its life cycle to
 * an ObvaDexTemplateListener, a DnAdTransferCallBack and the inherited dispatch and report
 * helpers. excute unpacks the event into fields and initialises CsjSdkManager with the entry's
 * union app id; only on init success does loadAd request the ad, render it and attach interaction
 * and dislike listeners. Failures at init, load, empty result, render, or a throw during setup
 * report the list and index through onErrorTemplate plus a "rade" event. Callbacks read the shared
 * fields when they fire.
 */
package com.obvadex.ad.template2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.base.TemplateAdEvents;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.AppConfig;
import com.obvadex.ad.util.CsjSdkManager;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

public class CsjInfoTemplateLoader extends TemplateAdEvents {

    private String sourceTag;
    private int adIndex;
    private Object[] params;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private List<NewAdInfo.DataBean> dataBeans;
    private NewAdInfo.DataBean dataBean;
    private DnAdTransferCallBack callBack;
    /**
     * Taken from slot 5 of the event; it receives the loaded views and the click, exposure and
     * close notifications, and only the onADLoaded call checks it for null before use here.
     */
    private ObvaDexAdNative.ObvaDexTemplateListener templateListener;
    /**
     * codeId and positionId are read from the same getPositionId value; codeId is the one sent in
     * the AdSlot and used as the request-id cache key.
     */
    private String codeId;  //当前广告id
    private String unionAppId;  //当前广告app需要请求使用到的appid
    /**
     * Read from AppConfig and only logged; the SDK is initialised with unionAppId instead.
     */
    private String currentAppId; //当前App正在使用的appID
    private String positionId;  //当前广告请求广告标识
    private String extraInfo;
    private TTAdNative adNative;
    /**
     * The last loaded ad; the interaction listeners read this field rather than a captured copy,
     * so a later load on the same instance changes which ad they see.
     */
    private TTNativeExpressAd expressAd;
    private AdSlot adSlot;

    @Override
    public void excute(String tag, Object event) {
        try {
            AdLog.log("执行穿山甲信息流模板广告:" + System.currentTimeMillis());
            params = (Object[]) event;
            sourceTag = (String) params[6];
            adIndex = (int) params[4];

            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            // The raw List cast is unchecked: a wrong element type only fails when get's result is
            // assigned to dataBean, and an adIndex outside the list throws there too, both landing
            // in the catch.
            dataBeans = (List) params[2];
            callBack = (DnAdTransferCallBack) params[3];
            templateListener = (ObvaDexAdNative.ObvaDexTemplateListener) params[5];

            dataBean = dataBeans.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            codeId = dataBean.getUnionInfo().getPositionId();
            unionAppId = dataBean.getUnionInfo().getAppId();
            positionId = dataBean.getUnionInfo().getPositionId();

            AdLog.log(true, "TT appid:" + unionAppId);
            AdLog.log(true, "TT position:" + positionId);

            currentAppId = AppConfig.getAppId();

            AdLog.log(true, "当前App正在使用穿山甲的的appID:" + currentAppId);

            // A download_tip of 0 passes false as init's third argument and any other value passes
            // true; the two branches are otherwise identical.
            if (dataBean.getDownload_tip() == 0) {

                CsjSdkManager.init(activity, unionAppId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        AdLog.logError("穿山甲初始化失败：onError:" + msg);

                        if (callBack != null) {
                            // The error callback gets the whole list and the failing index
                            // together with the position id of the ObvaDexAD.
                            callBack.onErrorTemplate(dataBeans, adIndex, msg, sourceTag, obvaDexAd.getPositionid());
                        }

                        // Init failure uses code 10018; msg + "" turns a null message into the
                        // text "null" rather than passing null on.
                        dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "10018", msg + "", sourceTag, extraInfo);
                        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);

                    }

                    @Override
                    public void initSuccesss() {

                        AdLog.log(true, "穿山甲初始化成功");
                        // The request is made only after init succeeds, so an init failure never
                        // emits the "radac" event sent at the end of loadAd.
                        loadAd();
                    }
                });

            } else {
                CsjSdkManager.init(activity, unionAppId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        AdLog.logError("穿山甲初始化失败：onError:" + msg);

                        if (callBack != null) {
                            callBack.onErrorTemplate(dataBeans, adIndex, msg, sourceTag, obvaDexAd.getPositionid());
                        }

                        dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "10018", msg + "", sourceTag, extraInfo);
                        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {

                        AdLog.log(true, "穿山甲初始化成功");
                        loadAd();
                    }
                });
            }

        } catch (Throwable e) {
            e.printStackTrace();
            String msg = ExceptionUtil.getStackTraceString(e);
            AdLog.logException("穿山甲信息流模板广告 异常:" + msg);
            // obvaDexAd or dataBeans may still be null if the throw came before they were set; the
            // inner try keeps a resulting exception from stopping the dispatch and report calls
            // below.
            try {
                if (callBack != null) {
                    callBack.onErrorTemplate(dataBeans, adIndex, msg, sourceTag, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "10013", "获取广告发生了异常错误！", sourceTag, extraInfo);
            // The "rade" event gets a fixed message while "adep" carries the full stack trace,
            // both with code 10013.
            dispatchTemplateAd(activity, "adep", null, null, "10013", msg, sourceTag, extraInfo);
            reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }

    }

    /**
     * Creates the ad native from the initialised manager and requests exactly one express ad sized
     * to the ObvaDexAD view size.
     */
    private void loadAd() {
        //创建TTAdNative对象,用于调用广告请求接口
        adNative = CsjSdkManager.getAdManager().createAdNative(activity);

        //只有一条信息流广告
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(obvaDexAd.getExpressViewWidth(), obvaDexAd.getExpressViewHeight()) //期望模板广告view的size
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //请求广告失败的回调
            @Override
            public void onError(int code, String msg) {

                AdLog.logError("穿山甲信息流模板广告 加载失败：" + msg);

                try {
                    if (callBack != null) {
                        callBack.onErrorTemplate(dataBeans, adIndex, msg, sourceTag, obvaDexAd.getPositionid());
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // The SDK's int code is turned into a string for the event, while the report gets
                // only the message.
                dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, code + "", msg + "", sourceTag, extraInfo);
                reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
            }

            //广告加载成功的回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                AdLog.log(true, "穿山甲信息流模板广告 list:" + list.size());

                // A null or empty list, or a null first ad, is reported as a load error.
                if (null == list || list.size() == 0 || list.get(0) == null) {
                    if (callBack != null) {
                        callBack.onErrorTemplate(dataBeans, adIndex, "TT 信息流无广告", sourceTag, obvaDexAd.getPositionid());
                    }
                    dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "", "TT 信息流无广告", sourceTag, extraInfo);
                    reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", "TT 信息流无广告");
                    return;
                }
                expressAd = list.get(0);

                if (expressAd != null) {
                    // Render results arrive through onRenderSuccess or onRenderFail of the
                    // interaction listener set below; the view is handed to the template listener
                    // only on render success.
                    expressAd.render();
                } else {
                    return;
                }

                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        AdLog.log("穿山甲信息流模板广告 onClicked");

                        notifyTemplateClicked(templateListener);

                        dispatchTemplateAd(activity, "ckads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "ckads", "");
                    }

                    @Override
                    public void onAdShow(View view, int i) {

                        // Exposure is counted once per request id per codeId through
                        // AdSdkConfig.keyValueCache: with an empty entry, a show with id A
                        // notifies exposure and stores A; a repeat show with A does nothing; a
                        // later ad whose id is B notifies again and stores B. A show with an empty
                        // id while the entry holds a value is not counted. As the cache is a
                        // static field, an id stored by an earlier loader for the same codeId
                        // suppresses the event here too.
                        String csjRequestId = (String) expressAd.getMediaExtraInfo().get("request_id");

                        //从缓存获取 requestId
                        String requestId = AdSdkConfig.keyValueCache.get(codeId);

                        AdLog.log(true, "穿山甲信息流模板广告 show requestId:" + requestId);
                        AdLog.log(true, "穿山甲信息流模板广告 show csjRequestId:" + csjRequestId);

                        //如果第一次没有赋值那么直接赋值进去
                        if (TextUtils.isEmpty(requestId)) {
                            AdLog.log("穿山甲信息流模板广告 onADExposure");
                            notifyTemplateExposure(templateListener);
                            AdSdkConfig.keyValueCache.put(codeId, csjRequestId);
                            dispatchTemplateAd(activity, "exads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "exads", "");
                            return;
                        } else {
                            //如果第二次 ID 不为空，那么比较一下
                            if (!TextUtils.isEmpty(csjRequestId)) {
                                //判断请求ID是不是属于第一次
                                if (!requestId.equals(csjRequestId)) {
                                    AdLog.log("穿山甲信息流模板广告 onADExposure1");
                                    notifyTemplateExposure(templateListener);
                                    AdSdkConfig.keyValueCache.put(codeId, csjRequestId);
                                    dispatchTemplateAd(activity, "exads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                                    reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "exads", "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AdLog.logError("穿山甲信息流模板广告 渲染失败！ code is：" + code + "  msg: " + msg);

                        try {
                            if (callBack != null) {
                                callBack.onErrorTemplate(dataBeans, adIndex, msg, sourceTag, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        // Render failure uses code 10003 with a fixed text in the event, while the
                        // report carries the SDK's message.
                        dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "10003", "TT 信息流渲染失败", sourceTag, extraInfo);
                        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        AdLog.log(true, "穿山甲信息流模板广告 广告渲染成功！：");
                        // The single express view is wrapped in a list for onADLoaded, and "rads"
                        // is emitted only here after rendering, not when the load returns.
                        List<View> views = new ArrayList<>();
                        views.add(expressAd.getExpressAdView());
                        if (templateListener != null) {
                            templateListener.onADLoaded(views);
                        }

                        dispatchTemplateAd(activity, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "rads", "");
                    }
                });

                try {
                    // Only a selected dislike reason counts as a close; showing or cancelling the
                    // dislike dialog does nothing. A throw while attaching it is only printed,
                    // leaving the listeners set above in place.
                    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            notifyTemplateClose(templateListener);
                            dispatchTemplateAd(activity, "adclose", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "adclose", "");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        // This runs once loadNativeExpressAd returns, whatever the request later yields.
        dispatchTemplateAd(activity, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
        reportTemplateBi("穿山甲", sourceTag, obvaDexAd, "radac", "");
    }
}
