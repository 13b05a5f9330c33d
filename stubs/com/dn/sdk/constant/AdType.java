// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: the kinds of ad the app asks for.
package com.dn.sdk.constant;

public enum AdType {
    REWARD_VIDEO("reward_video"),
    INTERSTITIAL("interstitial");

    /** The name reported in analytics events. */
    public final String DESCRIPTION;

    AdType(String description) {
        DESCRIPTION = description;
    }
}
