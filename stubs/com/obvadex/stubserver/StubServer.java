// Stand-in (stubs/) for the app's servers, which this program cannot reach: one small HTTP server
// (JDK only) on this machine that answers every endpoint the app calls, from an in-memory state.
package com.obvadex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.network.NetworkClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * start() listens on 127.0.0.1 and sets the network layer's system property "obvadex.server" to
 * this server, so every request of the app comes here whatever host its URL names. Answers use
 * the app's envelope {"code":0,"msg":"ok","data":...}; a refusal answers its own code and message.
 * Each module's endpoints are registered by its own *Endpoints class.
 */
public final class StubServer {

    /** One endpoint: the answer's data, a {@link Raw} body, or a {@link Refusal}. */
    public interface Endpoint {
        Object handle(Call call) throws Refusal;
    }

    /** A request as an endpoint sees it. */
    public static final class Call {
        public final Map<String, String> query;
        public final JsonObject body;

        Call(Map<String, String> query, JsonObject body) {
            this.query = query;
            this.body = body;
        }

        /** A parameter from the JSON body, else the query or a form body; null when absent. */
        public String param(String name) {
            JsonElement element = body.get(name);
            if (element != null && !element.isJsonNull()) {
                return element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
            return query.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = param(name);
            return value == null || value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
        }
    }

    /** A refused request: answered with this code and message in the envelope. */
    public static final class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is, for downloads. */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** What the one user of this server holds; the endpoints of every module share it. */
    public static final class User {
        public String nickname = "Player";
        /** Gold coins. */
        public int gold = 0;
        /** Cash balance in yuan, as text. */
        public String money = "0.00";
        /** Withdraw coupons. */
        public int tickets = 0;
        /** The level the user plays now. */
        public int currentLevel = 1;
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final User user = new User();
    public final IntegralEndpoints.State integral = new IntegralEndpoints.State();
    public final CouponEndpoints.State coupon = new CouponEndpoints.State();
    private HttpServer server;

    public StubServer() {
        ConfigEndpoints.register(this);
        H5gameEndpoints.register(this);
        RankingEndpoints.register(this);
        IntegralEndpoints.register(this);
        MineEndpoints.register(this);
        DouEndpoints.register(this);
        CouponEndpoints.register(this);
        GameEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on a free port of 127.0.0.1 and points the app's network layer at it. */
    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(NetworkClient.SERVER_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        System.clearProperty(NetworkClient.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** "METHOD /path" of each request served, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/json") && !text.isBlank()) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        } else if (!text.isBlank()) {
            query.putAll(parseForm(text));
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (this) {
                data = endpoint.handle(new Call(query, body));
            }
            if (data instanceof Raw) {
                send(exchange, 200, ((Raw) data).contentType, ((Raw) data).bytes);
                return;
            }
            envelope.put("code", 0);
            envelope.put("msg", "ok");
            envelope.put("data", data);
        } catch (Refusal refusal) {
            envelope.put("code", refusal.code);
            envelope.put("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8",
                gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
