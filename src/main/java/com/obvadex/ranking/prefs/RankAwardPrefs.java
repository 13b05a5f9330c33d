/*
 * Keeps in SPUtils preferences the time yesterday's ranking award was saved and a true status
 * flag. RankingModel calls both static savers through the singleton after a failed payment whose
 * code isn't 102.
 */
package com.obvadex.ranking.prefs;

import com.obvadex.utilslibrary.utils.SPUtils;

/**
 * @Description: 记录昨日奖励的领取时间和状态
 */
public final class RankAwardPrefs {

    private final String awardTimeKey = "rank_yesterday_award_time";

    private final String awardStatusKey = "rank_yesterday_award_status";

    public static final class SingletonHolder {
        private static final RankAwardPrefs instance = new RankAwardPrefs();

        public static RankAwardPrefs getInstance() {
            return instance;
        }
    }

    private RankAwardPrefs() {
    }

    public static void saveAwardTime(){
        SPUtils.put("rank_yesterday_award_time",System.currentTimeMillis());
    }

    public static void saveAwardStatus(){
        SPUtils.put("rank_yesterday_award_status",true);
    }

}
