/*
 * Sends full-screen video events to AdEventReceiver and writes BI reports for them. Event dispatch
 * runs on the calling thread. BI reports are moved to the main thread as in the other dispatchers.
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

public class FullScreenVideoDispatcher {

    /**
     * Unlike the other dispatchers, this one does not switch threads, so receivers run on
     * whichever thread calls it. It appends the constant 3. Any Throwable from the dispatcher is
     * caught and its stack trace printed, so a failure never reaches the caller.
     */
    public void dispatchVideoEvent(Context context, String eventType, ObvaDexAD ad, NewAdInfo.DataBean bean,
                                   String errorCode, String errorMsg, String sourceTag, String extraInfo) {
        try {
            ObvaDexDispatcher.dispatcher(AdEventReceiver.class, context,
                    eventType,
                    ad,
                    bean,
                    errorCode,
                    errorMsg,
                    sourceTag,
                    extraInfo,
                    3);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Label is "BI上报:" + name + "全屏视频". When ad is null, no report is made, on either thread path.
     */
    public void reportVideoBi(final String name, final String sourceTag, final ObvaDexAD ad, final String event, final String msg) {
        if (MainThreadChecker.isMainThread()) {
            if (ad != null) {
                BiReporter.report("BI上报:" + name + "全屏视频", sourceTag, ad.getPositionid(), event, msg);
            }
        } else {
            SdkConfig.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ad != null) {
                        BiReporter.report("BI上报:" + name + "全屏视频", sourceTag, ad.getPositionid(), event, msg);
                    }
                }
            });
        }

    }


}
