// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: what one ad request asks for.
package com.dn.sdk.bean;

import android.view.ViewGroup;

import com.dn.sdk.constant.AdType;
import com.dn.sdk.lib.SDKType;

public class RequestInfo {

    public String id;
    public String requestId;
    public AdType adType;
    public SDKType sdkType = SDKType.DO_NEWS;
    /** When true the id given here is kept instead of one from a server ad config. */
    public boolean usePassId;
    /** Width of a feed ad in dp; 0 means the container's width. */
    public float width;
    /** Height of a feed ad in dp; 0 means as high as its content. */
    public float height;
    /** Where a feed ad is put. */
    public ViewGroup container;

    public RequestInfo(String id) {
        this.id = id;
    }
}
