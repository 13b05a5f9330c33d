// Stand-in (stubs/) for the coupon-center server: the center's page (coupons held, the reward
// wall's apps still to try, the tasks, the reward video's state) and the coupon a watched video gives.
package com.obvadex.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CouponEndpoints {

    /** The user's video coupons of the day. */
    public static final class State {
        public LocalDate day = LocalDate.now();
        /** Video coupons claimed on day. */
        public int videoClaims;
        /** When the next video may be watched (epoch ms). */
        public long nextVideoAt;
    }

    public static final int VIDEOS_PER_DAY = 5;
    public static final int SECONDS_BETWEEN_VIDEOS = 30;

    private CouponEndpoints() {
    }

    static void register(StubServer server) {
        State state = server.coupon;
        server.on("/wall/v2/ticket/center", call -> {
            newDay(state);
            List<Object> logos = new ArrayList<>();
            int tried = 0;
            for (Map<String, Object> app : server.integral.apps) {
                if ((int) app.get("status") < 5) {
                    logos.add(app.get("appIcon"));
                } else {
                    tried++;
                }
            }
            long wait = Math.max(0, state.nextVideoAt - System.currentTimeMillis());
            return Map.of("ticket", server.user.tickets,
                    "app", Map.of("appLogos", logos),
                    "task", Map.of("list", List.of(
                            Map.of("title", "看视频领提现券", "desc", state.videoClaims + "/" + VIDEOS_PER_DAY),
                            Map.of("title", "试玩应用领提现券", "desc", tried + "/" + server.integral.apps.size()))),
                    "video", Map.of("status", state.videoClaims >= VIDEOS_PER_DAY ? 2 : 1,
                            "second", (int) ((wait + 999) / 1000)));
        });
        server.on("/wall/v2/ticket/video", call -> {
            newDay(state);
            if (state.videoClaims >= VIDEOS_PER_DAY) {
                throw new StubServer.Refusal(201, "今日奖券领取已达上限");
            }
            state.videoClaims++;
            state.nextVideoAt = System.currentTimeMillis() + SECONDS_BETWEEN_VIDEOS * 1000L;
            server.user.tickets++;
            return Map.of("ticket", server.user.tickets);
        });
    }

    private static void newDay(State state) {
        if (!LocalDate.now().equals(state.day)) {
            state.day = LocalDate.now();
            state.videoClaims = 0;
        }
    }
}
