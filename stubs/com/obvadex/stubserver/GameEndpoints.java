// Stand-in (stubs/) for the game screen's red packet server (wall/v1/getGold, drawGold); its level
// map and account are DouEndpoints', its coupons IntegralEndpoints'.
package com.obvadex.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One red packet is on offer at a time; claiming it pays its gold once and puts the next one up.
 */
final class GameEndpoints {

    static final int RED_PACKET_GOLD = 100;

    private int redPacketId = 1;

    private GameEndpoints() {
    }

    static void register(StubServer server) {
        GameEndpoints game = new GameEndpoints();
        server.on("/wall/v1/getGold", call -> {
            Map<String, Object> packet = new LinkedHashMap<>();
            packet.put("id", game.redPacketId);
            packet.put("value", RED_PACKET_GOLD);
            return packet;
        });
        server.on("/wall/v1/drawGold", call -> {
            if (call.intParam("id", 0) != game.redPacketId) {
                throw new StubServer.Refusal(1004, "红包已领取");
            }
            server.user.gold += RED_PACKET_GOLD;
            game.redPacketId++;
            return null;
        });
    }
}
