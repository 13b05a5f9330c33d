/*
 * Checks the network client end to end against the stub server. One test swaps the crash-config
 * route's answer and waits until the config manager holds and stores it. The other makes a route
 * refuse and checks that the refusal's code and message reach the callback's error path and not
 * its success path.
 */
package com.obvadex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvadex.common.AppGlobalConfigManager;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.stubserver.StubServer;
import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkClientTest extends AppTestCase {

    @Test
    public void configFetchReachesTheServerAndIsUsed() {
        // The two start-up fetches are answered first, so that their answer cannot follow this one.
        idleUntil(() -> server.requests().stream().filter(r -> r.contains("appGlobalCrashConfig")).count() == 2
                && NetworkClient.OK_HTTP_CLIENT.dispatcher().runningCallsCount() == 0);
        // Requests arriving from now on are answered with refreshInterval 30.
        server.on("/rule/v1/calculate/appGlobalCrashConfig-prod",
                call -> Collections.singletonMap("refreshInterval", 30));
        AppGlobalConfigManager.fetchConfig();
        idleUntil(() -> AppGlobalConfigManager.getInstance().getConfig().refreshInterval == 30);
        // The fetched config is also persisted as text under this key, so its stored form contains
        // the 30.
        assertTrue(SPUtils.getString("app_global_crash_config", "").contains("30"));
    }

    @Test
    public void refusalArrivesAsApiExceptionWithTheServersCode() {
        server.on("/wall/v2/hasTicket", call -> {
            // The refusal echoes the type parameter, so with type 6 the message is "busy 6" and
            // the code is 1001.
            throw new StubServer.Refusal(1001, "busy " + call.param("type"));
        });
        AtomicReference<ApiException> error = new AtomicReference<>();
        AtomicReference<Object> success = new AtomicReference<>();
        NetworkClient.get("https://award.example/wall/v2/hasTicket").params("type", 6)
                .execute(new ResultCallback<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        success.set(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        error.set(e);
                    }
                });
        idleUntil(() -> error.get() != null);
        assertEquals(1001, error.get().getCode());
        assertEquals("busy 6", error.get().getMessage());
        // A refusal calls onError only; onSuccess never runs.
        assertNull(success.get());
    }
}
