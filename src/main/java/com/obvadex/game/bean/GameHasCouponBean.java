package com.obvadex.game.bean;

/**
 * Whether a coupon of the asked type can be drawn.
 */
public class GameHasCouponBean {

    public boolean hasTicket;
}
