/*
 * Routes splash-ad loading, showing and teardown to one of ten wrapper classes, picked by an
 * integer source code. loadAd reads that code from the ad data and builds a new wrapper into the
 * field for that code. It turns the wrapper's SplashLoadCallback into calls on the caller's
 * AdLoadListener, storing the reported platform id in loadedSource on success. showSplash and
 * destroy take a code and act only on the field that code selects, skipping it when it is null.
 * Showing before a load has filled the field, or after destroy has cleared it, does nothing for
 * that code.
 */
package com.obvadex.ad.splash;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.splash2.BaiduSplashAd;
import com.obvadex.ad.splash2.GdtSplashAd;
import com.obvadex.ad.splash2.JdSplashAd;
import com.obvadex.ad.splash2.KdxfSplashAd;
import com.obvadex.ad.splash2.KuaishouSplashAd;
import com.obvadex.ad.splash2.OptGuangdiantongSplashAd;
import com.obvadex.ad.splash2.OptToutiaoSplashAd;
import com.obvadex.ad.splash2.PreloadSplashAd;
import com.obvadex.ad.splash2.SigmobSplashAd;
import com.obvadex.ad.splash2.ZhikeSplashAd;
import com.obvadex.ad.util.AdLog;

/**
 * Keeps at most one wrapper reference per source code, so one instance can hold wrappers for
 * several codes at once if loadAd is called with different codes.
 */
public class SplashAdNative {

    /**
     * One field per supported code, written only by the matching loadAd branch and set back to
     * null by destroy; null means nothing was loaded for that code or it was already destroyed.
     */
    private ZhikeSplashAd zhikeAd;
    private BaiduSplashAd baiduAd;
    private PreloadSplashAd preloadAd;
    private KuaishouSplashAd kuaishouAd;
    private OptToutiaoSplashAd toutiaoAd;
    private GdtSplashAd gdtAd;
    private KdxfSplashAd kdxfAd;
    private OptGuangdiantongSplashAd guangdiantongAd;
    private JdSplashAd jdAd;
    private SigmobSplashAd sigmobAd;

    /**
     * Id passed to the most recent loadSuccess from any branch, and 0 until one arrives. A later
     * success from another code overwrites it, so it reflects only the last successful wrapper,
     * not every loaded one.
     */
    public int loadedSource;

    /**
     * Reports the outcome only through listener, never by return value: onLoadSuccess gets
     * whatever id the wrapper passed, while onLoadFail gets the branch's own fixed code plus the
     * message. dataBean must be non-null, because getAd_from is read before anything else.
     * listener is captured by the anonymous callbacks, so it must stay effectively final.
     */
    public void loadAd(Activity activity,
                       NewAdInfo.DataBean dataBean,
                       final ObvaDexAD obvaDexAD,
                       Object mediationSplash,
                       String sourceId,
                       String adname,
                       AdLoadListener listener) {
        // Codes 2, 4, 6, 8 to 10, 13, 14, 17 and any other value match no case: nothing is
        // created, nothing is logged and the listener is never called, so a caller waiting on it
        // gets no answer.
        switch (dataBean.getAd_from()) {
            case 0:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用直客SDK开屏功能"
                );

                // A fresh wrapper replaces whatever this field held without calling destroy on the
                // old one, so a later destroy(0) reaches only this newest instance.
                zhikeAd = new ZhikeSplashAd();
                zhikeAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            // The anonymous callback holds references to listener and to this
                            // instance, so both stay reachable for as long as the wrapper keeps
                            // the callback.
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 直客 loadSplash loadSuccess: " + adPlatformId
                                );
                                // Stored before notifying, so a listener that reads loadedSource
                                // inside onLoadSuccess already sees the new id.
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);

                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 直客 loadSplash loadFail: " + msg
                                );
                                // The failure code is the literal branch code, 0 here, not an id
                                // from the wrapper. Success instead forwards whatever id the
                                // wrapper supplies, and nothing checks that it equals 0.
                                listener.onLoadFail(0, msg);
                            }
                        }
                );

                break;
            //百度SDK
            case 1:

                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用百度SDK开屏功能"
                );
                // Every branch forwards the same six inputs unchanged; only the wrapper class and
                // the code given to onLoadFail differ from one branch to the next.
                baiduAd = new BaiduSplashAd();
                baiduAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 百度 loadSplash loadSuccess: " + adPlatformId
                                );
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 百度 loadSplash loadFail: " + msg
                                );
                                // Failing with 1 gives the caller the same value that destroy(1)
                                // and showSplash(1) use to find baiduAd.
                                listener.onLoadFail(1, msg);
                            }
                        }
                );
                break;
            case 3:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用头条SDK开屏功能"
                );
                // Code 3 maps to PreloadSplashAd and the preloadAd field in all three methods,
                // whatever the log text says.
                preloadAd = new PreloadSplashAd();
                preloadAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {

                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 CSJ loadSuccess: " + adPlatformId
                                );
                                // If the wrapper reports an id other than 3, a caller that shows
                                // by loadedSource would select a different field, which may be
                                // null, and showSplash would then do nothing.
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 CSJ loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(3, msg);
                            }
                        }
                );
                break;

            case 5:

                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用广点通SDK开屏功能"
                );
                // Codes 5 and 11 are separate branches with separate fields, gdtAd and
                // guangdiantongAd, so loading one leaves the other untouched.
                gdtAd = new GdtSplashAd();
                gdtAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 GDT loadSplash loadSuccess: " + adPlatformId
                                );
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 GDT loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(5, msg);
                            }
                        }
                );


                break;

            case 7:

                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用科大讯飞SDK开屏功能"
                );
                // As in the other branches, the callback is built inline here, so the failure code
                // 7 is fixed at compile time rather than taken from dataBean.
                kdxfAd = new KdxfSplashAd();
                kdxfAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 KDXF loadSplash loadSuccess: " + adPlatformId
                                );
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 KDXF loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(7, msg);
                            }
                        }
                );
                break;

            case 16:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用快手SDK开屏功能"
                );
                // Case order in the switch does not affect matching: 16 appears before 15, but
                // each is chosen by its value alone.
                kuaishouAd = new KuaishouSplashAd();
                kuaishouAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 快手 loadSplash loadSuccess: " + adPlatformId
                                );
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 快手 loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(16, msg);
                            }
                        }
                );
                break;

            case 15:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用京东SDK开屏功能"
                );
                // jdAd is replaced on each loadAd call with code 15, just like the other fields
                // for their codes.
                jdAd = new JdSplashAd();
                jdAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 京东 loadSplash loadSuccess: " + adPlatformId
                                );
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 京东 loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(15, msg);
                            }
                        }
                );
                break;
            case 11:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用Opt广点通SDK开屏功能"
                );
                // guangdiantongAd is used only by code 11, which keeps it apart from gdtAd under
                // code 5.
                guangdiantongAd = new OptGuangdiantongSplashAd();
                guangdiantongAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 OPT广点通 loadSplash loadSuccess: " + adPlatformId
                                );

                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);

                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 OPT广点通 loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(11, msg);
                            }
                        }
                );

                break;

            case 12:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用Opt头条SDK开屏功能"
                );
                // Code 12 fills toutiaoAd, a field distinct from preloadAd, which code 3 fills.
                toutiaoAd = new OptToutiaoSplashAd();
                toutiaoAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 OPT头条 loadSplash loadSuccess: " + adPlatformId
                                );

                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);

                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 OPT头条 loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(12, msg);
                            }
                        }
                );
                break;
            case 18:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 开始调用Sigmob SDK开屏功能"
                );
                // Code 18 is the last case; no default follows, which is why unmatched codes fall
                // out of the switch silently.
                sigmobAd = new SigmobSplashAd();
                sigmobAd.loadSplash(
                        activity,
                        dataBean,
                        obvaDexAD,
                        mediationSplash,
                        sourceId,
                        adname,
                        new SplashLoadCallback() {
                            @Override
                            public void loadSuccess(int adPlatformId) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 SigMob DnSplashAdNative loadSplash loadSuccess: " + adPlatformId
                                );
                                loadedSource = adPlatformId;
                                listener.onLoadSuccess(loadedSource);
                            }

                            @Override
                            public void loadFail(String msg) {
                                AdLog.log(true,
                                        "DnSplashAdNative联盟实现类 SigMob DnSplashAdNative loadSplash loadFail: " + msg
                                );
                                listener.onLoadFail(18, msg);
                            }
                        }
                );
                break;
        }

    }

    /**
     * Shows the ad held for the given code; from should be a code whose load succeeded, such as
     * the value stored in loadedSource. A matched code logs even when its field is null, and then
     * returns without showing anything.
     */
    public void showSplash(int from) {

        // The value picks a field, not a wrapper object, so showing twice with the same code calls
        // showSplash on the same wrapper twice; what that does is up to the wrapper.
        switch (from) {
            case 1:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 百度"
                );

                // Null when loadAd never ran with code 1 or destroy(1) already cleared it; the log
                // above has still been written in that case.
                if (baiduAd != null) {
                    baiduAd.showSplash();
                }
                break;
            case 3:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 头条"
                );
                // preloadAd is the field that loadAd fills for code 3, so the same code must be
                // used for loading and showing.
                if (preloadAd != null) {
                    preloadAd.showSplash();
                }
                break;

            case 0:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 直客"
                );
                if (zhikeAd != null) {
                    zhikeAd.showSplash();
                }
                break;

            case 5:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 广点通"
                );
                if (gdtAd != null) {
                    gdtAd.showSplash();
                }
                break;


            case 7:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 科大讯飞"
                );
                if (kdxfAd != null) {
                    kdxfAd.showSplash();
                }
                break;

            case 16:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 快手"
                );
                if (kuaishouAd != null) {
                    kuaishouAd.showSplash();
                }
                break;
            case 15:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash 京东"
                );
                if (jdAd != null) {
                    jdAd.showSplash();
                }
                break;
            case 11:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash Opt广点通"
                );
                if (guangdiantongAd != null) {
                    guangdiantongAd.showSplash();
                }
                break;
            case 12:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash Opt头条"
                );
                if (toutiaoAd != null) {
                    toutiaoAd.showSplash();
                }
                break;
            case 18:
                AdLog.log(true,
                        "DnSplashAdNative联盟实现类 showSplash sigmob"
                );
                if (sigmobAd != null) {
                    sigmobAd.showSplash();
                }
                break;

            // Codes outside the ten cases are ignored with no log, unlike matched codes, which
            // always log.
            default:
                break;
        }

    }

    /**
     * Releases the wrapper for one code and clears its field, so later show or destroy calls with
     * that code do nothing until loadAd fills it again. Wrappers held for other codes are
     * untouched, so a caller that loaded several codes must call destroy for each.
     */
    public void destroy(int from) {

        // No default branch: a code outside the ten cases leaves every field as it is.
        switch (from) {

            case 0:
                if (zhikeAd != null) {
                    zhikeAd.destroy();
                    // Clearing the field after destroy keeps showSplash(0) from reaching a wrapper
                    // that has already been torn down.
                    zhikeAd = null;
                }
                break;
            case 1:
                if (baiduAd != null) {
                    baiduAd.destroy();
                    baiduAd = null;
                }
                break;
            case 3:
                if (preloadAd != null) {
                    preloadAd.destroy();
                    preloadAd = null;
                }
                break;
            case 5:
                if (gdtAd != null) {
                    gdtAd.destroy();
                    gdtAd = null;
                }
                break;
            case 7:
                if (kdxfAd != null) {
                    kdxfAd.destroy();
                    kdxfAd = null;
                }
                break;
            case 16:
                if (kuaishouAd != null) {
                    kuaishouAd.destroy();
                    kuaishouAd = null;
                }
                break;
            case 15:
                if (jdAd != null) {
                    jdAd.destroy();
                    jdAd = null;
                }
                break;
            case 11:
                if (guangdiantongAd != null) {
                    guangdiantongAd = null;
                }
                break;
            case 12:
                if (toutiaoAd != null) {
                    toutiaoAd = null;
                }
                break;
            case 18:
                if (sigmobAd != null) {
                    // Calling destroy(18) a second time does nothing, because the null check sees
                    // the field that the first call cleared.
                    sigmobAd.destroy();
                    sigmobAd = null;
                }
                break;

        }

    }
}
