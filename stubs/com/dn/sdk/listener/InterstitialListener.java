// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: the callbacks of an interstitial.
package com.dn.sdk.listener;

public interface InterstitialListener {

    void onError(String message);

    void onShow();

    void onClose();

    void OnClick();
}
