package com.obvadex.game.bean;

import androidx.databinding.BaseObservable;

/**
 * The user's balance, coupons and rank, shown on the home screen.
 */
public class UserAccountBean extends BaseObservable {

    public String money;

    public int ticket;

    public int rank;
}
