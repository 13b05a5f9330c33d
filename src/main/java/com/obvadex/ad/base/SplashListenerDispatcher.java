/*
 * Provides main-thread delivery helpers for splash ads built only around SplashListener, and an
 * IEvent whose excute a subclass must supply. It forwards splash events to AdEventReceiver through
 * ObvaDexDispatcher with type code 1, relays each lifecycle callback and extra event text to the
 * listener, and files BI reports keyed by position id. Every method does its work inline when
 * MainThreadChecker reports the main thread. Otherwise it posts a Runnable to SdkConfig's
 * mainHandler and returns before delivery. The class holds no fields.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;

public abstract class SplashListenerDispatcher implements IEvent {


    /**
     * The array is positional: context, eventType, obvaDexAD, bean, errorCode, errorMsg,
     * sourceTag, extraInfo, then the type code. Both branches must build it in that exact order.
     */
    public void dispatchSplash(final Context context, final String eventType, final ObvaDexAD obvaDexAD,
                               final NewAdInfo.DataBean bean, final String errorCode,
                               final String errorMsg, final String sourceTag, final String extraInfo) {
        // the last element is the type code for splash ads
        if (MainThreadChecker.isMainThread()) {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 1});
        } else {
            // When posted, context and obvaDexAD stay referenced by the queued runnable until it
            // runs.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 1});
                }
            });
        }
    }

    /**
     * Null listeners are skipped on both paths, so callers can pass an unset listener without
     * guarding. Off the main thread, the skip happens only when the queued Runnable runs.
     */
    public void notifyClicked(final ObvaDexAdNative.SplashListener listener) {
        if (MainThreadChecker.isMainThread()) {
            if (null != listener) {
                listener.onClicked();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onClicked();
                    }
                }
            });
        }
    }

    /**
     * Callbacks issued from one background thread reach the listener in posting order. One issued
     * inline from the main thread can overtake those still queued.
     */
    public void notifyShow(final ObvaDexAdNative.SplashListener listener) {
        if (MainThreadChecker.isMainThread()) {
            if (null != listener) {
                listener.onShow();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onShow();
                    }
                }
            });
        }
    }


    /**
     * Same pattern for onPresent; the listener reference is fixed when the method is called, not
     * when the Runnable runs.
     */
    public void notifyPresent(final ObvaDexAdNative.SplashListener listener) {
        if (MainThreadChecker.isMainThread()) {
            if (null != listener) {
                listener.onPresent();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onPresent();
                    }
                }
            });
        }
    }


    /**
     * Calling this twice delivers onADDismissed twice, because nothing here tracks whether the ad
     * was already dismissed.
     */
    public void notifyDismissed(final ObvaDexAdNative.SplashListener listener) {
        if (MainThreadChecker.isMainThread()) {
            if (null != listener) {
                listener.onADDismissed();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onADDismissed();
                    }
                }
            });
        }
    }

    /**
     * msg reaches onNoAD unchanged, null included.
     */
    public void notifyNoAd(final ObvaDexAdNative.SplashListener listener, final String msg) {
        if (MainThreadChecker.isMainThread()) {
            if (null != listener) {
                listener.onNoAD(msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.onNoAD(msg);
                    }
                }
            });
        }
    }

    /**
     * The parameter order is message first and listener second, the reverse of notifyNoAd.
     * eventMsg is passed to extendExtra untouched.
     */
    public void notifyExtra(final String eventMsg, final ObvaDexAdNative.SplashListener listener) {
        if (MainThreadChecker.isMainThread()) {
            if (null != listener) {
                listener.extendExtra(eventMsg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != listener) {
                        listener.extendExtra(eventMsg);
                    }
                }
            });
        }
    }

    /**
     * BI 上报开屏
     */
    public void reportSplashExposure(final String adProvider, final String adChannel,
                                     final ObvaDexAD obvaDexAD, final String event, final String msg) {
        // No report is made for a null obvaDexAD. The event name is built as "BI上报:" + adProvider +
        // "开屏".
        if (MainThreadChecker.isMainThread()) {
            if (null != obvaDexAD) {
                BiReporter.report("BI上报:" + adProvider + "开屏", adChannel,
                        obvaDexAD.getPositionid(), event, msg);
            }
        } else {
            // The report is deferred: getPositionid() is read when the Runnable runs, so a later
            // change to the object's position id would be what is reported.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != obvaDexAD) {
                        BiReporter.report("BI上报:" + adProvider + "开屏", adChannel,
                                obvaDexAD.getPositionid(), event, msg);
                    }
                }
            });
        }
    }

    /**
     * IEvent's entry point stays abstract, and none of the helpers above call it.
     */
    @Override
    public abstract void excute(String event, Object data);

}
