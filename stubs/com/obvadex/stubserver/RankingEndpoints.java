// Stand-in (stubs/) for the ranking server: the daily answer ranking (aliveness/list) and yesterday's
// ranking reward (aliveness/open, aliveness/pay).
package com.obvadex.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A day's list ranks the other players and the user by questions answered (the user's are the
 * levels passed, currentLevel - 1); each place from 1 has its reward. The stand-in keeps no
 * history, so every date ranks the same. Yesterday's reward of the user's place is on offer
 * until it is paid; a pay for an issue not on offer is refused with code 101.
 */
final class RankingEndpoints {

    private static final String[] PLAYERS = {"Amy", "Bob", "Cici", "Dan", "Eve"};
    private static final int[] ANSWERS = {40, 30, 20, 10, 5};
    /** Reward of places 1, 2, ...; later places get the last one. */
    private static final double[] REWARDS = {10, 5, 3, 1, 0.5};

    private final StubServer server;
    /** Paid issues and their money. */
    private final Map<String, Double> paid = new HashMap<>();

    private RankingEndpoints(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        RankingEndpoints ranking = new RankingEndpoints(server);
        server.on("/wall/v2/aliveness/list", call -> list(server.user));
        server.on("/wall/v2/aliveness/open", call -> ranking.open());
        server.on("/wall/v2/aliveness/pay", call -> ranking.pay(call.param("issue")));
    }

    /** The user's place in the day's list, as the list answers it. */
    static int place(StubServer.User user) {
        @SuppressWarnings("unchecked")
        Map<String, Object> me = (Map<String, Object>) list(user).get("profile");
        return Integer.parseInt((String) me.get("rank"));
    }

    private static Map<String, Object> list(StubServer.User user) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (int i = 0; i < PLAYERS.length; i++) {
            entries.add(entry(PLAYERS[i], ANSWERS[i]));
        }
        Map<String, Object> me = entry(user.nickname, user.currentLevel - 1);
        entries.add(me);
        entries.sort((a, b) -> (int) b.get("qaNum") - (int) a.get("qaNum"));
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).put("id", i + 1);
            entries.get(i).put("rank", String.valueOf(i + 1));
            entries.get(i).put("money", REWARDS[Math.min(i, REWARDS.length - 1)]);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("profile", me);
        answer.put("list", entries);
        return answer;
    }

    private static Map<String, Object> entry(String nickname, int qaNum) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("nickname", nickname);
        entry.put("qaNum", qaNum);
        return entry;
    }

    /** Yesterday's issue, money and text while unpaid; nothing once paid. */
    private Map<String, Object> open() {
        String issue = LocalDate.now().minusDays(1).toString();
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!paid.containsKey(issue)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> me = (Map<String, Object>) list(server.user).get("profile");
            answer.put("issue", issue);
            answer.put("money", me.get("money"));
            answer.put("hintStr", "恭喜你在" + issue + "期排行榜获得第" + me.get("rank") + "名，奖励"
                    + String.format("%.2f", (Double) me.get("money")) + "元");
        }
        return answer;
    }

    private Object pay(String issue) throws StubServer.Refusal {
        Map<String, Object> offer = open();
        if (issue == null || !issue.equals(offer.get("issue"))) {
            throw new StubServer.Refusal(101, "没有可领取的奖励");
        }
        double money = (Double) offer.get("money");
        paid.put(issue, money);
        server.user.money = new BigDecimal(server.user.money).add(BigDecimal.valueOf(money))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        return null;
    }
}
