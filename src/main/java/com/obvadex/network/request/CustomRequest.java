package com.obvadex.network.request;

import com.obvadex.base.utils.GsonUtils;

import okhttp3.Request;

/**
 * A request that posts its body as JSON when it has one and is a GET otherwise.
 */
public class CustomRequest extends BaseRequest<CustomRequest> {

    public CustomRequest(String url) {
        super(url);
    }

    public CustomRequest body(Object body) {
        return jsonBody(GsonUtils.getGson().toJson(body));
    }

    @Override
    protected Request.Builder newRequest() {
        if (json == null) {
            return new Request.Builder().url(httpUrl(true)).get();
        }
        return new Request.Builder().url(httpUrl(true)).post(jsonOrEmpty(json));
    }
}
