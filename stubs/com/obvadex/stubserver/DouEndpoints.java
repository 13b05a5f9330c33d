// Stand-in (stubs/) for the servers of the level screens (dou and game): the level map and its
// rewards (spin/*) and the user's account (wall/v2/getUserAttach, with the user's place in the
// ranking), answered from StubServer.user.
package com.obvadex.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DouEndpoints {

    /** Levels on the map. Every tenth unlocks a cash-out; 3, 8, 13, ... hold a box. */
    private static final int LEVELS = 30;
    /** Gold of one passed level, paid twice over by double_gold_coins: once, then as its double. */
    private static final int PASS_REWARD = 10;

    private DouEndpoints() {
    }

    private static boolean isBox(int level) {
        return level % 5 == 3;
    }

    /** 2: withdraw coupons, 1: gold. */
    private static int boxType(int level) {
        return level % 10 == 8 ? 2 : 1;
    }

    private static int treasureReward(int level) {
        return boxType(level) == 2 ? 1 : 100;
    }

    static void register(StubServer server) {
        StubServer.User user = server.user;
        Set<Integer> openedBoxes = new HashSet<>();
        Map<Integer, Integer> rewardsPaid = new HashMap<>();

        server.on("/spin/get_stage", call -> {
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int id = 1; id <= LEVELS; id++) {
                Map<String, Object> level = new LinkedHashMap<>();
                level.put("levelId", id);
                level.put("isCashOut", id % 10 == 0 ? 1 : 0);
                level.put("isBox", isBox(id) && !openedBoxes.contains(id) ? 1 : 0);
                level.put("boxType", boxType(id));
                level.put("treasureReward", treasureReward(id));
                level.put("passReward", PASS_REWARD);
                levels.add(level);
            }
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("currentLevel", user.currentLevel);
            stage.put("levelDataList", levels);
            return stage;
        });
        server.on("/spin/update_user_stage", call -> {
            user.currentLevel = call.intParam("gold_cron_id", user.currentLevel);
            return null;
        });
        server.on("/spin/double_gold_coins", call -> {
            int paid = rewardsPaid.merge(call.intParam("gold_cron_id", 0), 1, Integer::sum);
            if (paid > 2) {
                throw new StubServer.Refusal(1001, "奖励已领取");
            }
            user.gold += PASS_REWARD;
            Map<String, Object> reward = new LinkedHashMap<>();
            reward.put("amount", paid * PASS_REWARD);
            return reward;
        });
        server.on("/spin/open_box", call -> {
            int level = call.intParam("gold_cron_id", 0);
            if (!isBox(level) || !openedBoxes.add(level)) {
                throw new StubServer.Refusal(1002, "宝箱已开启");
            }
            if (boxType(level) == 2) {
                user.tickets += treasureReward(level);
            } else {
                user.gold += treasureReward(level);
            }
            return null;
        });
        server.on("/wall/v2/getUserAttach", call -> {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("money", user.money);
            account.put("ticket", user.tickets);
            account.put("rank", RankingEndpoints.place(user));
            return account;
        });
    }
}
