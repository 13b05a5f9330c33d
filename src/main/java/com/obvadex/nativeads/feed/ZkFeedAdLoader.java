/*
 * Loads one self-rendered feed ad through the zkad SDK for a configured slot and returns it to the
 * mediation layer. excute unpacks the same positional argument array into fields, builds a
 * ZkAdRequest for a single ad and starts the load. The FeedAdListener callbacks read those fields
 * when they fire, wrap results as ZkNativeAdData and route them to transferCallBack or the natives
 * listener depending on requestAdType. Request, load, error and exception outcomes each go through
 * dispatchFeedRender and reportFeedRenderExposure.
 */
package com.obvadex.nativeads.feed;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.ad.base.FeedRenderDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.nativeads.util.AdLog;
import com.obvadex.nativeads.util.ExceptionUtil;
import com.obvadex.zkad.bean.NativeInformationAd;
import com.obvadex.zkad.bean.ZkAdRequest;
import com.obvadex.zkad.listener.FeedAdListener;
import com.obvadex.zkad.managers.ZKAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

public class ZkFeedAdLoader extends FeedRenderDispatcher {

    private ObvaDexAdNative.ObvaDexNativesListener listener;
    /**
     * Defaults to 1, so an exception thrown before index 8 is read takes the onErrorInformation
     * branch in the catch.
     */
    private int requestAdType = 1;

    private int adCount;
    private List<NewAdInfo.DataBean> dataBeans;
    private int adIndex;
    private DnAdTransferCallBack transferCallBack;
    private String sourceTag;
    /**
     * Starts empty so that dispatches from the catch still get a non-null value when the failure
     * comes before dataBean is read.
     */
    private String extraInfo = "";
    private NewAdInfo.DataBean dataBean;
    private ZkAdRequest adRequest;

    private ObvaDexAD obvaDexAd;
    private Context context;

    @Override
    public void excute(final String action, Object obj) {
        try {
            AdLog.log("执行多牛自渲染信息流广告:" + System.currentTimeMillis());
            // args: context, ad, ad list, transfer callback, index, natives listener, source tag, ad count, request type
            final Object[] array = (Object[]) obj;
            adCount = (int) array[7];
            sourceTag = (String) array[6];
            adIndex = (int) array[4];
            context = (Context) array[0];
            obvaDexAd = (ObvaDexAD) array[1];
            requestAdType = (int) array[8];
            dataBeans = (List<NewAdInfo.DataBean>) array[2];
            transferCallBack = (DnAdTransferCallBack) array[3];
            listener = (ObvaDexAdNative.ObvaDexNativesListener) array[5];
            AdLog.log(true, "多牛自渲染信息流广告 requestAdType：" + requestAdType);
            dataBean = dataBeans.get(adIndex);
            extraInfo = dataBean.getExtra_info();
            // The annotation is attached only when present; both builders ask for exactly one ad
            // whatever adCount is.
            if (obvaDexAd.getAnnotation() != null) {
                adRequest = new ZkAdRequest.Builder()
                        .setPositionId(dataBean.getUnionInfo().getPositionId())
                        .setCount(1)
                        .setAnnotation(obvaDexAd.getAnnotation())
                        .build();
            } else {
                adRequest = new ZkAdRequest.Builder()
                        .setPositionId(dataBean.getUnionInfo().getPositionId())
                        .setCount(1)
                        .build();
            }
            // The callbacks read the loader's fields at the time they fire, not copies taken when
            // the request was made.
            ZKAdManagerHolder.get().createZKAdNative().loadFeedAd(context, adRequest, new FeedAdListener() {
                @Override
                public void onAdError(int i, final String msg) {
                    AdLog.log(true, "多牛自渲染信息流广告 onAdError:" + msg);

                    if (requestAdType > 1) {
                        if (transferCallBack != null) {
                            // A failure is reported with a count of 1, matching the single ad
                            // requested, even when adCount is larger.
                            transferCallBack.onFeedError(1, msg);
                        }
                    } else {
                        if (transferCallBack != null) {
                            transferCallBack.onErrorInformation(dataBeans, adIndex, i, msg, sourceTag);
                        }
                    }
                    // The SDK's numeric error code is forwarded as a string, together with its
                    // message.
                    dispatchFeedRender(context, "rade", obvaDexAd, dataBean, i + "", msg, sourceTag, extraInfo);
                    reportFeedRenderExposure("直客", sourceTag, obvaDexAd, "rade", msg);

                }

                @Override
                public void onNativeLoad(List<NativeInformationAd> list) {
                    AdLog.log(true, "多牛自渲染信息流广告 onNativeLoad");
                    List<ObvaDexAdNativeData> dataAdNative = new ArrayList<>();

                    for (NativeInformationAd nativeInformationAd : list) {
                        ZkNativeAdData zkNativeAdData = new ZkNativeAdData(context, nativeInformationAd, obvaDexAd, dataBean, sourceTag);
                        dataAdNative.add(zkNativeAdData);
                    }
                    if (requestAdType > 1) {
                        for (ObvaDexAdNativeData data : dataAdNative) {
                            transferCallBack.onFeedScuccess(data);
                        }
                        // Only one ad is requested, so every other requested slot is reported as
                        // failed: adCount 3 becomes 2 and two onFeedError calls follow. The field
                        // itself is overwritten.
                        if (adCount > 1) {
                            adCount = adCount - 1;
                            for (int i = 0; i < adCount; i++) {
                                transferCallBack.onFeedError(1, "多牛SDK自渲染信息流返回少了一条数据");
                            }
                        }
                    } else {
                        // In this mode the listener gets the whole wrapped list in one call.
                        listener.Success(dataAdNative);
                    }
                    dispatchFeedRender(context, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                    reportFeedRenderExposure("直客", sourceTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onAdExposed() {
                    // Exposure and click callbacks only log and dispatch nothing.
                    AdLog.log("多牛自渲染信息流广告 onAdExposed");
                }

                @Override
                public void onAdClicked() {
                    AdLog.log("多牛自渲染信息流广告 onAdClicked");
                }

            });
            // Sent right after loadFeedAd returns, and only if that call did not throw.
            dispatchFeedRender(context, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
            reportFeedRenderExposure("直客", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String simpleName = ExceptionUtil.formatStackTrace(e);
            AdLog.error("多牛自渲染信息流广告 异常" + simpleName);
            try {
                if (requestAdType > 1) {
                    if (transferCallBack != null) {
                        // The exception path also reports a count of 1, not adCount.
                        transferCallBack.onFeedError(1, "获取自渲染信息流广告广告发生了错误!");
                    }
                } else {
                    if (transferCallBack != null) {
                        transferCallBack.onErrorInformation(dataBeans, adIndex, 10002, "获取自渲染信息流广告广告发生了错误!", sourceTag);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            dispatchFeedRender(context, "rade", obvaDexAd, dataBean, "10010", "获取广告发生了异常错误！", sourceTag, extraInfo);

            // This second dispatch carries the formatted stack trace, with a null ad and null
            // config.
            dispatchFeedRender(context, "adep", null, null, "10010", simpleName, sourceTag, extraInfo);
            reportFeedRenderExposure("直客", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");
        }
    }
}
