package com.obvadex.dou.bean;

import java.util.List;

/**
 * The level map: the user's current level and every level's rewards.
 */
public class LevelBean {
    public int currentLevel;
    public List<LevelData> levelDataList;

    public static class LevelData {
        public int levelId;
        /** 1: passing this level unlocks a cash-out. */
        public int isCashOut;
        /** 1: this level holds an unopened treasure box. */
        public int isBox;
        /** 2: the box holds withdraw coupons, otherwise gold. */
        public int boxType;
        public int treasureReward;
    }
}
