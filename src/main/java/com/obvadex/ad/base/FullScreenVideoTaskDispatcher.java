/*
 * Handles full-screen video in the same way as the feed dispatchers: it forwards ad events to
 * AdEventReceiver via ObvaDexDispatcher with type code 3, and files BI exposure reports named
 * after the provider. Work is done inline when MainThreadChecker reports the main thread and is
 * posted to SdkConfig's mainHandler otherwise, so callers on other threads return before anything
 * is delivered. Handling of incoming events is left to subclasses through the abstract excute.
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

/**
 * 全屏视频
 */
public abstract class FullScreenVideoTaskDispatcher implements IEvent {


    /**
     * The positional array is context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag,
     * extraInfo, then the type code. Any reordering must be mirrored in both branches.
     */
    public void dispatchFullScreenVideo(final Context context, final String eventType, final ObvaDexAD obvaDexAD,
                                        final NewAdInfo.DataBean bean, final String errorCode,
                                        final String errorMsg, final String sourceTag, final String extraInfo) {
        // the last element is the type code for full screen video ads
        if (MainThreadChecker.isMainThread()) {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 3});
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ObvaDexDispatcher.dispatcher(AdEventReceiver.class, new Object[]{context, eventType, obvaDexAD, bean, errorCode, errorMsg, sourceTag, extraInfo, 3});
                }
            });
        }
    }

    /**
     * BI 上报全屏视频
     */
    public void reportFullScreenVideoExposure(final String adProvider, final String adChannel,
                                             final ObvaDexAD obvaDexAD, final String event, final String msg) {
        // Skipped entirely when obvaDexAD is null. Otherwise the event name is "BI上报:" + adProvider
        // + "全屏视频", for example "BI上报:X全屏视频" for provider "X".
        if (MainThreadChecker.isMainThread()) {
            if (null != obvaDexAD) {
                BiReporter.report("BI上报:" + adProvider + "全屏视频", adChannel,
                        obvaDexAD.getPositionid(), event, msg);
            }
        } else {
            // The Runnable captures the final parameters, so the report uses the values passed in,
            // but getPositionid() is read only when the message runs.
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != obvaDexAD) {
                        BiReporter.report("BI上报:" + adProvider + "全屏视频", adChannel,
                                obvaDexAD.getPositionid(), event, msg);
                    }
                }
            });
        }
    }

    @Override
    public abstract void excute(String event, Object data);

}
