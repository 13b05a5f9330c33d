package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.sdk.config.SdkConfig2;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;

/**
 * Unlike the interstitial and template helpers, this class does not implement IEvent, so
 * subclasses need not provide excute.
 */
public abstract class InfoFlowAdEvents {

    /**
     * 信息流：事件通知信息流广告分发
     */

    public void dispatchInfoFlowAd(Context context, String advertiserName, ObvaDexAD ad, NewAdInfo.DataBean adInfoBean, String appKey, String adId, String linkStr, String adStyle) {
        if (MainThreadChecker.isMainThread()) {
            // This array matches TemplateAdEvents.dispatchTemplateAd, including the trailing 4.
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, advertiserName, ad, adInfoBean, appKey, adId, linkStr, adStyle, 4});
        } else {
            SdkConfig2.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, advertiserName, ad, adInfoBean, appKey, adId, linkStr, adStyle, 4});
                }
            });
        }
    }

    /**
     * This uses the same "信息流模板" label as TemplateAdEvents, so both report the same event names.
     * Nothing is sent when ad is null.
     */
    public void reportInfoFlowBi(final String action, final String style, final ObvaDexAD ad, final String adid, final String name) {
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + action + "信息流模板", style, ad.getPositionid(), adid, name);
            }
        } else {
            SdkConfig2.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + action + "信息流模板", style, ad.getPositionid(), adid, name);
                    }
                }
            });

        }

    }

}
