/*
 * Loads and shows a Mintegral splash ad for one entry of a mediation ad list, started by a single
 * call to excute with a packed argument array. It initialises the Mintegral SDK with that entry's
 * app id and key, builds a centred logo on a white full-size layout, attaches load and show
 * listeners, and then calls loadAndShow on the host view. Each listener event goes to the
 * SplashListener through the inherited notify methods, and is recorded with dispatchSplash and
 * reportSplashExposure under a short event tag. Failures also reach the transfer callback with the
 * list and index. The listeners share the loadFailed and remainingMillis fields.
 */
package com.obvadex.ad.splash2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.ad.base.SplashListenerDispatcher;
import com.obvadex.sdk.config.SdkConfig;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;
import com.obvadex.ad.util.ResourceUtil;
import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;
import com.mintegral.msdk.out.SDKInitStatusListener;

import java.util.List;
import java.util.Map;

public class MtgSplashAdTask extends SplashListenerDispatcher {

    private List<NewAdInfo.DataBean> adInfoList;
    private Activity activity;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean adInfo;
    private ObvaDexAdNative.SplashListener splashListener;
    private MTGSplashHandler splashHandler;
    private String adSource;
    private int adIndex;
    private String extraInfo;
    /**
     * Set by onLoadFailed, so that a later onShowFailed does not report the same request a second
     * time.
     */
    private boolean loadFailed = false;
    private DnAdTransferCallBack transferCallBack;
    /**
     * Each onAdTick overwrites this, and onDismiss reads it to tell a skip from a finished
     * countdown. It starts at 100, so a dismiss that arrives before any tick never counts as a
     * skip.
     */
    private long remainingMillis = 100;
    /**
     * Holds the same array as the local objects; indices 5 and 6 are read through this field.
     */
    private Object[] args;

    @Override
    public void excute(String tag, Object args) {
        AdLog.log("执行MTG开屏广告:" + System.currentTimeMillis());
        try {
            // The args array must hold, in this order: Activity, ObvaDexAD, the ad list, the
            // SplashListener, the index, the transfer callback and the source string. A wrong type
            // or a short array throws into the outer catch, which reports code 10012.
            Object[] objects = (Object[]) args;
            this.args = objects;
            activity = (Activity) objects[0];
            obvaDexAd = (ObvaDexAD) objects[1];
            adInfoList = (List<NewAdInfo.DataBean>) objects[2];
            splashListener = (ObvaDexAdNative.SplashListener) objects[3];
            adIndex = (int) objects[4];
            transferCallBack = (DnAdTransferCallBack) this.args[5];
            adSource=(String) this.args[6];
            // adIndex picks the entry from the list. An index outside the list throws
            // IndexOutOfBoundsException, which ends in the catch with code 10012.
            adInfo = adInfoList.get(adIndex);
            extraInfo = adInfo.getExtra_info();
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            // The app id and key come from the entry's union info. A null union info throws here,
            // before any listener is attached.
            Map<String, String> configurationMap =
                    sdk.getMTGConfigurationMap(adInfo.getUnionInfo().getAppId(),
                            adInfo.getUnionInfo().getAppKey());
            // Both init callbacks only log. The steps below run straight after init is called and
            // do not wait for either callback.
            sdk.init(
                    configurationMap, activity, new SDKInitStatusListener() {
                        @Override
                        public void onInitFail() {
                            AdLog.log("MTG开屏广告 初始化失败");
                        }

                        @Override
                        public void onInitSuccess() {
                            AdLog.log("MTG开屏广告 初始化成功");
                        }
                    });
            // The handler is built with an empty first argument and the entry's position id, which
            // the SDK uses to select the ad.
            splashHandler =
                    new MTGSplashHandler("", adInfo.getUnionInfo().getPositionId());
            //展示前显示的logo视图
            int width = 320;
            int height = 150;
            // The load timeout is read from the shared SdkConfig singleton on every call, so
            // changing it there affects later requests.
            splashHandler.setLoadTimeOut(SdkConfig.getInstance().loadTimeout);
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The drawable is looked up by name at run time through ResourceUtil, not through a
            // generated R constant.
            imageView.setImageResource(ResourceUtil.getDrawableId("mintegral_logo_green", activity));
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            relativeLayout.addView(imageView, layoutParams);
            RelativeLayout.LayoutParams relLayoutparams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.FILL_PARENT);
            relativeLayout.setLayoutParams(relLayoutparams);
            relativeLayout
                    .setBackgroundResource(ResourceUtil.getColorId("mintegral_white", activity));
            // The logo container is registered at 400 by 250, while the image inside it is 320 by
            // 150 pixels and centred.
            splashHandler.setLogoView(relativeLayout, 400, 250);
            splashHandler.setSplashLoadListener(new MTGSplashLoadListener() {
                @Override
                public void onLoadSuccessed(int userCode) {
                    AdLog.log(true, "MTG开屏广告 onLoadSuccessed" + userCode);
                    AdLog.log("MTG开屏广告 onAdShow");
                    AdLog.log(true, "MTG开屏广告 onAdShow 时间：" + System.currentTimeMillis());
                    if (splashHandler != null) {
                        splashHandler.onResume();
                    }
                    notifyExtra("19", splashListener);
                    notifyShow(splashListener);
                    dispatchSplash(activity, "rads", obvaDexAd, adInfo, "",
                            "",adSource, extraInfo);
                    reportSplashExposure("MTG",adSource,obvaDexAd, "rads","");
                }

                @Override
                public void onLoadFailed(String msg, int i) {
                    AdLog.log("MTG开屏广告 加载失败" + msg + i);
                    loadFailed = true;
                    try {
                        if (transferCallBack != null) {
                            transferCallBack
                                    .onErrorSplash(adInfoList, adIndex, i, msg, adSource, obvaDexAd.getPositionid());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dispatchSplash(activity, "rade", obvaDexAd, adInfo, "10003", msg + "",adSource, extraInfo);
                    reportSplashExposure("MTG",adSource,obvaDexAd, "rade",msg);
                }
            });
            splashHandler.setSplashShowListener(new MTGSplashShowListener() {
                @Override
                public void onShowSuccessed() {
                    AdLog.log("MTG开屏广告 onpresent");
                    notifyPresent(splashListener);
                    dispatchSplash(activity, "exads", obvaDexAd, adInfo, "", "",adSource, extraInfo);
                    reportSplashExposure("MTG",adSource,obvaDexAd, "exads","");
                }

                @Override
                public void onShowFailed(String s) {
                    AdLog.log("MTG开屏广告 展示失败" + s);
                    if (!loadFailed) {
                        try {
                            if (transferCallBack != null) {
                                transferCallBack.onErrorSplash(adInfoList, adIndex, 10003, s,adSource,obvaDexAd.getPositionid());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        dispatchSplash(activity, "rade", obvaDexAd, adInfo, "10003", s + "",adSource, extraInfo);
                        reportSplashExposure("MTG",adSource,obvaDexAd, "rade",s);
                        if (splashHandler != null) {
                            splashHandler.onDestroy();
                        }
                    }
                }

                @Override
                public void onAdTick(long l) {
                    AdLog.log(true, "MTG开屏广告:onAdTick" + l);
                    remainingMillis = l;
                }

                @Override
                public void onAdClicked() {
                    AdLog.log("MTG开屏广告 onAdClicked");
                    notifyClicked(splashListener);
                    dispatchSplash(activity, "ckads", obvaDexAd, adInfo, "", "",adSource, extraInfo);
                    reportSplashExposure("MTG",adSource,obvaDexAd, "ckads","");
                }

                @Override
                public void onDismiss(int i) {
                    //关闭时回调
                    AdLog.log("MTG开屏广告 onAdClosed");
                    //表示点击了跳过按钮 否则为倒计时结束自动消失
                    if (remainingMillis > 1000) {
                        dispatchSplash(activity, "adskip", obvaDexAd, adInfo, "", "",adSource, extraInfo);
                        reportSplashExposure("MTG",adSource,obvaDexAd, "adskip","");
                    }
                    notifyDismissed(splashListener);
                    if (SdkConfig.getInstance().mainHandler != null) {
                        SdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (splashHandler != null) {
                                    splashHandler.onDestroy();
                                }
                            }
                        },1000);
                    }
                }
            });
            // The ad is placed into the view held by obvaDexAd. The "radac" event is recorded once
            // loadAndShow returns.
            splashHandler.loadAndShow(obvaDexAd.getView());
            dispatchSplash(activity, "radac", obvaDexAd, adInfo, "", "",adSource, extraInfo);
            reportSplashExposure("MTG",adSource,obvaDexAd, "radac","");
        } catch (Throwable e) {
            // The fields set before the failure are used below and may still be null. A null
            // obvaDexAd only fails inside the guarded callback call.
            String msg = ExceptionUtil.getStackTraceString(e);
            AdLog.error("MTG开屏广告 异常:" + msg);
            try {
                if (transferCallBack != null) {
                    // Errors from the setup path are reported with the fixed code 10012 and the
                    // full stack trace as the message.
                    transferCallBack.onErrorSplash(adInfoList, adIndex, 10012, msg,adSource,obvaDexAd.getPositionid());
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            dispatchSplash(activity, "rade", obvaDexAd, adInfo, "10012", "获取广告发生了异常错误！",adSource, extraInfo);
            // This second dispatch uses the "adep" tag with null ad and info, and carries the
            // stack trace rather than the fixed user-facing text.
            dispatchSplash(activity, "adep",null, null, "10012", msg,adSource, extraInfo);
            reportSplashExposure("MTG",adSource,obvaDexAd, "rade","获取广告发生了异常错误！");
        }
    }

}
