package com.obvadex.game.bean;

/**
 * The coupon types the game asks for: one for passing a level, one from a box.
 */
public enum CouponEnum {
    PASS_LEVEL(2),
    TREASURE(3);

    public final int VALUE;

    CouponEnum(int value) {
        VALUE = value;
    }
}
