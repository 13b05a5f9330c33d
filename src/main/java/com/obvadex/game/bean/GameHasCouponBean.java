package com.obvadex.game.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a coupon of the asked type can be drawn (the wall's answer, "hasticket").
 */
public class GameHasCouponBean {

    @SerializedName("hasticket")
    public boolean hasTicket;
}
