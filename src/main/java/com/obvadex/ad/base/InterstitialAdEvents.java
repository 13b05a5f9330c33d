/*
 * Delivers interstitial ad events on the main thread. It dispatches events to AdEventReceiver,
 * invokes the interstitial listener's closed, show, exposure and clicked callbacks, and sends BI
 * reports. Every method follows one pattern: it runs inline when MainThreadChecker says the caller
 * is on the main thread, and otherwise posts an equivalent Runnable to SdkConfig's main handler,
 * so listener code runs on the main thread either way. Concrete subclasses must implement excute
 * from IEvent.
 */
package com.obvadex.ad.base;

import android.content.Context;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;

public abstract class InterstitialAdEvents implements IEvent {

    /**
     * 插屏广告事件通知插屏广告分发
     */

    public void dispatchInterstitialAd(Context context, String eventType, ObvaDexAD ad, NewAdInfo.DataBean adInfo, String errorCode, String errorMsg, String sourceTag, String extraInfo) {
        if (MainThreadChecker.isMainThread()) {
            // The argument layout matches the info-flow dispatch except that the final element is
            // 9 instead of 4. AdEventReceiver reads the array by position, so keep this order.
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, ad, adInfo, errorCode, errorMsg, sourceTag, extraInfo, 9});
        } else {
            // When posted, the dispatch runs later on the main thread, and the call returns before
            // the receiver runs.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, ad, adInfo, errorCode, errorMsg, sourceTag, extraInfo, 9});
                }
            });
        }
    }

    public void notifyInterstitialClosed(final ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            // A null listener is silently ignored, so callers need not check it before calling.
            if (adListener != null) {
                adListener.onADClosed();
            }
        } else {
            // Tasks posted to the same main handler run in post order, so a show posted before a
            // close from one worker thread keeps that order.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onADClosed();
                    }
                }
            });
        }
    }

    public void notifyInterstitialShow(final ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                adListener.showAd();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.showAd();
                    }
                }
            });
        }
    }

    public void notifyInterstitialExposure(final ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                adListener.onADExposure();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onADExposure();
                    }
                }
            });
        }
    }

    public void notifyInterstitialClicked(final ObvaDexAdNative.ObvadexInterstitialADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                adListener.onADClicked();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onADClicked();
                    }
                }
            });
        }
    }

    /**
     * Nothing is reported when ad is null. The label is "BI上报:" + adProvider + "插屏", so adProvider "穿山甲"
     * gives "BI上报:穿山甲插屏".
     */
    public void reportInterstitialBi(final String adProvider, final String sourceTag, final ObvaDexAD ad, final String event, final String msg) {
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + adProvider + "插屏", sourceTag, ad.getPositionid(), event, msg);
            }
        } else {
            // adProvider, sourceTag, event and msg are captured as final values, so a deferred
            // report still uses the arguments given at call time.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + adProvider + "插屏", sourceTag, ad.getPositionid(), event, msg);
                    }
                }
            });
        }
    }

    /**
     * This abstract re-declaration forces each concrete subclass to implement IEvent's excute,
     * which takes a tag and an untyped payload.
     */
    @Override
    public abstract void excute(String tag, Object obj);
}
