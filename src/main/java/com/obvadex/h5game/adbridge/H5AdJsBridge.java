/*
 * Lets page JavaScript ask whether an ad is available and request one, and answers by loading
 * javascript: URLs that call window.dk callbacks. checkAd resets the per-ad flags and replies with
 * a fixed JSON. playAd parses the request and posts loadAd to the WebView's thread. loadAd picks a
 * reward video for type 0 or an interstitial for type 2, applies the first configured ad id and
 * loads it through AdLoadManager. The volatile flags are shared between the JavaScript thread and
 * the ad callbacks, and they decide which status a reward video reports.
 */
package com.obvadex.h5game.adbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdType;
import com.dn.sdk.lib.SDKType;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.InterstitialListener;
import com.obvadex.base.utils.GsonUtils;
import com.obvadex.h5game.bean.H5AdConfigBean;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.web.widget.X5WebView;

/**
 * H5 游戏广告 js 接口
 *
 */
public final class H5AdJsBridge{

    private FragmentActivity activity;
    /** jsBridge 需要*/
    X5WebView webView;
    /**
     * Assigned by the activity from the view model's LiveData, and may still be null when an ad is
     * requested.
     */
    public H5AdConfigBean adConfig;
    /**
     * Only checkAd clears these flags. If playAd is called again without checkAd, the previous
     * ad's values remain; for example, adClosed left true makes the next reward video's onAdClose
     * send nothing.
     */
    volatile boolean rewardPlayReported = false;
    volatile boolean adClicked= false;
    volatile boolean adClosed= false;
    volatile boolean rewardVerified = false;

    public H5AdJsBridge(FragmentActivity activity, X5WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public final void checkAd(String json) {
        adClosed = false;
        adClicked = false;
        rewardPlayReported = false;
        rewardVerified = false;
        // JavascriptInterface methods run off the WebView's thread, so the reply is posted there
        // before loadUrl is called.
        webView.post(()-> sendCheckAdResult(json));
    }

    private static final String HAS_AD_DATA = "{\"canClick\":true,\"hasAd\":true,\"platform\":0}";
    private static final String NO_AD_DATA = "{\"canClick\":false,\"hasAd\":false,\"platform\":0}";

    private void sendCheckAdResult(String json) {
        AdPlayRequest adPlay = GsonUtils.getGson().fromJson(json, AdPlayRequest.class);
        // Type 1 answers hasAd false. Every other value, including unknown types, answers hasAd
        // true.
        String data = adPlay.adType == 1 ? NO_AD_DATA : HAS_AD_DATA;
        // The JSON sits inside single quotes, so the page receives it as one string argument.
        String format = String.format("javascript:window.dk.checkAdAppCallBack('%s')", data);
        webView.loadUrl(format);
    }

    @JavascriptInterface
    public final void playAd(String json) {
        // Empty input is ignored, and no callback goes to the page.
        if (TextUtils.isEmpty(json)) return;
        final AdPlayRequest adPlay = GsonUtils.getGson().fromJson(json, AdPlayRequest.class);
        webView.post(()-> loadAd(adPlay));
    }

    private static void applyAdConfig(H5AdConfigBean.AdID adID, RequestInfo info){
        // A configured id and SDK type replace the defaults only while usePassId is false. A null
        // adID leaves them unchanged.
        if(adID !=null && !info.usePassId) {
            info.id=adID.id;
            info.sdkType=adID.getSdkType();
        }
    }
    /**
     * Logs an analytics event with the SDK and ad-type descriptions, the ad id and the request id.
     * Both info.sdkType and info.adType must be set first.
     */
    static void reportAdEvent(RequestInfo info, String event){
        SDKType sdkType = info.sdkType;
        AdType adType = info.adType;
        AnalysisUtils.onEvent(AdLoadManager.getInstance().getApp(),event,sdkType.DESCRIPTION,adType.DESCRIPTION, info.id ,info.requestId);
    }

    private void notifyPlayAdResult(String status, String message, int type) {
        if(webView != null){
            // Status and type go in unquoted as JSON numbers, and the message as a quoted string.
            // For example, status "10001" with type 0 gives
            // {"status":10001,"message":"…","type":0,"platform":0}.
            String data = "{\"status\":"+status+",\"message\":\""+message+"\",\"type\":"+type+",\"platform\":0}";//xxxx-status xxxx-message ,v 类型。
            String format = String.format("javascript:window.dk.playAdAppCallBack('%s')", data);
            webView.loadUrl(format);

        }
    }

    private void loadAd(final AdPlayRequest request) {
        // When the activity is null or finishing, nothing loads and the page gets no callback.
        if(activity==null || activity.isFinishing())return;
        if (request.adType == 0) { //播放激励广告

            final RequestInfo info = new RequestInfo("68441");
            info.adType = AdType.REWARD_VIDEO;
            // applyAdConfig runs before usePassId is set to true, so the configured video id still
            // applies here. Only element 0 of adConfig.video is read.
            if(adConfig!=null && adConfig.video !=null)applyAdConfig(adConfig.video.get(0), info);
            info.usePassId=true;
            reportAdEvent(info, "h5adActivity");
            AdLoadManager.getInstance().loadRewardVideo(activity, info,  new AdVideoListener() {
                @Override
                public final void onAdShow() {
                    // The flag sends status 10000 to the page once per checkAd cycle, while every
                    // show is still logged.
                    if(!rewardPlayReported){
                        notifyPlayAdResult("10000", "激励视频播放", request.adType);
                        rewardPlayReported =true;
                    }
                    reportAdEvent(info, "h5adShow");
                }
                @Override
                public final void onClick() {
                    adClicked=true;
                    reportAdEvent(info, "h5adClick");
                }
                @Override
                public final void onAdClose() {
                    // A repeated close callback is ignored, so the page gets one close result per
                    // ad.
                    if(adClosed)return;
                    reportAdEvent(info, "h5adClose");
                    // Status 10003 needs both a click and a verified reward. For example, a full
                    // watch with no click reports 10001.
                    if(adClicked && rewardVerified) notifyPlayAdResult("10003", "激励视频点击并播放完成", request.adType);
                    else notifyPlayAdResult("10001", "激励视频播放成功", request.adType);
                    adClosed=true;
                }

                @Override
                public final void onRewardVerify(boolean rewardVerify) {
                    // Stores the SDK's verdict, which onAdClose reads later.
                    rewardVerified=rewardVerify;
                    reportAdEvent(info, "h5video_conduct");
                }

                @Override
                public final void onError(int code, String message) {
                    // A load failure reports status -1 with the requested type.
                    notifyPlayAdResult("-1", "激励视频加载失败", request.adType);
                }
            });
        } else if (request.adType == 1) {// 类型 1 不加载广告

        } else if (request.adType == 2) { //播放插屏广告
                final RequestInfo info = new RequestInfo("68430");
                info.adType = AdType.INTERSTITIAL;
                // Only element 0 of adConfig.interstitial is read. Unlike the reward path,
                // usePassId is not set here before the request.
                if(adConfig!=null && adConfig.interstitial !=null)applyAdConfig(adConfig.interstitial.get(0), info);
                reportAdEvent(info, "h5adActivity");
                AdLoadManager.getInstance().loadInterstitial(activity, info, new InterstitialListener() {
                    @Override
                    public void onError(String message) {
                        // Interstitial failures report status -1 with the same message text as
                        // reward-video failures.
                        notifyPlayAdResult("-1", "激励视频加载失败", request.adType);
                    }

                    @Override
                    public void onShow() {
                        // For interstitials, status 10001 is sent on show rather than on close;
                        // onClose only logs and tells the page nothing.
                        notifyPlayAdResult("10001", "插屏广告播放成功", request.adType);
                        reportAdEvent(info, "h5adShow");
                    }

                    @Override
                    public void onClose() {
                        reportAdEvent(info, "h5adClose");
                    }

                    @Override
                    public void OnClick() {
                        reportAdEvent(info, "h5adClick");
                    }
                });

        }

    }

}
