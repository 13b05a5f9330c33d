/*
 * Checks the web game screen reached by router path. open() routes from a plain host activity for
 * a result with request code 101, adds a title extra when one is given, and builds the screen from
 * the captured intent. Tests read the loaded URL, the title bar and the progress, loading and
 * error views. They also call the JavaScript bridge registered as xi9y directly. The bridge
 * answers by loading javascript: URLs into the web view, which loadsWhileIdling collects. The ad
 * manager's video and interstitial counters show whether an ad played.
 */
package com.obvadex.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.lib.SDKType;
import com.google.gson.JsonSyntaxException;
import com.obvadex.h5game.adbridge.H5AdJsBridge;
import com.obvadex.network.down.TokenUtils;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class H5GameActivityTest extends AppTestCase {

    /**
     * The URL the bridge loads to answer playAd, with the JSON reply in place of %s.
     */
    private static final String PLAY = "javascript:window.dk.playAdAppCallBack('%s')";

    /** Routes to the page as the game screen does, with the title extra when not null. */
    private H5GameActivity open(String title) {
        SPUtils.put("token", "t");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = null;
        if (title != null) {
            extras = new Bundle();
            extras.putString("title", title);
        }
        ARouteHelper.routeSkipForResult(host, "/h5game/h5GameActivity", extras, 101);
        // Routing only records the start, so the screen is built from that recorded intent and
        // gets the extras as routing set them.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    private static String titleShown(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.title_bar);
        // Child 0 of the title bar is the back view and child 1 the title text.
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** Runs the main looper task by task; the distinct URLs the web view was asked to load. */
    private static List<String> loadsWhileIdling(WebView webView) {
        List<String> loads = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Starting from the current last URL keeps earlier loads, such as the page itself, out of
        // the list; the same URL loaded twice in a row is counted once.
        String last = shadowOf(webView).getLastLoadedUrl();
        while (!looper.isIdle()) {
            looper.runOneTask();
            String url = shadowOf(webView).getLastLoadedUrl();
            if (!url.equals(last)) {
                loads.add(url);
                last = url;
            }
        }
        return loads;
    }

    @Test
    public void openLoadsTheSignedPageUnderTheRoutedTitleAndBackCloses() {
        // userId and the stored oaid become channelUid and deviceId in the page query. The
        // expected token is built by TokenUtils from those fields and a ptype value, so the URL
        // check also covers the signing.
        SPUtils.put("userId", "u7");
        SPUtils.put("share_util_oaid", "d9");
        H5GameActivity activity = open("Game");
        String token = TokenUtils.createToken("channelId=1100&channelUid=u7&deviceId=d9&ptype=YOUR_PTYPE_SECRET");
        assertEquals("https://smart.xijiuyou.com/#/?ptype=2&channelId=1100&channelUid=u7&deviceId=d9&token=" + token,
                shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("Game", titleShown(activity));
        ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adConfigFromTheRuleServerReachesTheBridge() {
        H5GameActivity activity = open(null);
        H5AdJsBridge bridge = (H5AdJsBridge) shadowOf(webView(activity)).getJavascriptInterface("xi9y");
        // adConfig is filled in after the rule request completes, so the checks wait for it first.
        idleUntil(() -> bridge.adConfig != null);
        assertTrue(server.requests().contains("GET /rule/v1/calculate/zfxhz-game-adControl-prod"));
        assertEquals("h5-video-1", bridge.adConfig.video.get(0).id);
        assertEquals(SDKType.CSJ, bridge.adConfig.video.get(0).getSdkType());
        assertEquals(SDKType.GDT, bridge.adConfig.interstitial.get(0).getSdkType());
    }

    @Test
    public void pageCallsOnXi9yAreAnsweredThroughWindowDk() {
        H5GameActivity activity = open("Game");
        WebView webView = webView(activity);
        H5AdJsBridge bridge = (H5AdJsBridge) shadowOf(webView).getJavascriptInterface("xi9y");
        idleUntil(() -> bridge.adConfig != null);

        // checkAd answers canClick and hasAd false for a = 1 and both true for a = 0; each answer
        // is one javascript: load.
        bridge.checkAd("{\"a\":1}");
        assertEquals(List.of("javascript:window.dk.checkAdAppCallBack('{\"canClick\":false,\"hasAd\":false,\"platform\":0}')"),
                loadsWhileIdling(webView));
        bridge.checkAd("{\"a\":0}");
        assertEquals(List.of("javascript:window.dk.checkAdAppCallBack('{\"canClick\":true,\"hasAd\":true,\"platform\":0}')"),
                loadsWhileIdling(webView));

        int videos = AdLoadManager.getInstance().rewardVideosShown();
        // A video request (a = 0) loads two callbacks, status 10000 as it starts and 10001 on
        // success, and plays one reward video.
        bridge.playAd("{\"a\":0}");
        assertEquals(List.of(
                String.format(PLAY, "{\"status\":10000,\"message\":\"激励视频播放\",\"type\":0,\"platform\":0}"),
                String.format(PLAY, "{\"status\":10001,\"message\":\"激励视频播放成功\",\"type\":0,\"platform\":0}")),
                loadsWhileIdling(webView));
        assertEquals(videos + 1, AdLoadManager.getInstance().rewardVideosShown());

        int interstitials = AdLoadManager.getInstance().interstitialsShown();
        // An interstitial request (a = 2) loads only the success callback and shows one
        // interstitial.
        bridge.playAd("{\"a\":2}");
        assertEquals(List.of(String.format(PLAY, "{\"status\":10001,\"message\":\"插屏广告播放成功\",\"type\":2,\"platform\":0}")),
                loadsWhileIdling(webView));
        assertEquals(interstitials + 1, AdLoadManager.getInstance().interstitialsShown());
    }

    @Test
    public void badPlayAdJsonPlaysNothing() {
        H5GameActivity activity = open("Game");
        WebView webView = webView(activity);
        H5AdJsBridge bridge = (H5AdJsBridge) shadowOf(webView).getJavascriptInterface("xi9y");
        int videos = AdLoadManager.getInstance().rewardVideosShown();
        // An empty argument returns without effect, while text that is not JSON throws Gson's
        // JsonSyntaxException to the caller. Either way no video plays and the page URL remains
        // the last load.
        bridge.playAd("");
        assertThrows(JsonSyntaxException.class, () -> bridge.playAd("not json"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(videos, AdLoadManager.getInstance().rewardVideosShown());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void pageEventsReachTheScreen() {
        H5GameActivity activity = open(null);
        WebView webView = webView(activity);
        // The client callbacks are driven by hand: progress goes to the progress bar and a page
        // title replaces the title when none was routed. A finished page hides the loading view
        // and an error shows the error view.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Page");
        assertEquals("Page", titleShown(activity));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "about:blank");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());

        // With a routed title, the page's own title is ignored.
        H5GameActivity titled = open("Game");
        shadowOf(webView(titled)).getWebChromeClient().onReceivedTitle(webView(titled), "Page");
        assertEquals("Game", titleShown(titled));
    }
}
