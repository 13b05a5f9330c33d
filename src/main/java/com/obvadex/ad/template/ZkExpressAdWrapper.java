/*
 * The caller's listener reaches the ZK template ad only through setExpressInteractionListener,
 * which installs an adapter on zkAd that translates each ZK callback into the matching
 * ExpressAdInteractionListener call. The context, request, config and tag are stored only so that
 * the show, click and close events can be dispatched and reported. getInteractionType and
 * getAdFrom return a fixed 0, and setVideoAdListener keeps nothing.
 */
package com.obvadex.ad.template;

import android.content.Context;
import android.view.View;

import com.obvadex.ad.base.InfoFlowAdEvents;
import com.obvadex.ad.util.AdLog;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexNativeExpressAd;
import com.obvadex.zkad.bean.ZKInfoTemplateAd;

/**
 * Adapts a ZKInfoTemplateAd to ObvaDexNativeExpressAd. Render, the view and destroy pass straight
 * to the wrapped ad. Show, click and close are also dispatched and reported to BI under the tag
 * 直客.
 */
public class ZkExpressAdWrapper extends InfoFlowAdEvents implements ObvaDexNativeExpressAd {

    private ZKInfoTemplateAd zkAd;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private String sourceTag;
    private Context context;

    public ZkExpressAdWrapper(Context context, ZKInfoTemplateAd zkAd, ObvaDexAD obvaDexAd, NewAdInfo.DataBean adInfo, String sourceTag) {
        this.context = context;
        this.zkAd = zkAd;
        this.obvaDexAd = obvaDexAd;
        this.adInfo = adInfo;
        this.sourceTag = sourceTag;
    }

    /**
     * Each call replaces the listener installed on zkAd, so only the most recently passed listener
     * receives events.
     */
    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        final ExpressAdInteractionListener expressListener = listener;
        zkAd.setInfoTemplateListener(new ZKInfoTemplateAd.InfoTempAdInteractionListener() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onRenderSuccess(View view, int code) {
                AdLog.log("Acme信息流模板广告 onRenderSuccess");
                // The rendered view and code are dropped; callers read the view through
                // getExpressAdView.
                expressListener.onRenderSuccess();
            }

            @Override
            public void onRenderFail(String msg, int code) {
                AdLog.log("Acme信息流模板广告 onRenderFail:" + msg);
                expressListener.onRenderFail(msg, code);
            }

            @Override
            public void onAdShow() {
                try {
                    AdLog.log("Acme信息流模板广告 onAdShow");
                    // If the listener passed in was null, this call throws, the catch below
                    // swallows it, and the dispatch and BI report are skipped.
                    expressListener.onAdShow();
                    // 派发曝光
                    dispatchInfoFlowAd(context, "exads", obvaDexAd, adInfo, "", "", sourceTag, adInfo.getExtra_info());
                    //BI
                    reportInfoFlowBi("直客", sourceTag, obvaDexAd, "exads", "");
                } catch (Throwable t) {
                    // Exceptions stay inside the wrapper and are not passed back into the ZK ad's
                    // callback thread.
                    t.printStackTrace();
                }
            }

            @Override
            public void onAdClick() {
                try {
                    AdLog.log("Acme信息流模板广告onAdClicked");
                    // Because the caller is notified first, an exception from the caller's handler
                    // skips the click dispatch and report.
                    expressListener.onAdClicked();
                    // 派发点击
                    dispatchInfoFlowAd(context, "ckads", obvaDexAd, adInfo, "", "", sourceTag, adInfo.getExtra_info());
                    //BI
                    reportInfoFlowBi("直客", sourceTag, obvaDexAd, "ckads", "");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onAdClose() {
                try {
                    AdLog.log("Acme信息流模板广告 onAdClose");
                    // Close follows the same order as show and click: notify the caller first,
                    // then dispatch "adclose" and report it under 直客.
                    expressListener.onAdClose();
                    // 派发关闭
                    dispatchInfoFlowAd(context, "adclose", obvaDexAd, adInfo, "", "", sourceTag, adInfo.getExtra_info());
                    //BI
                    reportInfoFlowBi("直客", sourceTag, obvaDexAd, "adclose", "");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {

    }

    @Override
    public int getInteractionType() {
        // A fixed 0 for every ZK ad, whatever the ad itself is.
        return 0;
    }

    @Override
    public View getExpressAdView() {
        // Returns whatever zkAd holds; this class does not check whether render has run.
        return zkAd.getAdView();
    }

    @Override
    public void render() {
        AdLog.log(true, "Acme信息流模板广告 render");
        zkAd.render();
    }

    @Override
    public int getAdFrom() {
        return 0;
    }

    @Override
    public void destroy() {
        // Only the wrapped ad is released; the stored context and config stay referenced until the
        // wrapper itself is dropped.
        zkAd.destroy();
    }
}
