/*
 * Starts a ZK info template ad request from the arguments packed in an Object[] event and passes
 * the outcome to a DnAdTransferCallBack and to the dispatch and report helpers inherited from
 * TemplateAdEvents. excute stores its inputs in fields, builds a ZkAdRequest sized from the
 * ObvaDexAD and hands an anonymous InfoTemplateAdListener to the ZK native loader. Each returned
 * ad is wrapped in a ZkNativeExpressAd and delivered as a success, while failures go out as
 * template errors tagged "rade". The listener reads the fields when it fires, so a second excute
 * on the same instance before then would make it use the newer values.
 */
package com.obvadex.ad.template;

import android.app.Activity;

import com.obvadex.ad.base.TemplateAdEvents;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.zkad.bean.ZKInfoTemplateAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.InfoTemplateAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

public class ZkInfoTemplateLoader extends TemplateAdEvents {

    private String sourceTag;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private DnAdTransferCallBack callBack;
    private int adIndex = 0;
    private Object[] params;
    private String extraInfo;
    private ZkAdRequest adRequest;
    private String positionId;
    private int expressHeight;
    private int expressWidth;
    /**
     * Number of ads the caller asked for; the success path decrements it when settling the slots
     * that no ad filled.
     */
    private int adCount;

    @Override
    public void excute(String tag, Object event) {
        try {
            AdLog.log("执行多牛信息流模板广告:"+System.currentTimeMillis());
            // Slots read here are 0 activity, 1 ObvaDexAD, 2 a single DataBean, 3 callback, 4 ad
            // index, 6 source tag and 7 ad count; slot 5 is not read. A wrong type or short
            // array lands in the catch below.
            params = (Object[]) event;
            this.activity = (Activity) params[0];
            this.obvaDexAd = (ObvaDexAD) params[1];
            this.dataBean = (NewAdInfo.DataBean) params[2];
            this.callBack = (DnAdTransferCallBack) params[3];
            this.adIndex = (int) params[4];
            this.sourceTag = (String) params[6];
            this.adCount = (int) params[7];

            this.extraInfo = dataBean.getExtra_info();
            this.positionId = dataBean.getUnionInfo().getPositionId();

            expressHeight = (int) obvaDexAd.getExpressViewHeight();
            expressWidth = (int) obvaDexAd.getExpressViewWidth();

            // The annotation is set on the builder only when present; both branches otherwise
            // build the same request.
            if (obvaDexAd.getAnnotation() != null) {
                adRequest = new ZkAdRequest.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(expressHeight)
                        .setAnnotation(obvaDexAd.getAnnotation())
                        .build();
            } else {
                adRequest = new ZkAdRequest.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(expressHeight)
                        .build();
            }

            ZKAdManagerHolder.get().createZKAdNative().loadInfoTemplateAd(activity, adRequest, new InfoTemplateAdListener() {
                @Override
                public void onAdError(int code, String msg) {
                    AdLog.logError("多牛信息流模板广告 请求失败！ code is：" + code + "  msg: " + msg);

                    if (callBack!=null){
                        // A request error is reported to the callback as one failed slot whatever
                        // adCount is, and the SDK code reaches only the dispatched event, as a
                        // string.
                        callBack.onTemplateExpressError(1, msg);
                    }

                    dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, String.valueOf(code), msg, sourceTag, extraInfo);
                    reportTemplateBi("直客", sourceTag, obvaDexAd, "rade", msg);

                }

                @Override
                public void onInfoTemplateAdLoad(List<ZKInfoTemplateAd> adlist) {

                    try {

                        // An empty list reports every requested slot as an error.
                        if (adlist.size() > 0) {

                            List<ObvaDexNativeExpressAd> adlistTemp = new ArrayList<>();

                            for (ZKInfoTemplateAd expressAd : adlist) {
                                // All ads are wrapped first and only then delivered, so a
                                // constructor that throws stops delivery of every ad and lands in
                                // the catch below, which only prints it.
                                ZkNativeExpressAd nativeAd = new ZkNativeExpressAd(activity, expressAd, obvaDexAd, dataBean, sourceTag);
                                adlistTemp.add(nativeAd);
                            }

                            for (ObvaDexNativeExpressAd nativeExpressAd : adlistTemp) {
                                if (callBack != null) {
                                    callBack.onTemplateExpressScuccess(nativeExpressAd);
                                }
                            }

                            //回调事件
                            dispatchTemplateAd(activity, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                            reportTemplateBi("直客", sourceTag, obvaDexAd, "rads", "");

                            //除第一条外，其余每次都回调一次无广告错误
                            if (adCount > 1) {
                                adCount --;
                                for (int i = 0; i < adCount; i++) {
                                    callBack.onTemplateExpressError(1, "ZKNOAD");
                                }
                            }
                        } else {
                            if (callBack != null) {
                                // Here the whole count goes in one call, unlike the success path,
                                // which passes 1 per call.
                                callBack.onTemplateExpressError(adCount, "ZKNOAD");
                            }
                            dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "", "ZKNOAD", sourceTag, extraInfo);
                            reportTemplateBi("直客", sourceTag, obvaDexAd, "rade", "ZKNOAD");
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });

            // "radac" is dispatched once loadInfoTemplateAd returns, whatever the request later
            // yields.
            dispatchTemplateAd(activity, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
            reportTemplateBi("直客", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable ex) {
            String msg = ExceptionUtil.getStackTraceString(ex);
            AdLog.logException("多牛信息流模板广告 抛出异常:" + msg);
            // The callback call has its own try so that a throw from it still lets the dispatch
            // and report below run.
            try {

                if (callBack != null) {
                    callBack.onTemplateExpressError(1, "信息流模板广告发生了未知错误");
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Fields not assigned before the failure are passed as null here, or as whatever an
            // earlier call on this instance left in them; the "adep" event carries the full stack
            // trace with code 10013.
            dispatchTemplateAd(activity, "rade", obvaDexAd, dataBean, "10013", "信息流模板广告发生了未知错误", sourceTag, extraInfo);
            dispatchTemplateAd(activity, "adep", null, null, "10013", msg, sourceTag, extraInfo);
            reportTemplateBi("直客", sourceTag, obvaDexAd, "rade", "信息流模板广告发生了未知错误");
        }
    }
}
