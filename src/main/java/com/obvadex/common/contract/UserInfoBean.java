package com.obvadex.common.contract;

/**
 * The signed-in user's profile, as the sign-in stores it.
 */
public class UserInfoBean {

    private String headImg;

    public String getHeadImg() {
        return headImg;
    }
}
