package com.obvadex.network.callback;

import com.obvadex.network.exception.ApiException;

/**
 * Receives one request's outcome on the main thread. The answer's "data" is parsed into this
 * callback's type argument (Object when it has none). onStart runs before the request is sent;
 * then either onSuccess followed by onCompleteOk, or onError; onCompleted runs last either way.
 */
public abstract class ResultCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    public void onCompleteOk() {
    }

    public void onCompleted() {
    }
}
