/*
 * Routes info-flow ad events and BI reports onto the main thread. Both methods run their work
 * directly when MainThreadChecker reports the main thread, and otherwise post the same work to
 * SdkConfig's main handler. Subclasses inherit these helpers, and no state is kept between calls.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;

public abstract class InfoFlowAdEvents {

    /**
     * 信息流：事件通知信息流广告分发
     */

    public void dispatchInfoFlowAd(Context context, String eventType, ObvaDexAD ad, NewAdInfo.DataBean adInfoBean, String errorCode, String errorMsg, String sourceTag, String extraInfo) {
        if (MainThreadChecker.isMainThread()) {
            // Events reach AdEventReceiver as one positional Object array with a trailing 4
            // appended after extraInfo, so the receiver depends on this exact element order.
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, ad, adInfoBean, errorCode, errorMsg, sourceTag, extraInfo, 4});
        } else {
            // Off the main thread the dispatch is deferred, so this method returns before
            // AdEventReceiver sees the event.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, ad, adInfoBean, errorCode, errorMsg, sourceTag, extraInfo, 4});
                }
            });
        }
    }

    public void reportInfoFlowBi(final String adProvider, final String sourceTag, final ObvaDexAD ad, final String event, final String msg) {
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + adProvider + "信息流模板", sourceTag, ad.getPositionid(), event, msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + adProvider + "信息流模板", sourceTag, ad.getPositionid(), event, msg);
                    }
                }
            });

        }

    }

}
