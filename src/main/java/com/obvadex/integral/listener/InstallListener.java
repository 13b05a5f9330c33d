package com.obvadex.integral.listener;

/**
 * Told what happens to a wall app after its row was tapped.
 */
public interface InstallListener {

    void onInstalled();

    void onRewardReady();
}
