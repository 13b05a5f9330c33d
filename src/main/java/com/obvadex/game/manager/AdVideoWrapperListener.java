package com.obvadex.game.manager;

import com.dn.sdk.listener.AdVideoListener;

/**
 * A reward video listener for callers that only need to know when the video closes.
 */
public abstract class AdVideoWrapperListener extends AdVideoListener {

    @Override
    public void onAdShow() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
