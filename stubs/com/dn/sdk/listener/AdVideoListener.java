// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: the callbacks of a reward video.
package com.dn.sdk.listener;

public abstract class AdVideoListener {

    public abstract void onAdShow();

    public abstract void onAdClose();

    public abstract void onError(int code, String message);

    /** Called when the video has played far enough to earn the reward. */
    public void onRewardVerify(boolean rewardVerify) {
    }

    public void onClick() {
    }
}
