package com.obvadex.network.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.base.utils.GsonUtils;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.base.AppContext;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request being built: chained setters, then execute(callback). Every answer is the envelope
 * {"code": 0, "msg": "...", "data": ...}: code 0 hands data to onSuccess, any other code becomes an
 * ApiException with the server's code and message.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();
    protected String json;
    private boolean showToast;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /**
     * The app asks every request to skip the cache, and this layer keeps none.
     */
    public R cacheMode(CacheMode cacheMode) {
        return self();
    }

    public R params(String key, Object value) {
        params.put(key, value);
        return self();
    }

    public R jsonBody(String json) {
        this.json = json;
        return self();
    }

    /**
     * Shows the error message as a toast when the request fails.
     */
    public R isShowToast(boolean showToast) {
        this.showToast = showToast;
        return self();
    }

    /**
     * Ends the chain; the request is ready to execute.
     */
    public R build() {
        return self();
    }

    protected abstract Request.Builder newRequest();

    /**
     * The URL with params in its query, sent to the server that {@link NetworkClient#SERVER_PROPERTY}
     * names when it is set.
     */
    protected HttpUrl httpUrl(boolean paramsInQuery) {
        HttpUrl.Builder builder = NetworkClient.resolve(url).newBuilder();
        if (paramsInQuery) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * Sends the request; the callback runs on the main thread. Disposing the result cancels the
     * call, and the callback then hears nothing more.
     */
    public <T> Disposable execute(ResultCallback<T> callback) {
        Call call = NetworkClient.OK_HTTP_CLIENT.newCall(newRequest().build());
        Disposable disposable = Disposables.fromAction(call::cancel);
        callback.onStart();
        Type type = dataType(callback);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(disposable, callback, null, new ApiException(ApiException.NETWORK_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object data = null;
                ApiException error = null;
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        error = new ApiException(response.code(), "HTTP " + response.code());
                    } else {
                        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                        int code = envelope.has("code") ? envelope.get("code").getAsInt() : 0;
                        if (code != 0) {
                            JsonElement msg = envelope.get("msg");
                            error = new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                        } else {
                            JsonElement element = envelope.get("data");
                            data = element == null || element.isJsonNull() ? null
                                    : GsonUtils.getGson().fromJson(element, type);
                        }
                    }
                } catch (Exception e) {
                    error = new ApiException(ApiException.PARSE_ERROR, e.getMessage());
                } finally {
                    response.close();
                }
                deliver(disposable, callback, data, error);
            }
        });
        return disposable;
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(Disposable disposable, ResultCallback<T> callback, Object data, ApiException error) {
        MAIN.post(() -> {
            if (disposable.isDisposed()) {
                return;
            }
            if (error == null) {
                callback.onSuccess((T) data);
                callback.onCompleteOk();
            } else {
                if (showToast) {
                    ToastUtil.show(AppContext.getContext(), error.getMessage());
                }
                callback.onError(error);
            }
            callback.onCompleted();
        });
    }

    /**
     * The type argument that the callback's class gives to ResultCallback; Object when raw.
     */
    private static Type dataType(ResultCallback<?> callback) {
        Class<?> cls = callback.getClass();
        while (cls != null && cls.getSuperclass() != ResultCallback.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null && cls.getGenericSuperclass() instanceof ParameterizedType) {
            Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
            if (type instanceof Class || type instanceof ParameterizedType) {
                return type;
            }
        }
        return Object.class;
    }

    static RequestBody jsonOrEmpty(String json) {
        return RequestBody.create(json == null ? "{}" : json, JSON);
    }
}
