package com.obvadex.network;

import com.obvadex.network.request.CustomRequest;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Entry point of the network layer: a GET, a POST, or a request that posts its body when it has
 * one. Every call goes over one OkHttp client.
 *
 * <p>When the system property {@value #SERVER_PROPERTY} is set (for example
 * "http://127.0.0.1:8080"), every request goes to that server instead of the host in its URL; path
 * and query stay.
 */
public final class NetworkClient {

    public static final String SERVER_PROPERTY = "obvadex.server";

    public static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private NetworkClient() {
    }

    /**
     * The URL to call for url: the same path and query on the server that {@link #SERVER_PROPERTY}
     * names, when it is set.
     */
    public static HttpUrl resolve(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return parsed;
        }
        HttpUrl target = HttpUrl.get(server);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static CustomRequest request(String url) {
        return new CustomRequest(url);
    }
}
