package com.obvadex.dou.bean;

/**
 * Whether a coupon of the asked type can be drawn.
 */
public class DouHasCouponBean {
    public boolean hasTicket;
}
