/*
 * Loads self-rendered feed ads through the com.qq.e unified native SDK for one configured slot and
 * hands them back to the mediation layer. excute unpacks a positional argument array into fields,
 * initializes the SDK with the slot's app id and starts a load for adCount ads. The anonymous
 * listener reads those same fields later, wraps each result as GdtNativeAdData and routes it
 * either item by item to transferCallBack or as one list to the natives listener. Each outcome
 * (request issued, loaded, no ad, exception) is also sent through both dispatchFeedRender and
 * reportFeedRenderExposure.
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
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdLoader extends FeedRenderDispatcher {

    private NativeUnifiedAD nativeUnifiedAd;

    private Context mContext;
    private List<NewAdInfo.DataBean> dataBeans;
    private NewAdInfo.DataBean dataBean;
    private DnAdTransferCallBack transferCallBack;
    private ObvaDexAdNative.ObvaDexNativesListener listener;
    private ObvaDexAD obvaDexAd;
    private int adCount;
    private int adIndex;
    /**
     * Set on each onADLoaded call as adCount minus the number returned, and negative when the SDK
     * returns more than requested, which then yields no error reports.
     */
    private int missingCount;
    private Object[] args;

    private String sourceTag;
    private String positionId;
    private String extraInfo;
    /**
     * Defaults to 1, so if unpacking fails before index 8 is read, the catch block takes the
     * onErrorInformation branch.
     */
    private int requestAdType = 1;


    @Override
    public void excute(final String action, Object obj) {
        AdLog.log("执行优量汇信息流自渲染广告:" + System.currentTimeMillis());
        try {
            // args: context, ad, ad list, transfer callback, index, natives listener, source tag, ad count, request type
            args = (Object[]) obj;
            sourceTag = (String) args[6];
            adIndex = (int) args[4];
            adCount = (int) args[7];
            mContext = (Context) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            requestAdType = (int) args[8];
            dataBeans = (List<NewAdInfo.DataBean>) args[2];
            transferCallBack = (DnAdTransferCallBack) args[3];
            listener = (ObvaDexAdNative.ObvaDexNativesListener) args[5];
            AdLog.log(true, "GDT自渲染信息流广告 requestAdType：" + requestAdType);
            // adIndex picks this slot's config from the shared list, and an out-of-range index
            // also falls into the catch.
            dataBean = dataBeans.get(adIndex);
            positionId = dataBean.getUnionInfo().getPositionId();
            extraInfo = dataBean.getExtra_info();
            String gdtAppId = dataBean.getUnionInfo().getAppId();
            // The SDK is initialized with the slot's own app id on every call, before
            // NativeUnifiedAD is built from the position id.
            GDTADManager.getInstance().initWith(mContext, gdtAppId);
            nativeUnifiedAd = new NativeUnifiedAD(mContext, positionId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    AdLog.log(true, "优量汇信息流自渲染广告list:" + list.size());
                    // For example, adCount 3 with 1 ad returned gives missingCount 2.
                    missingCount = adCount - list.size();
                    List<ObvaDexAdNativeData> dataAdNative = new ArrayList<>();
                    for (NativeUnifiedADData info : list) {
                        GdtNativeAdData gdtNativeAdData = new GdtNativeAdData(mContext, info, obvaDexAd, dataBean, sourceTag);
                        dataAdNative.add(gdtNativeAdData);
                    }
                    // A requestAdType above 1 sends results one by one to transferCallBack;
                    // otherwise the whole list goes to the listener in a single Success call.
                    if (requestAdType > 1) {
                        for (ObvaDexAdNativeData data : dataAdNative) {
                            transferCallBack.onFeedScuccess(data);
                        }

                        // Each missing ad is reported as its own failure of count 1, so the caller
                        // receives adCount outcomes: for adCount 3 and one ad returned, that is
                        // one success and then two errors.
                        if (missingCount > 0) {
                            for (int i = 0; i < missingCount; i++) {
                                transferCallBack.onFeedError(1, "优量汇自渲染返回少了一条数据！");
                            }
                        }
                    } else {
                        listener.Success(dataAdNative);
                    }
                    dispatchFeedRender(mContext, "rads", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
                    reportFeedRenderExposure("广点通", sourceTag, obvaDexAd, "rads", "");
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A null AdError still produces a report, with code 0 and an empty message.
                    String msg = "";
                    int errCode = 0;
                    if (adError != null) {
                        errCode = adError.getErrorCode();
                        msg = adError.getErrorMsg();
                    }
                    AdLog.log(true, "优量汇信息流自渲染广告 errMsg:" + msg);

                    try {
                        if (requestAdType > 1) {
                            if (transferCallBack != null) {
                                // The whole batch failed here, so one call carries adCount as the
                                // failure count.
                                transferCallBack.onFeedError(adCount, "" + msg);
                            }
                        } else {
                            if (transferCallBack != null) {
                                // Passes the full list together with the index so the receiver can
                                // tell which slot failed.
                                transferCallBack.onErrorInformation(dataBeans, adIndex, errCode, msg, sourceTag);
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    dispatchFeedRender(mContext, "rade", obvaDexAd, dataBean, "10003", msg, sourceTag, extraInfo);
                    reportFeedRenderExposure("广点通", sourceTag, obvaDexAd, "rade", msg);
                }

            });
            int count = adCount;
            // The count from the arguments is requested as given, and the 'radac' dispatch below
            // runs only if loadData returns without throwing.
            nativeUnifiedAd.loadData(count);
            dispatchFeedRender(mContext, "radac", obvaDexAd, dataBean, "", "", sourceTag, extraInfo);
            reportFeedRenderExposure("广点通", sourceTag, obvaDexAd, "radac", "");

        } catch (Throwable e) {
            e.printStackTrace();
            String simpleName = ExceptionUtil.formatStackTrace(e);
            AdLog.error("优量汇信息流自渲染广告 异常:" + simpleName);
            try {
                if (requestAdType > 1) {
                    if (transferCallBack != null) {
                        transferCallBack.onFeedError(adCount, "获取自渲染信息流广告广告发生了错误!");
                    }
                } else {
                    if (transferCallBack != null) {
                        transferCallBack.onErrorInformation(dataBeans, adIndex, 10002, "获取自渲染信息流广告广告发生了错误!", sourceTag);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // obvaDexAd and dataBean may still be null if unpacking failed; the second dispatch
            // carries the formatted stack trace with a null ad and null config.
            dispatchFeedRender(mContext, "rade", obvaDexAd, dataBean, "10010", "获取广告发生了异常错误！", sourceTag, extraInfo);

            dispatchFeedRender(mContext, "adep", null, null, "10010", simpleName, sourceTag, extraInfo);
            reportFeedRenderExposure("广点通", sourceTag, obvaDexAd, "rade", "获取广告发生了异常错误！");

        }

    }

}
