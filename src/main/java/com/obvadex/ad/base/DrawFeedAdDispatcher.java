/*
 * Routes draw-feed ad events, load and error callbacks, and BI reports onto the main thread. Each
 * method runs directly when MainThreadChecker reports the main thread, and otherwise posts the
 * same work to SdkConfig's mainHandler. dispatchDrawEvent hands event data to ObvaDexDispatcher
 * for AdEventReceiver. The two notify methods call a DrawFeedAdListener and skip a null one.
 * Subclasses implement excute from IEvent.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexExpressDrawFeedAd;
import com.obvadex.b.start.IEvent;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.sdk.config.SdkConfig;

import java.util.List;

public abstract class DrawFeedAdDispatcher implements IEvent {

    /**
     * Passes the eight arguments through in order with the constant 6 appended, the same value
     * FeedAdEventDispatcher uses. Posted delivery means the caller may return before
     * AdEventReceiver sees the event.
     */
    public void dispatchDrawEvent(final Context context, final String eventType, final ObvaDexAD ad, final NewAdInfo.DataBean bean,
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
     * Delivers code and msg to onError. A null listener means nothing is called, although a no-op
     * Runnable is still posted off the main thread.
     */
    public void notifyDrawError(final int code, final String msg, final ObvaDexAdNative.DrawFeedAdListener drawListener) {
        if (MainThreadChecker.isMainThread()) {
            if (drawListener != null) {
                drawListener.onError(code, msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (drawListener != null) {
                        drawListener.onError(code, msg);
                    }
                }
            });
        }
    }


    /**
     * The list reference is captured and handed over as is, and so is a null or empty list.
     * Changes the caller makes to it before a posted Runnable runs will be visible to the
     * listener.
     */
    public void notifyDrawFeedLoad(final List<ObvaDexExpressDrawFeedAd> ads, final int code, final ObvaDexAdNative.DrawFeedAdListener drawListener) {
        if (MainThreadChecker.isMainThread()) {
            if (drawListener != null) {
                drawListener.onDrawFeedAdLoad(ads, code);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (drawListener != null) {
                        drawListener.onDrawFeedAdLoad(ads, code);
                    }
                }
            });
        }
    }

    /**
     * Label is "BI上报:" + name + "Draw流". A null ad skips the report, and the check inside the
     * Runnable runs only when the task executes.
     */
    public void reportDrawBi(final String name, final String sourceTag, final ObvaDexAD ad, final String event, final String msg) {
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

    /**
     * Left abstract, so each concrete draw dispatcher handles IEvent events itself.
     */
    @Override
    public abstract void excute(String event, Object data);
}
