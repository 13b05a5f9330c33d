package com.obvadex.game.bean;

/**
 * The gold a passed level pays.
 */
public class PassRewardBean {

    public int amount;
}
