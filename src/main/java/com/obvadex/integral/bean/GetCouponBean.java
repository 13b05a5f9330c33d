package com.obvadex.integral.bean;

/**
 * wall/v2/drawTicket answers with this; its arrival tells that the coupon was drawn.
 */
public class GetCouponBean {
}
