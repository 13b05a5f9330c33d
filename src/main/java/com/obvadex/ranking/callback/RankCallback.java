package com.obvadex.ranking.callback;

import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.ranking.bean.RankBean;

/**
 * Passes a loaded {@link RankBean} on to the wrapped callback; errors are ignored.
 */
public final class RankCallback extends ResultCallback<RankBean> {

    /**
     * May be null, in which case onSuccess drops the result.
     */
    final ResultCallback callback;

    public RankCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Errors stop here, so the wrapped callback never sees onError.
     */
    @Override
    public final void onError(ApiException exception) {
    }

    @Override
    public final void onSuccess(RankBean rankBean) {
        if (callback != null) {
            callback.onSuccess(rankBean);
        }
    }
}
