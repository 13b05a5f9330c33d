/*
 * Stores a received UnityRedPacketBean in the shared UnityRedPacketManager instance for other code
 * to read; a failed request leaves the previously stored packet in place.
 */
package com.obvadex.game.repository;

import com.obvadex.game.bean.UnityRedPacketBean;
import com.obvadex.game.manager.UnityRedPacketManager;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

public final class UnityRedPacketCallback extends ResultCallback<UnityRedPacketBean> {

    final GameRepository repository;

    public UnityRedPacketCallback(GameRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(UnityRedPacketBean bean) {
        UnityRedPacketManager.InstanceHolder.getInstance().redPacket = bean;
    }

    @Override
    public void onError(ApiException e) {
    }
}
