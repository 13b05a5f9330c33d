// Stand-in (stubs/) for the reward-wall, coupon and lucky-draw servers: the wall's apps with their
// install states, the APK downloads and icons, the coupons of each type, and the user's daily lucky draws.
package com.obvadex.stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IntegralEndpoints {

    /** The wall and draw state of the one user. */
    public static final class State {
        /** The wall's apps as the app reads them; "status" is the last install state reported. */
        public final List<Map<String, Object>> apps = new ArrayList<>();
        /** Lucky draws granted today. */
        public int draws;
        /** Coupon types other than the wall's (1) that were drawn. */
        public final Set<Integer> drawnTicketTypes = new HashSet<>();
    }

    static final int DRAWS_PER_DAY = 10;
    /** The wheel's prizes: {type, value}; type 1 gold, type 2 withdraw coupons. */
    private static final int[][] PRIZES = {{1, 100}, {2, 1}, {1, 200}, {2, 2}, {1, 500}, {2, 1}, {1, 1000}, {2, 3}};

    private IntegralEndpoints() {
    }

    static void register(StubServer server) {
        State state = server.integral;
        addApp(server, "com.example.puzzle", "Puzzle Land", "puzzle");
        addApp(server, "com.example.runner", "Road Runner", "runner");
        server.on("/wall/v2/appList", call -> Map.of("appList", state.apps));
        // Type 1 is the wall's coupon: there while an app is not yet experienced. Any other type
        // (a level's or a box's coupon) can be drawn once.
        server.on("/wall/v2/hasTicket", call -> {
            int type = call.intParam("type", 0);
            boolean has = type == 1 ? state.apps.stream().anyMatch(app -> (int) app.get("status") < 5)
                    : !state.drawnTicketTypes.contains(type);
            return Map.of("hasTicket", has);
        });
        // A first experience (state 5) gives the 3 coupons the wall shows, a later one 1.
        server.on("/wall/v2/appInfo", call -> {
            Map<String, Object> app = state.apps.stream().filter(a -> a.get("pkg").equals(call.param("pkg")))
                    .findFirst().orElseThrow(() -> new StubServer.Refusal(1, "应用不存在"));
            int installState = call.intParam("state", 0);
            if (installState == 5) {
                server.user.tickets += (int) app.get("status") < 5 ? 3 : 1;
            }
            app.put("status", installState);
            return Map.of("appList", state.apps);
        });
        server.on("/wall/v2/drawTicket", call -> {
            int type = call.intParam("type", 0);
            if (type != 1 && !state.drawnTicketTypes.add(type)) {
                throw new StubServer.Refusal(1003, "券已领取");
            }
            server.user.tickets++;
            return Map.of("type", type, "ticket", server.user.tickets);
        });
        server.on("/wall/v2/lottery/list", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < PRIZES.length; i++) {
                items.add(prize(i, null));
            }
            return Map.of("surplus", Math.max(0, DRAWS_PER_DAY - state.draws), "items", items, "hit", hit(state));
        });
        server.on("/wall/v2/grant/bonus", call -> {
            if (state.draws >= DRAWS_PER_DAY) {
                throw new StubServer.Refusal(301, "今日抽奖次数已用完");
            }
            Map<String, Object> hit = hit(state);
            if (!hit.get("uuid").equals(call.param("uuid"))) {
                throw new StubServer.Refusal(302, "奖品已失效");
            }
            if ((int) hit.get("type") == 2) {
                server.user.tickets += (int) hit.get("value");
            } else {
                server.user.gold += (int) hit.get("value");
            }
            state.draws++;
            return Map.of("gold", server.user.gold, "tickets", server.user.tickets);
        });
        server.on("/rule/v1/calculate/zfxhz-adControl-prod", call -> Map.of());
    }

    private static void addApp(StubServer server, String pkg, String name, String file) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("pkg", pkg);
        app.put("name", name);
        app.put("downloadUrl", "https://award.xg.service.example/wall/v2/apk/" + file + ".apk");
        app.put("appIcon", "https://award.xg.service.example/wall/v2/icon/" + file + ".png");
        app.put("type", 1);
        app.put("text", name);
        app.put("desc", "试玩即得提现券");
        app.put("status", 0);
        server.integral.apps.add(app);
        server.on("/wall/v2/apk/" + file + ".apk", call ->
                new StubServer.Raw("application/vnd.android.package-archive", ("APK " + pkg).getBytes(StandardCharsets.UTF_8)));
        // The icon: a solid circle of the app's own colour, kept beside this class.
        server.on("/wall/v2/icon/" + file + ".png", call -> {
            try (InputStream icon = IntegralEndpoints.class.getResourceAsStream(file + ".png")) {
                return new StubServer.Raw("image/png", icon.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The prize the next draw wins: it moves three places on with every draw. */
    private static Map<String, Object> hit(State state) {
        return prize((state.draws * 3 + 1) % PRIZES.length, "draw-" + (state.draws + 1));
    }

    private static Map<String, Object> prize(int index, String uuid) {
        Map<String, Object> prize = new LinkedHashMap<>();
        prize.put("id", index + 1);
        prize.put("type", PRIZES[index][0]);
        prize.put("value", PRIZES[index][1]);
        prize.put("uuid", uuid);
        return prize;
    }
}
