/*
 * Sends feed-ad events to AdEventReceiver through ObvaDexDispatcher and writes BI reports, in each
 * case on the main thread. Both methods run at once on the main thread and otherwise post to
 * SdkConfig's mainHandler.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.sdk.config.SdkConfig;

/**
 * Declares no abstract methods, so being abstract only stops direct instantiation. Unlike the
 * banner and draw dispatchers, it does not implement IEvent.
 */
public abstract class FeedAdEventDispatcher {

    /**
     * Appends the constant 6 after the eight forwarded arguments. With the same value, a feed
     * event reaches AdEventReceiver in the same form as a draw event.
     */
    public void dispatchFeedEvent(final Context context, final String eventType, final ObvaDexAD ad, final NewAdInfo.DataBean bean,
                                  final String errorCode, final String errorMsg, final String sourceTag, final String extraInfo) {
        if (MainThreadChecker.isMainThread()) {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, context,
                    eventType,
                    ad,
                    bean,
                    errorCode,
                    errorMsg,
                    sourceTag,
                    extraInfo,
                    6);
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, context,
                            eventType,
                            ad,
                            bean,
                            errorCode,
                            errorMsg,
                            sourceTag,
                            extraInfo,
                            6);
                }
            });
        }
    }


    /**
     * Builds the same "BI上报:" + name + "Draw流" label as reportDrawBi, so the label alone does not
     * tell feed reports from draw reports. A null ad reports nothing.
     */
    public void reportFeedBi(final String name, final String sourceTag, final ObvaDexAD ad, final String event, final String msg) {
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + name + "Draw流", sourceTag, ad.getPositionid(), event, msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + name + "Draw流", sourceTag, ad.getPositionid(), event, msg);
                    }
                }
            });
        }

    }


}
