package com.obvadex.integral.bean;

/**
 * wall/v2/hasTicket: whether the wall still has coupons to win.
 */
public class IntegralHasCouponBean {
    public boolean hasticket;
}
