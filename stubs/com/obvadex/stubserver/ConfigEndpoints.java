// Stand-in (stubs/) for the app's config rule server: the global config that AppGlobalConfigManager
// fetches at start.
package com.obvadex.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class ConfigEndpoints {

    private ConfigEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/rule/v1/calculate/appGlobalCrashConfig-prod", call -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("refreshInterval", 600);
            return config;
        });
    }
}
