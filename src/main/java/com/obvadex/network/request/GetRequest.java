package com.obvadex.network.request;

import okhttp3.Request;

/**
 * A GET; params go into the query.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest() {
        return new Request.Builder().url(httpUrl(true)).get();
    }
}
