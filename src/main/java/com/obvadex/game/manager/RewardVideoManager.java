/*
 * Plays a rewarded video through the ad SDK and forwards selected callbacks to a caller-supplied
 * listener. The wrapper forwards the close, error and reward-verification callbacks only. The show
 * callback is swallowed, and a null listener is tolerated for every forwarded event.
 */
package com.obvadex.game.manager;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;

public final class RewardVideoManager {

    /**
     * Callers receive onAdClose, onError and onRewardVerify; onAdShow never reaches adListener.
     */
    public static void showRewardVideo(FragmentActivity activity, AdVideoListener adListener) {
        // Every call uses the same fixed reward-video ad ID string for the request.
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo("YOUR_REWARD_VIDEO_AD_ID"), new AdVideoListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                // Each forwarded callback null-checks adListener, so callers may pass null and
                // just let the ad play.
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (adListener != null) {
                    adListener.onError(code, message);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // Runs the SDK listener's default handling before forwarding the verification
                // result.
                super.onRewardVerify(rewardVerify);
                if (adListener != null) {
                    adListener.onRewardVerify(rewardVerify);
                }
            }
        });
    }
}
