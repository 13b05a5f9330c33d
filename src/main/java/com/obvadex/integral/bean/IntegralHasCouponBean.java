package com.obvadex.integral.bean;

import com.google.gson.annotations.SerializedName;

/**
 * wall/v2/hasTicket: whether the wall still has coupons to win.
 */
public class IntegralHasCouponBean {
    @SerializedName("hasTicket")
    public boolean hasticket;
}
