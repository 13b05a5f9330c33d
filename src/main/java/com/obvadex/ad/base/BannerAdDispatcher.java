/*
 * Routes banner-ad events, listener callbacks and BI reports onto the main thread. Every method
 * checks MainThreadChecker.isMainThread() and either runs its work at once or posts the same work
 * as a Runnable to SdkConfig's mainHandler. dispatchBannerEvent forwards event data to
 * ObvaDexDispatcher, addressed to AdEventReceiver. Each notify method calls one callback on a
 * banner listener and skips a null listener. reportBannerBi sends a labelled BI record. Subclasses
 * supply excute from IEvent.
 */
package com.obvadex.ad.base;

import android.content.Context;
import android.view.View;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;
import com.obvadex.ad.flow.AdEventReceiver;
import com.obvadex.ad.util.BiReporter;
import com.obvadex.ad.util.MainThreadChecker;
import com.obvadex.sdk.config.SdkConfig;

public abstract class BannerAdDispatcher implements IEvent {

    /**
     * Forwards all eight arguments unchanged and in order, then appends the constant 8. The draw
     * and feed dispatchers pass 6 at this spot. Off the main thread, delivery is posted and this
     * method returns before receivers run. The parameters are final so the anonymous Runnable can
     * capture them.
     */
    public void dispatchBannerEvent(final Context context, final String eventType, final ObvaDexAD ad, final NewAdInfo.DataBean bean,
                                    final String errorCode, final String errorMsg, final String sourceTag, final String extraInfo) {
        // On the main thread the dispatch is synchronous, so receivers have handled the event
        // before this method returns.
        if (MainThreadChecker.isMainThread()) {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, context,
                    eventType,
                    ad,
                    bean,
                    errorCode,
                    errorMsg,
                    sourceTag,
                    extraInfo,
                    8);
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
                            8);
                }
            });
        }
    }


    /**
     * On the posted path the null check runs inside the Runnable, so a no-op task is still queued
     * when adListener is null.
     */
    public void notifyClosed(final ObvaDexAdNative.ObvaDexBannerADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                adListener.onADClosed();
            }
        } else {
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


    /**
     * Uses the same thread handling as notifyClosed, but calls showAd instead.
     */
    public void notifyShow(final ObvaDexAdNative.ObvaDexBannerADListener adListener) {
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

    public void notifyExposure(final ObvaDexAdNative.ObvaDexBannerADListener adListener) {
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

    public void notifyClick(final ObvaDexAdNative.ObvaDexBannerADListener adListener) {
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
     * The rendered view is passed through as given, and is never checked for null.
     */
    public void notifyRenderSuccess(final View view, final ObvaDexAdNative.ObvaDexBannerADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                adListener.onRenderSuccess(view);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onRenderSuccess(view);
                    }
                }
            });
        }
    }

    /**
     * The error text reaches onAdError unchanged, including null.
     */
    public void notifyAdError(final String errorMessage, final ObvaDexAdNative.ObvaDexBannerADListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                adListener.onAdError(errorMessage);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdError(errorMessage);
                    }
                }
            });
        }

    }

    /**
     * The report label is "BI上报:" + name + "Banner", so a name of "X" gives "BI上报:XBanner". The
     * position id comes from ad.getPositionid(). When ad is null, nothing is reported, on either
     * path.
     */
    public void reportBannerBi(final String name, final String sourceTag, final ObvaDexAD ad, final String event, final String msg) {
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + name + "Banner", sourceTag, ad.getPositionid(), event, msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + name + "Banner", sourceTag, ad.getPositionid(), event, msg);
                    }
                }
            });
        }
    }

    /**
     * Re-declared abstract, so each concrete banner dispatcher must handle IEvent events itself.
     */
    @Override
    public abstract void excute(String event, Object data);
}
