package com.obvadex.common.contract;

import android.text.TextUtils;

import com.obvadex.base.utils.GsonUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

/**
 * The sign-in state as the sign-in service leaves it in the app's store: the token and the user's
 * profile; and whether this install still counts as a new user.
 */
public final class LoginHelp {

    private static final LoginHelp INSTANCE = new LoginHelp();

    private LoginHelp() {
    }

    public static LoginHelp getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getString("token", ""));
    }

    /**
     * The stored profile, or null when nobody is signed in or no profile is stored.
     */
    public UserInfoBean getUserInfoBean() {
        if (!isLogin()) {
            return null;
        }
        return GsonUtils.getGson().fromJson(SPUtils.getString("user_info", ""), UserInfoBean.class);
    }

    /**
     * True until setNewsUser(false): a fresh install is a new user.
     */
    public boolean isNewsUser() {
        return !SPUtils.getBoolean("news_user_done");
    }

    public void setNewsUser(boolean newsUser) {
        SPUtils.put("news_user_done", !newsUser);
    }
}
