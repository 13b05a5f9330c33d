/*
 * Does the same main-thread routing as the feed-render base helpers, but the class is declared as
 * an IEvent, so a subclass also receives events through excute. dispatchFeedRender forwards a
 * positional array tagged with type code 5 to AdEventReceiver through ObvaDexDispatcher.
 * reportFeedRenderExposure sends a BI record keyed by the ad's position id. Both run inline on the
 * main thread and are posted to SdkConfig's mainHandler otherwise, and no fields are shared.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;

public abstract class FeedRenderDispatcher implements IEvent {


    /**
     * Called from the main thread, the dispatch call is made before this method returns. From any
     * other thread it only queues the work, so callers cannot rely on it having happened yet.
     */
    public void dispatchFeedRender(final Context context, final String eventType, final ObvaDexAD obvaDexAD,
                                   final NewAdInfo.DataBean bean, final String errorCode,
                                   final String errorMsg, final String sourceTag, final String extraInfo) {
        // the last element is the type code for self-rendered feed ads
        if (MainThreadChecker.isMainThread()) {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 5});
        } else {
            // The array is rebuilt inside run() from the captured final parameters, so it matches
            // the inline branch element for element.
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
        // A null obvaDexAD skips the report. With provider "X", the event name is "BI上报:X信息流自渲染".
        if (MainThreadChecker.isMainThread()) {
            if (null != obvaDexAD) {
                BiReporter.report("BI上报:" + adProvider + "信息流自渲染", adChannel,
                        obvaDexAD.getPositionid(), event,msg);
            }
        } else {
            // Posted work reads obvaDexAD.getPositionid() when it runs, after this method has
            // returned.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != obvaDexAD) {
                        BiReporter.report("BI上报:" + adProvider + "信息流自渲染", adChannel,
                                obvaDexAD.getPositionid(), event,msg);
                    }
                }
            });
        }
    }

    /**
     * Left abstract; each subclass supplies its own handling of event and data.
     */
    @Override
    public abstract void excute(String event, Object data);
}
