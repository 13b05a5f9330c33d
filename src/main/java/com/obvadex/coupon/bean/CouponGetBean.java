package com.obvadex.coupon.bean;

/**
 * The answer to a video coupon claim; its arrival tells that the coupon was given.
 */
public class CouponGetBean {
}
