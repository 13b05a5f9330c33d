// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: the ad networks a request can
// be served by.
package com.dn.sdk.lib;

public enum SDKType {
    DO_NEWS("donews"),
    CSJ("csj"),
    GDT("gdt");

    /** The name reported in analytics events. */
    public final String DESCRIPTION;

    SDKType(String description) {
        DESCRIPTION = description;
    }
}
