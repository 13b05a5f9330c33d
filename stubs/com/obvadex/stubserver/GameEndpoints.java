// Stand-in (stubs/) for the game's servers (stage and award hosts): the level map and the user's
// stage, pass rewards, boxes, account and the in-game red packet. The coupon paths
// (wall/v2/hasTicket, drawTicket) are the wall's, in IntegralEndpoints.
package com.obvadex.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Thirty levels: every tenth pays a cash-out, levels 5, 15 and 25 hold a box (15 a withdraw
 * coupon, the others gold). A level's pass reward is paid once, then once more as its double.
 */
final class GameEndpoints {

    static final int LEVEL_COUNT = 30;
    static final int RED_PACKET_GOLD = 100;

    private final Set<Integer> openedBoxes = new HashSet<>();
    private final Map<Integer, Integer> rewardsPaid = new HashMap<>();
    private int redPacketId = 1;

    private GameEndpoints() {
    }

    static void register(StubServer server) {
        GameEndpoints game = new GameEndpoints();
        StubServer.User user = server.user;
        server.on("/spin/get_stage", call -> game.stage(user));
        server.on("/spin/update_user_stage", call -> {
            user.currentLevel = Math.min(call.intParam("gold_cron_id", user.currentLevel), LEVEL_COUNT);
            return null;
        });
        server.on("/spin/double_gold_coins", call -> {
            int level = call.intParam("gold_cron_id", 0);
            int paid = game.rewardsPaid.getOrDefault(level, 0);
            if (level < 1 || level > LEVEL_COUNT || paid >= 2) {
                throw new StubServer.Refusal(1001, "奖励已领取");
            }
            game.rewardsPaid.put(level, paid + 1);
            user.gold += passReward(level);
            return mapOf("amount", passReward(level) * (paid + 1));
        });
        server.on("/spin/open_box", call -> {
            int level = call.intParam("gold_cron_id", 0);
            if (!isBox(level) || !game.openedBoxes.add(level)) {
                throw new StubServer.Refusal(1002, "宝箱已打开");
            }
            if (boxType(level) == 2) {
                user.tickets += treasureReward(level);
            } else {
                user.gold += treasureReward(level);
            }
            return null;
        });
        server.on("/wall/v2/getUserAttach", call -> {
            Map<String, Object> account = mapOf("money", user.money);
            account.put("ticket", user.tickets);
            account.put("rank", user.rank);
            return account;
        });
        server.on("/wall/v1/getGold", call -> {
            Map<String, Object> packet = mapOf("id", game.redPacketId);
            packet.put("value", RED_PACKET_GOLD);
            return packet;
        });
        server.on("/wall/v1/drawGold", call -> {
            if (call.intParam("id", 0) != game.redPacketId) {
                throw new StubServer.Refusal(1004, "红包已领取");
            }
            user.gold += RED_PACKET_GOLD;
            game.redPacketId++;
            return null;
        });
    }

    private Map<String, Object> stage(StubServer.User user) {
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int level = 1; level <= LEVEL_COUNT; level++) {
            Map<String, Object> data = mapOf("levelId", level);
            data.put("isCashOut", level % 10 == 0 ? 1 : 0);
            data.put("isBox", isBox(level) && !openedBoxes.contains(level) ? 1 : 0);
            data.put("boxType", boxType(level));
            data.put("treasureReward", treasureReward(level));
            data.put("passReward", passReward(level));
            levels.add(data);
        }
        Map<String, Object> stage = mapOf("currentLevel", user.currentLevel);
        stage.put("levelDataList", levels);
        return stage;
    }

    static boolean isBox(int level) {
        return level % 10 == 5;
    }

    /** 2: a withdraw coupon, 1: gold. */
    static int boxType(int level) {
        return level % 20 == 15 ? 2 : 1;
    }

    static int treasureReward(int level) {
        return boxType(level) == 2 ? 1 : 200;
    }

    static int passReward(int level) {
        return 50 + 10 * level;
    }

    private static Map<String, Object> mapOf(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
