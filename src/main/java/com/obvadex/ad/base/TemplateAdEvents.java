/*
 * Delivers template ad events on the main thread. It dispatches events to AdEventReceiver, calls
 * the ObvaDexTemplateListener no-ad, exposure, error, close and click callbacks, and sends BI
 * reports. Each method runs its work inline when MainThreadChecker reports the main thread and
 * otherwise posts a Runnable to SdkConfig's main handler, so callers may invoke them from any
 * thread. No state is kept, and subclasses implement IEvent's excute.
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

public abstract class TemplateAdEvents implements IEvent {


    /**
     * 信息流模板：事件通知信息流广告分发
     */
    public void dispatchTemplateAd(Context context, String eventType, ObvaDexAD ad, NewAdInfo.DataBean adInfoBean, String errorCode, String errorMsg, String sourceTag, String extraInfo) {
        if (MainThreadChecker.isMainThread()) {
            // The payload matches InfoFlowAdEvents.dispatchInfoFlowAd, including the trailing 4,
            // so AdEventReceiver sees template and info-flow events with the same final element.
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, ad, adInfoBean, errorCode, errorMsg, sourceTag, extraInfo, 4});
        } else {
            // When posted, the dispatch runs after this method returns. The context and ad objects
            // stay referenced by the queued Runnable until it executes.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, ad, adInfoBean, errorCode, errorMsg, sourceTag, extraInfo, 4});
                }
            });
        }
    }


    //无广告
    public void notifyTemplateNoAd(final String msg, final ObvaDexAdNative.ObvaDexTemplateListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            // The message is passed through unchanged, so a null msg reaches the listener as null.
            if (adListener != null) {
                adListener.onNoAD(msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onNoAD(msg);
                    }
                }
            });
        }
    }

    //曝光
    public void notifyTemplateExposure(final ObvaDexAdNative.ObvaDexTemplateListener adListener) {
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


    public void notifyTemplateError(final String errorMsg, final ObvaDexAdNative.ObvaDexTemplateListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            // onAdError receives errorMsg as given. Unlike dispatchTemplateAd, no error code is
            // forwarded to the listener.
            if (adListener != null) {
                adListener.onAdError(errorMsg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdError(errorMsg);
                    }
                }
            });
        }
    }

    //关闭
    public void notifyTemplateClose(final ObvaDexAdNative.ObvaDexTemplateListener adListener) {
        if (MainThreadChecker.isMainThread()) {
            if (adListener != null) {
                // Null listeners are skipped on both paths, so a close that arrives after the
                // listener is released does nothing.
                adListener.onAdClose();
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }
            });
        }
    }

    //点击
    public void notifyTemplateClicked(final ObvaDexAdNative.ObvaDexTemplateListener adListener) {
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

    //信息流bi上报
    public void reportTemplateBi(String adProvider, String sourceName, ObvaDexAD ad, String event, String msg) {
        // The label is "BI上报:" + adProvider + "信息流模板", so adProvider "穿山甲" gives "BI上报:穿山甲信息流模板".
        // sourceName goes second and msg fifth to BiReporter.report. Nothing is reported when ad
        // is null.
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + adProvider + "信息流模板", sourceName, ad.getPositionid(), event, msg);
            }
        } else {
            // sourceName, adProvider, event and msg are not declared final but are captured by the
            // anonymous Runnable, so they must stay effectively final. Reassigning any of them in
            // this method would not compile.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + adProvider + "信息流模板", sourceName, ad.getPositionid(), event, msg);
                    }
                }
            });
        }
    }


    /**
     * Each concrete subclass must supply excute, the IEvent entry point that takes a tag and an
     * untyped payload.
     */
    @Override
    public abstract void excute(String tag, Object obj);
}
