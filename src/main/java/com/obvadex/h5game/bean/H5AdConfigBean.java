package com.obvadex.h5game.bean;

import com.dn.sdk.lib.SDKType;

import java.util.List;

/**
 * The H5 game's ad config from the rule server: the reward video and interstitial ad ids to use,
 * first one first.
 */
public class H5AdConfigBean {

    public List<AdID> video;
    public List<AdID> interstitial;

    public static class AdID {
        public String id;
        /** The ad network by the name the SDK gives it (SDKType.DESCRIPTION), e.g. "csj". */
        public String sdkType;

        /** The network named by sdkType; DO_NEWS, the SDK's default, when the name is unknown. */
        public SDKType getSdkType() {
            for (SDKType type : SDKType.values()) {
                if (type.DESCRIPTION.equalsIgnoreCase(sdkType)) {
                    return type;
                }
            }
            return SDKType.DO_NEWS;
        }
    }
}
