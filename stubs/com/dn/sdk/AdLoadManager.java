// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: every ad "plays" at once on the
// main thread through its listener, and a feed ad is a plain labelled view.
package com.dn.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.InterstitialListener;

public class AdLoadManager {

    private static final AdLoadManager INSTANCE = new AdLoadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application app;
    private int rewardVideosShown;
    private int interstitialsShown;

    private AdLoadManager() {
    }

    public static AdLoadManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app, boolean debug) {
        this.app = app;
    }

    /** The application given to init, or null before it. */
    public Application getApp() {
        return app;
    }

    /**
     * Plays a reward video: onAdShow, onRewardVerify(true), then onAdClose, each posted to the main
     * looper; onError(-1, ...) instead when the activity is gone.
     */
    public void loadRewardVideo(Activity activity, RequestInfo info, AdVideoListener listener) {
        if (!isAvailable(activity)) {
            mainHandler.post(() -> listener.onError(-1, "activity not available"));
            return;
        }
        mainHandler.post(() -> {
            rewardVideosShown++;
            listener.onAdShow();
        });
        mainHandler.post(() -> listener.onRewardVerify(true));
        mainHandler.post(listener::onAdClose);
    }

    /** The two flags (their meaning is not known from the callers) change nothing here. */
    public void loadRewardVideo(Activity activity, boolean option1, boolean option2, RequestInfo info,
            AdVideoListener listener) {
        loadRewardVideo(activity, info, listener);
    }

    /** Shows an interstitial: onShow then onClose, posted to the main looper; onError when the activity is gone. */
    public void loadInterstitial(Activity activity, RequestInfo info, InterstitialListener listener) {
        if (!isAvailable(activity)) {
            mainHandler.post(() -> listener.onError("activity not available"));
            return;
        }
        mainHandler.post(() -> {
            interstitialsShown++;
            listener.onShow();
        });
        mainHandler.post(listener::onClose);
    }

    /** Puts a plain "Ad" view into info.container (if any), sized from info.width/height in dp. */
    public void loadNewsFeedTemplate(Activity activity, RequestInfo info, Object listener) {
        if (!isAvailable(activity) || info.container == null) {
            return;
        }
        mainHandler.post(() -> {
            TextView ad = new TextView(activity);
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.DKGRAY);
            ad.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            int width = info.width > 0 ? dpToPx(activity, info.width) : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = info.height > 0 ? dpToPx(activity, info.height) : ViewGroup.LayoutParams.WRAP_CONTENT;
            info.container.addView(ad, new ViewGroup.LayoutParams(width, height));
        });
    }

    public int rewardVideosShown() {
        return rewardVideosShown;
    }

    public int interstitialsShown() {
        return interstitialsShown;
    }

    private static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    private static int dpToPx(Activity activity, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics()));
    }
}
