package com.obvadex.dou.bean;

import androidx.databinding.BaseObservable;

/**
 * The user's balance and withdraw coupons, shown in the screen's top bar.
 */
public class UserAccountBean extends BaseObservable {
    public String money;
    public int ticket;
}
