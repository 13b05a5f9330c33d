/*
 * Posts a received UserAccountBean into the LiveData given at construction, which is callable from
 * any thread; a failed request posts nothing, so observers keep their last account.
 */
package com.obvadex.game.repository;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.game.bean.UserAccountBean;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

public final class UserAccountCallback extends ResultCallback<UserAccountBean> {

    final GameRepository repository;
    final MutableLiveData liveData;

    public UserAccountCallback(GameRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(UserAccountBean bean) {
        liveData.postValue(bean);
    }

    @Override
    public void onError(ApiException e) {

    }
}
