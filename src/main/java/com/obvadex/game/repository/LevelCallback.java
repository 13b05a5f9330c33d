/*
 * Posts a received LevelBean into the LiveData given at construction; a failed request posts
 * nothing, so observers get no value for it.
 */
package com.obvadex.game.repository;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.game.bean.LevelBean;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

public final class LevelCallback extends ResultCallback<LevelBean> {

    final GameRepository repository;
    final MutableLiveData liveData;

    public LevelCallback(GameRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(LevelBean bean) {
        liveData.postValue(bean);
    }

    @Override
    public void onError(ApiException e) {

    }
}
