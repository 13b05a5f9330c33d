package com.obvadex.dou.bean;

/**
 * The answer to a coupon draw; its content is not read.
 */
public class DouGetCouponBean {
}
