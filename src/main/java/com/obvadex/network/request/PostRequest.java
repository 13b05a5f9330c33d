package com.obvadex.network.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST of the JSON body when one is set, otherwise of the params as a form.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest() {
        RequestBody body;
        if (json != null || params.isEmpty()) {
            body = jsonOrEmpty(json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(httpUrl(false)).post(body);
    }
}
