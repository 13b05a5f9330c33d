package com.obvadex.game.bean;

import java.util.List;

/**
 * The user's stage: the level being played and every level of the map.
 */
public class LevelBean {

    public int currentLevel;

    public List<LevelData> levelDataList;

    public static class LevelData {
        public int levelId;
        /** 1 when passing this level unlocks a cash-out. */
        public int isCashOut;
        /** 1 while this level holds an unopened box. */
        public int isBox;
        /** What the box holds: 1 gold, 2 a withdraw coupon. */
        public int boxType;
        public int treasureReward;
        /** Gold for passing this level. */
        public int passReward;
    }
}
