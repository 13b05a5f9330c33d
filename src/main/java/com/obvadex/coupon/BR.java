/*
 * Variable ids that CouponFragmentBindingImpl.setVariable compares to route a value to its setter.
 */
package com.obvadex.coupon;

public class BR {
    public static final int couponBean = 8;

    public static final int vm = 52;
}
