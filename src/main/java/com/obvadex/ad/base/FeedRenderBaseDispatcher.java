/*
 * Routes self-rendered feed ad events and BI exposure reports onto the main thread. Each method
 * checks MainThreadChecker first. On the main thread it acts inline before returning. Otherwise it
 * wraps the same work in a Runnable posted to SdkConfig's mainHandler and returns at once. The
 * class keeps no fields, and subclasses inherit both helpers unchanged.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;

public abstract class FeedRenderBaseDispatcher {


    /**
     * Builds a nine-element positional array and hands it to ObvaDexDispatcher.dispatcher with
     * AdEventReceiver.class as the target. Both branches must keep the same elements in the same
     * order.
     */
    public void dispatchFeedRender(final Context context, final String eventType, final ObvaDexAD obvaDexAD,
                                   final NewAdInfo.DataBean bean, final String errorCode,
                                   final String errorMsg, final String sourceTag, final String extraInfo) {
        // the last element is the type code for self-rendered feed ads
        if (MainThreadChecker.isMainThread()) {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 5});
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 5});
                }
            });
        }
    }


    /**
     * BI 上报信息流自渲染
     */
    public void reportFeedRenderExposure(final String adProvider, final String adChannel,
                                     final ObvaDexAD obvaDexAD, final String event, final String msg) {
        // Nothing is reported for a null obvaDexAD. Provider "X" yields the event name
        // "BI上报:X信息流自渲染".
        if (MainThreadChecker.isMainThread()) {
            if (null != obvaDexAD) {
                BiReporter.report("BI上报:" + adProvider + "信息流自渲染", adChannel,
                        obvaDexAD.getPositionid(), event, msg);
            }
        } else {
            // Off the main thread the null check runs only when the posted Runnable executes, so a
            // null obvaDexAD still costs one queued message that does nothing.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != obvaDexAD) {
                        BiReporter.report("BI上报:" + adProvider + "信息流自渲染", adChannel,
                                obvaDexAD.getPositionid(), event, msg);
                    }
                }
            });
        }
    }
}
