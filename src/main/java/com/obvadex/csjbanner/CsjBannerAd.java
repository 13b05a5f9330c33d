/*
 * Runs one banner ad attempt through the openadsdk SDK for the mediation entry at a given index of
 * a list. excute unpacks the caller's argument array into fields, starts the SDK with that entry's
 * app id, and on success loadBannerAd requests one express banner. The load, render, interaction
 * and dislike callbacks then read those same fields. Init failures, exceptions, load errors and
 * render failures report through the transfer callback with the list and index. Each stage is also
 * sent through dispatchBannerEvent and reportBannerBi with a short event code.
 */
package com.obvadex.csjbanner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ad.base.BannerAdDispatcher;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.adcore.util.AdLog;
import com.obvadex.adcore.util.AppConfig;
import com.obvadex.adcore.util.CsjSdkManager;
import com.obvadex.adcore.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of one attempt; excute sets the fields, and SDK callbacks created later read
 * them back.
 */
public class CsjBannerAd extends BannerAdDispatcher {

    private Object[] params;
    private int index;
    private String sourceTag;
    private Activity activity;
    /**
     * Starts as an empty list, so the catch block in excute never passes null here when the
     * argument cast fails before this field is assigned.
     */
    private List<NewAdInfo.DataBean> dataList = new ArrayList<>();
    private ObvaDexAD obvaDexAd;
    private ObvaDexAdNative.ObvaDexBannerADListener listener;
    private NewAdInfo.DataBean dataBean;
    private String extraInfo = "";
    private DnAdTransferCallBack transferCallback;
    private TTAdNative adNative;
    private TTNativeExpressAd expressAd;
    private AdSlot adSlot;
    private String positionId;
    private String appId;
    private String currentAppId;

    @Override
    public void excute(String eventCode, Object obj) {
        try {
            AdLog.info("执行穿山甲Banner广告:" + System.currentTimeMillis());
            // Expected layout of params: 0 Activity, 1 ObvaDexAD, 2 list of DataBean, 3 banner
            // listener, 4 index, 5 transfer callback, 6 source tag. A wrong type or a short array
            // throws, and the catch block below handles it.
            params = (Object[]) obj;
            // The casts run in this order, so a failure part way leaves the later fields at their
            // defaults. index is unboxed from the array, so a null at position 4 throws.
            sourceTag = (String) params[6];
            index = (int) params[4];
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataList = (List<NewAdInfo.DataBean>) params[2];
            transferCallback = (DnAdTransferCallBack) params[5];
            listener = (ObvaDexAdNative.ObvaDexBannerADListener) params[3];
            // 当前广告
            dataBean = dataList.get(index);
            extraInfo = dataBean.getExtra_info();
            positionId = dataBean.getUnionInfo().getPositionId();
            appId = dataBean.getUnionInfo().getAppId();
            AdLog.info(true, "TT appid:" + positionId);
            AdLog.info(true, "TT position:" + appId);
            // currentAppId is only logged; the SDK is started with the entry's appId.
            currentAppId = AppConfig.getAppId();
            AdLog.info(true, "当前App正在使用穿山甲的的appID:" + currentAppId);
            // A download_tip of 0 passes false as the third init argument, and any other value
            // passes true. The two branches are otherwise the same: failure reports code 10018,
            // and success calls loadBannerAd.
            if (dataBean.getDownload_tip() == 0) {
                CsjSdkManager.init(activity, appId, false, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        AdLog.error("穿山甲初始化失败：onError:" + msg);
                        if (transferCallback != null) {
                            // 10018 marks an SDK init failure. The SDK message goes to the caller
                            // and to both event reports.
                            transferCallback.onErrorBanner(dataList, index, 10018, msg, sourceTag, obvaDexAd.getPositionid());
                        }
                        dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, "10018", "" + msg, sourceTag, extraInfo);
                        reportBannerBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {
                        AdLog.info(true, "穿山甲初始化成功：" + System.currentTimeMillis());
                        // The banner is requested only after init succeeds, so no ad load is
                        // attempted when init fails.
                        loadBannerAd();
                    }
                });
            } else {
                CsjSdkManager.init(activity, appId, true, new DnCsjInitCallBack() {
                    @Override
                    public void initFail(String msg) {
                        AdLog.error("穿山甲初始化失败：onError:" + msg);
                        if (transferCallback != null) {
                            transferCallback.onErrorBanner(dataList, index, 10018, msg, sourceTag, obvaDexAd.getPositionid());
                        }
                        dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, "10018", "" + msg, sourceTag, extraInfo);
                        reportBannerBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
                    }

                    @Override
                    public void initSuccesss() {
                        AdLog.info(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                        loadBannerAd();
                    }
                });
            }
        } catch (Throwable e) {
            // Catching Throwable also covers class-cast, index and null errors from unpacking the
            // arguments. Two events go out: "rade" with the entry and a fixed message, then "adep"
            // with no ad or entry but with the full stack trace.
            e.printStackTrace();
            String errorInfo = ExceptionUtil.stackTraceToString(e);
            AdLog.warn("穿山甲Banner广告 Exception:" + errorInfo);
            if (transferCallback != null) {
                transferCallback.onErrorBanner(dataList, index, 10009, "获取Banner广告广告发生了错误!", sourceTag, obvaDexAd.getPositionid());
            }
            dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, "10009", "获取Banner广告广告发生了错误!", sourceTag, extraInfo);
            dispatchBannerEvent(activity, "adep", null, null, "10009", errorInfo, sourceTag, extraInfo);
        }
    }

    /**
     * Runs only after a successful SDK init. It requests a single express banner sized to the
     * ObvaDexAD express view width and height.
     */
    private void loadBannerAd() {
        /**
         * 创建广告
         */
        adNative = CsjSdkManager.getInstance().createAdNative(activity);
        // The slot uses the entry's position id as the code id, the global deep-link setting, and
        // the container's express view size. With an ad count of 1, the load callback reads only
        // the first element.
        adSlot = new AdSlot.Builder()
                .setCodeId(dataBean.getUnionInfo().getPositionId())
                .setSupportDeepLink(SdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(obvaDexAd.getExpressViewWidth(), obvaDexAd.getExpressViewHeight())
                .setAdCount(1)
                .build();
        /**
         * 加载广告
         */
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null list, an empty list or a null first ad counts as "no ad". It goes through
                // onError with 10005, so it reports the same way as an SDK load error.
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    onError(10005, "穿山甲Banner广告 无广告");
                    return;
                }
                expressAd = list.get(0);
                if (expressAd != null) {
                    // The interaction listener is attached before render() is called, so the
                    // render success and failure callbacks below receive that render's result.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            AdLog.info("穿山甲Banner广告 点击事件");
                            notifyClick(listener);
                            dispatchBannerEvent(activity, "ckads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportBannerBi("穿山甲", sourceTag, obvaDexAd, "ckads", "");
                        }

                        @Override
                        public void onAdDismiss() {
                            AdLog.info("穿山甲Banner广告 关闭事件");
                            notifyClosed(listener);
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            AdLog.info("穿山甲Banner广告 曝光事件");
                            notifyShow(listener);
                            dispatchBannerEvent(activity, "exads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportBannerBi("穿山甲", sourceTag, obvaDexAd, "exads", "");
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            // A render failure passes the SDK's own code and message to the
                            // transfer callback. It sends a BI "rade" report but no
                            // dispatchBannerEvent.
                            AdLog.info(true, "穿山甲Banner广告 onRenderFail: s:" + s);
                            try {
                                if (transferCallback != null) {
                                    transferCallback.onErrorBanner(dataList, index, i, s, sourceTag, obvaDexAd.getPositionid());
                                }
                            } catch (Throwable es) {
                                es.printStackTrace();
                            }
                            reportBannerBi("穿山甲", sourceTag, obvaDexAd, "rade", "渲染失败：" + s);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            AdLog.info(true, "穿山甲Banner广告 onAdShow:" + System.currentTimeMillis());
                            AdLog.info("穿山甲Banner广告 onAdShow ");
                            // Clearing the container first leaves only this banner in it. If there
                            // is no container, the listener is still told about the render and the
                            // exposure.
                            if (obvaDexAd.getView() != null) {
                                obvaDexAd.getView().removeAllViews();
                                obvaDexAd.getView().addView(view);
                            }
                            // Render success sends both the render and the exposure notifications
                            // plus the "rads" event. The separate onAdShow callback sends "exads".
                            notifyRenderSuccess(view, listener);
                            notifyExposure(listener);
                            dispatchBannerEvent(activity, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportBannerBi("穿山甲", sourceTag, obvaDexAd, "rads", "");
                        }
                    });
                }
                expressAd.render();
                try {
                    // The try block keeps an exception from setting the dislike callback from
                    // escaping onNativeExpressAdLoad after render() has already been called.
                    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Choosing a dislike reason closes the banner, reports "adclose" and
                            // destroys the ad. Showing or cancelling the dislike dialog does
                            // nothing.
                            AdLog.info("穿山甲Banner广告 关闭时候 选择了" + i + " 内容为：" + s);
                            notifyClosed(listener);
                            dispatchBannerEvent(activity, "adclose", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportBannerBi("穿山甲", sourceTag, obvaDexAd, "adclose", "");
                            if (expressAd != null)
                                expressAd.destroy();
                        }


                        @Override
                        public void onCancel() {
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The transfer callback gets the SDK's code, but the dispatched event always
                // carries "10005". The try block still lets both event reports run if the callback
                // throws.
                AdLog.info("穿山甲Banner广告 onError: " + msg);
                try {
                    if (transferCallback != null) {
                        transferCallback.onErrorBanner(dataList, index, code, msg, sourceTag, obvaDexAd.getPositionid());
                    }
                } catch (Throwable es) {
                    es.printStackTrace();
                }
                dispatchBannerEvent(activity, "rade", obvaDexAd, dataBean, "10005", "" + msg, sourceTag, extraInfo);
                reportBannerBi("穿山甲", sourceTag, obvaDexAd, "rade", msg);
            }
        });
        // Marks that a request was issued. It runs after loadBannerExpressAd returns, regardless
        // of whether a load callback has already fired.
        dispatchBannerEvent(activity, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
        reportBannerBi("穿山甲", sourceTag, obvaDexAd, "radac", "");
    }
}
