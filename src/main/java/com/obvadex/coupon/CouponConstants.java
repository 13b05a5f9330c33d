/*
 * Holds the shown and hidden visibility codes, 0 and 8, for coupon views.
 */
package com.obvadex.coupon;

public final class CouponConstants {
    /**
     * 显示
     */
    public static final int VISIBLE = 0x00000000;

    /**
     * 隐藏
     */
    public static final int GONE = 0x00000008;
}
