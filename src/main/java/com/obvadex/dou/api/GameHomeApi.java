/*
 * Holds the request addresses for the game's stage, treasure, level-update and reward calls, and
 * for the reward wall's account and ticket calls.
 */
package com.obvadex.dou.api;

public class GameHomeApi {
    /**
     * Shared prefix for the four spin endpoints only; the three reward-wall addresses below are
     * absolute.
     */
    private static final String DOU_BASE_HTTP = "https://game.dev.example/";

    public static final String DOU_GET_LEVEL_DATA = DOU_BASE_HTTP + "spin/get_stage";

    public static final String DOU_OPEN_TREASURE = DOU_BASE_HTTP + "spin/open_box";

    public static final String DOU_UPDATE_LEVEL = DOU_BASE_HTTP + "spin/update_user_stage";

    public static final String DOU_GET_PASS_REWARD = DOU_BASE_HTTP + "spin/double_gold_coins";

    public static final String DOU_GET_USER_ACCOUNT = "https://reward.dev.example/wall/v2/getUserAttach";
    public static final String DOU_HAS_COUPON = "https://reward.dev.example/wall/v2/hasTicket";
    public static final String DOU_GET_COUPON = "https://reward.dev.example/wall/v2/drawTicket";

}
