/*
 * Loads a Ks SDK splash ad and places its view into the ObvaDexAD container. excute copies the
 * argument array into instance fields, initialises the SDK with the ad's app id, builds a scene
 * from the numeric position id and asks the load manager for a splash ad. Load errors arrive in
 * onError. A loaded ad yields a view whose interaction listener forwards show, click, skip and end
 * events to the SplashListener and to dispatchSplash and reportSplashExposure. Exceptions thrown
 * during setup end in the catch, which reports code 10012 through the transfer callback.
 */
package com.obvadex.ad.splash2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ad.base.SplashListenerDispatcher;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手开屏广告加载和展示
 */
public class KsSplashAdapter extends SplashListenerDispatcher {
    private Activity activity;
    private Object[] args;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private DnAdTransferCallBack callback;
    private List<NewAdInfo.DataBean> adList;
    private int adIndex;
    /**
     * Filled in excute before any SDK call, so both error paths can pass it to onErrorSplash.
     */
    private String positionKey;
    private ObvaDexAdNative.SplashListener listener;
    private String extraInfo;
    private String sourceTag;

    @Override
    public void excute(final String sdkTag, Object adObj) {
        AdLog.d("执行快手开屏广告:" + System.currentTimeMillis());
        try {
            // adObj must be an Object[] of at least seven items, in the same layout as the other
            // splash adapters: Activity, ObvaDexAD, ad list, SplashListener, index, transfer
            // callback, source tag. A wrong type, a short array or an out-of-range index throws
            // and ends in the catch below.
            args = (Object[]) adObj;
            activity = (Activity) args[0];
            obvaDexAd = (ObvaDexAD) args[1];
            adList = (List<NewAdInfo.DataBean>) args[2];
            listener = (ObvaDexAdNative.SplashListener) args[3];
            // The cast unboxes an Integer; a null element throws NullPointerException.
            adIndex = (int) args[4];
            callback = (DnAdTransferCallBack) args[5];
            sourceTag = (String) args[6];
            // An index outside the list throws IndexOutOfBoundsException, which ends in the catch.
            adInfo = adList.get(adIndex);
            extraInfo = adInfo.getExtra_info();
            // Concatenation with an empty string turns the position id into text; a null id
            // becomes the text "null" instead of throwing.
            positionKey = obvaDexAd.getPositionid() + "";

            //初始化
            KsAdSDK.init(activity, new SdkConfig.Builder()
                    .appId(adInfo.getUnionInfo().getAppId())
                    .showNotification(true)
                    .debug(false)
                    .build()
            );
            // Long.parseLong needs a plain decimal position id. Anything else throws
            // NumberFormatException, which ends in the catch with code 10012.
            KsScene scene = new KsScene.Builder(Long.parseLong(adInfo.getUnionInfo().getPositionId())).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AdLog.d("快手开屏广告  onError: errMsg:" + msg + "errcode" + code);
                    try {
                        if (callback != null) {
                            // The callback is called first inside its own try, so an exception
                            // there does not skip the rade tracking.
                            callback.onErrorSplash(adList, adIndex, code, msg, sourceTag, positionKey);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchSplash(activity, "rade", obvaDexAd, adInfo, code + "", msg + "", sourceTag, extraInfo);
                    reportSplashExposure("快手", sourceTag, obvaDexAd, "rade", msg);
                }

                @Override
                public void onRequestResult(int i) {
                    // The request result is only logged and changes no state.
                    AdLog.d(true, "快手开屏广告 onRequestResult:" + i);
                }

                @Override
                public void onSplashScreenAdLoad(final KsSplashScreenAd ksSplashScreenAd) {
                    // getView registers the interaction listener. The view is attached to the
                    // container below only after these callbacks are in place.
                    View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdShowError(int code, String msg) {
                            AdLog.d("快手开屏广告 展示失败 errMsg:" + msg + "errcode" + code);
                            // A show error reaches only the listener and tracking; onErrorSplash
                            // is called only from onError and the catch.
                            notifyNoAd(listener, msg);
                            dispatchSplash(activity, "rade", obvaDexAd, adInfo, code + "", msg + "", sourceTag, extraInfo);
                            reportSplashExposure("快手", sourceTag, obvaDexAd, "rade", msg);
                        }

                        @Override
                        public void onAdClicked() {
                            AdLog.d("快手开屏广告 onAdClicked");
                            notifyClicked(listener);
                            dispatchSplash(activity, "ckads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportSplashExposure("快手", sourceTag, obvaDexAd, "ckads", "");
                        }

                        @Override
                        public void onAdShowStart() {
                            AdLog.d("快手开屏广告 onAdShow: ");
                            AdLog.d("快手开屏广告 onADExposure: ");
                            AdLog.d("快手开屏广告 onAdShow 时间:" + System.currentTimeMillis());
                            // Show start counts as both show and exposure. The listener gets show
                            // and then present, rads and exads are dispatched separately, and a
                            // single combined rads_exads report is sent.
                            notifyExtra("16", listener);
                            notifyShow(listener);
                            notifyPresent(listener);
                            dispatchSplash(activity, "rads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            dispatchSplash(activity, "exads", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportSplashExposure("快手", sourceTag, obvaDexAd, "rads_exads", "");
                        }

                        @Override
                        public void onAdShowEnd() {
                            AdLog.d("快手开屏广告 onADDismissed");
                            // A natural end notifies dismissal and reports adclose, with no
                            // dispatchSplash event.
                            notifyDismissed(listener);
                            reportSplashExposure("快手", sourceTag, obvaDexAd, "adclose", "");
                        }

                        @Override
                        public void onSkippedAd() {
                            AdLog.d("快手开屏广告 onADDismissed");
                            notifyDismissed(listener);
                            // A skip is dispatched as adskip but reported with the same adclose
                            // code as a natural end.
                            dispatchSplash(activity, "adskip", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
                            reportSplashExposure("快手", sourceTag, obvaDexAd, "adclose", "");
                        }
                    });
                    // The view fills the container, and removeAllViews leaves the splash view as
                    // its only child. Without a view or a container the listener gets no-ad.
                    if (view == null || obvaDexAd.getView() == null) {
                        notifyNoAd(listener, "快手开屏广告没有可展示的广告视图");
                        return;
                    }
                    // MATCH_PARENT in both directions makes the splash view fill the container.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    obvaDexAd.getView().removeAllViews();
                    obvaDexAd.getView().addView(view);
                }
            });
            // radac is tracked once the load request has been handed to the load manager, whatever
            // its later result.
            dispatchSplash(activity, "radac", obvaDexAd, adInfo, "", "", sourceTag, extraInfo);
            reportSplashExposure("快手", sourceTag, obvaDexAd, "radac", "");
        } catch (Throwable e) {
            e.printStackTrace();
            String error = ExceptionUtil.getStackTraceString(e);
            AdLog.e("快手开屏广告 异常:" + error);
            try {
                if (callback != null) {
                    callback.onErrorSplash(adList, adIndex, 10012, error, sourceTag, positionKey);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            // The tracked rade message is a fixed text, while the adep dispatch carries the full
            // stack trace; no reportSplashExposure call follows in this path.
            dispatchSplash(activity, "rade", obvaDexAd, adInfo, "10012", "获取广告发生了异常错误！", sourceTag, extraInfo);
            dispatchSplash(activity, "adep", null, null, "10012", error, sourceTag, extraInfo);
        }
    }
}
