// Stand-in (stubs/) for the cash-withdrawal server: the withdrawal tiers, which unlock from the
// user's level and fill from their coupons, the withdrawals (paid from the cash balance) and
// their records.
package com.obvadex.stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MineEndpoints {

    /** The tiers: {id, coupons needed, level needed} and their amounts in yuan. */
    private static final int[][] TIERS = {{1, 1, 1}, {2, 3, 5}, {3, 10, 20}};
    private static final String[] AMOUNTS = {"0.3", "1", "5"};

    private MineEndpoints() {
    }

    static void register(StubServer server) {
        StubServer.User user = server.user;
        Set<Integer> withdrawn = new HashSet<>();
        List<Map<String, Object>> records = new ArrayList<>();
        server.on("/wall/v2/cash/gradeList", call -> {
            List<Map<String, Object>> task = new ArrayList<>();
            for (int i = 0; i < TIERS.length; i++) {
                int id = TIERS[i][0], target = TIERS[i][1], level = TIERS[i][2];
                Map<String, Object> tier = new LinkedHashMap<>();
                tier.put("id", id);
                tier.put("money", AMOUNTS[i]);
                tier.put("target", target);
                tier.put("already", Math.min(user.tickets, target));
                tier.put("step", level);
                tier.put("unlockText", "通过第" + level + "关解锁");
                tier.put("status", withdrawn.contains(id) ? 4 : user.currentLevel < level ? 1 : user.tickets < target ? 2 : 3);
                task.add(tier);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("goldTitle", "我的金币");
            page.put("gold", user.gold);
            page.put("money", user.money);
            page.put("ticket", String.valueOf(user.tickets));
            page.put("unlockTimesTitle", "当前关卡");
            page.put("step", user.currentLevel);
            page.put("task", task);
            return page;
        });
        server.on("/wall/v2/cash/gradeWithdraw", call -> {
            int i = call.intParam("id", 0) - 1;
            if (i < 0 || i >= TIERS.length) {
                throw new StubServer.Refusal(1, "提现档位不存在");
            }
            if (withdrawn.contains(TIERS[i][0])) {
                throw new StubServer.Refusal(106, "今日提现次数已用完");
            }
            if (user.currentLevel < TIERS[i][2]) {
                throw new StubServer.Refusal(202, "关卡不足");
            }
            if (user.tickets < TIERS[i][1]) {
                throw new StubServer.Refusal(201, "提现券不足");
            }
            BigDecimal balance = new BigDecimal(user.money);
            BigDecimal amount = new BigDecimal(AMOUNTS[i]);
            if (balance.compareTo(amount) < 0) {
                throw new StubServer.Refusal(104, "余额不足");
            }
            user.money = balance.subtract(amount).setScale(2).toPlainString();
            withdrawn.add(TIERS[i][0]);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("money", AMOUNTS[i]);
            record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            records.add(0, record);
            return user.money;
        });
        server.on("/wall/v2/cash/withdrawRecord", call -> records);
    }
}
