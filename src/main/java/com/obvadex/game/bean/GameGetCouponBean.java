package com.obvadex.game.bean;

/**
 * The answer to a coupon draw; its content is not read.
 */
public class GameGetCouponBean {
}
