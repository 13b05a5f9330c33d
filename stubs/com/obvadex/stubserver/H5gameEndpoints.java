// Stand-in (stubs/) for the ad rule server that gives the H5 game page its ad config.
package com.obvadex.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class H5gameEndpoints {

    private H5gameEndpoints() {
    }

    static void register(StubServer server) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("video", ads("h5-video-1", "csj"));
        config.put("interstitial", ads("h5-interstitial-1", "gdt"));
        server.on("/rule/v1/calculate/zfxhz-game-adControl-prod", call -> config);
    }

    private static List<Map<String, String>> ads(String id, String sdkType) {
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("sdkType", sdkType);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(ad);
        return list;
    }
}
