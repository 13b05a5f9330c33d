/*
 * Loads a splash ad by walking a list of tiers: each tier is a list of ad entries handed to a
 * SplashAdLoader, and when a tier fails the next one is tried until one loads or the tiers run
 * out. The splashType string picks the listener kind and the show path: with "1" the ad is shown
 * as soon as it loads, and with "2" the listener is told it loaded, after which the caller uses
 * showSplash and onDestroy. listPosition, the winning loader and its source code live in fields
 * shared by the load callback and those two methods.
 */
package com.obvadex.admediation.bean;

import android.app.Activity;

import com.obvadex.ad.splash.SingleAdLoader;
import com.obvadex.ad.splash.SplashAdCallback;
import com.obvadex.ad.splash.SplashAdLoader;
import com.obvadex.ad.utils.AdLog;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.List;

public class DnSplashImplAd {


    /**
     * Tiers of ad entries, tried in order; listPosition indexes into it.
     */
    private List<List<NewAdInfo.DataBean>> parlList;
    private List<NewAdInfo.DataBean> dataBeanList;

    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener splashADListener;

    /**
     * Index of the tier being tried; raised on each failure and set back to 0 on success, so a
     * later loadSplash call starts again from the first tier.
     */
    private int listPosition = 0;
    private String splashTypeValue;
    private SingleAdLoader dnSplashAd;
    private int unionAdFrom;

    /**
     * @param activity              当前界面
     * @param partList              最新的平级 ad集合
     * @param obvaDexAD             广告的顶层数据
     * @param adListener            开屏回调监听
     * @param sourceId              position id passed on to each loader
     * @param parallel              每层随机数据的最大条数
     * @param splashType            开屏样式 ： 1 传统  2 新样式
     */
    public void loadSplash(Activity activity, List<List<NewAdInfo.DataBean>> partList, final ObvaDexAD obvaDexAD
            , final Object adListener, final String sourceId, final int parallel, final String splashType) {
        this.parlList = partList;
        // An empty partList, or a position past the end, throws here before any loader starts.
        dataBeanList = parlList.get(listPosition);
        splashTypeValue = splashType;
        AdLog.log(true, "DnSplashImplAd最终实现类 开始预加载开屏广告！");
        // adListener must match splashType: a SplashListener for "1" and a SplashADListener for
        // any other value, or the cast throws.
        if (splashTypeValue.equals("1")) {
            this.splashListener = (ObvaDexAdNative.SplashListener) adListener;
        } else {
            this.splashADListener = (ObvaDexAdNative.SplashADListener) adListener;
        }

        SplashAdLoader splashAdLoader = new SplashAdLoader();
        splashAdLoader.load(activity, obvaDexAD, dataBeanList, sourceId, adListener, splashType, new SplashAdCallback() {

            @Override
            public void loadSuccess(SingleAdLoader loader, int adFrom) {
                AdLog.log(true, "DnSplashImplAd最终实现类 loadSuccess  adFrom:" + adFrom);
                listPosition = 0;  //列表置零
                unionAdFrom = adFrom;
                dnSplashAd = loader;
                // Type "2" only reports the load, and the caller shows the ad later through
                // showSplash; any other type shows it at once.
                if (splashTypeValue.equals("2")) {
                    splashADListener.onSplashAdLoad(DnSplashImplAd.this);
                } else {
                    dnSplashAd.showAd(unionAdFrom);
                }
            }

            @Override
            public void loadFail(String errMsg) {
                AdLog.log(true, "DnSplashImplAd最终实现类 loadFail  errMsg:" + errMsg);
                // Example: with three tiers, failures at tiers 0 and 1 retry with tiers 1 and 2; a
                // failure at tier 2 makes listPosition 3, which ends the retries and reports
                // onNoAD.
                listPosition++;
                if (listPosition < parlList.size()) {
                    if (splashTypeValue.equals("1")) {
                        // Passes the stored listener of the matching kind, so the retry casts the
                        // same object again.
                        loadSplash(activity, partList, obvaDexAD, splashListener, sourceId, parallel, splashTypeValue);
                    } else {
                        loadSplash(activity, partList, obvaDexAD, splashADListener, sourceId, parallel, splashTypeValue);
                    }

                } else {
                    AdLog.print("开屏广告加载失败 errMsg:" + errMsg);
                    if (splashTypeValue.equals("2")) {
                        splashADListener.onNoAD(errMsg);
                    } else {
                        splashListener.onNoAD(errMsg);
                    }
                    AdLog.log(true, "DnSplashImplAd 最上层 loadSuccess  loadFail:" + errMsg);
                }
            }
        });
    }

    /**
     *   销毁广告
     */
    public void onDestroy(){
        AdLog.log(true, "DnSplashImplAd最终实现类Splash onDestroy:");
        // Only type "2" keeps the loader for later use; for other types, or before a load
        // succeeds, nothing is destroyed.
        if (splashTypeValue.equals("2")) {
            if (dnSplashAd != null) {
                dnSplashAd.destroyAd(unionAdFrom);
            }
        }
    }

    /**
     *  开屏预加载成功后，展示广告
     */
    public void showSplash() {
        AdLog.log(true, "DnSplashImplAd最终实现类 开屏预加载成功后 showSplash:");
        // unionAdFrom is the source code received in loadSuccess and tells the loader which source
        // produced the ad.
        if (splashTypeValue.equals("2")) {
            if (dnSplashAd != null) {
                dnSplashAd.showAd(unionAdFrom);
            }
        }
    }
}
