/*
 * Fetches an ad control configuration over HTTP and hands it to the UI through LiveData. The
 * request URL joins a fixed rules endpoint, a slot name, the shared common parameters and, when
 * one is saved, a stored user tag. The request bypasses the cache. Its disposable is registered
 * with the model, and only a non-null response reaches the LiveData.
 */
package com.obvadex.h5game.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.h5game.bean.H5AdConfigBean;
import com.obvadex.h5game.model.H5GameModel;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.UrlUtils;

public class H5GameViewModel extends BaseLiveDataViewModel<H5GameModel> {

    @Override
    public H5GameModel createModel() {
        return new H5GameModel();
    }

    /**
     * 获取配置信息
     */
    public MutableLiveData<H5AdConfigBean> getAdControlConfig() {

        final String SECOND_GAME_AD_SLOT = "zfxhz-game-adControl-prod";
        final String TAG = "H5GameModel";

        final String APP_BASE_URL = "https://ad-rules.example/rule/v1/calculate/";

        // Returned before the request finishes, so callers must observe it. It stays empty on
        // error or on a null response.
        MutableLiveData<H5AdConfigBean> data = new MutableLiveData<>();
        StringBuilder url = new StringBuilder(APP_BASE_URL).append(SECOND_GAME_AD_SLOT);
        StringBuilder params = new StringBuilder().append(UrlUtils.getCommonParams());
        // Yields null when no tag was saved, in which case nothing extra is appended.
        String keyTag = SPUtils.getString("user_tag", null);
        if (keyTag != null) {
            params.append("&").append(keyTag);
        }
        url.append(params);

        GetRequest request = NetworkClient.get(url.toString());
        // Registering the disposable with the model lets the pending request be disposed together
        // with the model's other work.
        mModel.addDisposable(request.cacheMode(CacheMode.NO_CACHE).build().execute(new ResultCallback<H5AdConfigBean>() {
            @Override
            public void onSuccess(H5AdConfigBean response) {
                if (response != null) {
                    // postValue is used because it is safe from any thread, unlike setValue.
                    data.postValue(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures are only logged. Observers receive nothing and no retry happens.
                Log.e(TAG, "onError " + e.getMessage());
            }
        }));

        return data;
    }
}
