/*
 * Delivers splash ad lifecycle callbacks and reports from whatever thread calls them onto the main
 * thread. It serves two listener interfaces, SplashADListener and SplashListener, with a parallel
 * overload of each notify method, so the overload picked depends on the declared type of the
 * argument. dispatchSplash feeds AdEventReceiver with type code 1, and reportSplashExposure
 * records a BI event keyed by position id. Delivery order holds only among calls that take the
 * same path, because inline calls run at once while posted ones wait in the handler queue.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;

/**
 * Abstract base holding the splash helpers. Each helper does its work on the main thread: it runs
 * inline when the caller is already there, and otherwise posts to SdkConfig's mainHandler. Unlike
 * the sibling dispatchers, it does not implement IEvent.
 */
public abstract class SplashAdDispatcher {


    /**
     * Forwards the splash request to AdEventReceiver through ObvaDexDispatcher. The array is
     * positional, so both branches must build it with the same elements in the same order.
     */
    public void dispatchSplash(final Context context, final String eventType, final ObvaDexAD obvaDexAD,
                               final NewAdInfo.DataBean bean, final String errorCode,
                               final String errorMsg, final String sourceTag, final String extraInfo) {
        // the last element is the type code for splash ads
        if (MainThreadChecker.isMainThread()) {
            // The dispatcher call is made on the caller's own stack here, before dispatchSplash
            // returns.
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 1});
        } else {
            // Off the main thread the array is built only when the Runnable runs, from the final
            // parameters captured at call time.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 1});
                }
            });
        }
    }


    /**
     * A null listener is ignored rather than raising an error. Because the check sits inside both
     * branches, a posted call with a null listener still enqueues a Runnable that does nothing.
     */
    public void notifyClicked(final ObvaDexAdNative.SplashADListener listener) {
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
     * Suppose this is posted from a background thread and notifyDismissed is then called on the
     * main thread before the queue drains. The listener then receives onADDismissed before onShow.
     */
    public void notifyShow(final ObvaDexAdNative.SplashADListener listener) {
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
     * Forwards onPresent with the same null guard. The listener is captured as a final, so the
     * posted Runnable calls the exact instance passed in, even if the caller later replaces its
     * own reference.
     */
    public void notifyPresent(final ObvaDexAdNative.SplashADListener listener) {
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
     * Dismissal is delivered like the other callbacks, and nothing here stops a later notifyShow
     * or notifyClicked from reaching the same listener afterwards.
     */
    public void notifyDismissed(final ObvaDexAdNative.SplashADListener listener) {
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
     * The SplashListener overloads below mirror the SplashADListener ones above call for call. A
     * change to one group's threading or null handling has to be repeated in the other.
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
     * Show callbacks posted from one background thread keep their relative order, since each goes
     * into the same handler queue in turn.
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
     * For SplashListener the dismiss callback is likewise onADDismissed, the same method name as
     * on SplashADListener.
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
     * msg is passed through unchanged, including null, so the listener must tolerate a null
     * reason.
     */
    public void notifyNoAd(final ObvaDexAdNative.SplashADListener listener, final String msg) {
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
     * Same no-ad delivery for SplashListener; with a null listener the message is dropped
     * silently.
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
     * BI 上报开屏
     */
    public void reportSplashExposure(final String adProvider, final String adChannel,
                                     final ObvaDexAD obvaDexAD, final String event, final String msg) {
        // Nothing is reported when obvaDexAD is null. The event name is "BI上报:" + adProvider +
        // "开屏", so provider "X" gives "BI上报:X开屏", and a null provider becomes "null" in the name.
        if (MainThreadChecker.isMainThread()) {
            if (null != obvaDexAD) {
                BiReporter.report("BI上报:" + adProvider + "开屏", adChannel,
                        obvaDexAD.getPositionid(),event,msg);
            }
        } else {
            // The posted report reads obvaDexAD.getPositionid() when it runs. If the object's
            // position id changes in between, the later value is what gets reported.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != obvaDexAD) {
                        BiReporter.report("BI上报:" + adProvider + "开屏", adChannel,
                                obvaDexAD.getPositionid(),event,msg);
                    }
                }
            });
        }
    }
}
