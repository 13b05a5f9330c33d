/*
 * Adapter that passes each success or error unchanged to a wrapped ResultCallback and adds no
 * handling of its own.
 */
package com.obvadex.integral.api;

import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

/**
 * Hands the answer of wall/v2/grant/bonus to the draw dialog's callback.
 */
public class GrantBonusCallback extends ResultCallback<Object> {

    private final ResultCallback<Object> callback;

    /**
     * Takes a raw ResultCallback and stores it as ResultCallback<Object>, hence the suppressed
     * unchecked warning. The callback must be non-null, because both methods call it without a
     * check.
     */
    @SuppressWarnings("unchecked")
    public GrantBonusCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(ApiException e) {
        callback.onError(e);
    }
}
